/*
 * Each test hands a numbered case a value built on the spot and checks the string or object it
 * returns. The charset test rebuilds the handler through plainText after every config change, so
 * each check sees the config as it stands then.
 */
package app.lambdas;

import static java.nio.charset.StandardCharsets.*;
import static org.junit.Assert.*;

import app.config.PluginConfigurator;
import com.fleeksoft.ksoup.Ksoup;
import com.fleeksoft.ksoup.nodes.Element;
import core.Couple;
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
    private static AcceptCharsetHandler plainText(CharsetConfig config) {
        PluginBuilder builder = new PluginBuilder(null, config);
        new PluginConfigurator(15).invoke(builder);
        // The handler is read from the first registered hook, at index 1 of its array; the cast
        // fails if case 15 registers anything else first.
        return (AcceptCharsetHandler) builder.hooks.get(0)[1];
    }

    @Test
    public void acceptCharsetHeader() {
        CharsetConfig config = new CharsetConfig();
        config.charsets.add(UTF_8);
        config.charsets.add(ISO_8859_1);
        // With no qualities set, the expected header lists ISO-8859-1 before UTF-8, not in the
        // order the charsets were added.
        assertEquals("ISO-8859-1,UTF-8", plainText(config).acceptCharsetHeader);
        config.charsetQuality.put(US_ASCII, 0.1f);
        config.charsetQuality.put(ISO_8859_1, 0.857f);
        AcceptCharsetHandler handler = plainText(config);
        // Charsets without a quality lead, then the weighted ones by falling quality; 0.857 is
        // written rounded to two places as 0.86.
        assertEquals("UTF-8,ISO-8859-1;q=0.86,US-ASCII;q=0.1", handler.acceptCharsetHeader);
        assertEquals(UTF_8, handler.requestCharset);
        config.charsets.clear();
        // Once the charset set is emptied only the quality map is left, and the expected request
        // charset is its higher-weighted entry (0.857 over 0.1).
        assertEquals(ISO_8859_1, plainText(config).requestCharset);
        CharsetConfig empty = new CharsetConfig();
        empty.responseCharsetFallback = ISO_8859_1;
        assertEquals("ISO-8859-1", plainText(empty).acceptCharsetHeader);
    }

    @Test
    public void urlEncodingsAndRegexQuoting() {
        // The space becomes '+', while '&' and '=' in the value become %26 and %3D so they cannot
        // split the pair.
        assertEquals("a+b=c%26d%3D", new PluginConfigurator(26).invoke(new Couple("a b", "c&d=")));
        assertEquals("a+b", new PluginConfigurator(26).invoke(new Couple("a b", null)));
        assertEquals("a=1", new PluginConfigurator(27).invoke(new Couple("a", 1)));
        StringBuilder query = new StringBuilder();
        for (byte b : "a b/é?~".getBytes(UTF_8)) {
            // Case 10 appends one byte at a time, so the two UTF-8 bytes of é come out as %C3%A9;
            // the space becomes %20 here, and '/', '?' and '~' stay as they are.
            new DispatchLambda(10, query).invoke(b);
        }
        assertEquals("a%20b/%C3%A9?~", query.toString());
        Pattern quoted = Pattern.compile((String) new PluginConfigurator(28).invoke("a.b*"));
        assertTrue(quoted.matcher("a.b*").matches());
        // The quoted pattern matches the text literally, so '.' and '*' are no wildcards.
        assertFalse(quoted.matcher("axbb").matches());
    }

    @Test
    public void typeProjectionsAndSelector() {
        DispatchLambda render = new DispatchLambda(0, new TypeRef("kotlin.collections.List", Collections.emptyList(), false));
        TypeRef text = new TypeRef("kotlin.String", Collections.emptyList(), true);
        // No variance renders as a star; a null type after a variance renders as the word null.
        assertEquals("*", render.invoke(new TypeProjection(null, null)));
        assertEquals("out kotlin.String?", render.invoke(new TypeProjection(Variance.OUT, text)));
        assertEquals("in null", render.invoke(new TypeProjection(Variance.IN, null)));
        Element head = Ksoup.INSTANCE.parse("<meta property=og:title content=One><meta property=og:title content=Two>", "").head();
        // Two tags match; the first in document order is the one expected.
        assertEquals("One", ((Element) new DispatchLambda(21, head).invoke("meta[property=og:title]")).attr("content"));
    }
}
