/*
 * Outgoing content whose body is a read channel, paired with a fixed media type and no declared
 * length.
 */
package app.content;

import channel.ReadChannel;

import http.MediaType;

public final class ChannelContent extends OutgoingContent {
    public final ReadChannel body;
    public final MediaType contentType;

    public ChannelContent(ReadChannel body, MediaType contentType) {
        this.body = body;
        this.contentType = contentType;
    }

    /**
     * Always null, so no length can be read from this content before the channel is consumed.
     */
    @Override
    public final Long getContentLength() {
        return null;
    }

    @Override
    public final MediaType getContentType() {
        return this.contentType;
    }
}
