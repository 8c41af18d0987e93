package Q;

import android.view.View;

import androidx.core.view.SoftwareKeyboardControllerCompat;

/** Soft-keyboard control for a view; kind picks the platform route, which AndroidX chooses itself. */
public final class v_2 {
    public final int kind;
    public final SoftwareKeyboardControllerCompat controller;

    public v_2(View view, int kind) {
        this.kind = kind;
        this.controller = new SoftwareKeyboardControllerCompat(view);
    }
}
