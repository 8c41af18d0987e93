/*
 * Exposes only a type's serial name, through serialName.
 */
package descriptors;

/** Stand-in for kotlinx.serialization's SerialDescriptor, as far as its name. */
public interface Descriptor {
    String serialName();
}
