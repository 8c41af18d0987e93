package functions;

import kotlin.jvm.functions.Function1;

/** Kotlin's one-argument lambda type, raw, as the dispatch classes implement it. */
public interface UnaryFunction extends Function1 {
}
