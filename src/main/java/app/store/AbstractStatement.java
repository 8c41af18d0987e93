/*
 * Base for statements that hold a database handle and SQL text, with a closed flag that subclasses
 * check before each use.
 */
package app.store;

public abstract class AbstractStatement implements C0.c_2 {

    public boolean closed;
    public final D0.a_2 db;
    public final String sql;

    public AbstractStatement(D0.a_2 db, String sql) {
        this.db = db;
        this.sql = sql;
    }

    public final void checkNotClosed() {
        if (this.closed) {
            // D4.a_2.w0 throws; the throw only satisfies the compiler
            D4.a_2.w0("statement is closed", 21);
            throw null;
        }
    }

    @Override
    public final boolean x() {
        // Reads column 0 as a long, so any nonzero value is true; both 1 and -1 give true.
        return t(0) != 0L;
    }
}
