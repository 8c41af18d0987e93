/*
 * listOf gives a one-element read-only list, and charsetName the canonical name, e.g. "UTF-8" for
 * a charset looked up as "utf8".
 */
package helpers;

import java.nio.charset.Charset;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** Small stdlib and Ktor helpers. */
public final class Shortcuts {
    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }
    public static String charsetName(Charset charset) {
        return charset.name();
    }
}
