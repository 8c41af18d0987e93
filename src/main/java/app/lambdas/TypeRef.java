package app.lambdas;

import java.util.List;

import types.TypeProjection;

/**
 * Stand-in for Kotlin's TypeReference: a classifier name with type arguments, optionally
 * nullable. The classifier is already a display name, so there is no primitive to convert.
 */
public final class TypeRef {

    public final String classifier;

    public final List<TypeProjection> arguments;

    public final boolean nullable;

    public TypeRef(String classifier, List<TypeProjection> arguments, boolean nullable) {
        this.classifier = classifier;
        this.arguments = arguments;
        this.nullable = nullable;
    }

    /** The type as Kotlin writes it, each argument rendered by DispatchLambda 0. */
    public String describe(boolean convertPrimitiveToWrapper) {
        StringBuilder sb = new StringBuilder(classifier);
        if (!arguments.isEmpty()) {
            DispatchLambda render = new DispatchLambda(0, this);
            sb.append('<');
            for (int i = 0; i < arguments.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                sb.append(render.invoke(arguments.get(i)));
            }
            sb.append('>');
        }
        return nullable ? sb.append('?').toString() : sb.toString();
    }

    @Override
    public String toString() {
        return describe(false);
    }
}
