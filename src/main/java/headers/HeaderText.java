/*
 * Two static helpers: one wraps text in a CaseInsensitiveKey, the other reads a charset from a
 * media type's parameters.
 */
package headers;

import collections.CaseInsensitiveKey;

import http.MediaType;

import java.nio.charset.Charset;

/** Stand-in for two Ktor helpers: TextKt.caseInsensitive and ContentTypesKt.charset. */
public final class HeaderText {
    private HeaderText() {
    }

    public static CaseInsensitiveKey caseInsensitive(String text) {
        return new CaseInsensitiveKey(text);
    }

    /** The charset named by the media type's charset parameter; null when it names none or an unknown one. */
    public static Charset charsetOf(MediaType type) {
        String name = type.parameter("charset");
        try {
            // Charset.forName signals both a malformed name such as "x y" and an unsupported one
            // with subclasses of IllegalArgumentException, so this one catch covers both.
            return name == null ? null : Charset.forName(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
