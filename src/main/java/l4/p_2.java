package l4;

import okio.BufferedSink;

/**
 * Stand-in for OkHttp's HTTP/1 exchange codec (its fields are private): e is the connection's sink,
 * a the exchange state (1 while the request body is written, 3 once the response headers are read).
 */
public final class p_2 {
    public final BufferedSink e;
    public int a = 1;

    public p_2(BufferedSink sink) {
        this.e = sink;
    }
}
