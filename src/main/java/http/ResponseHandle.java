/*
 * Holders call close once finished with the body so it is released.
 */
package http;

/** Stand-in for an OkHttp response body, as far as closing it. */
public interface ResponseHandle {
    void close();
}
