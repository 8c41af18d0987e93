/*
 * Lets DAO code run database work synchronously. perform blocks the calling thread in runBlocking
 * until the driver finishes the body, which runs directly for reads and inside an IMMEDIATE
 * transaction for writes. write and read build on perform: each prepares its SQL once per call and
 * closes out the statement in a finally block, whether the body returns or throws.
 */
package dao;

import C0.a_2;
import C0.c_2;

import app.data.DispatchFunction;
import app.store.TransactionBody;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

import support.StatementColumns;

import tech.fenvotia.plexus.database.MainDatabase_Impl;

/** Runs a DAO's query body to its end, as Room's performBlocking does; writes in a transaction. */
final class Queries {
    // DispatchFunction's default case: steps the statement it is given.
    private static final int STEP = 29;

    private Queries() {
    }

    static Object perform(MainDatabase_Impl database, boolean readOnly, Function1<Object, Object> body) {
        A3.p_2 block = (transactor, continuation) -> {
            TransactionBody connection = (TransactionBody) transactor;
            // Reads skip the transaction and hand the connection straight to the body.
            if (readOnly) {
                return body.invoke(connection.connection);
            }
            return connection.run(TransactionBody.Type.IMMEDIATE, (scope, inner) -> body.invoke(connection.connection), (r3.c_2) continuation);
        };
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, completion) ->
                    database.driver.K(readOnly, block, new r3.c_2((Continuation<Object>) completion) {
                        @Override
                        public Object o(Object result) {
                            ResultKt.throwOnFailure(result);
                            return result;
                        }
                    }));
        } catch (InterruptedException e) {
            // runBlocking declares InterruptedException, which is rethrown unchecked with the
            // cause kept.
            throw new IllegalStateException(e);
        }
    }

    /** Runs sql once per row in one transaction; bind sets the row's values (cleared ones are NULL). */
    static <T> void write(MainDatabase_Impl database, String sql, List<T> rows, BiConsumer<c_2, T> bind) {
        perform(database, false, connection -> {
            c_2 statement = ((a_2) connection).e0(sql);
            try {
                // The statement prepared above serves every row: W before bind, then the step,
                // then reset. An empty list prepares and closes the statement without executing
                // it.
                for (T row : rows) {
                    statement.W();
                    bind.accept(statement, row);
                    new DispatchFunction(STEP).apply(statement);
                    statement.reset();
                }
            } finally {
                e1.b_2.l(statement, null);
            }
            return Unit.INSTANCE;
        });
    }

    /** The rows of sql, each made by read from the statement and the indices of the named columns. */
    @SuppressWarnings("unchecked")
    static <T> List<T> read(MainDatabase_Impl database, String sql, String[] columns, BiFunction<c_2, int[], T> read) {
        return (List<T>) perform(database, true, connection -> {
            c_2 statement = ((a_2) connection).e0(sql);
            try {
                // Column indices are resolved once by name, so the read callback gets positions
                // rather than names and stays independent of the table's column order.
                int[] at = StatementColumns.indicesOf(statement, columns);
                List<T> rows = new ArrayList<>();
                while (statement.O()) {
                    rows.add(read.apply(statement, at));
                }
                return rows;
            } finally {
                e1.b_2.l(statement, null);
            }
        });
    }
}
