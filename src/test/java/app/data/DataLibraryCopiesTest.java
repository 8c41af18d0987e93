/*
 * Each case runs through run, which builds a fresh DispatchFunction for the case number and
 * applies it once, so no state carries between calls. Cases 8 and 6 wrap a key, and 7 and 5 unwrap
 * it again. The other tests check the codec caches, a decoding error message and TextContent
 * lengths.
 */
package app.data;

import static org.junit.Assert.*;

import app.content.TextContent;
import descriptors.TypeDescriptorBuilder;
import http.MediaType;
import java.util.AbstractMap;
import java.util.Map;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import org.junit.Test;

/** The library-copy cases of DispatchFunction and the codec, cache and content files, on input made here. */
public class DataLibraryCopiesTest {

    private static Object run(int kind, Object input) {
        return new DispatchFunction(kind).apply(input);
    }

    @Test
    public void keysConvertedByCases5To8IgnoreCase() {
        Object upper = run(8, "Content-Type");
        Object lower = run(8, "content-type");
        // Keys that differ only in case must be equal and share a hash code, the contract a hash
        // map needs.
        assertTrue(upper.equals(lower) && upper.hashCode() == lower.hashCode());
        assertNotEquals(upper, run(8, "Content-Length"));
        assertEquals("Content-Type", run(7, upper));

        // Case 6 wraps only the key, and case 5 must return an entry equal to the original pair.
        Map.Entry wrapped = (Map.Entry) run(6, new AbstractMap.SimpleEntry<>("Accept", "text/html"));
        assertEquals(run(8, "ACCEPT"), wrapped.getKey());
        assertEquals(new AbstractMap.SimpleEntry<>("Accept", "text/html"), run(5, wrapped));
    }

    @Test
    public void case13WritesAQuotedKeyAndTheValueAsJson() {
        JsonElement value = JsonElementKt.JsonPrimitive("two\nlines");
        // The key's quote and backslash are escaped, the value's newline becomes \n, and a number
        // stays unquoted.
        assertEquals("\"say \\\"hi\\\"\\\\\":\"two\\nlines\"", run(13, new AbstractMap.SimpleEntry<>("say \"hi\"\\", value)));
        assertEquals("\"n\":3", run(13, new AbstractMap.SimpleEntry<>("n", JsonElementKt.JsonPrimitive(3))));
    }

    @Test
    public void navigationCasesWalkTheRouteTree() {
        navigation.RouteGraph graph = new navigation.RouteGraph(1);
        navigation.RouteNode start = new navigation.RouteNode(2);
        graph.addNode(start);
        // The start id is set to the one node, 2, after that node is added.
        graph.startIdentity.id = 2;
        // Case 20 maps the graph to its start node, and 19 and 25 map a node to its graph. Case 26
        // gives null for a node never added, and 27 gives the node's id.
        assertSame(start, run(20, graph));
        assertSame(graph, run(19, start));
        assertSame(graph, run(25, start));
        assertNull(run(26, new navigation.RouteNode(3)));
        assertEquals(2, run(27, start));
    }

    @Test
    public void case12DescribesTheFiveJsonElementKinds() {
        TypeDescriptorBuilder builder = new TypeDescriptorBuilder();
        run(12, builder);
        // Order matters, and index 3 must be JsonObject.
        assertEquals(java.util.List.of("JsonPrimitive", "JsonNull", "JsonLiteral", "JsonObject", "JsonArray"), builder.elementNames);
        assertEquals("kotlinx.serialization.json.JsonObject", builder.elementDescriptors.get(3).getSerialName());
    }

    @Test
    public void codecCacheFindsRegisteredAndInterfaceCodecs() {
        PayloadCodec element = (PayloadCodec) FieldFactories.jsonElementFactory.get(Reflection.getOrCreateKotlinClass(JsonElement.class));
        assertEquals("kotlinx.serialization.json.JsonElement?", element.getSerialDescriptor().getSerialName());
        // The second lookup must return the same object, so the codec is cached, not rebuilt.
        assertTrue(element == FieldFactories.jsonElementFactory.get(Reflection.getOrCreateKotlinClass(JsonElement.class)));

        PayloadCodec runnable = (PayloadCodec) FieldFactories.jsonElementFactory.get(Reflection.getOrCreateKotlinClass(Runnable.class));
        assertTrue(runnable.getSerialDescriptor().getSerialName().contains("Runnable"));

        // The parametrized caches: List<String> gets the list serializer, the nullable cache its nullable form.
        java.util.List types = java.util.List.of(Reflection.typeOf(String.class));
        KSerializer list = (KSerializer) FieldFactories.pluginFactory.get(Reflection.getOrCreateKotlinClass(java.util.List.class), types);
        // List<String> resolves to the list serializer, which kotlinx names ArrayList.
        assertEquals("kotlin.collections.ArrayList", list.getDescriptor().getSerialName());
        KSerializer array = (KSerializer) FieldFactories.pluginFactory.get(Reflection.getOrCreateKotlinClass(Object[].class), types);
        assertEquals("kotlin.String", array.getDescriptor().getElementDescriptor(0).getSerialName());
        assertTrue(((KSerializer) FieldFactories.lifecycleFactory.get(Reflection.getOrCreateKotlinClass(java.util.List.class), types)).getDescriptor().isNullable());
    }

    @Test
    public void decodingErrorsAndTextContent() {
        assertEquals("An unknown field for index 3", new UnknownFieldException(3).getMessage());

        TextContent utf8 = new TextContent("é", new MediaType("text/plain", Map.of()));
        // With no charset parameter, UTF-8 applies and é takes two bytes; ISO-8859-1 encodes it in
        // one.
        assertEquals(Long.valueOf(2), utf8.getContentLength());
        TextContent latin1 = new TextContent("é", new MediaType("text/plain", Map.of("charset", "ISO-8859-1")));
        assertEquals(Long.valueOf(1), latin1.getContentLength());
        assertEquals("TextContent[text/plain; charset=ISO-8859-1] \"é\"", latin1.toString());
    }
}
