package E1;

/** HTML tokeniser states the parser helpers switch to. */
public enum i1_2 { Data, Rawtext, BeforeAttributeName, SelfClosingStartTag }
