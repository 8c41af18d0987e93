package p3;

/** A continuation waiting on a flow slot (kotlin's Continuation). */
public interface c_2<T> extends kotlin.coroutines.Continuation<T> {
}
