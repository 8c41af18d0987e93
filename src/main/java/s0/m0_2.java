package s0;

import android.view.View;

/**
 * Bounds of a layout's children along one axis (RecyclerView's ViewBoundsCheck.Callback, which is
 * package-private): child at index (c), parent end (h) and start (j), a child's end (l) and start (m).
 */
public interface m0_2 {
    View c(int index);

    int h();

    int j();

    int l(View view);

    int m(View view);
}
