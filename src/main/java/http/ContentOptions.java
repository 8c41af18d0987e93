package http;

/** Stand-in for the caching options an outgoing body carries (Ktor's OutgoingContent caching options). */
public interface ContentOptions {
}
