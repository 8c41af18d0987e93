/*
 * A prepared SQL statement read through step, with typed getters by column index, column names and
 * count, and close from Closeable.
 */
package db;

import java.io.Closeable;

/** Stand-in for androidx.sqlite's SQLiteStatement, as the DAO query bodies see it. */
public interface Statement extends Closeable {
    boolean step();

    String getText(int index);

    boolean isNull(int index);

    double getDouble(int index);

    long getLong(int index);

    int getColumnCount();

    String getColumnName(int index);
}
