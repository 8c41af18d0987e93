/*
 * A phase holds only an immutable name, and equality stays object identity.
 */
package tokens;

/** Stand-in for Ktor's PipelinePhase. */
public final class PipelinePhase {
    public final String name;
    public PipelinePhase(String name) {
        this.name = name;
    }
}
