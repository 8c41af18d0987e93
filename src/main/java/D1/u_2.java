package D1;

/** A node of the HTML tree; a is its parent node, or null. */
public abstract class u_2 {
    public u_2 a;
}
