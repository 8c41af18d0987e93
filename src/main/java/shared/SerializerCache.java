/*
 * Memoizes compute per Java class and then per list of type arguments, so each class and argument
 * pair is computed at most once per cache. get turns the KClass into its Java class, picks that
 * class's map from classValues or maps depending on kind, and then fills the map on the first
 * lookup for that key.
 */
package shared;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

/**
 * Stand-in for kotlinx-serialization's serializer caches (createCache / createParametrizedCache): compute's result
 * for a class (kinds 16 and 18) or for a class and its type arguments (kinds 17 and 19), computed once. Kinds 16 and
 * 17 keep the results in a ClassValue, 18 and 19 in a ConcurrentHashMap.
 */
public final class SerializerCache {
    public final Object compute;
    /**
     * A kind outside 16 to 19 takes the maps branch and invokes compute as a Function2.
     */
    public final int kind;
    /**
     * Each Java class gets its own concurrent map, which computeValue creates on the first lookup
     * for that class.
     */
    private final ClassValue<Map<List, Object[]>> classValues = new ClassValue<Map<List, Object[]>>() {
        @Override
        protected Map<List, Object[]> computeValue(Class<?> type) {
            return new ConcurrentHashMap<>();
        }
    };
    private final Map<Class<?>, Map<List, Object[]>> maps = new ConcurrentHashMap<>();

    public SerializerCache(Object compute, int kind) {
        this.compute = compute;
        this.kind = kind;
    }

    public Object get(KClass type) {
        // Keyed by the empty list, so this reaches the same entry as a two-argument call with an
        // empty list.
        return get(type, Collections.emptyList());
    }

    public Object get(KClass type, List typeArguments) {
        Class<?> javaClass = JvmClassMappingKt.getJavaClass(type);
        // Lists are compared by their contents, so equal argument lists built separately share one
        // entry. For example, with kind 18, get(String::class) makes the map for String in maps
        // and stores compute(String::class) under the empty list.
        Map<List, Object[]> results = kind == 16 || kind == 17 ? classValues.get(javaClass) : maps.computeIfAbsent(javaClass, c -> new ConcurrentHashMap<>());
        // A one-element array holds the result, so a null result is kept too.
        return results.computeIfAbsent(typeArguments, arguments -> new Object[] {
                kind == 16 || kind == 18 ? ((Function1) compute).invoke(type) : ((Function2) compute).invoke(type, arguments)
        })[0];
    }
}
