/*
 * Acts as one Transform whose behaviour is fixed by an integer kind given at construction. apply
 * casts its input to the type that kind expects and returns that branch's result. The branches
 * cover codec lookup, placeholder image loading, Json builder settings, header key conversion,
 * database reads and deletes, a JSON element descriptor, dependency registration, and context,
 * view and navigation lookups. Any Throwable from a branch, including a ClassCastException from a
 * wrong input type, is rethrown as is.
 */
package app.data;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;

import collections.CaseInsensitiveKey;
import collections.KeyValue;

import org.koin.core.definition.BeanDefinition;

import core.MissingImplementationError;
import core.NoResult;

import db.Connection;
import db.Statement;

import encoding.QuotedStrings;

import entities.AppEntry;

import androidx.lifecycle.viewmodel.CreationExtras;

import functions.Transform;

import headers.HeaderText;

import holders.StateHolder;

import coil3.ImageLoader;
import images.ImageSources;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jsonformat.DeferredDescriptor;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.Json;

import lambdas.IndexedFunction;

import org.koin.core.module.Module;

import navigation.ControllerStore;
import androidx.navigation.NavController;
import navigation.RouteGraph;
import navigation.RouteNode;

import platform.ClassChecks;

import app.prefs.PreferenceHolder;
import prefs.PreferenceReader;

import org.koin.core.qualifier.StringQualifier;

import org.koin.core.definition.Kind;

import org.koin.core.instance.SingleInstanceFactory;
import registry.CodecLookup;

import remote.ApiClient;

import repository.ItemRepository;
import repositories.MyRatingsRepository;
import repositories.RatingsRepository;

import coil3.request.ImageRequest;

import kotlin.reflect.KClass;
import runtime.ClassRefs;

import org.koin.core.registry.ScopeRegistry;

import screens.ScreenModel;

import sqlite.HelperFactory;

import support.DrawableLoader;
import support.StatementColumns;

import suppliers.JsonElementDescriptors;

import tech.fenvotia.plexus.R;
import tech.fenvotia.plexus.database.MainDatabase;

import transport.HttpService;

import descriptors.TypeDescriptorBuilder;

import wrappers.CodecWrappers;

// One function object standing for several lambdas; kind selects which one runs
public final class DispatchFunction implements Transform {
    /**
     * Kinds 0 to 28 pick a named case; any other value, negative ones included, falls to the
     * default branch, which steps a Statement.
     */
    public final int kind;

   public DispatchFunction(int i) {
      this.kind = i;
   }

