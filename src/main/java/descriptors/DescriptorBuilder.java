/*
 * Collects element names and descriptors in two parallel lists. element appends to both together,
 * so the name at index i belongs to the descriptor at index i, in the order added.
 */
package descriptors;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for kotlinx.serialization's ClassSerialDescriptorBuilder: elements in order. */
public final class DescriptorBuilder {
    public final String serialName;
    public final List<String> elementNames = new ArrayList<>();
    public final List<Descriptor> elementDescriptors = new ArrayList<>();
    public DescriptorBuilder(String serialName) {
        this.serialName = serialName;
    }
    public static void element(DescriptorBuilder builder, String name, Descriptor descriptor) {
        builder.elementNames.add(name);
        builder.elementDescriptors.add(descriptor);
    }
}
