package E1;

/** HTML token kinds. */
public enum O_2 { Character, StartTag, EndTag, EOF }
