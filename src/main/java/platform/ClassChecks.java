/*
 * Asks the kotlinx-serialization platform check whether a KClass is an interface and passes the
 * answer on to Java callers; the private constructor means the class is never instantiated.
 */
package platform;

import kotlin.reflect.KClass;

import kotlinx.serialization.internal.PlatformKt;

/** kotlinx-serialization's KClass.isInterface (internal, public on the JVM): interfaces get a polymorphic codec. */
public final class ClassChecks {
    private ClassChecks() {
    }

    public static boolean needsClassCodec(KClass type) {
        return PlatformKt.isInterface(type);
    }
}
