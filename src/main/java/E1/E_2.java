/*
 * Normalises tag names: a name is always trimmed, and it is lower-cased in the root locale unless
 * case is preserved, so " DIV " becomes "div".
 */
package E1;

import java.util.Locale;

/** Parse settings: a tells whether tag names keep their case; a(name) normalises a tag name. */
public final class E_2 {
    public final boolean a;

    public E_2(boolean preserveTagCase) {
        a = preserveTagCase;
    }
    public String a(String name) {
        return a ? name.trim() : name.trim().toLowerCase(Locale.ROOT);
    }
}
