package negotiation;

import kotlin.coroutines.Continuation;
import runtime.PluginBuilder;

import java.util.ArrayList;
import java.util.Set;

/** Stand-in for ContentNegotiation's request transform: its builder, registrations and ignored types. */
public final class RequestConverterStep {

    public final PluginBuilder builder;

    public final ArrayList registrations;

    public final Set ignoredTypes;

    public final Continuation continuation;

    public RequestConverterStep(PluginBuilder builder, ArrayList registrations, Set ignoredTypes, Continuation continuation) {
        this.builder = builder;
        this.registrations = registrations;
        this.ignoredTypes = ignoredTypes;
        this.continuation = continuation;
    }
}
