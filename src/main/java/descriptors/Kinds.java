/*
 * Has one constant, CONTEXTUAL, which SimpleDescriptor holds as its kind.
 */
package descriptors;

/** Stand-in for kotlinx.serialization's serial kinds. */
public enum Kinds {
    CONTEXTUAL
}
