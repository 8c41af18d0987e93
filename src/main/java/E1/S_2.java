/*
 * Holds the tokeniser state that the parser helpers share: they read through reader, append text,
 * queue finished tokens and record the states where errors occurred. Switching state with a also
 * consumes the current character, and q does not. c parses character references, either consuming
 * a whole reference or leaving the position unchanged.
 */
package E1;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The HTML tokeniser as the parser helpers drive it: state, emitted text and tokens, tag being read (k), name buffer (h), errors. */
public final class S_2 {
    /**
     * Named references are limited to this map; any other name parses as no reference.
     */
    private static final Map<String, Integer> NAMED = Map.of("amp", 38, "lt", 60, "gt", 62, "quot", 34, "apos", 39, "nbsp", 160);
    public final a_2 reader;
    public i1_2 state = i1_2.Data;
    public final StringBuilder h = new StringBuilder();
    public TagToken k;
    public String lastStartTag;
    public final StringBuilder text = new StringBuilder();
    public final List<P_2> tokens = new ArrayList<>();
    public final List<i1_2> errors = new ArrayList<>();

    public S_2(a_2 reader) {
        this.reader = reader;
    }
    public void i(String chars) {
        text.append(chars);
    }
    public void j(StringBuilder chars) {
        text.append(chars);
    }
    public void g(char c) {
        text.append(c);
    }
    public void h(P_2 token) {
        tokens.add(token);
    }
    public void q(i1_2 next) {
        state = next;
    }
    public void a(i1_2 next) {
        reader.a();
        state = next;
    }
    public void o(i1_2 in) {
        errors.add(in);
    }
    /** Whether the end tag being read closes the last start tag. */
    public boolean p() {
        // Compares case-insensitively and is false when no start tag was seen yet; k must already
        // be set.
        return lastStartTag != null && k.name.toString().equalsIgnoreCase(lastStartTag);
    }
    public void m() {
        h(k);
    }
    /** Code points of the character reference after '&' (number or a few names, optional ';'), or null with the input unread. */
    public int[] c(Character additionalAllowedCharacter, boolean inAttribute) {
        if (reader.l() || (additionalAllowedCharacter != null && additionalAllowedCharacter == reader.k())) return null;
        // Saved so that a failed parse can rewind everything it consumed, including '#' and 'x'.
        int mark = reader.d;
        Integer codePoint;
        if (reader.k() == '#') {
            reader.a();
            int radix = reader.k() == 'x' || reader.k() == 'X' ? 16 : 10;
            if (radix == 16) reader.a();
            int start = reader.d;
            while (!reader.l() && Character.digit(reader.k(), radix) >= 0) reader.a();
            // Digits are read greedily: "#x41;" reads "41" in base 16, giving 65, while "#;" has
            // no digits and gives null.
            codePoint = reader.d == start ? null : Integer.valueOf(new String(reader.c, start, reader.d - start), radix);
        } else {
            // Reads the whole run of letters, so "amp;" matches, while "ampx" is read as "ampx"
            // and fails.
            codePoint = NAMED.get(reader.g());
        }
        if (codePoint == null) {
            reader.d = mark;
            return null;
        }
        // The semicolon is optional and is consumed only when it is present.
        if (reader.k() == ';') reader.a();
        return new int[] {codePoint};
    }
}
