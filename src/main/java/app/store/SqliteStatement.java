package app.store;

import E0.k_2;

import java.io.IOException;

/**
 * Statement for SQL that yields no rows; binds and execution go to a compiled statement obtained
 * from the database at construction. Each method except close and reset first checks the closed
 * flag.
 */
public final class SqliteStatement extends AbstractStatement {

    public final k_2 statement;

    public SqliteStatement(D0.a_2 db, String sql) {
        super(db, sql);
        this.statement = db.B(sql);
    }

    @Override
    public final void e(int index, double value) {
        checkNotClosed();
        statement.e(index, value);
    }

    @Override
    public final void a(int index, long value) {
        checkNotClosed();
        statement.a(index, value);
    }

    @Override
    public final void q(String value, int index) {
        checkNotClosed();
        statement.N(value, index);
    }

    @Override
    public final void W() {
        checkNotClosed();
        statement.M(3);
    }

    @Override
    public final boolean H(int col) {
        checkNotClosed();
        // No result set exists here, so every column reader throws "no row".
        D4.a_2.w0("no row", 21);
        throw null;
    }

    @Override
    public final double U(int col) {
        checkNotClosed();
        D4.a_2.w0("no row", 21);
        throw null;
    }

    @Override
    public final int s() {
        checkNotClosed();
        // Reports zero columns, which agrees with the readers that throw.
        return 0;
    }

    @Override
    public final long t(int col) {
        checkNotClosed();
        D4.a_2.w0("no row", 21);
        throw null;
    }

    @Override
    public final String r(int col) {
        checkNotClosed();
        D4.a_2.w0("no row", 21);
        throw null;
    }

    @Override
    public final String I(int col) {
        checkNotClosed();
        D4.a_2.w0("no row", 21);
        throw null;
    }

    @Override
    public final void close() throws IOException {
        statement.close();
        // The underlying statement is closed first; afterwards checkNotClosed rejects every
        // further bind, read or execute.
        closed = true;
    }

    @Override
    public final boolean O() {
        checkNotClosed();
        // Executes once and always returns false.
        statement.b.execute();
        return false;
    }

    @Override
    public final void reset() {
    }
}
