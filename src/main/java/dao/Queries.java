package dao;

import app.store.TransactionBody;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

import tech.fenvotia.plexus.database.MainDatabase_Impl;

/**
 * Runs a DAO's query body to its end on the calling thread, as Room's performBlocking does: in a
 * coroutine held by runBlocking, on a connection from the database's SqliteDriver; writes run
 * inside a transaction.
 */
final class Queries {

    private Queries() {
    }

    static Object perform(MainDatabase_Impl database, boolean readOnly, Function1<Object, Object> body) {
        A3.p_2 block = (transactor, continuation) -> {
            TransactionBody connection = (TransactionBody) transactor;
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
            throw new IllegalStateException(e);
        }
    }
}
