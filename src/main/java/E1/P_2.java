/*
 * The base of all tokens; the kind c is fixed at construction.
 */
package E1;

/** An HTML token of kind c. */
public abstract class P_2 {
    public final O_2 c;

    protected P_2(O_2 kind) {
        c = kind;
    }
}
