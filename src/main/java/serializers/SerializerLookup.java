/*
 * A class counts as a polymorphic candidate exactly when its Java class is an interface, so
 * abstract classes give false.
 */
package serializers;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** kotlinx.serialization's test for classes served by a polymorphic serializer. */
public final class SerializerLookup {
    public static boolean isPolymorphicCandidate(KClass type) {
        return JvmClassMappingKt.getJavaClass(type).isInterface();
    }
}
