/*
 * Holds one converter object, exactly as passed in, for a content negotiation registration.
 */
package negotiation;

/** Stand-in for ContentNegotiation's registration of a converter. */
public final class ConverterRegistration {
    public final Object converter;
    public ConverterRegistration(Object converter) {
        this.converter = converter;
    }
}
