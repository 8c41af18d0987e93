/*
 * One Function2 class stands for many lambdas, with the kind fixed at construction choosing the
 * branch and how both arguments are read. Kinds 8 and 9 take a KClass and its type arguments;
 * kinds 10 to 20 build app objects, most resolving dependencies from the Koin Scope passed first,
 * so each works only once the definitions it asks for are registered there.
 */
package lambdas;

import android.content.Context;
import android.util.TypedValue;

import app.config.PluginConfigurator;
import app.data.DispatchFunction;
import app.data.ValueSupplier;

import coil3.ImageLoader;

import io.ktor.client.HttpClientKt;
import io.ktor.client.engine.okhttp.OkHttp;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.modules.SerializersModuleBuildersKt;

import org.koin.core.scope.Scope;

import app.prefs.PreferenceHolder;
import prefs.PreferenceReader;

import remote.ApiClient;

import repository.ItemRepository;
import repositories.MyRatingsRepository;
import repositories.RatingsRepository;

import runtime.ClassRefs;

import tech.fenvotia.plexus.database.MainDatabase;
import tech.fenvotia.plexus.database.MainDatabase_Impl;

import transport.HttpService;

/** Two-argument lambdas: 8 and 9 the parametrized serializer caches (9 nullable), 10 to 20 the app's Koin definitions. */
public final class IndexedFunction implements Function2 {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        switch (kind) {
            case 8:
            case 9: {
                KClass type = (KClass) first;
                List<KType> typeArguments = (List<KType>) second;
                // Argument serializers come from an empty module, and true makes a type argument
                // without a serializer throw rather than yield null.
                List serializers = SerializersKt.serializersForParameters(SerializersModuleBuildersKt.EmptySerializersModule(), typeArguments, true);
                KSerializer serializer = SerializersKt.parametrizedSerializerOrNull(type, serializers,
                        new ValueSupplier(0, List.of((reflect.TypeProjection) () -> typeArguments.get(0).getClassifier())));
                // Kind 8 returns the serializer as found; kind 9 wraps a found one with
                // getNullable so it also reads and writes null; a missing one is null for both.
                return kind == 8 || serializer == null ? serializer : BuiltinSerializersKt.getNullable(serializer);
            }
            case 10:
                return new ItemRepository(get((Scope) first, MainDatabase.class), get((Scope) first, ApiClient.class));
            case 11: {
                Scope scope = (Scope) first;
                return new MyRatingsRepository(get(scope, MainDatabase.class), get(scope, ApiClient.class), get(scope, PreferenceHolder.class), get(scope, PreferenceReader.class));
            }
            case 12:
                return new PreferenceHolder(get((Scope) first, Context.class));
            case 13:
                return new RatingsRepository(get((Scope) first, ApiClient.class), get((Scope) first, PreferenceReader.class));
            case 14:
                // PreferenceReader builds on kind 12's PreferenceHolder, and kinds 11 and 13 in
                // turn take the reader made here.
                return new PreferenceReader(get((Scope) first, PreferenceHolder.class));
            case 15:
                // Every request without its own images shows the placeholder drawable while loading, on error and for no data.
                return new ImageLoader.Builder(get((Scope) first, Context.class)).placeholder(new DispatchFunction(1)).error(new DispatchFunction(2)).fallback(new DispatchFunction(3)).build();
            case 16: {
                // The size in pixels of the 48dp app icons in the lists.
                Context context = get((Scope) first, Context.class);
                // On a density 2.0 display 48dp is 96 px, and at 2.625 it is 126 px; Math.round
                // yields the int the definition returns.
                return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, context.getResources().getDisplayMetrics()));
            }
            case 17:
                // The outer Json starts from the inner one's settings, so DispatchFunction(15)
                // applies on top of what DispatchFunction(4) set over the defaults.
                return JsonKt.Json(JsonKt.Json(Json.Default, new DispatchFunction(4)), new DispatchFunction(15));
            case 18:
                return new HttpService(HttpClientKt.HttpClient(OkHttp.INSTANCE, new PluginConfigurator(22)));
            case 19:
                // ApiClient combines kind 18's HttpService with kind 17's Json; kinds 10, 11 and
                // 13 in turn take this ApiClient.
                return new ApiClient(get((Scope) first, HttpService.class), get((Scope) first, Json.class));
            case 20:
                return new MainDatabase_Impl(get((Scope) first, Context.class));
            default:
                // Any other kind, such as 7, is accepted by the constructor and throws only when
                // invoked.
                throw new IllegalArgumentException("No lambda of kind " + kind);
        }
    }

    /**
     * No qualifier and no parameters are passed; the cast is unchecked, so a wrong type surfaces
     * only where the value is used.
     */
    private static <T> T get(Scope scope, Class<T> type) {
        return (T) scope.get(ClassRefs.of(type), null, null);
    }
}
