/*
 * Holds four shared SerializerCache instances built once, during class initialisation, and never
 * reassigned. Each cache wraps its own function object. PlatformFlags.enabled, read at that
 * moment, picks the second constructor argument (16 or 18 for the first two, 17 or 19 for the last
 * two), so changing the flag later has no effect.
 */
package app.data;

import app.config.PluginConfigurator;

import lambdas.IndexedFunction;

import platform.PlatformFlags;

import shared.SerializerCache;

public abstract class FieldFactories {
    /**
     * Wraps a PluginConfigurator created with 29.
     */
    public static final SerializerCache descriptorFactory;


    /**
     * Wraps the DispatchFunction kind 0 codec lookup, which gives null for a class with no codec.
     */
    public static final SerializerCache jsonElementFactory;


    /**
     * Wraps IndexedFunction 8.
     */
    public static final SerializerCache pluginFactory;


    /**
     * Wraps IndexedFunction 9.
     */
    public static final SerializerCache lifecycleFactory;

    // The platform flag selects which variant each factory is built with
    static {
        PluginConfigurator pluginConfiguratorObj = new PluginConfigurator(29);
        if (PlatformFlags.enabled) {
            descriptorFactory = new SerializerCache(pluginConfiguratorObj, 16);
        } else {
            descriptorFactory = new SerializerCache(pluginConfiguratorObj, 18);
        }

        DispatchFunction codecLookup = new DispatchFunction(0);
        if (PlatformFlags.enabled) {
            jsonElementFactory = new SerializerCache(codecLookup, 16);
        } else {
            jsonElementFactory = new SerializerCache(codecLookup, 18);
        }

        IndexedFunction pluginLambda = new IndexedFunction(8);
        if (PlatformFlags.enabled) {
            pluginFactory = new SerializerCache(pluginLambda, 17);
        } else {
            pluginFactory = new SerializerCache(pluginLambda, 19);
        }

        IndexedFunction lifecycleLambda = new IndexedFunction(9);
        if (PlatformFlags.enabled) {
            lifecycleFactory = new SerializerCache(lifecycleLambda, 17);
        } else {
            lifecycleFactory = new SerializerCache(lifecycleLambda, 19);
        }
    }
}
