package negotiation;

import kotlin.coroutines.Continuation;
import runtime.PluginBuilder;

import java.util.ArrayList;
import java.util.Set;

/** Stand-in for ContentNegotiation's response transform: its builder, registrations and ignored types. */
public final class ResponseConverterStep {

    public final PluginBuilder builder;

    public final ArrayList registrations;

    public final Set ignoredTypes;

    public final Continuation continuation;

    public ResponseConverterStep(PluginBuilder builder, ArrayList registrations, Set ignoredTypes, Continuation continuation) {
        this.builder = builder;
        this.registrations = registrations;
        this.ignoredTypes = ignoredTypes;
        this.continuation = continuation;
    }
}
