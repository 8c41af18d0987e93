/*
 * Keeps the track and thumb views together with the touch slop and the thumb's layout height, both
 * read once at construction.
 */
package g4;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/** AndroidFastScroll FastScroller's private touch state under merged names (i/j track/thumb, m offset, s dragging; a padding, c hit test, f move, g drag). */
public class h {
    public boolean l = true;
    public boolean s;
    public float n;
    public float o;
    public float p;
    public float q;
    public int r;
    public int m;
    public final int b;
    public final int h;
    public final View i;
    public final View j;
    private final ViewGroup view;

    public h(ViewGroup view, View track, View thumb) {
        this.view = view;
        i = track;
        j = thumb;
        b = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        h = thumb.getLayoutParams().height;
    }

    /**
     * Packs the four paddings into a Rect, one per side: padding 8, 16, 8, 0 gives Rect(8, 16, 8,
     * 0), not a padded area.
     */
    public Rect a() {
        return new Rect(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * Right and bottom edges lie outside: with left 100 and right 140, x = 140 misses.
     */
    public boolean c(View target, float x, float y) {
        return x >= target.getLeft() && x < target.getRight() && y >= target.getTop() && y < target.getBottom();
    }

    public void f(int thumbOffset) {
        // A 500 px track with a 50 px thumb clamps 480 to 450 and -10 to 0; a track shorter than
        // the thumb pins it at 0.
        m = Math.max(0, Math.min(thumbOffset, i.getHeight() - h));
        j.setTranslationY(m);
    }

    public void g(boolean dragging) {
        s = dragging;
        j.setPressed(dragging);
    }
}
