package e1;

import C0.a_2;
import C0.c_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import support.StatementColumns;

import y0.o_2;
import y0.r_2;

/** Kotlin's list builder (l = create, d = build) and Room's TableInfo.read (W) under their short names. */
public final class d_2 {

    private d_2() {
    }

    public static n3.c_2 l() {
        return new n3.c_2();
    }

    public static List<Object> d(n3.c_2 builder) {
        return Collections.unmodifiableList(builder);
    }

    /** The table's layout as the database holds it. */
    public static r_2 W(a_2 connection, String table) {
        Map<String, o_2> columns = new LinkedHashMap<>();
        c_2 rows = connection.e0("SELECT * FROM pragma_table_info(?)");
        rows.q(table, 1);
        try {
            int[] at = StatementColumns.indicesOf(rows, "name", "type", "notnull", "pk", "dflt_value");
            while (rows.O()) {
                String column = rows.r(at[0]);
                // A nonzero notnull means true; pk is the column's 1-based place in the primary
                // key or 0, e.g. 1 for id INTEGER PRIMARY KEY; a NULL default stays null.
                columns.put(column, new o_2(column, rows.r(at[1]), rows.t(at[2]) != 0, (int) rows.t(at[3]), rows.H(at[4]) ? null : rows.r(at[4]), 2));
            }
        } finally {
            b_2.l(rows, null);
        }
        // Rows of one foreign key come together, in column order.
        Map<Long, r_2.ForeignKey> foreignKeys = new LinkedHashMap<>();
        c_2 keyRows = connection.e0("SELECT * FROM pragma_foreign_key_list(?)");
        keyRows.q(table, 1);
        try {
            int[] at = StatementColumns.indicesOf(keyRows, "id", "table", "from", "to", "on_update", "on_delete");
            while (keyRows.O()) {
                // The first row of an id creates the key from that row; each row, the first
                // included, adds its from/to pair, so a key (a, b) to parent (x, y) ends as [a, b]
                // and [x, y].
                r_2.ForeignKey key = foreignKeys.computeIfAbsent(keyRows.t(at[0]), k -> new r_2.ForeignKey(
                        keyRows.r(at[1]), keyRows.r(at[5]), keyRows.r(at[4]), new ArrayList<>(), new ArrayList<>()));
                key.columnNames().add(keyRows.r(at[2]));
                key.referenceColumnNames().add(keyRows.r(at[3]));
            }
        } finally {
            b_2.l(keyRows, null);
        }
        // Only indices made by CREATE INDEX (origin "c") count; those of keys and constraints do not.
        Set<r_2.Index> indices = new LinkedHashSet<>();
        c_2 indexRows = connection.e0("SELECT * FROM pragma_index_list(?)");
        indexRows.q(table, 1);
        try {
            int[] at = StatementColumns.indicesOf(indexRows, "name", "unique", "origin");
            while (indexRows.O()) {
                if (!"c".equals(indexRows.r(at[2]))) {
                    continue;
                }
                String index = indexRows.r(at[0]);
                List<String> indexColumns = new ArrayList<>();
                // Each kept index gets a nested statement, closed before the outer loop reads its
                // next row.
                c_2 infoRows = connection.e0("SELECT * FROM pragma_index_info(?)");
                infoRows.q(index, 1);
                try {
                    int column = StatementColumns.indexOf(infoRows, "name");
                    while (infoRows.O()) {
                        indexColumns.add(infoRows.r(column));
                    }
                } finally {
                    b_2.l(infoRows, null);
                }
                indices.add(new r_2.Index(index, indexRows.t(at[1]) != 0, indexColumns));
            }
        } finally {
            b_2.l(indexRows, null);
        }
        return new r_2(table, columns, new LinkedHashSet<>(foreignKeys.values()), indices);
    }
}
