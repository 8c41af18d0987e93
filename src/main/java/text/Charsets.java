/*
 * UTF-8 is the one charset constant, shared and final.
 */
package text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Ktor's default charset. */
public final class Charsets {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;
}
