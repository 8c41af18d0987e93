package engine;

/** Stand-in for Ktor's HttpClientEngineConfig. */
public class EngineConfig {
}
