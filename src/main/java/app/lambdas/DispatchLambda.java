/*
 * Runs one of many small callbacks, chosen by kind, on the captured target and the single
 * argument. They fall into groups: text formatting for type projections, descriptor elements and
 * collection items; completion handlers that close, dispose, cancel, release or flag the captured
 * object when handed a Throwable; plugin installation on an HTTP client; per-byte
 * percent-encoding; serial descriptor builders; and DI startup. Kind 9 starts the DI registry and
 * creates a kind 22 instance, which reaches the Context-declaring module block at the end of
 * invoke. Both fields are final and set once.
 */
package app.lambdas;

import adapters.EntryAdapter;

import android.app.Application;
import android.content.Context;

import app.storage.StorageFile;

import attributes.AttributeKey;
import attributes.AttributeStore;

import cache.AttributesFactory;

import client.Client;

import collections.BaseCollection;
import collections.CollectionOps;

import coroutines.ChildJob;
import coroutines.Handle;
import coroutines.RequestJob;

import definitions.ContextDefinition;

import descriptors.Descriptor;
import descriptors.DescriptorBuilder;
import descriptors.Kinds;
import descriptors.SimpleDescriptor;

import engine.Engine;

import entries.Entry;

import errors.NoBranchMatchedError;

import functions.UnaryFunction;

import helpers.Shortcuts;

import html.parse.HtmlTokenHelper;

import http.ResponseHandle;

import io.ktor.utils.io.k_2;

import lifecycle.Releaser;

import naming.ClassNames;

import owners.EntryOwner;

import persistence.DatabaseHolder;

import plugins.ClientPlugin;
import plugins.EngineLog;
import plugins.InstalledPlugins;

import protocol.UrlCodec;

import scopes.Scope;

import serial.DescriptorFactory;

import serializers.GeneratedDescriptor;
import serializers.ObjectSerializer;
import serializers.StringSerializer;
import serializers.TripleSerializer;

import startup.AppModules;

import text.GroupList;

import timing.Durations;
import timing.MonotonicClock;
import timing.TimeMarks;
import timing.TimeScale;

import types.TypeProjection;
import types.Variance;

import util.Helpers;

import java.io.IOException;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import D0.a_2;

import com.fleeksoft.ksoup.nodes.Element;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;

import kotlinx.coroutines.ExceptionsKt;
import kotlinx.serialization.PolymorphicSerializer;

import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.logger.Level;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;

import org.slf4j.Logger;

import tech.fenvotia.plexus.appmanager.ApplicationManager;

/**
 * Lambdas agrupadas numa única classe: o corpo executado é escolhido por
 * {@link #kind}, e {@link #target} guarda o objeto capturado.
 */
public final class DispatchLambda implements UnaryFunction
{
    /**
     * Values 0 to 21 match a case; any other value, such as 22, runs the module block that
     * declares the Android Context.
     */
    public final int kind;

    /**
     * Each kind casts this captured object to its own type; kind 3 allows it to be null.
     */
    public final Object target;

