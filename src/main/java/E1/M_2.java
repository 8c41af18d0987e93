/*
 * A start-tag token whose attributes g pass to the element that the tree builder inserts.
 */
package E1;

/** A start tag; g holds its attributes, or null. */
public final class M_2 extends TagToken {
    public D1.Attributes g;

    public M_2() {
        super(O_2.StartTag);
    }
}
