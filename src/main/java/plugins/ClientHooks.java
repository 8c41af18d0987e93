/*
 * Six hook markers, each a distinct String constant typed as Object.
 */
package plugins;

/** Ktor's client plugin hooks used here. */
public final class ClientHooks {
    public static final Object onSend = "onSend";
    public static final Object onRequest = "onRequest";
    public static final Object onResponse = "onResponse";
    public static final Object onReceive = "onReceive";
    public static final Object onPrepare = "onPrepare";
    public static final Object onCall = "onCall";
}
