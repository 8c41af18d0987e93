/*
 * The private constructor leaves INSTANCE as the only instance, so callers may compare by
 * identity.
 */
package http;

/** The caching options of a body that sets none. */
public final class DefaultContentOptions implements ContentOptions {
    public static final DefaultContentOptions INSTANCE = new DefaultContentOptions();

    private DefaultContentOptions() {
    }
}
