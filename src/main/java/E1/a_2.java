package E1;

/**
 * Reads the characters of an HTML input: c is the buffer, d the position, e the length, and a the
 * cache of short strings read from it (512 slots).
 */
public final class a_2 {
    public static final char EOF = '\uffff';

    public char[] c;
    public int d;
    public int e;
    public String[] a = new String[512];

    public a_2(String input) {
        this.c = input.toCharArray();
        this.e = c.length;
    }

    /** Whether the whole input was read. */
    public boolean l() {
        return d >= e;
    }

    /** The current character, or EOF. */
    public char k() {
        return d >= e ? EOF : c[d];
    }

    /** Returns the current character (or EOF) and moves past it. */
    public char d() {
        char value = k();
        d++;
        return value;
    }

    /** Moves back one character. */
    public void w() {
        d--;
    }

    /** Moves past the current character. */
    public void a() {
        d++;
    }

    /** Whether the current character is a letter. */
    public boolean s() {
        return !l() && Character.isLetter(c[d]);
    }

    /** Reads the letters from the current position on. */
    public String g() {
        int start = d;
        while (d < e && Character.isLetter(c[d])) {
            d++;
        }
        return new String(c, start, d - start);
    }
}
