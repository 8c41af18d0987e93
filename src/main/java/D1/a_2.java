/*
 * A key-value pair handed out during attribute iteration, linked back to the Attributes it came
 * from.
 */
package D1;

/** One attribute: key a, value b, owner c. */
public final class a_2 {
    public String a;
    public String b;
    public Attributes c;

    public a_2(String key, String value, Attributes owner) {
        a = key;
        b = value;
        c = owner;
    }
}
