/*
 * Lists three use-site variances; a star projection has no constant here.
 */
package types;

/** Stand-in for Kotlin's KVariance. */
public enum Variance {
    INVARIANT,
    IN,
    OUT
}
