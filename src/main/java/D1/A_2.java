package D1;

/** A text node; F gives its whole text as written. */
public class A_2 extends u_2 {
    public final String text;

    public A_2(String text) {
        this.text = text;
    }

    public String F() {
        return text;
    }
}
