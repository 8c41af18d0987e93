/*
 * The constructor derives affinity from the declared type, and equals compares affinity rather
 * than the type text, so VARCHAR(20) and TEXT columns match. hashCode leaves out both the type and
 * the default, so columns that are equal always hash alike. toString prints a missing default as
 * undefined.
 */
package y0;

import java.util.Locale;
import java.util.Objects;

/**
 * Stand-in for Room's TableInfo.Column: one column as the entity expects it (createdFrom 1) or as
 * the database holds it (createdFrom 2). Columns are equal as Room compares them: name, NOT NULL,
 * primary key position, type affinity, and the default value where the entity defines one.
 */
public final class o_2 {
    public final String name;
    public final String type;
    public final boolean notNull;
    public final int primaryKeyPosition;
    public final String defaultValue;
    public final int createdFrom;
    public final int affinity;

    public o_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
        this.name = name;
        this.type = type;
        this.notNull = notNull;
        this.primaryKeyPosition = primaryKeyPosition;
        this.defaultValue = defaultValue;
        this.createdFrom = createdFrom;
        this.affinity = affinity(type);
    }

    // SQLite's affinity rules, numbered as Room's ColumnInfo: 1 undefined, 2 text, 3 integer, 4 real, 5 blob.
    private static int affinity(String type) {
        // A missing type maps to 5 before any text test runs.
        if (type == null) {
            return 5;
        }
        // Locale.US keeps the upper-casing fixed. In a Turkish locale, "int" would become "İNT"
        // and miss the INT test.
        String upper = type.toUpperCase(Locale.US);
        // The order of the tests settles ties: "FLOATING POINT" contains INT and so is 3, not 4.
        // "BIGINT" is 3, "VARCHAR(20)" is 2, "DOUBLE" is 4, and "NUMERIC" or "DATE" fall through
        // to 1.
        if (upper.contains("INT")) {
            return 3;
        }
        if (upper.contains("CHAR") || upper.contains("CLOB") || upper.contains("TEXT")) {
            return 2;
        }
        if (upper.contains("BLOB")) {
            return 5;
        }
        if (upper.contains("REAL") || upper.contains("FLOA") || upper.contains("DOUB")) {
            return 4;
        }
        return 1;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof o_2)) {
            return false;
        }
        o_2 other = (o_2) o;
        if (primaryKeyPosition != other.primaryKeyPosition || !name.equals(other.name) || notNull != other.notNull) {
            return false;
        }
        // From the entity side, only a default the entity defines must be found. An entity default
        // of null still matches a database default of "0", but "1" against "0" does not.
        if (createdFrom == 1 && other.createdFrom == 2 && defaultValue != null && !defaultValue.equals(other.defaultValue)) {
            return false;
        }
        if (createdFrom == 2 && other.createdFrom == 1 && other.defaultValue != null && !other.defaultValue.equals(defaultValue)) {
            return false;
        }
        // When both sides have the same known origin, the defaults must be equal, and two nulls
        // count as equal. With createdFrom 0 the defaults are never compared.
        if (createdFrom != 0 && createdFrom == other.createdFrom && !Objects.equals(defaultValue, other.defaultValue)) {
            return false;
        }
        return affinity == other.affinity;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, affinity, notNull, primaryKeyPosition);
    }

    @Override
    public String toString() {
        return "Column{name='" + name + "', type='" + type + "', affinity='" + affinity + "', notNull=" + notNull
                + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + (defaultValue == null ? "undefined" : defaultValue) + "'}";
    }
}
