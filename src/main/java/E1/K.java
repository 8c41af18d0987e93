/*
 * A token that marks the end of input and carries nothing beyond its kind.
 */
package E1;

/** The end of the input. */
public final class K extends P_2 {
    public K() {
        super(O_2.EOF);
    }
}
