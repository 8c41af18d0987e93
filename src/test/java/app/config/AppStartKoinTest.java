package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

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

/** The app's start (ApplicationManager.onCreate → DispatchLambda 9) on real Koin, Ktor and OkHttp. */
@RunWith(RobolectricTestRunner.class)
public class AppStartKoinTest {

    @Test
    public void startResolvesContextJsonIconSizeAndHttpClient() {
        Application app = RuntimeEnvironment.getApplication();
        Koin koin = GlobalContext.INSTANCE.get();
        assertSame(app, koin.get(ClassRefs.of(Application.class), null, null));
        assertSame(app, koin.get(ClassRefs.of(Context.class), null, null));

        Json json = (Json) koin.get(ClassRefs.of(Json.class), null, null);
        assertTrue(json.getConfiguration().getIgnoreUnknownKeys());
        assertTrue(json.getConfiguration().isLenient());
        Object size = koin.get(ClassRefs.of(Integer.class), new StringQualifier("displayedIconSize"), null);
        assertEquals(Math.round(48 * app.getResources().getDisplayMetrics().density), size);

        for (Class<?> type : new Class<?>[] {repository.ItemRepository.class, repositories.MyRatingsRepository.class,
                repositories.RatingsRepository.class, app.prefs.PreferenceHolder.class, prefs.PreferenceReader.class,
                coil3.ImageLoader.class, remote.ApiClient.class, app.network.HttpClients.class,
                tech.fenvotia.plexus.database.MainDatabase.class}) {
            assertTrue(type.getName(), type.isInstance(koin.get(ClassRefs.of(type), null, null)));
        }
        HttpClient client = ((HttpService) koin.get(ClassRefs.of(HttpService.class), null, null)).getClient();
        assertNotNull(HttpClientPluginKt.pluginOrNull(client, ContentNegotiationKt.getContentNegotiation()));
        // The engine's own OkHttp block (PluginConfigurator 25), applied as the engine applies it.
        OkHttpConfig engineConfig = (OkHttpConfig) client.getEngine().getConfig();
        OkHttpClient.Builder builder = new OkHttpClient.Builder().followRedirects(false);
        engineConfig.getConfig$ktor_client_okhttp().invoke(builder);
        OkHttpClient okHttp = builder.build();
        assertEquals(30_000, okHttp.connectTimeoutMillis());
        assertEquals(30_000, okHttp.readTimeoutMillis());
        assertEquals(30_000, okHttp.writeTimeoutMillis());
        assertEquals(8, okHttp.dispatcher().getMaxRequestsPerHost());
        assertTrue(okHttp.followRedirects());
    }

    @Test
    public void startLogsContextAndDefinitionCountAtInfo() {
        List<String> lines = new ArrayList<>();
        KoinApplication koinApp = KoinApplication.Companion.init();
        koinApp.logger(new Logger(Level.INFO) {
            @Override
            public void display(Level level, String message) {
                lines.add(message);
            }
        });
        new DispatchLambda(9, RuntimeEnvironment.getApplication()).invoke(koinApp);
        assertTrue(lines.toString(), lines.contains("[init] declare Android Context"));
        String started = lines.get(lines.size() - 1);
        assertTrue(started, started.matches("Started \\d+ definitions in [0-9.E-]+ ms"));
        assertTrue(koinApp.getKoin().getInstanceRegistry().size() > 11);
    }
}
