package D1;

/** The source range of an attribute, as kept in an element's user data. */
public final class x_2 {
}
