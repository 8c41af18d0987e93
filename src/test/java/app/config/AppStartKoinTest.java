/*
 * The first test reads bindings from the global Koin, which the application's start has already
 * filled. It compares singletons by identity and runs the Ktor engine's OkHttp block on a builder
 * to read back the settings. The second test feeds the same start block a logger that records
 * every displayed line.
 */
package app.config;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import app.lambdas.ClassRefs;
import app.lambdas.DispatchLambda;
import io.ktor.client.HttpClient;
import io.ktor.client.engine.okhttp.OkHttpConfig;
import io.ktor.client.plugins.HttpClientPluginKt;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationKt;
import java.util.ArrayList;
import java.util.List;
import kotlinx.serialization.json.JsonConfiguration;
import okhttp3.OkHttpClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.logger.Level;
import org.koin.core.logger.Logger;
import org.koin.core.qualifier.StringQualifier;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import transport.HttpService;

/** The app's start (ApplicationManager → DispatchLambda 9) on real Koin, Ktor and OkHttp. */
@RunWith(RobolectricTestRunner.class)
public class AppStartKoinTest {
    /**
     * Untyped lookup by class with no qualifier or parameters; Koin throws if the type has no
     * binding.
     */
    private static Object get(Class<?> type) {
        return GlobalContext.INSTANCE.get().get(ClassRefs.of(type), null, null);
    }

    @Test
    public void startResolvesTheAppsBindings() {
        Application app = RuntimeEnvironment.getApplication();
        // The Context binding must be the very same Application instance.
        assertSame(app, get(Context.class));
        assertSame(app, get(Application.class));
        JsonConfiguration json = ((kotlinx.serialization.json.Json) get(kotlinx.serialization.json.Json.class)).getConfiguration();
        assertTrue(json.getIgnoreUnknownKeys() && json.isLenient() && json.getEncodeDefaults() && json.getCoerceInputValues()
                && json.getAllowSpecialFloatingPointValues());
        // The expected size is 48 dp in pixels. density is a float, so Math.round returns an int,
        // boxed to match the Integer binding; at density 2.0 it is 96.
        assertEquals((Object) Math.round(48 * app.getResources().getDisplayMetrics().density),
                GlobalContext.INSTANCE.get().get(ClassRefs.of(Integer.class), new StringQualifier("displayedIconSize"), null));
        for (Class<?> type : new Class<?>[] {prefs.PreferenceReader.class, app.prefs.PreferenceHolder.class, repository.ItemRepository.class, repositories.MyRatingsRepository.class,
                repositories.RatingsRepository.class, remote.ApiClient.class, coil3.ImageLoader.class,
                tech.fenvotia.plexus.database.MainDatabase.class}) {
            // Each class must resolve to an instance of itself; a failed resolution throws and
            // fails the test.
            assertTrue(type.isInstance(get(type)));
        }
        assertSame(get(HttpService.class), ((app.network.HttpClients) get(app.network.HttpClients.class)).getMastodonApi());
        HttpClient client = ((HttpService) get(HttpService.class)).getClient();
        assertNotNull(HttpClientPluginKt.pluginOrNull(client, ContentNegotiationKt.getContentNegotiation()));
        // The engine's OkHttp block (PluginConfigurator 25), applied as the engine applies it.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().followRedirects(false);
        ((OkHttpConfig) client.getEngine().getConfig()).getConfig$ktor_client_okhttp().invoke(builder);
        OkHttpClient okHttp = builder.build();
        // All three timeouts must be 30 s, given in milliseconds, and requests per host are capped
        // at 8.
        assertArrayEquals(new int[] {30_000, 30_000, 30_000, 8},
                new int[] {okHttp.connectTimeoutMillis(), okHttp.readTimeoutMillis(), okHttp.writeTimeoutMillis(), okHttp.dispatcher().getMaxRequestsPerHost()});
        // The builder began with followRedirects(false), so true here proves the block turns
        // redirects on, not OkHttp's default.
        assertTrue(okHttp.followRedirects());
    }

    @Test
    public void startLogsOnlyWhenTheLevelAllows() {
        for (Level level : new Level[] {Level.INFO, Level.ERROR}) {
            List<String> lines = new ArrayList<>();
            // Each level gets a fresh KoinApplication, so each run records only its own lines.
            // Koin calls display only for messages the logger's level allows.
            KoinApplication koinApp = KoinApplication.Companion.init().logger(new Logger(level) {
                @Override
                public void display(Level at, String message) {
                    lines.add(message);
                }
            });
            new DispatchLambda(9, RuntimeEnvironment.getApplication()).invoke(koinApp);
            if (level == Level.ERROR) {
                assertEquals(List.of(), lines);
            } else {
                assertEquals("[init] declare Android Context", lines.get(0));
                // The time may be decimal or in exponent form, hence the digits, dot, E and minus
                // sign.
                assertTrue(lines.get(lines.size() - 1).matches("Started \\d+ definitions in [0-9.E-]+ ms"));
            }
        }
    }
}