   /**
    * Branches that work only by side effects return NoResult.INSTANCE rather than null.
    */
   @Override
   public final Object apply(Object input) {
      // The catch routes every failure through rethrow, so checked exceptions from database or
      // lookup calls pass up unchanged and unwrapped.
      try {
         switch (this.kind) {
            // Kind 0 maps a KClass to a wrapped codec, or to null when none applies.
            case 0: {
               KClass type = (KClass) input;
               PayloadCodec codec = CodecLookup.codecFor(type);
               // Only when the lookup finds nothing is a ClassCodec built, and only for classes
               // that ClassChecks.needsClassCodec accepts.
               if (codec == null) {
                  codec = ClassChecks.needsClassCodec(type) ? new ClassCodec(type) : null;
               }

               // A null codec is returned as null, not wrapped.
               return codec != null ? CodecWrappers.wrap(codec) : null;
            }
            // Kinds 1, 2 and 3 do the same thing: each loads the app_icon_placeholder drawable
            // through the request's own context.
            case 1: {
               ImageRequest scope = (ImageRequest) input;
               return ImageSources.fromDrawable(DrawableLoader.load(scope.getContext(), R.drawable.app_icon_placeholder));
            }
            case 2: {
               ImageRequest scope = (ImageRequest) input;
               return ImageSources.fromDrawable(DrawableLoader.load(scope.getContext(), R.drawable.app_icon_placeholder));
            }
            case 3: {
               ImageRequest scope = (ImageRequest) input;
               return ImageSources.fromDrawable(DrawableLoader.load(scope.getContext(), R.drawable.app_icon_placeholder));
            }
            // Mutates the given Json builder in place; the builder, not the return value, carries
            // the result.
            case 4: {
               JsonBuilder settings = (JsonBuilder) input;
               settings.setEncodeDefaults(true);
               settings.setLenient(true);
               settings.setCoerceInputValues(true);
               settings.setAllowSpecialFloatingPointValues(true);
               return NoResult.INSTANCE;
            }
            // Kinds 5 and 6 convert map entries in opposite directions between CaseInsensitiveKey
            // and plain String keys; the value is passed through untouched.
            case 5: {
               Map.Entry entry = (Map.Entry) input;
               String key = ((CaseInsensitiveKey) entry.getKey()).content;
               Object value = entry.getValue();
               return new KeyValue(key, value);
            }
            case 6: {
               Map.Entry entry = (Map.Entry) input;
               CaseInsensitiveKey key = HeaderText.caseInsensitive((String) entry.getKey());
               Object value = entry.getValue();
               return new KeyValue(key, value);
            }
            // Kinds 7 and 8 do the same conversion on a bare key without a value.
            case 7: {
               CaseInsensitiveKey key = (CaseInsensitiveKey) input;
               return key.content;
            }
            case 8: {
               String key = (String) input;
               return HeaderText.caseInsensitive(key);
            }
            // Returns every main_table row whose isInstalled flag is nonzero, each row turned into
            // an AppEntry.
            case 9: {
               Connection connection = (Connection) input;
               Statement statement = connection.prepare("SELECT * FROM main_table WHERE isInstalled");
               ArrayList list;
               try {
                  // Column indexes are looked up by name once, before stepping, so the mapping
                  // does not depend on the table's column order.
                  int nameIndex = StatementColumns.indexOf(statement, "name");
                  int packageNameIndex = StatementColumns.indexOf(statement, "packageName");
                  int iconUrlIndex = StatementColumns.indexOf(statement, "iconUrl");
                  int dgScoreIndex = StatementColumns.indexOf(statement, "dgScore");
                  int totalDgRatingsIndex = StatementColumns.indexOf(statement, "totalDgRatings");
                  int mgScoreIndex = StatementColumns.indexOf(statement, "mgScore");
                  int totalMgRatingsIndex = StatementColumns.indexOf(statement, "totalMgRatings");
                  int installedVersionIndex = StatementColumns.indexOf(statement, "installedVersion");
                  int installedBuildIndex = StatementColumns.indexOf(statement, "installedBuild");
                  int installedFromIndex = StatementColumns.indexOf(statement, "installedFrom");
                  int inPlexusDataIndex = StatementColumns.indexOf(statement, "isInPlexusData");
                  int installedIndex = StatementColumns.indexOf(statement, "isInstalled");
                  int favIndex = StatementColumns.indexOf(statement, "isFav");
                  list = new ArrayList();

                  // step returns false after the last row; an empty result gives an empty list,
                  // never null.
                  while (statement.step()) {
                     String name = statement.getText(nameIndex);
                     String packageName = statement.getText(packageNameIndex);
                     // iconUrl is the only column checked for SQL NULL here; the other text
                     // columns are read directly.
                     String iconUrl = statement.isNull(iconUrlIndex) ? null : statement.getText(iconUrlIndex);
                     // Scores are read as double and narrowed to float, and rating counts as long
                     // narrowed to int.
                     float dgScore = (float) statement.getDouble(dgScoreIndex);
                     int totalDgRatings = (int) statement.getLong(totalDgRatingsIndex);
                     float mgScore = (float) statement.getDouble(mgScoreIndex);
                     int totalMgRatings = (int) statement.getLong(totalMgRatingsIndex);
                     String installedVersion = statement.getText(installedVersionIndex);
                     // The build number stays a long, unlike the rating counts.
                     long installedBuild = statement.getLong(installedBuildIndex);
                     String installedFrom = statement.getText(installedFromIndex);
                     // Flags are stored as integers and any nonzero value reads as true, so an
                     // isFav of 2 gives true.
                     boolean inPlexusData = (int) statement.getLong(inPlexusDataIndex) != 0;
                     boolean installed = (int) statement.getLong(installedIndex) != 0;
                     boolean fav = (int) statement.getLong(favIndex) != 0;

                     list.add(new AppEntry(name, packageName, iconUrl, dgScore, totalDgRatings, mgScore, totalMgRatings, installedVersion, installedBuild, installedFrom, inPlexusData, installed, fav));
                  }
               } finally {
                  statement.close();
               }

               return list;
            }
            // Uses the same row mapping as kind 9 but selects rows that are in plexus data, not
            // installed, and have both scores exactly 0.
            case 10: {
               Connection connection = (Connection) input;
               Statement statement = connection.prepare("\n        SELECT * FROM main_table\n        WHERE isInPlexusData\n        AND NOT isInstalled\n        AND dgScore = 0\n        AND mgScore = 0\n        ");
               ArrayList list;
               try {
                  int nameIndex = StatementColumns.indexOf(statement, "name");
                  int packageNameIndex = StatementColumns.indexOf(statement, "packageName");
                  int iconUrlIndex = StatementColumns.indexOf(statement, "iconUrl");
                  int dgScoreIndex = StatementColumns.indexOf(statement, "dgScore");
                  int totalDgRatingsIndex = StatementColumns.indexOf(statement, "totalDgRatings");
                  int mgScoreIndex = StatementColumns.indexOf(statement, "mgScore");
                  int totalMgRatingsIndex = StatementColumns.indexOf(statement, "totalMgRatings");
                  int installedVersionIndex = StatementColumns.indexOf(statement, "installedVersion");
                  int installedBuildIndex = StatementColumns.indexOf(statement, "installedBuild");
                  int installedFromIndex = StatementColumns.indexOf(statement, "installedFrom");
                  int inPlexusDataIndex = StatementColumns.indexOf(statement, "isInPlexusData");
                  int installedIndex = StatementColumns.indexOf(statement, "isInstalled");
                  int favIndex = StatementColumns.indexOf(statement, "isFav");
                  list = new ArrayList();

                  while (statement.step()) {
                     String name = statement.getText(nameIndex);
                     String packageName = statement.getText(packageNameIndex);
                     String iconUrl = statement.isNull(iconUrlIndex) ? null : statement.getText(iconUrlIndex);
                     float dgScore = (float) statement.getDouble(dgScoreIndex);
                     int totalDgRatings = (int) statement.getLong(totalDgRatingsIndex);
                     float mgScore = (float) statement.getDouble(mgScoreIndex);
                     int totalMgRatings = (int) statement.getLong(totalMgRatingsIndex);
                     String installedVersion = statement.getText(installedVersionIndex);
                     long installedBuild = statement.getLong(installedBuildIndex);
                     String installedFrom = statement.getText(installedFromIndex);
                     boolean inPlexusData = (int) statement.getLong(inPlexusDataIndex) != 0;
                     boolean installed = (int) statement.getLong(installedIndex) != 0;
                     boolean fav = (int) statement.getLong(favIndex) != 0;

                     list.add(new AppEntry(name, packageName, iconUrl, dgScore, totalDgRatings, mgScore, totalMgRatings, installedVersion, installedBuild, installedFrom, inPlexusData, installed, fav));
                  }
               } finally {
                  statement.close();
               }

               return list;
            }
            // A single step runs the DELETE, which clears every row of my_ratings_table; no rows
            // are read back.
            case 11: {
               Connection connection = (Connection) input;
               Statement statement = connection.prepare("DELETE FROM my_ratings_table");
               try {
                  statement.step();
               } finally {
                  statement.close();
               }

               return NoResult.INSTANCE;
            }
            case 12: {
               // Adds the five JSON element kinds to the given descriptor builder. Each
               // DeferredDescriptor only holds its JsonElementDescriptors source.
               TypeDescriptorBuilder builder = (TypeDescriptorBuilder) input;
               JsonElementDescriptors elementSource = new JsonElementDescriptors(18);
               // Five JSON element kinds are added in this order; JsonElementDescriptors kinds 18 to 22 pair
               // with them one to one.
               TypeDescriptorBuilder.addElement(builder, "JsonPrimitive", new DeferredDescriptor(elementSource));
               elementSource = new JsonElementDescriptors(19);
               TypeDescriptorBuilder.addElement(builder, "JsonNull", new DeferredDescriptor(elementSource));
               elementSource = new JsonElementDescriptors(20);
               TypeDescriptorBuilder.addElement(builder, "JsonLiteral", new DeferredDescriptor(elementSource));
               elementSource = new JsonElementDescriptors(21);
               TypeDescriptorBuilder.addElement(builder, "JsonObject", new DeferredDescriptor(elementSource));
               elementSource = new JsonElementDescriptors(22);
               TypeDescriptorBuilder.addElement(builder, "JsonArray", new DeferredDescriptor(elementSource));
               return NoResult.INSTANCE;
            }
            // Renders one JSON object member as a quoted key, a colon and then the value's text.
            // For key a and a primitive 1, the result is the quoted a, then ':', then the 1.
            case 13: {
               Map.Entry entry = (Map.Entry) input;
               String key = (String) entry.getKey();
               JsonElement value = (JsonElement) entry.getValue();
               StringBuilder builder = new StringBuilder();
               QuotedStrings.appendQuoted(builder, key);
               builder.append(':');
               // StringBuilder.append(Object) uses the value's toString, so a nested object or
               // array shows up in its own text form.
               builder.append(value);
               return builder.toString();
            }
            // Registers eleven singleton definitions in the root scope of the given Koin module.
            // Each singleton's factory is an IndexedFunction with its own index, bound to one
            // class, with an empty list of secondary types.
            case 14: {
               Module module = (Module) input;
               IndexedFunction definition = new IndexedFunction(12);
               KClass boundClass = ClassRefs.of(PreferenceHolder.class);
               StringQualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
               BeanDefinition spec = new BeanDefinition(rootQualifier, boundClass, null, definition, Kind.Singleton, List.of());
               module.indexPrimaryType(new SingleInstanceFactory(spec));
               definition = new IndexedFunction(14);
               boundClass = ClassRefs.of(PreferenceReader.class);
               spec = new BeanDefinition(rootQualifier, boundClass, null, definition, Kind.Singleton, List.of());
               module.indexPrimaryType(new SingleInstanceFactory(spec));
               definition = new IndexedFunction(15);
               boundClass = ClassRefs.of(ImageLoader.class);
               spec = new BeanDefinition(rootQualifier, boundClass, null, definition, Kind.Singleton, List.of());
               module.indexPrimaryType(new SingleInstanceFactory(spec));
               // The Integer binding is the only one with a qualifier, so it is resolved by
               // "displayedIconSize" and does not clash with other Integer bindings.
               StringQualifier iconSizeQualifier = new StringQualifier("displayedIconSize");
               definition = new IndexedFunction(16);
               boundClass = ClassRefs.of(Integer.class);
               spec = new BeanDefinition(rootQualifier, boundClass, iconSizeQualifier, definition, Kind.Singleton, List.of());
               module.indexPrimaryType(new SingleInstanceFactory(spec));
               definition = new IndexedFunction(17);
               boundClass = ClassRefs.of(Json.class);
               spec = new BeanDefinition(rootQualifier, boundClass, null, definition, Kind.Singleton, List.of());
               module.indexPrimaryType(new SingleInstanceFactory(spec));
               definition = new IndexedFunction(18);
               boundClass = ClassRefs.of(HttpService.class);
               spec = new BeanDefinition(rootQualifier, boundClass, null, definition, Kind.Singleton, List.of());
               module.indexPrimaryType(new SingleInstanceFactory(spec));
               definition = new IndexedFunction(19);
               boundClass = ClassRefs.of(ApiClient.class);
               spec = new BeanDefinition(rootQualifier, boundClass, null, definition, Kind.Singleton, List.of());
               module.indexPrimaryType(new SingleInstanceFactory(spec));
               definition = new IndexedFunction(20);
               boundClass = ClassRefs.of(MainDatabase.class);
               spec = new BeanDefinition(rootQualifier, boundClass, null, definition, Kind.Singleton, List.of());
               module.indexPrimaryType(new SingleInstanceFactory(spec));
               definition = new IndexedFunction(10);
               boundClass = ClassRefs.of(ItemRepository.class);
               spec = new BeanDefinition(rootQualifier, boundClass, null, definition, Kind.Singleton, List.of());
               module.indexPrimaryType(new SingleInstanceFactory(spec));
               definition = new IndexedFunction(11);
               boundClass = ClassRefs.of(MyRatingsRepository.class);
               spec = new BeanDefinition(rootQualifier, boundClass, null, definition, Kind.Singleton, List.of());
               module.indexPrimaryType(new SingleInstanceFactory(spec));
               definition = new IndexedFunction(13);
               boundClass = ClassRefs.of(RatingsRepository.class);
               spec = new BeanDefinition(rootQualifier, boundClass, null, definition, Kind.Singleton, List.of());
               module.indexPrimaryType(new SingleInstanceFactory(spec));
               return NoResult.INSTANCE;
            }
            // Unlike kind 4, this setup only turns on ignoring unknown keys.
            case 15: {
               JsonBuilder settings = (JsonBuilder) input;
               settings.setIgnoreUnknownKeys(true);
               return NoResult.INSTANCE;
            }
            // Kinds 16 and 17 each unwrap one layer of ContextWrapper; a context that is not a
            // wrapper gives null, which ends a walk down the wrapper chain.
            case 16: {
               Context context = (Context) input;
               return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
            }
            case 17: {
               Context context = (Context) input;
               return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
            }
            // Ignores its input and builds a new ControllerStore on each call.
            case 18:
               return new ControllerStore();
            case 19: {
               RouteNode node = (RouteNode) input;
               return node.parent;
            }
            // For a graph, returns the child whose id matches the graph's start id; any node that
            // is not a graph gives null.
            case 20: {
               RouteNode node = (RouteNode) input;
               if (node instanceof RouteGraph) {
                  RouteGraph graph = (RouteGraph) node;
                  return graph.findNode(graph.startIdentity.id);
               }

               return null;
            }
            // A parent that is a ViewParent but not a View, such as the root of a window, gives
            // null.
            case 21: {
               View view = (View) input;
               ViewParent parent = view.getParent();
               return parent instanceof View ? (View) parent : null;
            }
            case 22: {
               View view = (View) input;
               // The controller is stored on the view either directly or behind a weak reference
               Object tag = view.getTag(R.id.nav_controller_view_tag);
               // A WeakReference that has been cleared yields null from get, and so does a tag of
               // any other type.
               return tag instanceof WeakReference ? (NavController) ((WeakReference) tag).get()
                       : tag instanceof NavController ? (NavController) tag : null;
            }
            // Ignores its input and builds a new model on each call.
            case 23:
               return new StateHolder.Model();
            // The SavedStateHandle is built from the creation extras, so the screen model is tied
            // to the owner those extras describe.
            case 24: {
               CreationExtras extras = (CreationExtras) input;
               SavedStateHandle handle = SavedStateHandleSupport.createSavedStateHandle(extras);
               return new ScreenModel(handle);
            }
            // Kinds 25 and 26 return the parent graph only when this node is its start
            // destination. With a parent start id of 5, a node with id 5 gets the parent and a
            // node with id 7 gets null.
            case 25: {
               RouteNode destination = (RouteNode) input;
               RouteGraph parent = destination.parent;
               return parent == null || parent.startIdentity.id != destination.identity.id ? null : parent;
            }
            case 26: {
               RouteNode destination = (RouteNode) input;
               RouteGraph parent = destination.parent;
               return parent == null || parent.startIdentity.id != destination.identity.id ? null : parent;
            }
            case 27: {
               RouteNode node = (RouteNode) input;
               return node.identity.id;
            }
            // Kind 28, the one the HelperFactory constructor picks, throws on every call.
            case 28:
               throw new MissingImplementationError();
            // Steps the Statement once and returns its boolean result boxed, true while a row is
            // available.
            default: {
               Statement statement = (Statement) input;
               return statement.step();
            }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

    /**
     * Does not store the given factory and always picks kind 28, so apply on such an instance
     * throws MissingImplementationError.
     */
    public DispatchFunction(HelperFactory helperFactory) {
        this(28);
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
