/*
 * Returns the b_2 logger for a given name.
 */
package L4;

/** A logger factory: the logger for a name. */
public interface a_2 {
    b_2 b(String name);
}
