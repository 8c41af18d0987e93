package app.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import A.j_2;

import org.junit.Test;

public class FlowTypesTest {

    @Test
    public void abortCarriesItsCollectorWithoutStackAndSentinelsAreShared() {
        j_2<Object> collector = (value, continuation) -> null;
        FlowAbortException abort = new FlowAbortException(collector);

        assertSame(collector, abort.collector);
        assertEquals("Flow was aborted, no more elements needed", abort.getMessage());
        assertEquals(0, abort.getStackTrace().length);
        assertEquals(0, EmptyValues.EMPTY_RESULTS.length);
        assertEquals("<NULL>", EmptyValues.NULL_VALUE.toString());
    }
}
