/*
 * Wraps a SqliteConnection and runs a suspending block inside one SQLite transaction on its
 * database. run is a resumable state machine. The first call begins the transaction and starts the
 * block; a later call with the same continuation, after the block resumed, commits or rolls back.
 */
package app.store;

import android.database.sqlite.SQLiteDatabase;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** The connection SqliteDriver hands to a block; run makes the work a transaction, also across a suspension. */
public final class TransactionBody {

    /** How run begins the transaction: SQLite's BEGIN IMMEDIATE or BEGIN EXCLUSIVE. */
    public enum Type { IMMEDIATE, EXCLUSIVE }

    public final SqliteConnection connection;

    public TransactionBody(SqliteConnection connection) {
        this.connection = connection;
    }

    /** Suspend function: block(this, continuation) in a transaction that ends when the block returns or resumes. */
    public Object run(Type type, A3.p_2 block, r3.c_2 continuation) {
        TransactionContinuation call;
        // A TransactionContinuation whose state has the top bit set marks a resumption. The bit is
        // cleared and the saved state reused; any other continuation is wrapped in a fresh one.
        if (continuation instanceof TransactionContinuation && (((TransactionContinuation) continuation).state & Integer.MIN_VALUE) != 0) {
            call = (TransactionContinuation) continuation;
            call.state &= Integer.MAX_VALUE;
        } else {
            call = new TransactionContinuation(this, continuation);
        }
        Object result = call.result;
        SQLiteDatabase database;
        if (call.state == 0) {
            D0.a_2 db = connection.db;
            database = db.database;
            // EXCLUSIVE maps to beginTransaction and IMMEDIATE to beginTransactionNonExclusive.
            if (type == Type.EXCLUSIVE) {
                database.beginTransaction();
            } else {
                database.beginTransactionNonExclusive();
            }
            call.db = db;
            call.cachedDriver = this;
            call.state = 1;
            // If the block throws, the transaction ends without being marked successful, so SQLite
            // rolls it back.
            try {
                result = block.h(this, call);
            } catch (Throwable error) {
                database.endTransaction();
                throw error;
            }
            // On suspension the transaction stays open, and it is finished when run is called
            // again with state 1.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        } else {
            database = call.db.database;
            try {
                // A resumed block that failed rolls back the same way before the error is
                // rethrown.
                ResultKt.throwOnFailure(result);
            } catch (Throwable error) {
                database.endTransaction();
                throw error;
            }
        }
        // This point is reached only with a normal result. Marking success before endTransaction
        // commits, and endTransaction runs even if marking fails.
        try {
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return result;
    }
}
