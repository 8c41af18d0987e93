package E1;

/** The states of the HTML tokeniser the parser helpers switch to. */
public enum i1_2 {
    Data,
    Rawtext,
    BeforeAttributeName,
    SelfClosingStartTag
}
