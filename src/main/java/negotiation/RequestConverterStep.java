/*
 * A type made of a single constructor, which takes a plugin builder, the registrations, the
 * ignored types and a continuation and keeps none of them.
 */
package negotiation;

import java.util.ArrayList;
import java.util.Set;
import kotlin.coroutines.Continuation;
import runtime.PluginBuilder;

/** Stand-in for ContentNegotiation's request transform. */
public final class RequestConverterStep {
    public RequestConverterStep(PluginBuilder builder, ArrayList registrations, Set ignoredTypes, Continuation continuation) {
    }
}
