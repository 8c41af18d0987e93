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
import kotlinx.serialization.json.Json;
import okhttp3.OkHttpClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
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
    @Test
    public void startResolvesTheAppsBindings() {
        Application app = RuntimeEnvironment.getApplication();
        Koin koin = GlobalContext.INSTANCE.get();
        assertSame(app, koin.get(ClassRefs.of(Context.class), null, null));
        Json json = (Json) koin.get(ClassRefs.of(Json.class), null, null);
        assertTrue(json.getConfiguration().getIgnoreUnknownKeys() && json.getConfiguration().isLenient());
        assertEquals((Object) Math.round(48 * app.getResources().getDisplayMetrics().density),
                koin.get(ClassRefs.of(Integer.class), new StringQualifier("displayedIconSize"), null));
        for (Class<?> type : new Class<?>[] {repository.ItemRepository.class, app.prefs.PreferenceHolder.class,
                app.network.HttpClients.class, coil3.ImageLoader.class}) {
            assertTrue(type.isInstance(koin.get(ClassRefs.of(type), null, null)));
        }
        HttpClient client = ((HttpService) koin.get(ClassRefs.of(HttpService.class), null, null)).getClient();
        assertNotNull(HttpClientPluginKt.pluginOrNull(client, ContentNegotiationKt.getContentNegotiation()));
        // The engine's OkHttp block (PluginConfigurator 25), applied as the engine applies it.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().followRedirects(false);
        ((OkHttpConfig) client.getEngine().getConfig()).getConfig$ktor_client_okhttp().invoke(builder);
        OkHttpClient okHttp = builder.build();
        assertEquals(30_000, okHttp.connectTimeoutMillis());
        assertEquals(30_000, okHttp.readTimeoutMillis());
        assertEquals(30_000, okHttp.writeTimeoutMillis());
        assertEquals(8, okHttp.dispatcher().getMaxRequestsPerHost());
        assertTrue(okHttp.followRedirects());
    }

    @Test
    public void startLogsAtInfo() {
        List<String> lines = new ArrayList<>();
        KoinApplication koinApp = KoinApplication.Companion.init().logger(new Logger(Level.INFO) {
            @Override
            public void display(Level level, String message) {
                lines.add(message);
            }
        });
        new DispatchLambda(9, RuntimeEnvironment.getApplication()).invoke(koinApp);
        assertEquals("[init] declare Android Context", lines.get(0));
        assertTrue(lines.get(lines.size() - 1).matches("Started \\d+ definitions in [0-9.E-]+ ms"));
    }
}
