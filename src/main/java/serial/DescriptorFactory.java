/*
 * Always makes a SimpleDescriptor from the given name and kind, with empty arrays for both element
 * names and element descriptors.
 */
package serial;

import descriptors.Descriptor;
import descriptors.Kinds;
import descriptors.SimpleDescriptor;

/** kotlinx.serialization's buildSerialDescriptor, for descriptors without elements. */
public final class DescriptorFactory {
    public static Descriptor build(String name, Kinds kind, Descriptor[] typeParameters) {
        return new SimpleDescriptor(name, kind, new String[0], new Descriptor[0]);
    }
}
