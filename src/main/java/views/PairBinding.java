package views;

import android.view.View;

import androidx.annotation.NonNull;

import tech.fenvotia.plexus.R;

/** Two views of a sheet found together: the button panel (secondary, primary) or the header (message, drag handle). */
public final class PairBinding {

    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    private PairBinding(@NonNull View firstView, @NonNull View secondView) {
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @NonNull
    public static PairBinding bindButtonPanel(@NonNull View root) {
        return new PairBinding(root.findViewById(R.id.secondary_button), root.findViewById(R.id.primary_button));
    }

    @NonNull
    public static PairBinding bindSheetHeader(@NonNull View root) {
        return new PairBinding(root.findViewById(R.id.sheet_message), root.findViewById(R.id.drag_handle));
    }
}
