package factories;

import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;

/** kotlinx.serialization's lookup of a class's own serializer. */
public final class ViewBindings {
    public static KSerializer serializerFor(KClass type) {
        return SerializersKt.serializerOrNull(type);
    }
}
