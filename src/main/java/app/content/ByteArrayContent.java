/*
 * Adds a getBytes accessor for outgoing content held fully in memory.
 */
package app.content;

public abstract class ByteArrayContent extends OutgoingContent {
    public abstract byte[] getBytes();
}
