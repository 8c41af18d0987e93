package startup;

import app.data.DispatchFunction;
import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;
import repository.KoinAliasesKt;

/** The app's Koin module: DispatchFunction 14's singletons plus the other names the app asks Koin for. */
public final class AppModules {
    public static final Module MAIN = ModuleDSLKt.module(false, new DispatchFunction(14));
    static {
        KoinAliasesKt.addAliases(MAIN);
    }
}
