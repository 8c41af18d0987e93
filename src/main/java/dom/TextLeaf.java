/*
 * A text node adds text() to the name test it inherits.
 */
package dom;

/** An HTML text node. */
public interface TextLeaf extends DomNode {
    String text();
}
