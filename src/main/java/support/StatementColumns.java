/*
 * Resolves result-column names to positions. indexOf reads every column name into a list and
 * searches it, and indicesOf repeats that for each name, stopping at the first one that is
 * missing.
 */
package support;

import db.Statement;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Room's SQLiteStatementUtil: finds a result column by name. */
public final class StatementColumns {

    private StatementColumns() {
    }

    /** The index of the column named name (or `name`); throws if the statement has none. */
    public static int indexOf(Statement statement, String name) {
        List<String> columns = new ArrayList<>();
        for (int i = 0; i < statement.getColumnCount(); i++) {
            columns.add(statement.getColumnName(i));
        }
        // An exact match wins over the backquoted form, and when a name appears twice the first
        // column is returned.
        int index = columns.indexOf(name);
        if (index < 0) {
            index = columns.indexOf("`" + name + "`");
        }
        if (index < 0) {
            throw new IllegalArgumentException("Column '" + name + "' does not exist. Available columns: " + columns);
        }
        return index;
    }

    /** The indices of the named columns. */
    public static int[] indicesOf(Statement statement, String... names) {
        // Positions follow the order of names, so asking for b and then a over columns a, b gives
        // [1, 0].
        int[] at = new int[names.length];
        for (int i = 0; i < at.length; i++) {
            at[i] = indexOf(statement, names[i]);
        }
        return at;
    }
}
