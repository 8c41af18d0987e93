/*
 * Holds a set of one-argument setup blocks for an HTTP client and its plugins, with the block
 * picked by the kind value. Most blocks cast the argument, null-check it under its receiver name,
 * then add hooks, interceptors or settings and return Unit. Some blocks build further instances:
 * kind 22 passes a kind 23 instance to the engine and a kind 24 instance to the negotiation
 * plugin, and kind 23 hands kind 25 to the OkHttp builder. The remaining blocks map a class, DOM
 * node, pair or string to text, a flag or a serializer. An instance holds no state beyond its
 * kind, so it can be reused for any number of calls.
 */
package app.config;

import app.lambdas.ClassRefs;
import app.lambdas.NullChecks;

import client.Client;
import client.ClientConfig;
import client.SuspendAction;
import client.SuspendStep;

import collections.CollectionOps;
import collections.EmptyList;

import core.Couple;

import coroutines.JobElement;

import dom.DomNode;
import dom.TextLeaf;

import durations.DurationChecks;

import engine.EngineConfig;

import formats.FormatDefaults;

import functions.UnaryFunction;

import helpers.Shortcuts;

import http.CallEvent;
import http.ClientBuilder;

import naming.ClassNames;

import negotiation.ConverterRegistration;
import negotiation.NegotiationConfig;
import negotiation.NegotiationPlugin;
import negotiation.RequestConverterStep;
import negotiation.ResponseConverterStep;

import network.NetworkModule;

import phases.PipelinePhases;

import pipelines.Pipeline;

import plugins.AcceptCharsetHandler;
import plugins.BodyConfig;
import plugins.CallConfig;
import plugins.CharsetConfig;
import plugins.CharsetOrder;
import plugins.ClientHooks;
import plugins.ExceptionHandlerStep;
import plugins.ExpectSuccessHandler;
import plugins.ReceiveHandler;
import plugins.ResponseCharsetHandler;
import plugins.SendHandler;
import plugins.SetupLog;
import plugins.SuspendHandler;
import plugins.TimeoutConfig;
import plugins.ValidationHandler;
import plugins.ValidatorConfig;

import protocol.UrlCodec;

import random.RandomSource;

import requests.RequestPhases;
import requests.RequestScope;

import runtime.CommonHooks;
import runtime.PluginBuilder;

import scheduling.ContextElement;

import scopes.Scope;

import serializers.SerializerLookup;

import text.Charsets;

import tokens.PipelinePhase;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.engine.okhttp.OkHttpConfig;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig;
import io.ktor.http.ContentType;
import io.ktor.serialization.kotlinx.json.JsonSupportKt;

import kotlin.Unit;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.koin.core.context.GlobalContext;

import org.slf4j.Logger;

/**
 * Blocos de configuração de clientes HTTP e dos seus plugins; o bloco
 * executado é escolhido por {@link #kind}.
 */
public final class PluginConfigurator implements UnaryFunction
{
    /**
     * Selects the block that invoke runs: values 0 to 28 match a case, and any other value falls
     * through to the serializer lookup at the end of invoke.
     */
    public final int kind;

    /**
     * The kind is stored as given with no range check, so an unknown value reaches the serializer
     * lookup.
     */
    public PluginConfigurator(int kind)
    {
        this.kind = kind;
    }

    /**
     * Always yields kind 12, the block that sets expectSuccess to false and appends a response
     * validator.
     */
    public PluginConfigurator(ClientConfig config)
    {
        this.kind = 12;
    }

