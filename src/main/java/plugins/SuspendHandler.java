/*
 * A type without fields and with two constructors: one takes a Client, the other three nullable
 * timeouts, and each also takes a continuation.
 */
package plugins;

import client.Client;
import kotlin.coroutines.Continuation;

/** Stand-in for the default transformers' response handler and HttpTimeout's request handler. */
public final class SuspendHandler {
    public SuspendHandler(Client client, Continuation continuation) {
    }
    public SuspendHandler(Long requestTimeout, Long connectTimeout, Long socketTimeout, Continuation continuation) {
    }
}
