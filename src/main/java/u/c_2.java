/*
 * Has no fields, and b is one shared instance that differs by identity from any other.
 */
package u;

/** A listener entry of a settable future; b marks the list as closed. */
public final class c_2 {

    public static final c_2 b = new c_2();
}
