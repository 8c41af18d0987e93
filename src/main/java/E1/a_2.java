/*
 * Reads characters from a copy of the input: d is the next index and e the length. Each move is a
 * plain index step, and only the end tests compare d against e.
 */
package E1;

/** Reads HTML input: buffer c, position d, length e, and a, the 512-slot cache of short strings. */
public final class a_2 {
    public char[] c;
    public int d;
    public int e;
    public String[] a = new String[512];

    public a_2(String input) {
        c = input.toCharArray();
        e = c.length;
    }
    public boolean l() {
        return d >= e;
    }
    /** The current character, or U+FFFF at the end. */
    public char k() {
        return d >= e ? '\uffff' : c[d];
    }
    public char d() {
        char value = k();
        d++;
        return value;
    }
    /**
     * Steps back one character, so the next read returns the character that d just returned.
     */
    public void w() {
        d--;
    }
    public void a() {
        d++;
    }
    public boolean s() {
        return !l() && Character.isLetter(c[d]);
    }
    public String g() {
        int start = d;
        while (d < e && Character.isLetter(c[d])) d++;
        return new String(c, start, d - start);
    }
}
