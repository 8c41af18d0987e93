package errors;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's error for a when without a matching branch. */
public final class NoBranchMatchedError extends NoWhenBranchMatchedException {
}
