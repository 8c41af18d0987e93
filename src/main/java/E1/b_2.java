package E1;

import java.util.ArrayList;
import java.util.List;

import D1.m_2;

/**
 * The HTML tree builder as the parser helpers drive it: its tokeniser (c), its insertion mode (l),
 * the mode to return to after text (m), and the open elements.
 */
public final class b_2 {
    public S_2 c;
    public B_2 l = B_2.InBody;
    public B_2 m;
    public final List<m_2> stack = new ArrayList<>();

    public b_2(S_2 tokeniser) {
        this.c = tokeniser;
    }

    /** Inserts an element for the start tag under the current one and makes it current. */
    public m_2 A(M_2 startTag) {
        String name = startTag.name.toString();
        F tag = F.j.containsKey(name) ? F.j.get(name) : new F(name, F.HTML);
        m_2 element = new m_2(tag);
        element.attributes = startTag.g;
        if (!stack.isEmpty()) {
            element.a = stack.get(stack.size() - 1);
        }
        stack.add(element);
        return element;
    }
}
