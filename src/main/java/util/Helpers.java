/*
 * Holds two static helpers. isDescribable is false for null, because instanceof never matches
 * null.
 */
package util;

import app.lambdas.TypeRef;

/** Helpers outlined from the dispatch lambdas. */
public final class Helpers {
    public static boolean isDescribable(Object type) {
        return type instanceof TypeRef;
    }
    /**
     * Example: (3, "[", " items") gives a builder holding "[3 items", left open for more appends.
     */
    public static StringBuilder startBuilder(int count, String prefix, String suffix) {
        return new StringBuilder(prefix).append(count).append(suffix);
    }
}
