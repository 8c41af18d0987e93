package z1;

/** String helpers of the HTML parser. */
public final class b_2 {

    private b_2() {
    }

    private static boolean isWhitespace(int c) {
        return c == ' ' || c == '\t' || c == '\n' || c == '\f' || c == '\r';
    }

    /**
     * Appends the text with each run of whitespace (no-break spaces included) as one space; with
     * stripLeading, whitespace before the first other character is dropped.
     */
    public static void a(StringBuilder accum, String string, boolean stripLeading) {
        boolean lastWasWhite = false;
        boolean reachedNonWhite = false;
        for (int i = 0; i < string.length(); i = string.offsetByCodePoints(i, 1)) {
            int c = string.codePointAt(i);
            if (isWhitespace(c) || c == 160) {
                if ((stripLeading && !reachedNonWhite) || lastWasWhite) {
                    continue;
                }
                accum.append(' ');
                lastWasWhite = true;
            } else {
                accum.appendCodePoint(c);
                lastWasWhite = false;
                reachedNonWhite = true;
            }
        }
    }

    /** Whether the text is empty or only whitespace. */
    public static boolean d(String string) {
        for (int i = 0; i < string.length(); i++) {
            if (!isWhitespace(string.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
