/*
 * A character token holding a run of text in d, which stays assignable.
 */
package E1;

/** A run of text characters d. */
public final class H_2 extends P_2 {
    public String d;

    public H_2(String data) {
        super(O_2.Character);
        d = data;
    }
}
