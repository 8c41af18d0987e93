/*
 * Launches a coroutine in a scope through kotlinx.coroutines launch, always with the default
 * start, and returns its Job.
 */
package M3;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Starts a coroutine in a scope (kotlinx.coroutines launch). */
public final class E_2 {

    private E_2() {
    }

    /** mask bit 1: no context given; bit 2: default start. */
    public static Job r(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        // A null context becomes the empty context, so only the scope's own context applies.
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context,
                CoroutineStart.DEFAULT, block);
    }
}
