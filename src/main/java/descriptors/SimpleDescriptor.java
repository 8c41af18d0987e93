/*
 * Keeps a name, a kind and the element name and descriptor arrays exactly as passed, without
 * copying, so later changes to the arrays show through; serialName answers with the name.
 */
package descriptors;

/** Stand-in for kotlinx.serialization's SerialDescriptorImpl. */
public final class SimpleDescriptor implements Descriptor {
    public final String name;
    public final Kinds kind;
    public final String[] elementNames;
    public final Descriptor[] elementDescriptors;
    public SimpleDescriptor(String name, Kinds kind, String[] elementNames, Descriptor[] elementDescriptors) {
        this.name = name;
        this.kind = kind;
        this.elementNames = elementNames;
        this.elementDescriptors = elementDescriptors;
    }
    @Override
    public String serialName() {
        return name;
    }
}
