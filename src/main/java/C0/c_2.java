/*
 * A prepared SQL statement: the short methods bind parameters and read the current row. The
 * db.Statement overrides forward to them, so callers of either interface reach the same
 * implementation. A caller steps with O while it returns true and reads the columns of each row
 * before stepping again.
 */
package C0;

/**
 * Stand-in for androidx.sqlite's SQLiteStatement: e = bindDouble, a = bindLong, q = bindText (value
 * first), W = clearBindings, H = isNull, U = getDouble, s = getColumnCount, t = getLong, r = getText,
 * I = getColumnName, O = step, x = getBoolean(0). Binding indices start at 1, column indices at 0.
 */
public interface c_2 extends db.Statement {
    void e(int index, double value);

    void a(int index, long value);

    /**
     * Takes the value before the index, which is the reverse of the other bind methods here.
     */
    void q(String value, int index);

    void W();

    boolean H(int index);

    double U(int index);

    int s();

    long t(int index);

    String r(int index);

    String I(int index);

    boolean O();

    void reset();

    boolean x();

    @Override
    default boolean step() {
        return O();
    }

    @Override
    default String getText(int index) {
        return r(index);
    }

    @Override
    default boolean isNull(int index) {
        return H(index);
    }

    @Override
    default double getDouble(int index) {
        return U(index);
    }

    @Override
    default long getLong(int index) {
        return t(index);
    }

    @Override
    default int getColumnCount() {
        return s();
    }

    @Override
    default String getColumnName(int index) {
        return I(index);
    }
}
