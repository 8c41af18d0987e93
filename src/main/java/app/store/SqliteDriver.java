package app.store;

import A3.p_2;

import r3.c_2;

import java.io.IOException;

/**
 * Adapts a connection holder into a transaction runner.
 */
public final class SqliteDriver implements v0.b_2, AutoCloseable {

    public final OpenHelperDriver connectionHolder;

    public SqliteDriver(OpenHelperDriver connectionHolder) {
        this.connectionHolder = connectionHolder;
    }

    @Override
    public Object K(
            boolean readOnly,
            p_2 block,
            c_2 continuation) {

        // Each call takes a handle from the held connection, wraps it in a SqliteConnection and a
        // TransactionBody, and returns whatever the block returns.
        D0.b_2 conn = (D0.b_2) connectionHolder.a;
        D0.a_2 txConn = conn.V();
        TransactionBody txDriver = new TransactionBody(new SqliteConnection(txConn));
        return block.h(txDriver, continuation);
    }

    @Override
    public void close() throws IOException {
        ((D0.b_2) connectionHolder.a).close();
    }
}
