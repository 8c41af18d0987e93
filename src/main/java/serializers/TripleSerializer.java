/*
 * Groups three part serializers in first, second, third order; each part can report its own
 * descriptor through Part.
 */
package serializers;

import descriptors.Descriptor;

/** Stand-in for kotlinx.serialization's TripleSerializer: the serializers of its parts. */
public final class TripleSerializer {
    public interface Part {
        Descriptor descriptor();
    }
    public final Part first;
    public final Part second;
    public final Part third;
    public TripleSerializer(Part first, Part second, Part third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
