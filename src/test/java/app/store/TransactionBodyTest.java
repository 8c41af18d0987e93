/*
 * Runs transactions against the app's MainDatabase_Impl and a bare SqliteConnection under
 * Robolectric. startSuspending opens an exclusive transaction whose block inserts a row, stores
 * its continuation in suspended and suspends, so the test can see the transaction still open, then
 * resume it with a value or a failure and check whether the row was kept or rolled back. The
 * second test checks the errors statements raise when read without a row or used after closing.
 */
package app.store;

import static org.junit.Assert.*;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tech.fenvotia.plexus.database.MainDatabase_Impl;

@RunWith(RobolectricTestRunner.class)
public class TransactionBodyTest {
    private final MainDatabase_Impl database = new MainDatabase_Impl(RuntimeEnvironment.getApplication());
    /**
     * Arrays of length one let the anonymous continuation and lambdas below store what they
     * capture: the final result and the suspended inner continuation.
     */
    private final Object[] outcome = new Object[1];
    private final r3.c_2[] suspended = new r3.c_2[1];

    // Starts a transaction whose block inserts a row and suspends.
    private Object startSuspending(String packageName) {
        r3.c_2 completion = new r3.c_2(new Continuation<Object>() {
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            public void resumeWith(Object result) {
                outcome[0] = result;
            }
        }) {
            public Object o(Object result) {
                return result;
            }
        };
        // Returning COROUTINE_SUSPENDED from the block leaves the exclusive transaction open until
        // suspended[0] is resumed.
        return database.driver.K(false, (transactor, continuation) -> ((TransactionBody) transactor).run(TransactionBody.Type.EXCLUSIVE, (scope, inner) -> {
            // Only the package name varies, so the two runs insert different rows.
            D4.a_2.U(((TransactionBody) scope).connection, "INSERT INTO my_ratings_table VALUES ('A', '" + packageName + "', NULL, 0, '[]')");
            suspended[0] = (r3.c_2) inner;
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }, (r3.c_2) continuation), completion);
    }

    @Test
    public void suspendedTransactionEndsWhenResumed() throws Exception {
        SQLiteDatabase file = ((D0.b_2) database.driver.connectionHolder.a).getWritableDatabase();
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), startSuspending("a"));
        assertTrue(file.inTransaction());
        suspended[0].resumeWith("done");
        assertEquals("done", outcome[0]);
        assertFalse(file.inTransaction());
        // One row shows the resumed transaction committed the insert.
        assertEquals(1, database.myRatingsDao().getAll().size());

        // A failure passed to the resumed transaction rolls it back and reaches the caller.
        startSuspending("b");
        IllegalStateException failure = new IllegalStateException("stop");
        suspended[0].resumeWith(ResultKt.createFailure(failure));
        assertSame(failure, ((Result.Failure) outcome[0]).exception);
        assertFalse(file.inTransaction());
        // Still one row: the second insert was rolled back.
        assertEquals(1, database.myRatingsDao().getAll().size());
        database.close();
    }

    @Test
    public void statementsWithoutRowsRefuseReadsAndClosedOnesRefuseUse() throws Exception {
        // SQLiteDatabase.create(null) opens an in-memory database, so nothing persists after
        // close.
        SqliteConnection connection = new SqliteConnection(new D0.a_2(SQLiteDatabase.create(null)));
        C0.c_2 create = connection.e0("CREATE TABLE t (x)");
        assertFalse(create.O());
        assertEquals(0, create.s());
        for (java.util.function.IntConsumer read : new java.util.function.IntConsumer[] {create::H, create::U, create::t, create::r, create::I}) {
            // Each read accessor is tried at column 0 on a statement that produced no row and must
            // fail with the same message.
            assertEquals("Error code: 21, message: no row", assertThrows(SQLiteException.class, () -> read.accept(0)).getMessage());
        }
        create.close();
        assertThrows(SQLiteException.class, create::O);
        C0.c_2 query = connection.e0("SELECT ?");
        query.a(1, 5);
        query.W();
        assertTrue(query.O() && query.H(0));
        query.close();
        assertThrows(SQLiteException.class, query::O);
        connection.close();
    }
}
