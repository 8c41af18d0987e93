/*
 * Callers test a node by name through isNamed, whatever its concrete type.
 */
package dom;

/** An HTML node, as far as its name. */
public interface DomNode {
    boolean isNamed(String name);
}
