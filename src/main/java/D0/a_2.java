/*
 * Wraps an Android SQLiteDatabase so that B hands out k_2 statement wrappers; close closes the
 * wrapped database itself, not only this wrapper.
 */
package D0;

import android.database.sqlite.SQLiteDatabase;

import E0.k_2;

/** Stand-in for androidx.sqlite's SupportSQLiteDatabase over an android SQLiteDatabase: B = compileStatement. */
public final class a_2 {
    public final SQLiteDatabase database;

    public a_2(SQLiteDatabase database) {
        this.database = database;
    }

    public k_2 B(String sql) {
        return new k_2(database.compileStatement(sql));
    }

    public void close() {
        database.close();
    }
}
