/*
 * Holds one shared pipeline phase, named Render, for request pipelines.
 */
package requests;

import tokens.PipelinePhase;

/** Ktor's request pipeline phases used here. */
public final class RequestPhases {
    public static final PipelinePhase state = new PipelinePhase("Render");
}
