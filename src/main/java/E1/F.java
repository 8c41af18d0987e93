package E1;

import java.util.HashMap;
import java.util.Map;

/**
 * An HTML tag: its name (a), namespace (b), whether it is a block (d) and whether its text keeps
 * its whitespace (h). j holds the known HTML tags by name.
 */
public final class F implements Cloneable {
    public static final String HTML = "http://www.w3.org/1999/xhtml";
    public static final Map<String, F> j = new HashMap<>();

    public String a;
    public final String b;
    public boolean d = true;
    public boolean h;

    public F(String name, String namespace) {
        this.a = name;
        this.b = namespace;
    }

    @Override
    public F clone() {
        try {
            return (F) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    static {
        for (String name : new String[] {"html", "head", "body", "div", "p", "ul", "li", "table",
                "script", "style", "title", "pre", "plaintext", "textarea"}) {
            j.put(name, new F(name, HTML));
        }
        for (String name : new String[] {"a", "span", "b", "i", "em", "strong", "img", "br"}) {
            F tag = new F(name, HTML);
            tag.d = false;
            j.put(name, tag);
        }
        for (String name : new String[] {"pre", "plaintext", "title", "textarea"}) {
            j.get(name).h = true;
        }
    }
}
