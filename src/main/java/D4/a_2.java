/*
 * Static helpers that keep no state: finding a view by id, running a single SQL statement, raising
 * SQLite errors, and checking a text buffer for a trailing space.
 */
package D4;

import android.database.sqlite.SQLiteException;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import C0.c_2;

/** Small static helpers: view lookup, SQL execution and errors, text checks. */
public final class a_2 {

    private a_2() {
    }

    /** The child of root with the given id, or null. */
    public static View V(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    /** Runs one SQL statement on the connection and closes it. */
    public static void U(C0.a_2 connection, String sql) {
        c_2 statement = connection.e0(sql);
        try {
            // The statement is stepped only once, so any rows a query would return are ignored.
            statement.O();
        } finally {
            try {
                statement.close();
            } catch (Exception e) {
                // close can throw a checked exception, so it is rethrown unchecked and callers
                // need no throws clause.
                throw new RuntimeException(e);
            }
        }
    }

    /** Throws an SQLite error with the given message and result code. */
    public static void w0(String message, int code) {
        throw new SQLiteException("Error code: " + code + ", message: " + message);
    }

    /** Whether the text ends in a space. */
    public static boolean g0(StringBuilder text) {
        // Returns false on an empty buffer; for example "ab " gives true and "ab" gives false.
        return text.length() != 0 && text.charAt(text.length() - 1) == ' ';
    }
}
