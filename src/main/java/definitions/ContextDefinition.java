/*
 * Returns the Context given at construction on every invoke, whatever scope and parameters are
 * passed; the kind argument is not stored, so both kinds behave alike.
 */
package definitions;

import android.content.Context;
import kotlin.jvm.functions.Function2;

/** koin-android's androidContext definitions (kind 0 as Application, 1 as Context): the start-up context. */
public final class ContextDefinition implements Function2 {
    public final Context context;
    public ContextDefinition(Context context, int kind) {
        this.context = context;
    }
    @Override
    public Object invoke(Object scope, Object parameters) {
        return context;
    }
}
