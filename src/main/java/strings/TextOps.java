/*
 * Returns at most the first n characters; a negative n makes take throw IllegalArgumentException.
 */
package strings;

import kotlin.text.StringsKt;

/** kotlin.text's take under the name the code calls. */
public final class TextOps {
    private TextOps() {
    }

    public static String take(String text, int n) {
        return StringsKt.take(text, n);
    }
}
