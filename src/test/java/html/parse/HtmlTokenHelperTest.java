package html.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import D1.A_2;
import D1.m_2;
import E1.B_2;
import E1.F;
import E1.S_2;
import E1.a_2;
import E1.i1_2;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Mac;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HtmlTokenHelperTest {
    private static final HtmlTokenHelper.Companion H = HtmlTokenHelper.Companion;

    private static m_2 element(String name, m_2 parent) {
        m_2 element = new m_2(F.j.containsKey(name) ? F.j.get(name) : new F(name, F.HTML));
        element.a = parent;
        return element;
    }

    @Test
    public void instanceHelpers() throws Exception {
        new HtmlTokenHelper(new View(RuntimeEnvironment.getApplication()), 28);
        assertTrue(new HtmlTokenHelper(10).createCryptoInstance("SHA-256", null) instanceof MessageDigest);
        assertTrue(new HtmlTokenHelper(9).createCryptoInstance("HmacSHA256", null) instanceof Mac);
        assertSame(N4.b_2.a, new HtmlTokenHelper(0).b("any"));
        j2.x_2 path = new j2.x_2();
        new HtmlTokenHelper(0).moveTo(12f, 3f, 0.5f, path);
        assertEquals(12f, path.endX, 0f);
        assertFalse(H.linePath(0f, 0f, 3f, 4f).isEmpty());
    }

    @Test
    public void textAndStringHelpers() {
        StringBuilder text = new StringBuilder("a ");
        H.appendText(text, new A_2("  b \n c"));
        assertEquals("a b c", text.toString());
        A_2 kept = new A_2("  b \n c");
        kept.a = element("span", element("pre", null));
        H.appendText(text, kept);
        assertEquals("a b c  b \n c", text.toString());

        String[] cache = new String[512];
        String first = H.internChars("xaby".toCharArray(), cache, 1, 2);
        assertEquals("ab", first);
        assertSame(first, H.internChars("ab".toCharArray(), cache, 0, 2));
        assertEquals(67, H.withFlag(3));
        assertEquals(5, H.withFlag(5));
        assertTrue(H.isWhitespaceCharacter(new E1.H_2(" \n")));
        assertFalse(H.isWhitespaceCharacter(new E1.K()));
        assertTrue(H.isBogusComment("?xml"));
        assertFalse(H.isBogusComment("!"));
    }

    @Test
    public void tokeniserHelpers() {
        S_2 t = new S_2(new a_2("script>"));
        H.scriptDataEndTagName(t, t.reader, i1_2.Rawtext, i1_2.Data);
        H.scriptDataEndTagName(t, t.reader, i1_2.Rawtext, i1_2.Data);
        assertEquals("script>", t.text.toString());
        assertSame(i1_2.Rawtext, t.state);

        t = new S_2(new a_2("title>"));
        t.k = new E1.TagToken(E1.O_2.EndTag);
        t.lastStartTag = "title";
        H.endTagName(t, t.reader, i1_2.Rawtext);
        H.endTagName(t, t.reader, i1_2.Rawtext);
        assertSame(t.k, t.tokens.get(0));
        assertSame(i1_2.Data, t.state);

        t = new S_2(new a_2("amp;#x1F600;zz"));
        H.consumeCharacterReference(t, i1_2.Data);
        H.consumeCharacterReference(t, i1_2.Data);
        H.consumeCharacterReference(t, i1_2.Data);
        assertEquals("&\uD83D\uDE00&", t.text.toString());

        t = new S_2(new a_2("ab<\u0000"));
        H.readData(t, t.reader, i1_2.Data, i1_2.Rawtext);
        assertEquals(2, t.reader.d);
        H.readData(t, t.reader, i1_2.Data, i1_2.Rawtext);
        assertSame(i1_2.Rawtext, t.state);
        H.readData(t, t.reader, i1_2.Data, i1_2.Data);
        H.readData(t, t.reader, i1_2.Data, i1_2.Data);
        assertEquals("ab\uFFFD", t.text.toString());
        assertEquals(1, t.errors.size());
        assertTrue(t.tokens.get(0) instanceof E1.K);
    }

    @Test
    public void treeHelpers() {
        E1.b_2 builder = new E1.b_2(new S_2(new a_2("")));
        E1.M_2 start = new E1.M_2();
        start.p("textarea");
        start.g = new D1.Attributes();
        start.g.q("rows", "3");
        start.g.g("cols", null);
        H.enterRawText(start, builder);
        assertSame(i1_2.Rawtext, builder.c.state);
        assertSame(B_2.InBody, builder.m);
        assertSame(B_2.Text, builder.l);

        m_2 target = element("div", null);
        target.e().q("rows", "9");
        H.copyAttributes(start, target);
        assertEquals("9", target.e().c[0]);
        assertEquals("", target.e().c[1]);

        List<m_2> stack = new ArrayList<>();
        for (int i = 0; i < 300; i++) {
            stack.add(element("div", null));
        }
        assertTrue(H.stackContains(stack, stack.get(100)));
        assertFalse(H.stackContains(stack, stack.get(10)));
        assertTrue(H.hasSpecialScopeParent(element("b", element("div", element("pre", null)))));
        assertFalse(H.hasSpecialScopeParent(null));

        E1.E_2 keepCase = new E1.E_2(true);
        assertSame(F.j.get("div"), H.createTag("div", F.HTML, keepCase));
        F upper = H.createTag("DIV", F.HTML, keepCase);
        assertEquals("DIV", upper.a);
        assertNotSame(F.j.get("div"), upper);
        assertFalse(H.createTag("x-card", F.HTML, keepCase).d);
        assertThrows(X2.w_2.class, () -> H.createTag("", F.HTML, keepCase));
    }
}
