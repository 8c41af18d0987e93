package e1;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.core.context.GlobalContext;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Koin's component scope lookup under the short names DetailsClickListener uses: {@code u} gives
 * the scope of an Android component (the root scope, as for a plain Fragment), {@code a} is its
 * {@code get}.
 */
public final class c_2 {
    private final Scope scope;

    private c_2(Scope scope) {
        this.scope = scope;
    }

    public static c_2 u(ComponentCallbacks component) {
        return new c_2(GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope());
    }

    public Object a(KClass<?> clazz, Qualifier qualifier, Function0<? extends ParametersHolder> parameters) {
        return scope.get(clazz, qualifier, parameters);
    }
}