    /**
     * The argument must have the type that the chosen block casts it to, or a ClassCastException
     * is thrown, and most blocks reject null through NullChecks. Setup blocks return Unit, and
     * mapping blocks return the value they compute.
     */
    @Override
    public final Object invoke(Object arg)
    {
        Unit done = Unit.INSTANCE;

        switch (kind) {
            // Maps a class reference to its name through ClassNames.
            case 0: {
                KClass handle = (KClass) arg;
                NullChecks.checkParameter(handle, "it");
                return ClassNames.nameOf(handle);
            }
            // Empty block: it only null-checks the request scope and returns Unit.
            case 1: {
                RequestScope scope = (RequestScope) arg;
                NullChecks.checkParameter(scope, "<this>");
                return done;
            }
            // Turns one DOM node into text: a text leaf gives its text, a br element gives a
            // newline, and any other node gives an empty string.
            case 2: {
                DomNode node = (DomNode) arg;
                NullChecks.checkParameter(node, "node");
                return node instanceof TextLeaf ? ((TextLeaf) node).text() : node.isNamed("br") ? "\n" : "";
            }
            // Adds one interceptor on the request state phase and two on the response transform
            // phase of the given client.
            case 3: {
                Client httpClient = (Client) arg;
                NullChecks.checkParameter(httpClient, "$this$install");
                Logger logger = SetupLog.LOGGER;
                SuspendStep stateStep = new SuspendStep(3, null, 1);
                httpClient.requestPipeline.intercept(RequestPhases.state, stateStep);
                SuspendHandler setup = new SuspendHandler(httpClient, null);
                Pipeline responsePipeline = httpClient.responsePipeline;
                PipelinePhase phase = PipelinePhases.transform;
                // setup goes on the transform phase before followUp, so swapping these two
                // intercept calls swaps their registration order on that phase.
                responsePipeline.intercept(phase, setup);
                SuspendStep followUp = new SuspendStep(3, null, 2);
                responsePipeline.intercept(phase, followUp);
                return done;
            }
            // Empty block: only the null check on the engine config runs.
            case 4: {
                EngineConfig engineConfig = (EngineConfig) arg;
                NullChecks.checkParameter(engineConfig, "<this>");
                return done;
            }
            case 5: {
                Object receiver = arg;
                NullChecks.checkParameter(receiver, "<this>");
                return done;
            }
            case 6: {
                ClientConfig config = (ClientConfig) arg;
                NullChecks.checkParameter(config, "<this>");
                return done;
            }
            // Returns a random int from 65536 to Integer.MAX_VALUE. nextInt(2147418112) gives 0 to
            // 2147418111, and adding 65536 lifts that to 65536 to 2147483647, so the sum neither
            // overflows nor falls below 65536.
            case 7: {
                Object ignored = arg;
                NullChecks.checkParameter(ignored, "it");
                // getClass on DEFAULT throws only if DEFAULT is null; the number itself comes from
                // the provider's current source.
                RandomSource.DEFAULT.getClass();
                return RandomSource.provider.current().nextInt(2147418112) + 65536;
            }
            // Returns true only for null, and unlike the other blocks it accepts a null argument.
            case 8: {
                Object value = arg;
                return value == null;
            }
            case 9: {
                // Turns off both redirect flags and turns on retry for the given builder.
                ClientBuilder builder = (ClientBuilder) arg;
                NullChecks.checkParameter(builder, "<this>");
                builder.followRedirects = false;
                builder.followSslRedirects = false;
                builder.retryOnFailure = true;
                return done;
            }
            case 10: {
                CallEvent event = (CallEvent) arg;
                NullChecks.checkParameter(event, "it");
                return done;
            }
            // Adds one send handler and one request handler to the plugin being built.
            case 11: {
                PluginBuilder builder = (PluginBuilder) arg;
                NullChecks.checkParameter(builder, "$this$createClientPlugin");
                builder.on(ClientHooks.onSend, new SendHandler(3, null));
                builder.on(ClientHooks.onRequest, new ReceiveHandler(2, null));
                return done;
            }
            // Sets expectSuccess to false and appends one ValidationHandler after any validators
            // already in the list.
            case 12: {
                ValidatorConfig config = (ValidatorConfig) arg;
                NullChecks.checkParameter(config, "$this$HttpResponseValidator");
                config.expectSuccess = false;
                ValidationHandler validator = new ValidationHandler(2, null);
                config.responseValidators.add(validator);
                return done;
            }
            case 13: {
                PluginBuilder builder = (PluginBuilder) arg;
                // The cast checks that the plugin config is a CallConfig, and getClass throws if
                // it is null. Then one step is added to the send phase of the client's send
                // pipeline.
                NullChecks.checkParameter(builder, "$this$createClientPlugin");
                ((CallConfig) builder.pluginConfig).getClass();
                SuspendStep sendStep = new SuspendStep(3, null, 3);
                Pipeline sendPipeline = builder.client.sendPipeline;
                sendPipeline.intercept(PipelinePhases.send, sendStep);
                return done;
            }
            case 14: {
                PluginBuilder builder = (PluginBuilder) arg;
                NullChecks.checkParameter(builder, "$this$createClientPlugin");
                // The validator list, the handler list and expectSuccess are read once, when the
                // plugin is built, and passed to four hooks. The response hook and the receive
                // hook share the same handler list and differ only by mode 0 or 1.
                ValidatorConfig config = (ValidatorConfig) builder.pluginConfig;
                List validators = CollectionOps.toList(config.responseValidators);
                List handlers = CollectionOps.toList(config.exceptionHandlers);
                boolean expectSuccess = config.expectSuccess;
                builder.on(CommonHooks.onResponse, new ExpectSuccessHandler(expectSuccess, null));
                builder.on(CommonHooks.onRequest, new SuspendAction(validators, null, 2));
                builder.on(ClientHooks.onResponse, new ExceptionHandlerStep(handlers, null, 0));
                builder.on(ClientHooks.onReceive, new ExceptionHandlerStep(handlers, null, 1));
                return done;
            }
            // Builds the Accept-Charset value and the request charset from the charset config,
            // then registers both with the hooks.
            case 15: {
                PluginBuilder builder = (PluginBuilder) arg;
                NullChecks.checkParameter(builder, "$this$createClientPlugin");
                CharsetConfig config = (CharsetConfig) builder.pluginConfig;
                LinkedHashMap qualities = config.charsetQuality;
                NullChecks.checkParameter(qualities, "<this>");
                int size = qualities.size();
                // Copies the quality map into (charset, quality) couples in the map's iteration
                // order. An empty map keeps the empty list, one entry gives a one-element list,
                // and more entries fill an ArrayList sized to the map.
                Collection weighted = EmptyList.INSTANCE;
                if (size != 0) {
                    Iterator it = qualities.entrySet().iterator();
                    if (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        if (!it.hasNext()) {
                            weighted = Shortcuts.listOf(new Couple(entry.getKey(), entry.getValue()));
                        } else {
                            ArrayList list = new ArrayList(qualities.size());
                            list.add(new Couple(entry.getKey(), entry.getValue()));
                            do {
                                Map.Entry next = (Map.Entry) it.next();
                                list.add(new Couple(next.getKey(), next.getValue()));
                            } while (it.hasNext());
                            weighted = list;
                        }
                    }
                }
                // Weighted couples are sorted by CharsetOrder mode 1, and unweighted charsets
                // below by mode 0.
                List weightedSorted = CollectionOps.sortedWith(weighted, new CharsetOrder(1));
                Iterable charsets = config.charsets;
                // Unweighted charsets are those in charsets with no entry in charsetQuality, so a
                // charset that has a quality is written only once, with its q value.
                Collection unweighted = new ArrayList<>();
                for (Object candidate : charsets) {
                    Charset charset = (Charset) candidate;
                    if (!(config.charsetQuality.containsKey(charset)))
                        unweighted.add(candidate);
                }
                List unweightedSorted = CollectionOps.sortedWith(unweighted, new CharsetOrder(0));
                // Unweighted names come first, separated by commas, then weighted names with a q
                // suffix. For example, charsets UTF-8 with quality ISO-8859-1 at 0.5 gives
                // UTF-8,ISO-8859-1;q=0.5 if charsetName returns the usual names.
                StringBuilder sb = new StringBuilder();
                Iterator iterator = unweightedSorted.iterator();
                while (iterator.hasNext()) {
                    Charset charset = (Charset) iterator.next();
                    if (sb.length() > 0)
                        sb.append(",");
                    sb.append(Shortcuts.charsetName(charset));
                }
                Iterator weightedIterator = weightedSorted.iterator();
                while (weightedIterator.hasNext()) {
                    Couple pair = (Couple) weightedIterator.next();
                    Charset charset = (Charset) pair.first;
                    float quality = ((Number) pair.second).floatValue();
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    // A quality outside 0 to 1 throws IllegalStateException, and NaN fails this
                    // check too, because every comparison with NaN is false.
                    boolean inRange = 0.0 <= quality && quality <= 1.0;
                    if (inRange == false) {
                        throw new IllegalStateException("Check failed.");
                    }
                    // The quality is rounded to two decimals: 0.123 becomes 12.3, rounds to 12 and
                    // is written as q=0.12, while a quality of 1 is written as q=1.0.
                    float scaled = 100 * quality;
                    if (Float.isNaN(scaled)) {
                        throw new IllegalArgumentException("Cannot round NaN value.");
                    }
                    int rounded = Math.round(scaled);
                    double roundedQuality = rounded / 100.0;
                    sb.append(Shortcuts.charsetName(charset) + ";q=" + roundedQuality);
                }
                // With no charsets and no qualities, the header is just the name of the fallback
                // charset.
                if (sb.length() == 0) {
                    sb.append(Shortcuts.charsetName(config.responseCharsetFallback));
                }
                String header = sb.toString();
                NullChecks.checkExpression(header, "toString(...)");
                // The request charset is the first unweighted charset after sorting, else the
                // first weighted one, else Charsets.DEFAULT.
                Charset requestCharset = (Charset) CollectionOps.firstOrNull(unweightedSorted);
                if (requestCharset == null) {
                    Couple firstWeighted = (Couple) CollectionOps.firstOrNull(weightedSorted);
                    Charset weightedCharset = null;
                    if (firstWeighted != null) {
                        weightedCharset = (Charset) firstWeighted.first;
                    }
                    requestCharset = weightedCharset;
                    if (requestCharset == null) {
                        requestCharset = Charsets.DEFAULT;
                    }
                }
                // The header and the request charset are computed once here and captured by the
                // prepare hook, and the fallback charset goes to the response transform hook.
                builder.on(ClientHooks.onPrepare, new AcceptCharsetHandler(header, requestCharset, null));
                builder.on(CommonHooks.onTransformResponse, new ResponseCharsetHandler(config.responseCharsetFallback, null));
                return done;
            }
            case 16: {
                PluginBuilder builder = (PluginBuilder) arg;
                NullChecks.checkParameter(builder, "$this$createClientPlugin");
                ((BodyConfig) builder.pluginConfig).getClass();
                builder.on(CommonHooks.onRequest, new SuspendAction(builder, null, 3));
                return done;
            }
            case 17: {
                PluginBuilder builder = (PluginBuilder) arg;
                NullChecks.checkParameter(builder, "$this$createClientPlugin");
                // Adds one call hook built around the plugin builder.
                builder.on(ClientHooks.onCall, new SuspendAction(builder, null, 4));
                return done;
            }
            case 18: {
                PluginBuilder builder = (PluginBuilder) arg;
                NullChecks.checkParameter(builder, "$this$createClientPlugin");
                // The three timeouts are boxed Longs that may be null, and they are read once at
                // build time and handed to a single request hook.
                TimeoutConfig config = (TimeoutConfig) builder.pluginConfig;
                Long requestTimeout = config.requestTimeout;
                Long connectTimeout = config.connectTimeout;
                Long socketTimeout = config.socketTimeout;
                builder.on(CommonHooks.onRequest, new SuspendHandler(requestTimeout, connectTimeout, socketTimeout, null));
                return done;
            }
            // Returns the element as a JobElement when it is one, otherwise null; a null argument
            // also gives null, because instanceof is false for null.
            case 19: {
                ContextElement element = (ContextElement) arg;
                return element instanceof JobElement ? (JobElement) element : null;
            }
            case 20: {
                PluginBuilder builder = (PluginBuilder) arg;
                NullChecks.checkParameter(builder, "$this$createClientPlugin");
                // The request and response converter steps receive the same registrations list and
                // ignored-type set, so both work from one set of converters.
                NegotiationConfig config = (NegotiationConfig) builder.pluginConfig;
                ArrayList registrations = config.registrations;
                Set ignoredTypes = config.ignoredTypes;
                RequestConverterStep requestStep = new RequestConverterStep(builder, registrations, ignoredTypes, null);
                builder.on(CommonHooks.onTransformRequest, requestStep);
                ResponseConverterStep responseStep = new ResponseConverterStep(builder, registrations, ignoredTypes, null);
                builder.on(CommonHooks.onTransformResponse, responseStep);
                return done;
            }
            // Describes a converter registration by the toString of its converter.
            case 21: {
                ConverterRegistration registration = (ConverterRegistration) arg;
                NullChecks.checkParameter(registration, "it");
                Object converter = registration.converter;
                return converter.toString();
            }
            // Top-level client setup: kind 23 goes to the engine, then the negotiation plugin is
            // installed with kind 24.
            case 22: {
                HttpClientConfig config = (HttpClientConfig) arg;
                NullChecks.checkParameter(config, "$this$HttpClient");
                PluginConfigurator engineSetup = new PluginConfigurator(23);
                config.engine(engineSetup);
                PluginConfigurator negotiationSetup = new PluginConfigurator(24);
                config.install(NegotiationPlugin.INSTANCE, negotiationSetup);
                return done;
            }
            // Engine setup only hands kind 25 to the OkHttp builder.
            case 23: {
                OkHttpConfig engineConfig = (OkHttpConfig) arg;
                NullChecks.checkParameter(engineConfig, "$this$engine");
                PluginConfigurator builderSetup = new PluginConfigurator(25);
                engineConfig.config(builderSetup);
                return done;
            }
            // Registers JSON for the application/json content type, using the Json instance from
            // the DI context.
            case 24: {
                ContentNegotiationConfig config = (ContentNegotiationConfig) arg;
                NullChecks.checkParameter(config, "$this$install");
                Client sharedClient = NetworkModule.client;
                // The codec comes from the root scope of the global DI context, which must already
                // be started and must define Json.
                Json codec = (Json) GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(ClassRefs.of(Json.class), null, null);
                int formatToken = FormatDefaults.initToken;
                ContentType contentType = ContentType.Application.INSTANCE.getJson();
                NullChecks.checkParameter(contentType, "contentType");
                JsonSupportKt.json(config, codec, contentType);
                return done;
            }
            case 25: {
                OkHttpClient.Builder builder = (OkHttpClient.Builder) arg;
                NullChecks.checkParameter(builder, "$this$config");
                // OkHttp setup: a new dispatcher allowing 8 requests per host, connect, read and
                // write timeouts of 30 seconds each, and redirects followed.
                Dispatcher scheduler = new Dispatcher();
                // The dispatcher sets the per-host limit of 8 under its own lock and then promotes
                // queued calls, so its lock must not be held here.
                scheduler.setMaxRequestsPerHost(8);
                builder.dispatcher(scheduler);
                TimeUnit unit = TimeUnit.SECONDS;
                NullChecks.checkParameter(unit, "unit");
                // Each 30-second timeout is converted to milliseconds by DurationChecks.toMillis
                // and passed with MILLISECONDS as the unit.
                long connectTimeout = DurationChecks.toMillis(30L, unit);
                builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
                long readTimeout = DurationChecks.toMillis(30L, unit);
                builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
                long writeTimeout = DurationChecks.toMillis(30L, unit);
                builder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
                // This enables redirects on the OkHttp builder, which is a separate object from
                // the ClientBuilder whose flags kind 9 turns off.
                builder.followRedirects(true);
                return done;
            }
            // Builds one query parameter. The key is always URL-encoded; a non-null value is
            // turned into text with String.valueOf, encoded and appended after an equals sign,
            // while a null value leaves the bare encoded key.
            case 26: {
                Couple pair = (Couple) arg;
                NullChecks.checkParameter(pair, "it");
                String encoded = UrlCodec.encodeParameter((String) pair.first, true);
                Object value = pair.second;
                if (value != null) {
                    String encodedValue = UrlCodec.encodeParameter(String.valueOf(value), true);
                    encoded = encoded + "=" + encodedValue;
                }
                return encoded;
            }
            // Same shape as kind 26 but without encoding: (page, 2) gives page=2, and (flag, null)
            // gives flag.
            case 27: {
                Couple pair = (Couple) arg;
                NullChecks.checkParameter(pair, "it");
                String key = (String) pair.first;
                Object value = pair.second;
                if (value != null) {
                    key = key + "=" + value;
                }
                return key;
            }
            // Quotes a literal for use in a regex, so a.b becomes \Qa.b\E and its dot matches only
            // a dot.
            case 28: {
                String literal = (String) arg;
                NullChecks.checkParameter(literal, "literal");
                String quoted = Pattern.quote(literal);
                NullChecks.checkExpression(quoted, "quote(...)");
                return quoted;
            }
        }

        // Reached by any kind not matched above. It returns the class's serializer if one is
        // found, else a PolymorphicSerializer when SerializerLookup accepts the class, else null.
        KClass handle = (KClass) arg;
        NullChecks.checkParameter(handle, "it");
        KSerializer serializer = SerializersKt.serializerOrNull(handle);
        if (serializer != null) {
            return serializer;
        }
        boolean polymorphic = SerializerLookup.isPolymorphicCandidate(handle);
        return polymorphic ? new PolymorphicSerializer(handle) : null;
    }
}
