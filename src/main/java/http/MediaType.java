/*
 * Holds a type string with ordered parameters; parameter looks one up and toString renders the
 * whole header value.
 */
package http;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Ktor's ContentType: a content type with its parameters, written as in a header. */
public final class MediaType {
    public final String contentType;
    public final Map<String, String> parameters;

    public MediaType(String contentType, Map<String, String> parameters) {
        this.contentType = contentType;
        // The copy keeps insertion order and is unaffected by later changes to the caller's map.
        this.parameters = new LinkedHashMap<>(parameters);
    }

    /** The value of the named parameter (names compare without regard to case), or null. */
    public String parameter(String name) {
        // A linear scan: if two keys differ only in case, the earlier inserted one wins.
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(name)) {
                return entry.getValue();
            }
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(contentType);
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            // Values are written unquoted, e.g. text/html with charset=utf-8 gives "text/html;
            // charset=utf-8"; with no parameters the bare type remains.
            builder.append("; ").append(entry.getKey()).append('=').append(entry.getValue());
        }
        return builder.toString();
    }
}
