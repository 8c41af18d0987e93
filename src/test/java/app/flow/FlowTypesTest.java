/*
 * Checks that FlowAbortException keeps its collector without a stack trace, and checks what
 * EmptyValues holds.
 */
package app.flow;

import static org.junit.Assert.*;

public class FlowTypesTest {
    @org.junit.Test
    public void abortKeepsCollectorWithoutStack() {
        A.j_2<Object> collector = (value, continuation) -> null;
        FlowAbortException abort = new FlowAbortException(collector);
        assertSame(collector, abort.collector);
        // Both lengths are non-negative, so a zero sum means both arrays are empty.
        assertEquals(0, abort.getStackTrace().length + EmptyValues.EMPTY_RESULTS.length);
        assertEquals("<NULL>", EmptyValues.NULL_VALUE.toString());
    }
}
