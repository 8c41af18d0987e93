/*
 * Static view helpers: a weak map from views to their property animators, and delivery of content
 * to a view's receive-content handling.
 */
package Q;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.WeakHashMap;

/** ViewCompat's statics under their merged names: {@code a} is its animator map, {@code i} performReceiveContent. */
public final class N_2 {

    /**
     * The weak keys let a view and its entry be collected once nothing else holds the view.
     */
    public static final WeakHashMap<View, ViewPropertyAnimatorCompat> a = new WeakHashMap<>();

    private N_2() {
    }

    /** Returns the part of the content the view did not consume, or null. */
    public static ContentInfoCompat i(View view, ContentInfoCompat payload) {
        return ViewCompat.performReceiveContent(view, payload);
    }
}
