/*
 * Finds two views at once by fixed ids under a root. The private constructor leaves the two static
 * factories as the only way to build one.
 */
package views;

import android.view.View;

import tech.fenvotia.plexus.R;

/** Two views of a sheet found together: the button panel (secondary, primary) or the header (message, drag handle). */
public final class PairBinding {
    public final View firstView;
    public final View secondView;

    private PairBinding(View firstView, View secondView) {
        this.firstView = firstView;
        this.secondView = secondView;
    }

    public static PairBinding bindButtonPanel(View root) {
        // findViewById gives null for an id that is not under root, so either field may be null.
        return new PairBinding(root.findViewById(R.id.secondary_button), root.findViewById(R.id.primary_button));
    }

    public static PairBinding bindSheetHeader(View root) {
        return new PairBinding(root.findViewById(R.id.sheet_message), root.findViewById(R.id.drag_handle));
    }
}
