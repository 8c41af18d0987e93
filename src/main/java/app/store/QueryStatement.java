/*
 * Runs a read query over Android's SQLiteDatabase and reads the result column by column. Bind
 * calls record each value and its type in arrays indexed by SQL parameter position. The first
 * step, column count or column name request builds the cursor from those arrays. Reads go through
 * row, which checks the cursor sits on a row, and column, which checks the index. W clears the
 * bindings, reset drops the cursor so the next step reruns the query, and close does both only
 * once.
 */
package app.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;

import java.util.Arrays;

/** A statement that yields rows: bindings apply when the first step opens the cursor; reset closes it. */
public final class QueryStatement extends AbstractStatement {

    /**
     * These are the type tags in bindingTypes. The array default 0 marks a position never bound,
     * and open skips it.
     */
    private static final int LONG = 1;
    private static final int DOUBLE = 2;
    private static final int TEXT = 3;

    public int[] bindingTypes;
    public long[] longBindings;
    public double[] doubleBindings;
    public String[] textBindings;
    public byte[][] blobBindings;
    public Cursor cursor;

    public QueryStatement(D0.a_2 db, String sql) {
        super(db, sql);
    }

    /**
     * Each bind call requires an open statement and stores the value at its SQL parameter index,
     * growing the arrays as needed.
     */
    @Override
    public final void e(int index, double value) {
        checkNotClosed();
        bind(DOUBLE, index);
        doubleBindings[index] = value;
    }

    @Override
    public final void a(int index, long value) {
        checkNotClosed();
        bind(LONG, index);
        longBindings[index] = value;
    }

    @Override
    public final void q(String value, int index) {
        checkNotClosed();
        bind(TEXT, index);
        textBindings[index] = value;
    }

    /**
     * Grows bindingTypes, and only the value array of the given type, to index + 1. Example:
     * binding a long at index 3 on empty arrays makes bindingTypes and longBindings length 4, with
     * types [0, 0, 0, 1], and leaves the double and text arrays empty.
     */
    private void bind(int type, int index) {
        int size = index + 1;
        if (bindingTypes.length < size) {
            bindingTypes = Arrays.copyOf(bindingTypes, size);
        }
        bindingTypes[index] = type;
        if (type == LONG && longBindings.length < size) {
            longBindings = Arrays.copyOf(longBindings, size);
        } else if (type == DOUBLE && doubleBindings.length < size) {
            doubleBindings = Arrays.copyOf(doubleBindings, size);
        } else if (type == TEXT && textBindings.length < size) {
            textBindings = Arrays.copyOf(textBindings, size);
        }
    }

    /**
     * Drops all bindings by swapping in empty arrays. An already open cursor keeps the values it
     * was built with.
     */
    @Override
    public final void W() {
        checkNotClosed();
        bindingTypes = new int[0];
        longBindings = new long[0];
        doubleBindings = new double[0];
        textBindings = new String[0];
        blobBindings = new byte[0][];
    }

    /**
     * Column reads use the current row only and never open or step the cursor, so O must have
     * returned true first.
     */
    @Override
    public final boolean H(int col) {
        return row(col).isNull(col);
    }

    @Override
    public final double U(int col) {
        return row(col).getDouble(col);
    }

    /**
     * Asking for the column count runs the query if no cursor is open yet, so bindings must be set
     * before this call.
     */
    @Override
    public final int s() {
        checkNotClosed();
        return open().getColumnCount();
    }

    @Override
    public final long t(int col) {
        return row(col).getLong(col);
    }

    @Override
    public final String r(int col) {
        return row(col).getString(col);
    }

    /**
     * Like s, this opens the cursor on first use, then checks col against the column count.
     */
    @Override
    public final String I(int col) {
        checkNotClosed();
        return column(open(), col).getColumnName(col);
    }

    /**
     * Steps to the next row, opening the cursor first if needed, and returns false once past the
     * last row. Bindings changed after the first step take effect only after reset.
     */
    @Override
    public final boolean O() {
        checkNotClosed();
        return open().moveToNext();
    }

    /**
     * Closes the cursor but keeps the bindings, so the next step reruns the same query with them.
     */
    @Override
    public final void reset() {
        checkNotClosed();
        if (cursor != null) {
            cursor.close();
            cursor = null;
        }
    }

    /**
     * Only the first call clears bindings and cursor; later calls just leave closed set.
     */
    @Override
    public final void close() {
        if (!closed) {
            W();
            reset();
        }
        closed = true;
    }

    // Runs the query with the bound values, as Room's framework database does, on first use.
    private Cursor open() {
        if (cursor == null) {
            // The factory binds positions 1 to bindingTypes.length - 1, matching SQLite's
            // one-based parameter numbers, and leaves index 0 and untyped gaps unbound. The
            // selection args are empty because the values go in here. Example: types [0, 1, 0, 3]
            // bind a long at 1 and text at 3.
            cursor = db.database.rawQueryWithFactory((database, driver, table, query) -> {
                for (int index = 1; index < bindingTypes.length; index++) {
                    if (bindingTypes[index] == LONG) {
                        query.bindLong(index, longBindings[index]);
                    } else if (bindingTypes[index] == DOUBLE) {
                        query.bindDouble(index, doubleBindings[index]);
                    } else if (bindingTypes[index] == TEXT) {
                        query.bindString(index, textBindings[index]);
                    }
                }
                return new SQLiteCursor(driver, table, query);
            }, sql, new String[0], null);
        }
        return cursor;
    }

    // The cursor at its current row, checked like SQLite checks a column read.
    private Cursor row(int col) {
        checkNotClosed();
        // A cursor not yet stepped, or stepped past the end, has no current row. In that case the
        // "no row" message goes to D4.a_2.w0.
        if (cursor == null || cursor.isBeforeFirst() || cursor.isAfterLast()) {
            D4.a_2.w0("no row", 21);
        }
        return column(cursor, col);
    }

    private static Cursor column(Cursor cursor, int col) {
        // Valid indices run from 0 to getColumnCount() - 1, and any other index goes to D4.a_2.w0
        // with the range message.
        if (col < 0 || col >= cursor.getColumnCount()) {
            D4.a_2.w0("column index out of range", 25);
        }
        return cursor;
    }
}
