/*
 * One static, writable slot for the shared Client; it stays null until something assigns it.
 */
package network;

import client.Client;

/** Holder of the app's shared HTTP client. */
public final class NetworkModule {
    public static Client client;
}
