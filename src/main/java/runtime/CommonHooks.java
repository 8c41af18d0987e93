/*
 * Names four client hooks as string constants, typed as Object to match the untyped hook argument
 * that PluginBuilder.on takes.
 */
package runtime;

/** Ktor's common client hooks used here. */
public final class CommonHooks {
    public static final Object onResponse = "onResponse";
    public static final Object onRequest = "onRequest";
    public static final Object onTransformResponse = "onTransformResponse";
    public static final Object onTransformRequest = "onTransformRequest";
}
