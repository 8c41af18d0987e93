/*
 * Base type for outgoing bodies: subclasses must supply a length, which may be null, and may
 * override the media type.
 */
package app.content;

import http.ContentOptions;
import http.DefaultContentOptions;
import http.MediaType;

public abstract class OutgoingContent {
    public abstract Long getContentLength();

    /**
     * Every subclass shown here keeps the shared default options instance.
     */
    public ContentOptions getCachingOptions() {
        return DefaultContentOptions.INSTANCE;
    }

    /**
     * Null means no media type is declared unless a subclass overrides this.
     */
    public MediaType getContentType() {
        return null;
    }
}
