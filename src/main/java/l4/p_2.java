/*
 * Holds a sink fixed at construction and a state that starts at 1 and is changed directly by
 * callers.
 */
package l4;

/** Stand-in for OkHttp's HTTP/1 exchange codec (private fields): sink e, state a (1 writing the body, 3 reading headers). */
public final class p_2 {
    public final okio.BufferedSink e;
    public int a = 1;

    public p_2(okio.BufferedSink sink) {
        e = sink;
    }
}
