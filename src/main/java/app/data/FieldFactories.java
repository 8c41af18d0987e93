package app.data;

import app.config.PluginConfigurator;

import lambdas.IndexedFunction;

import platform.PlatformFlags;

import shared.AbortSignal;

/**
 * Holds four shared factories, set once when the class loads.
 */
public abstract class FieldFactories {
    public static final AbortSignal descriptorFactory;


    public static final AbortSignal jsonElementFactory;


    public static final AbortSignal pluginFactory;


    public static final AbortSignal lifecycleFactory;

    // The platform flag selects which variant each factory is built with
    static {
        // The flag is read four times, so each factory takes its number from the flag's value at
        // that moment.
        PluginConfigurator pluginConfiguratorObj = new PluginConfigurator(29);
        if (PlatformFlags.enabled) {
            // descriptorFactory and jsonElementFactory take 16 or 18; the other two take 17 or 19.
            descriptorFactory = new AbortSignal(pluginConfiguratorObj, 16);
        } else {
            descriptorFactory = new AbortSignal(pluginConfiguratorObj, 18);
        }

        // jsonElementFactory wraps the codec lookup in case 0 of DispatchFunction.
        DispatchFunction codecLookup = new DispatchFunction(0);
        if (PlatformFlags.enabled) {
            jsonElementFactory = new AbortSignal(codecLookup, 16);
        } else {
            jsonElementFactory = new AbortSignal(codecLookup, 18);
        }

        IndexedFunction pluginLambda = new IndexedFunction(8);
        if (PlatformFlags.enabled) {
            pluginFactory = new AbortSignal(pluginLambda, 17);
        } else {
            pluginFactory = new AbortSignal(pluginLambda, 19);
        }

        IndexedFunction lifecycleLambda = new IndexedFunction(9);
        if (PlatformFlags.enabled) {
            lifecycleFactory = new AbortSignal(lifecycleLambda, 17);
        } else {
            lifecycleFactory = new AbortSignal(lifecycleLambda, 19);
        }
    }
}
