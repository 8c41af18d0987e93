/*
 * Continuation state for TransactionBody.run: on resumption it stores the result and re-enters run
 * with itself.
 */
package app.store;

import r3.c_2;

public final class TransactionContinuation extends c_2 {

    public D0.a_2 db;
    public TransactionBody cachedDriver;
    public Object result;
    public int state;
    public final TransactionBody driver;

    public TransactionContinuation(TransactionBody driver, c_2 continuation) {
        super(continuation);
        this.driver = driver;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // Sets the sign bit of state to mark re-entry, and leaves the low bits as they were.
        this.state |= Integer.MIN_VALUE;
        return driver.run(null, null, this);
    }
}
