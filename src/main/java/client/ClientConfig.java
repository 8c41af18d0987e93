/*
 * A LinkedHashMap, so configurations iterate in the order they were added.
 */
package client;

import java.util.LinkedHashMap;

/** Stand-in for Ktor's HttpClientConfig: plugin key to configuration block. */
public final class ClientConfig {
    public final LinkedHashMap pluginConfigurations = new LinkedHashMap();
}
