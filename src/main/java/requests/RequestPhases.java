package requests;

import tokens.NullToken;

/** Ktor's request pipeline phases used here. */
public final class RequestPhases {
    public static final NullToken state = new NullToken("Render");
}
