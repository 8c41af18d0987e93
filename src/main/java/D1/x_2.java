package D1;

/** The source range of an attribute, kept in user data. */
public final class x_2 {
}
