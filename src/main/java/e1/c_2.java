/*
 * Resolves definitions from the root scope of the globally started Koin context, read afresh on
 * every call; GlobalContext throws IllegalStateException when Koin has not been started.
 */
package e1;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.core.context.GlobalContext;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;

/** Koin's lookup from an Android component under its short names: u(component) is its scope (the root scope), a its get. */
public final class c_2 {
    public static c_2 u(ComponentCallbacks component) {
        return new c_2();
    }

    public Object a(KClass<?> clazz, Qualifier qualifier, Function0<? extends ParametersHolder> parameters) {
        return GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(clazz, qualifier, parameters);
    }
}
