/*
 * Wraps a database handle and hands out statements for SQL text. The SQL's first keyword picks the
 * type: a row-returning QueryStatement or a plain SqliteStatement. Closing the connection closes
 * the handle.
 */
package app.store;

import kotlin.text.StringsKt;

import java.io.IOException;
import java.util.Locale;

public final class SqliteConnection implements C0.a_2, AutoCloseable {

    public final D0.a_2 db;

    public SqliteConnection(D0.a_2 db) {
        this.db = db;
    }

    @Override
    public final AbstractStatement e0(String sql) {
        final D0.a_2 db = this.db;
        String upper = StringsKt.trim(sql).toString();
        if (upper.length() >= 3) {
            // The text is only trimmed, so upper-casing the first three characters with
            // Locale.ROOT makes " select" and "Select" match; SQL shorter than three characters
            // goes to SqliteStatement.
            String prefix = upper.substring(0, 3).toUpperCase(Locale.ROOT);
            // SELECT, PRAGMA and WITH statements get a statement that can return rows
            if (prefix.equals("SEL") || prefix.equals("PRA") || prefix.equals("WIT")) {
                QueryStatement statement = new QueryStatement(db, sql);
                // The binding arrays start empty rather than null.
                statement.bindingTypes = new int[0];
                statement.longBindings = new long[0];
                statement.doubleBindings = new double[0];
                statement.textBindings = new String[0];
                statement.blobBindings = new byte[0][];
                return statement;
            }
        }
        return new SqliteStatement(db, sql);
    }

    @Override
    public void close() throws IOException {
        db.close();
    }
}
