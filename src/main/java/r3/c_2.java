/*
 * Subclasses supply only o. invokeSuspend is final and hands every resume value to o unchanged, so
 * o's return value becomes invokeSuspend's.
 */
package r3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Kotlin's ContinuationImpl under its short name: the continuation of a suspend function, whose
 * o (invokeSuspend) re-enters the function when it resumes.
 */
public abstract class c_2 extends ContinuationImpl {

    public c_2(Continuation<Object> completion) {
        super(completion);
    }

    public abstract Object o(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return o(result);
    }
}
