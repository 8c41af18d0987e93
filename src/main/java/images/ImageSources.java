/*
 * Returns Coil's image wrapping the drawable, typed Object so callers need no Coil types.
 */
package images;

import android.graphics.drawable.Drawable;

import coil3.Image_androidKt;

/** Coil's Drawable.asImage() under the name the code calls. */
public final class ImageSources {
    private ImageSources() {
    }

    public static Object fromDrawable(Drawable drawable) {
        return Image_androidKt.asImage(drawable);
    }
}
