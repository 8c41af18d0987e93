/*
 * Encodes with String.getBytes, so characters the charset cannot map become its replacement bytes
 * instead of throwing.
 */
package support;

import java.nio.charset.Charset;

/** Stand-in for Ktor's String.toByteArray(charset): the text's bytes in that charset. */
public final class CharsetEncoding {
    private CharsetEncoding() {
    }

    public static byte[] encode(String text, Charset charset) {
        return text.getBytes(charset);
    }
}
