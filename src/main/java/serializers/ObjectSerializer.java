package serializers;

/** Stand-in for kotlinx.serialization's serializer of an object declaration. */
public final class ObjectSerializer {
}
