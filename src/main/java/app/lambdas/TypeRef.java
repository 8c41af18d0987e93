/*
 * Keeps a type's classifier name, argument projections and nullability, and describe renders them
 * as Kotlin type text.
 */
package app.lambdas;

import java.util.List;
import types.TypeProjection;

/** Stand-in for Kotlin's TypeReference: a classifier display name, its arguments, nullability. */
public final class TypeRef {
    public final String classifier;
    public final List<TypeProjection> arguments;
    public final boolean nullable;
    public TypeRef(String classifier, List<TypeProjection> arguments, boolean nullable) {
        this.classifier = classifier;
        this.arguments = arguments;
        this.nullable = nullable;
    }
    /**
     * Each argument is rendered by DispatchLambda kind 0, and angle brackets appear only when
     * there are arguments. Example: classifier Map, arguments rendering as String and Int,
     * nullable true gives Map<String, Int>?.
     */
    public String describe(boolean convertPrimitiveToWrapper) {
        StringBuilder sb = new StringBuilder(classifier);
        for (int i = 0; i < arguments.size(); i++) {
            sb.append(i == 0 ? "<" : ", ").append(new DispatchLambda(0, this).invoke(arguments.get(i)));
        }
        return sb.append(arguments.isEmpty() ? "" : ">").append(nullable ? "?" : "").toString();
    }
}
