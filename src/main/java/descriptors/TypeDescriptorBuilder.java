/*
 * Records class elements in two parallel lists of names and kotlinx-serialization descriptors.
 * addElement appends to both at once, so matching indices describe one element, in call order.
 */
package descriptors;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** Stand-in for kotlinx-serialization's ClassSerialDescriptorBuilder: records a class's elements in order. */
public final class TypeDescriptorBuilder {
    public final List<String> elementNames = new ArrayList<>();
    public final List<SerialDescriptor> elementDescriptors = new ArrayList<>();

    public static void addElement(TypeDescriptorBuilder builder, String name, SerialDescriptor descriptor) {
        builder.elementNames.add(name);
        builder.elementDescriptors.add(descriptor);
    }
}
