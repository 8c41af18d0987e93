package E1;

import D1.Attributes;

/** A start tag; g holds its attributes, or null when it has none. */
public final class M_2 extends TagToken {
    public Attributes g;

    public M_2() {
        super(O_2.StartTag);
    }
}
