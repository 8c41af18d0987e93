/*
 * A shared SLF4J logger named for Ktor's request lifecycle plugin and created when the class
 * loads.
 */
package plugins;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Logger of Ktor's HttpRequestLifecycle. */
public final class EngineLog {
    public static final Logger LOGGER = LoggerFactory.getLogger("io.ktor.client.plugins.HttpRequestLifecycle");
}
