/*
 * A tag token whose name is built up piece by piece through p while the tokeniser reads it.
 */
package E1;

/** A start or end tag being read; p appends to its name. */
public class TagToken extends P_2 {
    public final StringBuilder name = new StringBuilder();

    public TagToken(O_2 kind) {
        super(kind);
    }
    public void p(String append) {
        name.append(append);
    }
}
