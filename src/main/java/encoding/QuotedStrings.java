/*
 * appendQuoted adds the value with surrounding quotes and JSON escapes after the builder's
 * existing content, e.g. a"b becomes "a\"b".
 */
package encoding;

import kotlinx.serialization.json.internal.StringOpsKt;

/** kotlinx-serialization-json's printQuoted (internal, public on the JVM): appends a string as a JSON string literal. */
public final class QuotedStrings {
    private QuotedStrings() {
    }

    public static void appendQuoted(StringBuilder builder, String value) {
        StringOpsKt.printQuoted(builder, value);
    }
}
