/*
 * A one-method contract: resolve() returns the classifier as an untyped Object.
 */
package reflect;

/** Stand-in for a kotlin KType as the code reads it: resolve() gives its classifier. */
public interface TypeProjection {
    Object resolve();
}
