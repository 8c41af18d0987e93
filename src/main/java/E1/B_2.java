package E1;

/** The insertion modes of the HTML tree builder the parser helpers use. */
public enum B_2 {
    InBody,
    Text
}
