/*
 * Installs a window-insets listener on a view through ViewCompat, which handles older platform
 * versions.
 */
package Q;

import android.view.View;

import androidx.core.view.ViewCompat;

/** ViewCompat's insets listener setter under its merged name. */
public final class F {

    private F() {
    }

    public static void k(View view, p_2 listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
