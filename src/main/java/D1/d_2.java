/*
 * A text node for a CDATA section; it stores its text the same way as A_2.
 */
package D1;

/** A CDATA section. */
public final class d_2 extends A_2 {
    public d_2(String text) {
        super(text);
    }
}
