/*
 * Collects a plugin's setup: the client and config it was built with, plus every hook registered
 * through on, in call order.
 */
package runtime;

import client.Client;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for Ktor's ClientPluginBuilder: the plugin's config, its client and its hooks. */
public final class PluginBuilder {
    public final Object pluginConfig;
    public final Client client;
    public final List<Object[]> hooks = new ArrayList<>();
    public PluginBuilder(Client client, Object pluginConfig) {
        this.client = client;
        this.pluginConfig = pluginConfig;
    }
    public void on(Object hook, Object handler) {
        // Each registration is stored as a two-element array, hook first, then handler;
        // registering the same hook twice keeps both entries.
        hooks.add(new Object[] {hook, handler});
    }
}
