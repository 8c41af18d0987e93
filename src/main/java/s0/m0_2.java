/*
 * Implementations return a child view for an index and integers for a given view.
 */
package s0;

import android.view.View;

/** Child bounds along an axis (RecyclerView's package-private ViewBoundsCheck.Callback). */
public interface m0_2 {
    View c(int index);
    int h();
    int j();
    int l(View view);
    int m(View view);
}
