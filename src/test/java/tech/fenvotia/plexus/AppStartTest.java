/*
 * Starts the application and its main activity under Robolectric with the server data installed,
 * and checks the activity is still running after queued main-thread work has run.
 */
package tech.fenvotia.plexus;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import stubs.PlexusServerStandIn;
import tech.fenvotia.plexus.activities.MainActivity;
import tech.fenvotia.plexus.appmanager.ApplicationManager;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void stopKoin() {
        // Stops the global Koin context so the next test can start it again.
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void appStartsAndShowsMainActivity() {
        // Robolectric builds the application class named in the manifest, so this checks
        // ApplicationManager is the one in use.
        assertTrue(RuntimeEnvironment.getApplication() instanceof ApplicationManager);
        PlexusServerStandIn.install(RuntimeEnvironment.getApplication());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertFalse(controller.get().isFinishing());
    }
}
