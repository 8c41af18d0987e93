/*
 * Builds the element tree from tokens and keeps the open elements on a stack whose top is the
 * current insertion point.
 */
package E1;

import java.util.ArrayList;
import java.util.List;

import D1.m_2;

/** The HTML tree builder as the parser helpers drive it: tokeniser c, insertion mode l, mode m to return to, open elements. */
public final class b_2 {
    public S_2 c;
    public B_2 l = B_2.InBody;
    public B_2 m;
    public final List<m_2> stack = new ArrayList<>();

    public b_2(S_2 tokeniser) {
        c = tokeniser;
    }
    /** Inserts an element for the start tag under the current one and makes it current. */
    public void A(M_2 startTag) {
        String name = startTag.name.toString();
        // An unknown name gets a new tag in the HTML namespace, and that tag is not added to the
        // shared registry.
        m_2 element = new m_2(F.j.containsKey(name) ? F.j.get(name) : new F(name, F.HTML));
        element.attributes = startTag.g;
        // The first element has no parent; every later element is parented to the element
        // currently on top of the stack.
        if (!stack.isEmpty()) element.a = stack.get(stack.size() - 1);
        stack.add(element);
    }
}
