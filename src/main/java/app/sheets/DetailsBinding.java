/*
 * Inflates a rating sheet layout and looks up its chip group, notes field, message, progress
 * indicator and two buttons in one constructor call. Both sheet layouts share this one binding,
 * and every field is final and set once.
 */
package app.sheets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import tech.fenvotia.plexus.R;

/** The views of a rating sheet (sheet_confirm or sheet_submit); those the layout lacks stay null. */
public final class DetailsBinding {
    public final View root;
    public final ChipGroup statusChipGroup;
    public final TextInputEditText notesInput;
    public final MaterialTextView messageText;
    public final CircularProgressIndicator progress;
    public final MaterialButton actionButton;
    public final MaterialButton cancelButton;

    public DetailsBinding(LayoutInflater inflater, ViewGroup parent, int layout) {
        // attachToRoot is false, so root is not added to parent; the sheet returns it from
        // onCreateView.
        root = inflater.inflate(layout, parent, false);
        // Each lookup searches root's tree. A missing id yields null, so callers must know which
        // layout they passed.
        statusChipGroup = root.findViewById(R.id.status_chip_group);
        notesInput = root.findViewById(R.id.notes_input);
        messageText = root.findViewById(R.id.sheet_message);
        progress = root.findViewById(R.id.sheet_progress);
        actionButton = root.findViewById(R.id.sheet_action_button);
        cancelButton = root.findViewById(R.id.sheet_cancel_button);
    }
}
