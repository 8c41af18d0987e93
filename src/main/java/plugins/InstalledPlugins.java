/*
 * One shared attribute key, named ApplicationPluginRegistry, for the store of installed plugins.
 */
package plugins;

import attributes.AttributeKey;

/** Ktor's key of the installed-plugins store. */
public final class InstalledPlugins {
    public static final AttributeKey KEY = new AttributeKey("ApplicationPluginRegistry");
}
