/*
 * Pairs a variance with a type reference, both final. Either may be null, because the constructor
 * checks neither.
 */
package types;

import app.lambdas.TypeRef;

/** Stand-in for Kotlin's KTypeProjection: a null variance is the star projection. */
public final class TypeProjection {
    public final Variance variance;
    public final TypeRef type;
    public TypeProjection(Variance variance, TypeRef type) {
        this.variance = variance;
        this.type = type;
    }
}
