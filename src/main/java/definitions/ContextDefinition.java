package definitions;

import android.content.Context;

import kotlin.jvm.functions.Function2;

/**
 * Koin definition that hands out the Android context given at start-up (koin-android's
 * androidContext lambdas: kind 0 as Application, kind 1 as Context).
 */
public final class ContextDefinition implements Function2 {

    public final Context context;

    public final int kind;

    public ContextDefinition(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return context;
    }
}
