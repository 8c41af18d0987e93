package E1;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The HTML tokeniser as the parser helpers drive it: the state it is in, the text and tokens it
 * emitted, the tag being read (k), the buffer of a tag name being matched (h), and the errors met.
 */
public final class S_2 {
    private static final Map<String, Integer> NAMED_REFERENCES =
            Map.of("amp", 38, "lt", 60, "gt", 62, "quot", 34, "apos", 39, "nbsp", 160);

    public final a_2 reader;
    public i1_2 state = i1_2.Data;
    public final StringBuilder h = new StringBuilder();
    public TagToken k;
    /** Name of the last start tag read, which an end tag must match to close it. */
    public String lastStartTag;
    public final StringBuilder text = new StringBuilder();
    public final List<P_2> tokens = new ArrayList<>();
    /** The states in which an error was met. */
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

    /** Switches to the state. */
    public void q(i1_2 next) {
        state = next;
    }

    /** Moves past the current character and switches to the state. */
    public void a(i1_2 next) {
        reader.a();
        state = next;
    }

    /** Records an error met in the state. */
    public void o(i1_2 in) {
        errors.add(in);
    }

    /** Whether the end tag being read closes the last start tag. */
    public boolean p() {
        return lastStartTag != null && k.name.toString().equalsIgnoreCase(lastStartTag);
    }

    /** Emits the tag being read. */
    public void m() {
        h(k);
    }

    /**
     * Reads a character reference after '&' (decimal, hex, or one of a few names, with an optional
     * ';') and gives its code points; null, with the input left as it was, when there is none.
     */
    public int[] c(Character additionalAllowedCharacter, boolean inAttribute) {
        if (reader.l() || (additionalAllowedCharacter != null && additionalAllowedCharacter == reader.k())) {
            return null;
        }
        int mark = reader.d;
        Integer codePoint;
        if (reader.k() == '#') {
            reader.a();
            int radix = reader.k() == 'x' || reader.k() == 'X' ? 16 : 10;
            if (radix == 16) {
                reader.a();
            }
            int start = reader.d;
            while (!reader.l() && Character.digit(reader.k(), radix) >= 0) {
                reader.a();
            }
            codePoint = reader.d == start ? null
                    : Integer.valueOf(Integer.parseInt(new String(reader.c, start, reader.d - start), radix));
        } else {
            codePoint = NAMED_REFERENCES.get(reader.g());
        }
        if (codePoint == null) {
            reader.d = mark;
            return null;
        }
        if (reader.k() == ';') {
            reader.a();
        }
        return new int[] {codePoint};
    }
}