    public DispatchLambda(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns Unit for callbacks with side effects and the computed value for formatters and
     * lookups.
     */
    @Override
    public final Object invoke(Object arg)
    {
        Unit done = Unit.INSTANCE;

        Object captured = target;

        switch (kind) {
            // Formats a type projection: a null variance means a star projection and gives *.
            // Otherwise the type's text is describe(true) when Helpers.isDescribable accepts the
            // type, or String.valueOf(type) when it does not or describe returns null; with
            // ordinal 2 and type text Int the result is out Int.
            case 0: {
                TypeProjection projection = (TypeProjection) arg;
                NullChecks.checkParameter(projection, "it");
                TypeRef owner = (TypeRef) captured;
                // getClass fails here only when the captured owner is null.
                owner.getClass();
                Variance variance = projection.variance;
                if (variance == null) {
                    return "*";
                }
                TypeRef type = projection.type;
                TypeRef describable = null;
                if (Helpers.isDescribable(type)) {
                    describable = type;
                }
                String s = null;
                if (describable != null) {
                    s = describable.describe(true);
                }
                if (s == null) {
                    s = String.valueOf(type);
                }
                // Ordem das constantes de variância: invariante, "in", "out".
                switch (variance.ordinal()) {
                    case 0:
                        return s;

                    case 1:
                        return "in ".concat(s);

                    case 2:
                        return "out ".concat(s);

                    default:
                        throw new NoBranchMatchedError();
                }
            }
            // Installs the captured plugin on the client scope: it fetches the store of installed
            // plugins, creating it with AttributesFactory mode 7 if it is absent, and looks up the
            // plugin's config block by the plugin key.
            case 1: {
                Client scope = (Client) arg;
                NullChecks.checkParameter(scope, "scope");
                AttributeKey key = InstalledPlugins.KEY;
                AttributesFactory factory = new AttributesFactory(7);
                AttributeStore installed = (AttributeStore) scope.attributes.computeIfAbsent(key, factory);
                LinkedHashMap configs = scope.config.pluginConfigurations;
                ClientPlugin plugin = (ClientPlugin) captured;
                Object block = configs.get(plugin.getKey());
                // A plugin with no registered config block fails here, before prepare or install
                // runs.
                NullChecks.checkNotNull(block);
                Object prepared = plugin.prepare((UnaryFunction) block);
                plugin.install(prepared, scope);
                // The prepared config is recorded only after install returns, so a plugin whose
                // install throws is not listed as installed.
                installed.put(plugin.getKey(), prepared);
                return done;
            }
            // Closes the captured engine whatever the cause, including null.
            case 2: {
                Throwable cause = (Throwable) arg;
                Engine httpEngine = (Engine) captured;
                httpEngine.close();
                return done;
            }
            case 3: {
                Throwable cause = (Throwable) arg;
                // A null captured handle makes this a no-op; otherwise the handle is closed.
                ResponseHandle handle = (ResponseHandle) captured;
                if (handle != null) {
                    handle.close();
                }
                return done;
            }
            // Returns the group at the given index from the captured match groups.
            case 4: {
                int index = ((Integer) arg).intValue();
                GroupList groups = (GroupList) captured;
                return groups.group(index);
            }
            // Ties the request job to the engine job. A failure cancels the request with an Engine
            // failed CancellationException that wraps the cause, and a null cause, meaning normal
            // completion, completes it; each path writes a trace line.
            case 5: {
                Throwable cause = (Throwable) arg;
                Logger logger = EngineLog.LOGGER;
                RequestJob job = (RequestJob) captured;
                if (cause != null) {
                    logger.trace("Cancelling request because engine Job failed with error: " + cause);
                    job.cancel(ExceptionsKt.CancellationException("Engine failed", cause));
                } else {
                    logger.trace("Cancelling request because engine Job completed");
                    job.complete();
                }
                return done;
            }
            // Disposes the captured handle whatever the cause.
            case 6: {
                Throwable cause = (Throwable) arg;
                ((Handle) captured).dispose();
                return done;
            }
            // Cancels the captured child job without a cause whenever this runs.
            case 7: {
                Throwable cause = (Throwable) arg;
                ((ChildJob) captured).cancel(null);
                return done;
            }
            // An IOException sets hasError on the captured storage file.
            case 8: {
                IOException cause = (IOException) arg;
                StorageFile file = (StorageFile) captured;
                file.hasError = true;
                return done;
            }
            // Koin start block: it loads a module declaring the Android Context first, then the
            // main app modules, so the main definitions are loaded after the Context definition.
            case 9: {
                KoinApplication application = (KoinApplication) arg;
                int initToken = ApplicationManager.initToken;
                NullChecks.checkParameter(application, "$this$startKoin");
                ApplicationManager manager = (ApplicationManager) captured;
                Koin registry = application.getKoin();
                org.koin.core.logger.Logger logger = registry.getLogger();
                Level level = Level.INFO;
                logger.getClass();
                // The info line is written only when the logger's level allows INFO.
                boolean logsInfo = logger.isAt(level);
                org.koin.core.logger.Logger registryLogger = registry.getLogger();
                if (logsInfo) {
                    registryLogger.getClass();
                    registryLogger.log(level, "[init] declare Android Context");
                }
                // Kind 22 matches no case, so this instance runs the module block at the end of
                // invoke and fills contextModule with the Context definition.
                DispatchLambda declareContext = new DispatchLambda(22, manager);
                Module contextModule = new Module();
                declareContext.invoke(contextModule);
                List contextModules = Shortcuts.listOf(contextModule);
                // The Context module is loaded with allowOverride set to true.
                registry.loadModules(contextModules, true, false);
                Module appModule = AppModules.MAIN;
                NullChecks.checkParameter(appModule, "modules");
                List moduleList = Shortcuts.listOf(appModule);
                registryLogger.getClass();
                boolean timed = registryLogger.isAt(level);
                // KoinApplication keeps allowOverride private; it stays at its default, true, as
                // this start block never turns it off.
                boolean allowOverride = true;
                // When INFO is enabled, the main load is timed and reported as Started N
                // definitions in X ms. N is the instance registry size after loading and X is
                // elapsed microseconds divided by 1000, so 2500 microseconds prints 2.5 ms.
                // Otherwise the modules load the same way, untimed.
                if (timed) {
                    int clockToken = MonotonicClock.initToken;
                    // The start reading is nanoTime less the MonotonicClock origin, and
                    // TimeMarks.elapsedSince measures from it.
                    long start = System.nanoTime() - MonotonicClock.origin;
                    registry.loadModules(moduleList, allowOverride, false);
                    long elapsed = TimeMarks.elapsedSince(start);
                    StringBuilder message = Helpers.startBuilder(registry.getInstanceRegistry().size(), "Started ", " definitions in ");
                    int durationToken = Durations.initToken;
                    message.append(Durations.toDouble(elapsed, TimeScale.MICROSECONDS) / 1000.0);
                    message.append(" ms");
                    NullChecks.checkParameter(message.toString(), "msg");
                    registryLogger.display(level, message.toString());
                } else {
                    registry.loadModules(moduleList, allowOverride, false);
                }
                return done;
            }
            // Percent-encodes one byte into the captured builder: a space (byte 32) becomes %20,
            // bytes in the unreserved or safe sets are copied as characters, and every other byte
            // goes through UrlCodec.percentEncode.
            case 10: {
                Byte boxed = (Byte) arg;
                byte value = boxed.byteValue();
                StringBuilder builder = (StringBuilder) captured;
                if (value == 32) {
                    builder.append("%20");
                } else if (UrlCodec.unreservedBytes.contains(boxed) || UrlCodec.safeBytes.contains(boxed)) {
                    builder.append((char) value);
                } else {
                    builder.append(UrlCodec.percentEncode(value));
                }
                return done;
            }
            // Builds a polymorphic descriptor with a string element named type and a contextual
            // element named value. The value element's serial name wraps the base class's simple
            // name, so a base class Shape gives kotlinx.serialization.Polymorphic<Shape>.
            case 11: {
                DescriptorBuilder builder = (DescriptorBuilder) arg;
                NullChecks.checkParameter(builder, "$this$buildSerialDescriptor");
                DescriptorBuilder.element(builder, "type", StringSerializer.DESCRIPTOR);
                PolymorphicSerializer handler = (PolymorphicSerializer) captured;
                DescriptorBuilder.element(builder, "value", DescriptorFactory.build("kotlinx.serialization.Polymorphic<" + handler.getBaseClass().getSimpleName() + ">", Kinds.CONTEXTUAL, new Descriptor[0]));
                return done;
            }
            // Renders element index as name: serialName, so an element id with serial name
            // kotlin.Int gives id: kotlin.Int; an index outside the arrays throws.
            case 12: {
                int index = ((Integer) arg).intValue();
                SimpleDescriptor descriptor = (SimpleDescriptor) captured;
                return descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].serialName();
            }
            // Object descriptors get no elements; this only null-checks the builder and the
            // captured serializer.
            case 13: {
                NullChecks.checkParameter((DescriptorBuilder) arg, "$this$buildSerialDescriptor");
                ((ObjectSerializer) captured).getClass();
                return done;
            }
            // Same output as kind 12, but the names come from names and each element descriptor
            // from elementAt.
            case 14: {
                int index = ((Integer) arg).intValue();
                GeneratedDescriptor descriptor = (GeneratedDescriptor) captured;
                return descriptor.names[index] + ": " + descriptor.elementAt(index).serialName();
            }
            // Triple descriptor: the elements first, second and third are added in that order,
            // each with the descriptor of its component serializer.
            case 15: {
                DescriptorBuilder builder = (DescriptorBuilder) arg;
                NullChecks.checkParameter(builder, "$this$buildClassSerialDescriptor");
                TripleSerializer serializer = (TripleSerializer) captured;
                DescriptorBuilder.element(builder, "first", serializer.first.descriptor());
                DescriptorBuilder.element(builder, "second", serializer.second.descriptor());
                DescriptorBuilder.element(builder, "third", serializer.third.descriptor());
                return done;
            }
            // A null cause does nothing; with a cause, d is called on the captured object only
            // when j returns false.
            case 16: {
                Throwable cause = (Throwable) arg;
                if (cause != null) {
                    k_2 channel = (k_2) captured;
                    if (!channel.j()) {
                        channel.d(cause);
                    }
                }
                return done;
            }
            // Releases the captured releaser whatever the cause.
            case 17: {
                Throwable cause = (Throwable) arg;
                Releaser releaser = (Releaser) captured;
                releaser.release();
                return done;
            }
            // Renders one element for the captured collection's text, and an element that is the
            // collection itself prints as (this Collection) instead of its own text.
            case 18: {
                Object element = arg;
                BaseCollection collection = (BaseCollection) captured;
                return element == collection ? "(this Collection)" : String.valueOf(element);
            }
            // Wraps each entry in an EntryAdapter bound to the captured owner, with mode 1.
            case 19: {
                Entry entry = (Entry) arg;
                NullChecks.checkParameter(entry, "entry");
                return new EntryAdapter((EntryOwner) captured, 1, entry);
            }
            // Stores the given database object in the captured holder, replacing any earlier
            // value.
            case 20: {
                a_2 db = (a_2) arg;
                NullChecks.checkParameter(db, "db");
                DatabaseHolder holder = (DatabaseHolder) captured;
                holder.database = db;
                return done;
            }
            // Runs a CSS query on the captured element and returns the first match, or null when
            // nothing matches.
            case 21: {
                String query = (String) arg;
                NullChecks.checkParameter(query, "query");
                Element element = (Element) captured;
                return element.selectFirst(query);
            }
        }

        // Declares the captured Context as a singleton under the root qualifier in the given
        // module.
        Module module = (Module) arg;
        NullChecks.checkParameter(module, "$this$module");
        Context context = (Context) captured;
        boolean isApplication = context instanceof Application;
        Qualifier rootQualifier = Scope.ROOT_QUALIFIER;
        // For an Application, the primary type is Application and Context is added as a secondary
        // type. A Context mapping, keyed by class name, ::, and the root qualifier, points at the
        // same factory, so both types resolve to one instance.
        if (isApplication) {
            ContextDefinition provider = new ContextDefinition(context, 0);
            KClass applicationRef = ClassRefs.of(Application.class);
            BeanDefinition definition = new BeanDefinition(rootQualifier, applicationRef, null, provider, Kind.Singleton, CollectionsKt.emptyList());
            SingleInstanceFactory factory = new SingleInstanceFactory(definition);
            module.indexPrimaryType(factory);
            KClass contextRef = ClassRefs.of(Context.class);
            definition.setSecondaryTypes(CollectionOps.plus((Collection) definition.getSecondaryTypes(), contextRef));
            String mappingKey = ClassNames.nameOf(contextRef) + "::" + rootQualifier;
            NullChecks.checkExpression(mappingKey, "toString(...)");
            module.getMappings().put(mappingKey, factory);
        } else {
            // Any other Context is declared only under Context, with ContextDefinition mode 1
            // instead of 0.
            ContextDefinition provider = new ContextDefinition(context, 1);
            KClass contextRef = ClassRefs.of(Context.class);
            BeanDefinition definition = new BeanDefinition(rootQualifier, contextRef, null, provider, Kind.Singleton, CollectionsKt.emptyList());
            SingleInstanceFactory factory = new SingleInstanceFactory(definition);
            module.indexPrimaryType(factory);
        }
        return done;
    }
}
