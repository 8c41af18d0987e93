/*
 * The steps run in a fixed order: install, build the intent, set up the activity, pump the main
 * looper, then walk the decor view; GraphicsMode NATIVE is what lets the drawn PNG hold real
 * pixels.
 */
package tech.fenvotia.plexus;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import stubs.PlexusServerStandIn;

/**
 * The app's start under Robolectric (the host): installs the server stand-in, launches the
 * launcher activity (or the one named by -Dactivity=Name), idles the main looper and prints the
 * texts on screen; -Dextras=key=value,key=value gives it string extras; -Dpng=FILE also writes a
 * picture of the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        PlexusServerStandIn.install(RuntimeEnvironment.getApplication());
        String name = System.getProperty("activity", "MainActivity");
        Class<? extends Activity> type =
                Class.forName("tech.fenvotia.plexus.activities." + name).asSubclass(Activity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // An unset property splits to one empty string, which has no '=' and is skipped; each
        // entry splits at its first '=', so a value may contain '=', but no key or value can
        // contain a comma.
        for (String extra : System.getProperty("extras", "").split(",")) {
            if (extra.contains("=")) {
                intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
            }
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        // 100 rounds of 20 ms give other threads about two seconds to post results, which only run
        // when the main looper is idled.
        for (int i = 0; i < 100; i++) { // the app also works on IO and OkHttp threads
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        View root = controller.get().getWindow().getDecorView();
        System.out.println("== " + name);
        print(root);
        String png = System.getProperty("png");
        if (png != null) {
            // The bitmap takes the root's laid-out size; PNG is lossless, so the quality 100 has
            // no effect.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /**
     * Walks the tree depth first in child order; an invisible or gone view hides its whole
     * subtree, and buttons and edit fields count as TextViews too.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
