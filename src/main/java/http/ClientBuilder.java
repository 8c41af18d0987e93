/*
 * Callers flip the three public switches directly; each starts true.
 */
package http;

/** Stand-in for OkHttpClient.Builder's redirect and retry switches, at OkHttp's defaults. */
public final class ClientBuilder {
    public boolean followRedirects = true;
    public boolean followSslRedirects = true;
    public boolean retryOnFailure = true;
}
