/*
 * Holds two whitespace helpers; white accepts only space, tab, newline, form feed and carriage
 * return.
 */
package z1;

/** String helpers of the HTML parser. */
public final class b_2 {
    private static boolean white(int c) {
        return c == ' ' || c == '\t' || c == '\n' || c == '\f' || c == '\r';
    }
    /** Appends string with whitespace runs (nbsp too) as one space; stripLeading drops leading ones. */
    public static void a(StringBuilder accum, String string, boolean stripLeading) {
        // Example: "  a \t b " gives "a b " with stripLeading and " a b " without it; a trailing
        // run stays one space.
        boolean lastWhite = stripLeading;
        for (int i = 0; i < string.length(); i = string.offsetByCodePoints(i, 1)) {
            int c = string.codePointAt(i);
            boolean isWhite = white(c) || c == 160;
            if (!isWhite) accum.appendCodePoint(c);
            else if (!lastWhite) accum.append(' ');
            lastWhite = isWhite;
        }
    }
    public static boolean d(String string) {
        // True for an empty string. A no-break space does not count here, though a treats it as
        // whitespace.
        return string.chars().allMatch(b_2::white);
    }
}
