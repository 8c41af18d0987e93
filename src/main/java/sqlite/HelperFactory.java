package sqlite;

/** Stand-in for an open-helper factory type; only ever passed, never called. */
public interface HelperFactory {
}
