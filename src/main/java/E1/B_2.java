package E1;

/** HTML tree-builder insertion modes. */
public enum B_2 { InBody, Text }
