package plugins;

/** Stand-in for a Ktor plugin's empty configuration. */
public final class CallConfig {
}
