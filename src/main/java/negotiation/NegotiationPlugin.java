/*
 * Exposes Ktor's ContentNegotiation client plugin as a static field, read once when the class
 * loads, so that Java code can install it directly.
 */
package negotiation;

import io.ktor.client.plugins.api.ClientPlugin;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationKt;

/** Ktor's ContentNegotiation plugin. */
public final class NegotiationPlugin {
    public static final ClientPlugin<ContentNegotiationConfig> INSTANCE = ContentNegotiationKt.getContentNegotiation();
}
