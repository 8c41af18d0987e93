/*
 * The timeouts are boxed Long fields, so null stays distinct from every number, zero included.
 */
package plugins;

/** Stand-in for Ktor's HttpTimeoutConfig: timeouts in ms, null when unset. */
public final class TimeoutConfig {
    public Long requestTimeout;
    public Long connectTimeout;
    public Long socketTimeout;
}
