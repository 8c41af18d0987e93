/*
 * Holds a single mutable flag, false until some code sets it.
 */
package app.storage;

/** A disk cache's journal; hasError is set once writing it failed (DispatchLambda kind 8). */
public final class StorageFile {
    public boolean hasError;
}
