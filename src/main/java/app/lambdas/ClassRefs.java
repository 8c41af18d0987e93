/*
 * Turns a Java Class into its KClass through the Kotlin runtime's reflection lookup.
 */
package app.lambdas;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Kotlin class references of Java classes. */
public class ClassRefs {
    public static KClass of(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
