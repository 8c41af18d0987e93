/*
 * Two mutable collections that a content negotiation setup fills. Registrations keep their order
 * and may repeat; ignoredTypes keep their order and drop duplicates.
 */
package negotiation;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in for Ktor's ContentNegotiationConfig: converter registrations and ignored types. */
public final class NegotiationConfig {
    public final ArrayList registrations = new ArrayList();
    public final Set ignoredTypes = new LinkedHashSet();
}
