/*
 * The base of all tree nodes; a is the parent link and stays null until it is set.
 */
package D1;

/** An HTML tree node with parent a. */
public abstract class u_2 {
    public u_2 a;
}
