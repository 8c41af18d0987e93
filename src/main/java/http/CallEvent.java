package http;

/** Stand-in for an HTTP call event. */
public final class CallEvent {
}
