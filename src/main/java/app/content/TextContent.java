/*
 * Text body encoded once, in the constructor, into the charset named by its media type. Length and
 * bytes are then served from that stored array.
 */
package app.content;

import headers.HeaderText;

import http.MediaType;

import java.nio.charset.Charset;

import strings.DefaultCharsets;
import strings.TextOps;

import support.CharsetEncoding;

public final class TextContent extends ByteArrayContent {
    public final MediaType contentType;
    public final byte[] bytes;
    public final String text;

    public TextContent(String text, MediaType contentType) {
        this.text = text;
        this.contentType = contentType;
        // When the media type names no charset, DefaultCharsets.DEFAULT is used instead.
        Charset charset = HeaderText.charsetOf(contentType);
        this.bytes = CharsetEncoding.encode(text, charset == null ? DefaultCharsets.DEFAULT : charset);
    }

    /**
     * Counts encoded bytes, not characters: with UTF-8, "héllo" has 5 characters but a length of
     * 6.
     */
    @Override
    public final Long getContentLength() {
        Long l = (long) bytes.length;
        return l;
    }

    @Override
    public final MediaType getContentType() {
        return this.contentType;
    }

    /**
     * Returns the stored array itself, so writes to it change what this content sends.
     */
    @Override
    public final byte[] getBytes() {
        return this.bytes;
    }

    @Override
    public final String toString() {
        return "TextContent[" + this.contentType + "] \"" + TextOps.take(this.text, 30) + '\"';
    }
}
