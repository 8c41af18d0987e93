/*
 * StandardCharsets.UTF_8 is always available, so no lookup can fail; the private constructor keeps
 * the class from being instantiated.
 */
package strings;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset text is encoded with when none is named: UTF-8. */
public final class DefaultCharsets {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;

    private DefaultCharsets() {
    }
}
