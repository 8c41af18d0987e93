/*
 * Exposes kotlin.Unit's single instance; the private constructor allows no other.
 */
package core;

import kotlin.Unit;

/** kotlin.Unit under the name the lambdas return it by. */
public final class NoResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private NoResult() {
    }
}
