/*
 * An element node with a tag. Its attributes are created on first access through e, and y returns
 * the parent only when that parent is an element.
 */
package D1;

/** An element: tag d, attributes e(), parent element y(). */
public class m_2 extends u_2 {
    public final E1.F d;
    public Attributes attributes;

    public m_2(E1.F tag) {
        d = tag;
    }
    public Attributes e() {
        if (attributes == null) attributes = new Attributes();
        return attributes;
    }
    public m_2 y() {
        return a instanceof m_2 ? (m_2) a : null;
    }
}
