package tokens;

/** Stand-in for Ktor's PipelinePhase. */
public final class NullToken {
    public final String name;
    public NullToken(String name) {
        this.name = name;
    }
}
