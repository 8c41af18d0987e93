/*
 * Resolves a drawable resource id through AppCompatResources.getDrawable, using the given
 * context's resources and theme; the class has no instances.
 */
package support;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/** AppCompat's drawable lookup under the name the code calls. */
public final class DrawableLoader {
    private DrawableLoader() {
    }

    public static Drawable load(Context context, int id) {
        return AppCompatResources.getDrawable(context, id);
    }
}
