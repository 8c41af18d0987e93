/*
 * Mutable charset settings. charsetQuality and charsets keep the order of insertion, and
 * responseCharsetFallback starts as UTF-8 until something reassigns it.
 */
package plugins;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in for Ktor's HttpPlainTextConfig: charsets, their qualities and the fallback. */
public final class CharsetConfig {
    public final LinkedHashMap charsetQuality = new LinkedHashMap();
    public final Set charsets = new LinkedHashSet();
    public Charset responseCharsetFallback = StandardCharsets.UTF_8;
}
