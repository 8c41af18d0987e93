/*
 * Groups interceptor blocks by phase. Phases keep the order in which they were first intercepted,
 * and the blocks within one phase keep the order in which they were added.
 */
package pipelines;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import tokens.PipelinePhase;

/** Stand-in for Ktor's Pipeline: interceptors by phase, in the order added. */
public final class Pipeline {
    public final LinkedHashMap<PipelinePhase, List<Object>> interceptors = new LinkedHashMap<>();
    public void intercept(PipelinePhase phase, Object block) {
        // computeIfAbsent creates the list for a phase on that phase's first block; later blocks
        // are appended to the same list.
        interceptors.computeIfAbsent(phase, p -> new ArrayList<>()).add(block);
    }
}
