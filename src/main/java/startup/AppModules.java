/*
 * Creates the main Koin module from DispatchFunction(14) when the class loads; the static block
 * then adds the HTTP client bindings to that same module.
 */
package startup;

import app.data.DispatchFunction;
import app.network.HttpClientsKt;
import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

/** The app's Koin module: DispatchFunction 14's singletons and HttpClients. */
public final class AppModules {
    public static final Module MAIN = ModuleDSLKt.module(false, new DispatchFunction(14));
    static {
        HttpClientsKt.bindHttpClients(MAIN);
    }
}
