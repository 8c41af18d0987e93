/*
 * Offers a static lookup only. The private constructor stops instances, and the search itself is
 * done by androidx ViewBindings.
 */
package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Finds a child view by id under a root, or null. */
public final class ViewLookup {

    private ViewLookup() {
    }

    public static View findChildView(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
