package p3;

import kotlin.coroutines.Continuation;

/** A continuation waiting on a flow slot (kotlin's Continuation under the short name). */
public interface c_2<T> extends Continuation<T> {
}
