package html.parse;

import static org.junit.Assert.*;

import D1.m_2;
import E1.F;
import E1.S_2;
import E1.i1_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HtmlTokenHelperTest {
    private static final HtmlTokenHelper.Companion H = HtmlTokenHelper.Companion;

    @Test
    public void helpers() throws Exception {
        assertTrue(new HtmlTokenHelper(10).createCryptoInstance("SHA-256", null) instanceof java.security.MessageDigest);
        j2.x_2 path = new j2.x_2();
        new HtmlTokenHelper(0).moveTo(12f, 3f, 0.5f, path);
        assertEquals(12f, path.endX, 0f);
        assertFalse(H.linePath(0f, 0f, 3f, 4f).isEmpty());
        StringBuilder text = new StringBuilder("a ");
        D1.A_2 node = new D1.A_2(" b \n c");
        H.appendText(text, node);
        node.a = new m_2(F.j.get("pre"));
        H.appendText(text, node);
        assertEquals("a b c b \n c", text.toString());
        assertTrue(H.isWhitespaceCharacter(new E1.H_2(" \n")) && H.isBogusComment("?xml"));
        assertEquals("DIV", H.createTag("DIV", F.HTML, new E1.E_2(true)).a);
        assertThrows(X2.w_2.class, () -> H.createTag("", F.HTML, null));

        S_2 t = new S_2(new E1.a_2("title>amp;#x1F600;zz<\u0000"));
        t.k = new E1.TagToken(E1.O_2.EndTag);
        t.lastStartTag = "title";
        H.endTagName(t, t.reader, i1_2.Rawtext);
        H.endTagName(t, t.reader, i1_2.Rawtext);
        for (int i = 0; i < 3; i++) H.consumeCharacterReference(t, i1_2.Data);
        for (int i = 0; i < 4; i++) H.readData(t, t.reader, i1_2.Data, i1_2.Rawtext);
        assertEquals("&\uD83D\uDE00&zz\uFFFD", t.text.toString());
        assertSame(t.k, t.tokens.get(0));
        assertTrue(t.tokens.get(1) instanceof E1.K);

        E1.b_2 builder = new E1.b_2(t);
        E1.M_2 start = new E1.M_2();
        start.p("textarea");
        start.g = new D1.Attributes();
        start.g.q("rows", "3");
        start.g.g("cols", null);
        H.enterRawText(start, builder);
        assertSame(i1_2.Rawtext, t.state);
        assertTrue(H.hasSpecialScopeParent(builder.stack.get(0)));
        m_2 target = new m_2(F.j.get("div"));
        target.e().q("rows", "9");
        H.copyAttributes(start, target);
        assertArrayEquals(new Object[] {"9", ""}, java.util.Arrays.copyOf(target.e().c, 2));
    }
}
