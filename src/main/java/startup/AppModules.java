package startup;

import app.data.DispatchFunction;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

import repository.KoinAliasesKt;

/** The app's Koin modules. */
public final class AppModules {

    /** The app's module: its singletons are declared by DispatchFunction 14. */
    public static final Module MAIN = ModuleDSLKt.module(false, new DispatchFunction(14));

    static {
        // The other names the app asks Koin for: ItemRepository, app.prefs.PreferenceHolder, HttpClients.
        KoinAliasesKt.addAliases(MAIN);
    }

    private AppModules() {
    }
}
