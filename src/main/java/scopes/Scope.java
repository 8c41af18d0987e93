/*
 * Reads the root scope qualifier once, when the class initializes, from Koin's scope registry
 * companion.
 */
package scopes;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

/** Koin's root scope qualifier. */
public final class Scope {
    public static final Qualifier ROOT_QUALIFIER = ScopeRegistry.Companion.getRootScopeQualifier();
}
