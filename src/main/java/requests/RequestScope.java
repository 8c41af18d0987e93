package requests;

/** Stand-in for Ktor's HttpRequestBuilder. */
public final class RequestScope {
}
