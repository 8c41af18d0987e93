/*
 * Gives each instance its own attribute store and three separate pipelines for requests, responses
 * and sending, with the configuration kept as passed in.
 */
package client;

import attributes.AttributeStore;
import pipelines.Pipeline;

/** Stand-in for Ktor's HttpClient: its attributes, configuration and pipelines. */
public final class Client {
    public final AttributeStore attributes = new AttributeStore();
    public final ClientConfig config;
    public final Pipeline requestPipeline = new Pipeline();
    public final Pipeline responsePipeline = new Pipeline();
    public final Pipeline sendPipeline = new Pipeline();
    public Client(ClientConfig config) {
        this.config = config;
    }
}
