/*
 * Prepares an SQL string into a Statement for the caller to step and read.
 */
package db;

/** Stand-in for androidx.sqlite's SQLiteConnection, as the DAO query bodies see it. */
public interface Connection {
    Statement prepare(String sql);
}
