package phases;

import tokens.NullToken;

/** Ktor's response and send pipeline phases used here. */
public final class PipelinePhases {
    public static final NullToken transform = new NullToken("Parse");
    public static final NullToken send = new NullToken("Send");
}
