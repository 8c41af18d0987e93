/*
 * Wraps a string so that keys differing only in case are equal: equals uses equalsIgnoreCase, and
 * the hash is computed once from the Locale.ROOT lower case. "Content-Type" and "content-type"
 * therefore land on one map entry, while toString keeps the spelling given.
 */
package collections;

import java.util.Locale;

/** Stand-in for Ktor's CaseInsensitiveString (internal): a key that compares without regard to case. */
public final class CaseInsensitiveKey {
    public final String content;
    private final int hash;

    public CaseInsensitiveKey(String content) {
        this.content = content;
        this.hash = content.toLowerCase(Locale.ROOT).hashCode();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CaseInsensitiveKey && ((CaseInsensitiveKey) other).content.equalsIgnoreCase(content);
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public String toString() {
        return content;
    }
}
