/*
 * Holds a SoftwareKeyboardControllerCompat bound to one view, through which callers show or hide
 * the soft keyboard for that view.
 */
package Q;

import android.view.View;

import androidx.core.view.SoftwareKeyboardControllerCompat;

/** Soft-keyboard control for a view; AndroidX picks the platform route the kind names. */
public final class v_2 {
    public final SoftwareKeyboardControllerCompat controller;

    public v_2(View view, int kind) {
        controller = new SoftwareKeyboardControllerCompat(view);
    }
}
