package D1;

/** One attribute: key a, value b, and the attributes c it belongs to. */
public final class a_2 {
    public String a;
    public String b;
    public Attributes c;

    public a_2(String key, String value, Attributes parent) {
        this.a = key;
        this.b = value;
        this.c = parent;
    }
}
