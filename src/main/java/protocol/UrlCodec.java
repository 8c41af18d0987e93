/*
 * URL-encoding helpers: two byte sets built from character lists, a percent escape for a single
 * byte, and a pass-through to Ktor's parameter encoder.
 */
package protocol;

import io.ktor.http.CodecsKt;
import java.util.HashSet;
import java.util.Set;

/** Ktor's URL encoding tables and helpers. */
public final class UrlCodec {
    public static final Set<Byte> unreservedBytes = bytesOf("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~");
    public static final Set<Byte> safeBytes = bytesOf(":/?#[]@!$&'()*,;=-._~+");
    public static String percentEncode(byte value) {
        // Masking with 0xff brings a negative byte into 0 to 255 first, so (byte) 0xE9 gives "%E9"
        // rather than a sign-extended value.
        return String.format("%%%02X", value & 0xff);
    }
    public static String encodeParameter(String value, boolean spaceToPlus) {
        return CodecsKt.encodeURLParameter(value, spaceToPlus);
    }
    private static Set<Byte> bytesOf(String chars) {
        Set<Byte> set = new HashSet<>();
        for (char c : chars.toCharArray()) {
            // Casting a char to byte keeps only its low eight bits. Every listed character is
            // ASCII, so each one keeps its own code.
            set.add((byte) c);
        }
        return set;
    }
}
