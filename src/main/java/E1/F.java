/*
 * Describes HTML tags and keeps a static registry of a fixed set of them, all in the HTML
 * namespace. Every tag starts as block-level, and the static block marks the inline tags and the
 * tags that keep whitespace.
 */
package E1;

import java.util.HashMap;
import java.util.Map;

/** An HTML tag: name a, namespace b, block (d), keeps whitespace (h); j holds the known tags by name. */
public final class F implements Cloneable {
    public static final String HTML = "http://www.w3.org/1999/xhtml";
    public static final Map<String, F> j = new HashMap<>();
    public String a;
    public final String b;
    public boolean d = true;
    public boolean h;

    public F(String name, String namespace) {
        a = name;
        b = namespace;
    }
    @Override
    public F clone() {
        try {
            // A shallow copy, so a caller can change the flags without altering the shared
            // registry entry.
            return (F) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
    static {
        for (String name : "html head body div p ul li table script style title pre plaintext textarea".split(" ")) j.put(name, new F(name, HTML));
        for (String name : "a span b i em strong img br".split(" ")) {
            j.put(name, new F(name, HTML));
            j.get(name).d = false;
        }
        // This runs after the first loop has registered all four names, so get never returns null
        // here.
        for (String name : "pre plaintext title textarea".split(" ")) j.get(name).h = true;
    }
}
