/*
 * Holds a serial name plus parallel arrays of element names and element descriptors; serialName
 * returns the name as given.
 */
package serializers;

import descriptors.Descriptor;

/** Stand-in for kotlinx.serialization's PluginGeneratedSerialDescriptor. */
public final class GeneratedDescriptor implements Descriptor {
    public final String name;
    public final String[] names;
    private final Descriptor[] elements;
    public GeneratedDescriptor(String name, String[] names, Descriptor[] elements) {
        this.name = name;
        this.names = names;
        this.elements = elements;
    }
    /**
     * Indexes the array directly, so an index outside elements throws
     * ArrayIndexOutOfBoundsException.
     */
    public Descriptor elementAt(int index) {
        return elements[index];
    }
    @Override
    public String serialName() {
        return name;
    }
}
