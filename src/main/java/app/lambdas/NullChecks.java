/*
 * Forwards to the Kotlin runtime's Intrinsics checks, which throw when the value is null and name
 * the parameter or expression in the message.
 */
package app.lambdas;

import kotlin.jvm.internal.Intrinsics;

/** Null checks of the Kotlin runtime. */
public final class NullChecks {
    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
