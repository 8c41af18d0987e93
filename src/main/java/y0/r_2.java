/*
 * Matches tables through Map.equals, which calls o_2.equals on each column, and through plain set
 * equality for foreign keys. Indices count only when both sides have them: a null set on either
 * side skips them, which is why hashCode leaves indices out. Records print through their own
 * toString.
 */
package y0;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/** Stand-in for Room's TableInfo: a table's columns, foreign keys and indices, compared as Room compares them. */
public final class r_2 {
    public final String name;
    public final Map<String, o_2> columns;
    public final Set<ForeignKey> foreignKeys;
    public final Set<Index> indices;

    public r_2(String name, Map<String, o_2> columns, Set<ForeignKey> foreignKeys, Set<Index> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /** A foreign key as PRAGMA foreign_key_list gives it. */
    public record ForeignKey(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
    }

    /** An index made by CREATE INDEX, as PRAGMA index_list and index_info give it. */
    public record Index(String name, boolean unique, List<String> columns) {
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof r_2)) {
            return false;
        }
        r_2 other = (r_2) o;
        // Example: with equal columns and keys, a table whose indices are null equals one that
        // holds an index.
        return name.equals(other.name) && columns.equals(other.columns) && foreignKeys.equals(other.foreignKeys)
                && (indices == null || other.indices == null || indices.equals(other.indices));
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices=" + indices + "}";
    }
}
