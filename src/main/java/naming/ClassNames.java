/*
 * Forwards to Koin's getFullName, so that Java callers get the full class name of a KClass.
 */
package naming;

import kotlin.reflect.KClass;
import org.koin.ext.KClassExtKt;

/** Koin's full class name of a Kotlin class reference. */
public final class ClassNames {
    public static String nameOf(KClass type) {
        return KClassExtKt.getFullName(type);
    }
}
