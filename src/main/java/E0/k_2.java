/*
 * Wraps an Android SQLiteStatement so callers bind parameters through short methods. Binding
 * indices start at 1, and close releases the compiled statement.
 */
package E0;

import android.database.sqlite.SQLiteStatement;

/**
 * Stand-in for androidx.sqlite's FrameworkSQLiteStatement: e = bindDouble, a = bindLong,
 * N = bindString (value first), M = clearBindings.
 */
public final class k_2 {
    public final SQLiteStatement b;

    public k_2(SQLiteStatement b) {
        this.b = b;
    }

    public void e(int index, double value) {
        b.bindDouble(index, value);
    }

    public void a(int index, long value) {
        b.bindLong(index, value);
    }

    /**
     * Takes the value before the index, which is the opposite order to SQLiteStatement.bindString.
     */
    public void N(String value, int index) {
        b.bindString(index, value);
    }

    /** Clears the bindings; the code only ever passes 3. */
    public void M(int operation) {
        b.clearBindings();
    }

    public void close() {
        b.close();
    }
}
