/*
 * Wraps AndroidX window insets so listeners read the sides through a.f(mask), which returns the
 * insets of the given type mask as a Sides copy.
 */
package Q;

import androidx.core.graphics.Insets;

/** androidx.core's WindowInsetsCompat as merged code reads it: a.f(mask) = getInsets (a..d = left, top, right, bottom), b = CONSUMED. */
public final class WindowInsetsCompat {

    /**
     * A shared wrapper around the consumed insets, for listeners that use up all the insets.
     */
    public static final WindowInsetsCompat b = new WindowInsetsCompat(androidx.core.view.WindowInsetsCompat.CONSUMED);

    public final androidx.core.view.WindowInsetsCompat insets;
    public final Impl a;

    public WindowInsetsCompat(androidx.core.view.WindowInsetsCompat insets) {
        this.insets = insets;
        this.a = new Impl();
    }

    public final class Impl {
        public Sides f(int typeMask) {
            // Builds a new Sides on each call, copying the four values once.
            return new Sides(insets.getInsets(typeMask));
        }
    }

    public static final class Sides {
        public final int a;
        public final int b;
        public final int c;
        public final int d;

        Sides(Insets insets) {
            a = insets.left;
            b = insets.top;
            c = insets.right;
            d = insets.bottom;
        }
    }
}
