package util;

import app.lambdas.TypeRef;

/** Helpers outlined from the dispatch lambdas. */
public final class Helpers {

    private Helpers() {
    }

    /** True for a type reference that can describe itself. */
    public static boolean isDescribable(Object type) {
        return type instanceof TypeRef;
    }

    /** A builder holding prefix, count and suffix. */
    public static StringBuilder startBuilder(int count, String prefix, String suffix) {
        return new StringBuilder(prefix).append(count).append(suffix);
    }
}
