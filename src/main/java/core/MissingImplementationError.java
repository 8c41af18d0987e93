/*
 * An Error, not an Exception, so catch blocks for Exception let it through.
 */
package core;

/** Stand-in for kotlin.NotImplementedError, thrown by a body that was never written (TODO()). */
public final class MissingImplementationError extends Error {
    public MissingImplementationError() {
        super("An operation is not implemented.");
    }
}
