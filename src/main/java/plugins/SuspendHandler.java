package plugins;

import client.Client;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for two Ktor handlers: the default transformers' response handler (its client) and
 * HttpTimeout's request handler (its three timeouts in ms, each null when unset).
 */
public final class SuspendHandler {

    public final Client client;

    public final Long requestTimeout;

    public final Long connectTimeout;

    public final Long socketTimeout;

    public final Continuation continuation;

    public SuspendHandler(Client client, Continuation continuation) {
        this.client = client;
        this.requestTimeout = null;
        this.connectTimeout = null;
        this.socketTimeout = null;
        this.continuation = continuation;
    }

    public SuspendHandler(Long requestTimeout, Long connectTimeout, Long socketTimeout, Continuation continuation) {
        this.client = null;
        this.requestTimeout = requestTimeout;
        this.connectTimeout = connectTimeout;
        this.socketTimeout = socketTimeout;
        this.continuation = continuation;
    }
}
