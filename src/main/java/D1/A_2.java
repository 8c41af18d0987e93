/*
 * A tree node holding fixed text; F returns it exactly as stored.
 */
package D1;

/** A text node; F gives its text as written. */
public class A_2 extends u_2 {
    private final String text;

    public A_2(String text) {
        this.text = text;
    }
    public String F() {
        return text;
    }
}
