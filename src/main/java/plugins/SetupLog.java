/*
 * A shared SLF4J logger named for Ktor's default transformers and created when the class loads.
 */
package plugins;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Logger of Ktor's default transformers. */
public final class SetupLog {
    public static final Logger LOGGER = LoggerFactory.getLogger("io.ktor.client.plugins.defaultTransformers");
}
