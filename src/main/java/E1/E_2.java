package E1;

import java.util.Locale;

/** Parse settings: a tells whether tag names keep their case; a(name) normalises a tag name. */
public final class E_2 {
    public final boolean a;

    public E_2(boolean preserveTagCase) {
        this.a = preserveTagCase;
    }

    /** The name trimmed, and lower-cased unless tag case is kept. */
    public String a(String name) {
        String trimmed = name.trim();
        return a ? trimmed : trimmed.toLowerCase(Locale.ROOT);
    }
}
