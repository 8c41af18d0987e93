package E1;

/** The kinds of HTML tokens. */
public enum O_2 {
    Character,
    StartTag,
    EndTag,
    EOF
}
