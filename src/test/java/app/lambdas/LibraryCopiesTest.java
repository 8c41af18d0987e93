package app.lambdas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.config.PluginConfigurator;

import com.fleeksoft.ksoup.Ksoup;
import com.fleeksoft.ksoup.nodes.Element;

import core.Couple;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import plugins.AcceptCharsetHandler;
import plugins.CharsetConfig;

import runtime.PluginBuilder;

import types.TypeProjection;
import types.Variance;

/** The library-copy cases of DispatchLambda and PluginConfigurator, on input made here. */
@RunWith(RobolectricTestRunner.class)
public class LibraryCopiesTest {

    private static final Charset LATIN_1 = StandardCharsets.ISO_8859_1;

    /** PluginConfigurator 15 (HttpPlainText): the Accept-Charset header and the request charset. */
    private static AcceptCharsetHandler plainText(CharsetConfig config) {
        PluginBuilder builder = new PluginBuilder(null, config);
        new PluginConfigurator(15).invoke(builder);
        return (AcceptCharsetHandler) builder.hooks.get(0)[1];
    }

    @Test
    public void acceptCharsetHeaderWithAndWithoutQualities() {
        CharsetConfig plain = new CharsetConfig();
        plain.charsets.addAll(Arrays.asList(StandardCharsets.UTF_8, LATIN_1));
        AcceptCharsetHandler handler = plainText(plain);
        assertEquals("ISO-8859-1,UTF-8", handler.acceptCharsetHeader);
        assertEquals(LATIN_1, handler.requestCharset);

        CharsetConfig weighted = new CharsetConfig();
        weighted.charsets.addAll(Arrays.asList(StandardCharsets.UTF_8, LATIN_1));
        weighted.charsetQuality.put(StandardCharsets.US_ASCII, 0.1f);
        weighted.charsetQuality.put(LATIN_1, 0.857f);
        handler = plainText(weighted);
        assertEquals("UTF-8,ISO-8859-1;q=0.86,US-ASCII;q=0.1", handler.acceptCharsetHeader);
        assertEquals(StandardCharsets.UTF_8, handler.requestCharset);

        CharsetConfig onlyWeighted = new CharsetConfig();
        onlyWeighted.charsetQuality.put(LATIN_1, 0.5f);
        assertEquals(LATIN_1, plainText(onlyWeighted).requestCharset);

        CharsetConfig empty = new CharsetConfig();
        empty.responseCharsetFallback = LATIN_1;
        handler = plainText(empty);
        assertEquals("ISO-8859-1", handler.acceptCharsetHeader);
        assertEquals(StandardCharsets.UTF_8, handler.requestCharset);
    }

    @Test
    public void urlEncodings() {
        assertEquals("a+b=c%26d%3D", new PluginConfigurator(26).invoke(new Couple("a b", "c&d=")));
        assertEquals("a+b", new PluginConfigurator(26).invoke(new Couple("a b", null)));
        assertEquals("a=1", new PluginConfigurator(27).invoke(new Couple("a", 1)));
        assertEquals("a", new PluginConfigurator(27).invoke(new Couple("a", null)));

        StringBuilder query = new StringBuilder();
        DispatchLambda encodeByte = new DispatchLambda(10, query);
        for (byte b : "a b/é?~".getBytes(StandardCharsets.UTF_8)) {
            encodeByte.invoke(b);
        }
        assertEquals("a%20b/%C3%A9?~", query.toString());
    }

    @Test
    public void regexQuoting() {
        Pattern quoted = Pattern.compile((String) new PluginConfigurator(28).invoke("a.b*"));
        assertTrue(quoted.matcher("a.b*").matches());
        assertFalse(quoted.matcher("axbb").matches());
    }

    @Test
    public void typeProjectionsAndFirstSelectedElement() {
        TypeRef list = new TypeRef("kotlin.collections.List", Collections.emptyList(), false);
        DispatchLambda render = new DispatchLambda(0, list);
        TypeRef text = new TypeRef("kotlin.String", Collections.emptyList(), true);
        assertEquals("*", render.invoke(new TypeProjection(null, null)));
        assertEquals("kotlin.String?", render.invoke(new TypeProjection(Variance.INVARIANT, text)));
        assertEquals("out kotlin.String?", render.invoke(new TypeProjection(Variance.OUT, text)));
        assertEquals("in null", render.invoke(new TypeProjection(Variance.IN, null)));

        Element head = Ksoup.INSTANCE.parse("<head><meta property=og:title content=One>"
                + "<meta property=og:title content=Two></head>", "").head();
        Element first = (Element) new DispatchLambda(21, head).invoke("meta[property=og:title]");
        assertEquals("One", first.attr("content"));
    }
}
