package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.content.TextContent;

import descriptors.TypeDescriptorBuilder;

import http.MediaType;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonConfiguration;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonKt;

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
        assertEquals(upper, lower);
        assertEquals(upper.hashCode(), lower.hashCode());
        assertNotEquals(upper, run(8, "Content-Length"));
        assertEquals("Content-Type", run(7, upper));

        Map<Object, Object> headers = new HashMap<>();
        Map.Entry wrapped = (Map.Entry) run(6, new AbstractMap.SimpleEntry<>("Accept", "text/html"));
        headers.put(wrapped.getKey(), wrapped.getValue());
        assertEquals("text/html", headers.get(run(8, "ACCEPT")));

        Map.Entry plain = (Map.Entry) run(5, wrapped);
        assertEquals("Accept", plain.getKey());
        assertEquals("text/html", plain.getValue());
    }

    @Test
    public void case13WritesAQuotedKeyAndTheValueAsJson() {
        JsonElement value = JsonElementKt.JsonPrimitive("two\nlines");
        assertEquals("\"say \\\"hi\\\"\\\\\":\"two\\nlines\"", run(13, new AbstractMap.SimpleEntry<>("say \"hi\"\\", value)));
        assertEquals("\"n\":3", run(13, new AbstractMap.SimpleEntry<>("n", JsonElementKt.JsonPrimitive(3))));
    }

    @Test
    public void cases4And15SetTheAppsJsonSettings() {
        JsonConfiguration relaxed = JsonKt.Json(Json.Default, new DispatchFunction(4)).getConfiguration();
        assertTrue(relaxed.getEncodeDefaults());
        assertTrue(relaxed.isLenient());
        assertTrue(relaxed.getCoerceInputValues());
        assertTrue(relaxed.getAllowSpecialFloatingPointValues());
        assertFalse(relaxed.getIgnoreUnknownKeys());

        Json json = JsonKt.Json(Json.Default, new DispatchFunction(15));
        assertTrue(json.getConfiguration().getIgnoreUnknownKeys());
        assertFalse(json.getConfiguration().isLenient());

        // Lenient input (an unquoted key) is read with case 4's settings.
        assertEquals("{\"name\":\"Plexus\"}", JsonKt.Json(Json.Default, new DispatchFunction(4)).parseToJsonElement("{name: \"Plexus\"}").toString());
    }

    @Test
    public void case12DescribesTheFiveJsonElementKinds() {
        TypeDescriptorBuilder builder = new TypeDescriptorBuilder();
        run(12, builder);
        assertEquals(java.util.List.of("JsonPrimitive", "JsonNull", "JsonLiteral", "JsonObject", "JsonArray"), builder.elementNames);
        assertEquals("kotlinx.serialization.json.JsonObject", builder.elementDescriptors.get(3).getSerialName());
    }

    @Test
    public void codecCacheFindsRegisteredAndInterfaceCodecs() {
        PayloadCodec element = (PayloadCodec) FieldFactories.jsonElementFactory.get(Reflection.getOrCreateKotlinClass(JsonElement.class));
        assertEquals("kotlinx.serialization.json.JsonElement?", element.getSerialDescriptor().getSerialName());
        assertTrue(element == FieldFactories.jsonElementFactory.get(Reflection.getOrCreateKotlinClass(JsonElement.class)));

        PayloadCodec runnable = (PayloadCodec) FieldFactories.jsonElementFactory.get(Reflection.getOrCreateKotlinClass(Runnable.class));
        assertTrue(runnable.getSerialDescriptor().getSerialName().contains("Runnable"));

        // The parametrized caches: List<String> gets the list serializer, the nullable cache its nullable form.
        java.util.List types = java.util.List.of(Reflection.typeOf(String.class));
        KSerializer list = (KSerializer) FieldFactories.pluginFactory.get(Reflection.getOrCreateKotlinClass(java.util.List.class), types);
        assertEquals("kotlin.collections.ArrayList", list.getDescriptor().getSerialName());
        assertTrue(((KSerializer) FieldFactories.lifecycleFactory.get(Reflection.getOrCreateKotlinClass(java.util.List.class), types)).getDescriptor().isNullable());
    }

    @Test
    public void decodingErrorsAndTextContent() {
        assertEquals("An unknown field for index 3", new UnknownFieldException(3).getMessage());

        TextContent utf8 = new TextContent("é", new MediaType("text/plain", Map.of()));
        assertEquals(Long.valueOf(2), utf8.getContentLength());
        TextContent latin1 = new TextContent("é", new MediaType("text/plain", Map.of("charset", "ISO-8859-1")));
        assertEquals(Long.valueOf(1), latin1.getContentLength());
        assertEquals("TextContent[text/plain; charset=ISO-8859-1] \"é\"", latin1.toString());
    }
}
