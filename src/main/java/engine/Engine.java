/*
 * Owners release the engine by calling close once they are done.
 */
package engine;

/** Stand-in for Ktor's HttpClientEngine, as far as closing it. */
public interface Engine {
    void close();
}
