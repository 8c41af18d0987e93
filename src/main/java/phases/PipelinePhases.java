/*
 * Two shared PipelinePhase constants, named "Parse" and "Send", for pipelines to use as phase
 * keys.
 */
package phases;

import tokens.PipelinePhase;

/** Ktor's response and send pipeline phases used here. */
public final class PipelinePhases {
    public static final PipelinePhase transform = new PipelinePhase("Parse");
    public static final PipelinePhase send = new PipelinePhase("Send");
}
