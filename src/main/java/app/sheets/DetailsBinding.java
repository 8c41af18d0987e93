package app.sheets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of a rating sheet: sheet_confirm (status chips, notes, buttons) or sheet_submit
 * (message, progress, buttons). A view the inflated layout lacks stays null.
 */
public final class DetailsBinding {
    public final View root;
    public final ChipGroup statusChipGroup;
    public final TextInputEditText notesInput;
    public final MaterialTextView messageText;
    public final CircularProgressIndicator progress;
    public final MaterialButton actionButton;
    public final MaterialButton cancelButton;

    private DetailsBinding(View root) {
        this.root = root;
        statusChipGroup = root.findViewById(tech.fenvotia.plexus.R.id.status_chip_group);
        notesInput = root.findViewById(tech.fenvotia.plexus.R.id.notes_input);
        messageText = root.findViewById(tech.fenvotia.plexus.R.id.sheet_message);
        progress = root.findViewById(tech.fenvotia.plexus.R.id.sheet_progress);
        actionButton = root.findViewById(tech.fenvotia.plexus.R.id.sheet_action_button);
        cancelButton = root.findViewById(tech.fenvotia.plexus.R.id.sheet_cancel_button);
    }

    public static DetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, int layout) {
        return new DetailsBinding(inflater.inflate(layout, parent, false));
    }
}
