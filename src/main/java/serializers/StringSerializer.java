/*
 * Provides one shared descriptor named kotlin.String, built once with a null kind and no elements.
 */
package serializers;

import descriptors.Descriptor;
import descriptors.SimpleDescriptor;

/** kotlinx.serialization's String serializer, as far as its descriptor. */
public final class StringSerializer {
    public static final Descriptor DESCRIPTOR = new SimpleDescriptor("kotlin.String", null, new String[0], new Descriptor[0]);
}
