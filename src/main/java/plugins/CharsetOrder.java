/*
 * One comparator class with two orders chosen by kind. Each order casts its arguments, so passing
 * elements of the other kind's type throws ClassCastException.
 */
package plugins;

import core.Couple;
import java.nio.charset.Charset;
import java.util.Comparator;

/** HttpPlainText's orders: kind 0 charsets by name, kind 1 (charset, quality) pairs by quality, highest first. */
public final class CharsetOrder implements Comparator<Object> {
    public final int kind;
    public CharsetOrder(int kind) {
        this.kind = kind;
    }
    @Override
    public int compare(Object a, Object b) {
        if (kind == 0) {
            return ((Charset) a).name().compareTo(((Charset) b).name());
        }
        // b is compared before a, which puts higher qualities first: qualities 0.5 and 1.0 sort as
        // 1.0, 0.5. Any kind other than 0 takes this branch.
        return Float.compare(((Number) ((Couple) b).second).floatValue(), ((Number) ((Couple) a).second).floatValue());
    }
}
