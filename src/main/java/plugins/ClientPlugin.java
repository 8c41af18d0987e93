/*
 * A plugin contract: a key, a prepare step that takes a configuration block, and installation into
 * a Client.
 */
package plugins;

import client.Client;
import functions.UnaryFunction;

/** Stand-in for Ktor's HttpClientPlugin. */
public interface ClientPlugin {
    Object getKey();
    Object prepare(UnaryFunction block);
    void install(Object plugin, Client scope);
}
