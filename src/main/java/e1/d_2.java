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
        c_2 columnRows = connection.e0("PRAGMA table_info(`" + table + "`)");
        try {
            int name = StatementColumns.indexOf(columnRows, "name");
            int type = StatementColumns.indexOf(columnRows, "type");
            int notNull = StatementColumns.indexOf(columnRows, "notnull");
            int primaryKey = StatementColumns.indexOf(columnRows, "pk");
            int defaultValue = StatementColumns.indexOf(columnRows, "dflt_value");
            while (columnRows.O()) {
                String column = columnRows.r(name);
                columns.put(column, new o_2(column, columnRows.r(type), columnRows.t(notNull) != 0, (int) columnRows.t(primaryKey),
                        columnRows.H(defaultValue) ? null : columnRows.r(defaultValue), 2));
            }
        } finally {
            b_2.l(columnRows, null);
        }
        // Rows of one foreign key come together, in column order.
        Map<Long, r_2.ForeignKey> foreignKeys = new LinkedHashMap<>();
        c_2 keyRows = connection.e0("PRAGMA foreign_key_list(`" + table + "`)");
        try {
            int id = StatementColumns.indexOf(keyRows, "id");
            int target = StatementColumns.indexOf(keyRows, "table");
            int from = StatementColumns.indexOf(keyRows, "from");
            int to = StatementColumns.indexOf(keyRows, "to");
            int onUpdate = StatementColumns.indexOf(keyRows, "on_update");
            int onDelete = StatementColumns.indexOf(keyRows, "on_delete");
            while (keyRows.O()) {
                r_2.ForeignKey key = foreignKeys.computeIfAbsent(keyRows.t(id), k -> new r_2.ForeignKey(
                        keyRows.r(target), keyRows.r(onDelete), keyRows.r(onUpdate), new ArrayList<>(), new ArrayList<>()));
                key.columnNames().add(keyRows.r(from));
                key.referenceColumnNames().add(keyRows.r(to));
            }
        } finally {
            b_2.l(keyRows, null);
        }
        // Only indices made by CREATE INDEX (origin "c") count; those of keys and constraints do not.
        Set<r_2.Index> indices = new LinkedHashSet<>();
        c_2 indexRows = connection.e0("PRAGMA index_list(`" + table + "`)");
        try {
            int name = StatementColumns.indexOf(indexRows, "name");
            int unique = StatementColumns.indexOf(indexRows, "unique");
            int origin = StatementColumns.indexOf(indexRows, "origin");
            while (indexRows.O()) {
                if (!"c".equals(indexRows.r(origin))) {
                    continue;
                }
                String index = indexRows.r(name);
                List<String> indexColumns = new ArrayList<>();
                c_2 infoRows = connection.e0("PRAGMA index_info(`" + index + "`)");
                try {
                    int column = StatementColumns.indexOf(infoRows, "name");
                    while (infoRows.O()) {
                        indexColumns.add(infoRows.r(column));
                    }
                } finally {
                    b_2.l(infoRows, null);
                }
                indices.add(new r_2.Index(index, indexRows.t(unique) != 0, indexColumns));
            }
        } finally {
            b_2.l(indexRows, null);
        }
        return new r_2(table, columns, new LinkedHashSet<>(foreignKeys.values()), indices);
    }
}
