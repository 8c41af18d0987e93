/*
 * Looks up the filter sheet's dropdowns, chip groups, toggle group and apply button once, so
 * callers use typed fields instead of repeated lookups. The only way to get an instance is
 * inflate, which builds the layout and binds it in one step.
 */
package app.forms;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.chip.ChipGroup;

import tech.fenvotia.plexus.R;

/** The views of the ratings filter sheet (sheet_filter). */
public final class FormBinding {
    public final View root;
    public final AutoCompleteTextView versionDropdown;
    public final AutoCompleteTextView romDropdown;
    public final AutoCompleteTextView romVersionDropdown;
    public final ChipGroup sourceChipGroup;
    public final MaterialButtonToggleGroup statusToggleGroup;
    public final ChipGroup statusChipGroup;
    public final MaterialButton applyButton;

    private FormBinding(View root) {
        this.root = root;
        // findViewById returns null for an id the layout lacks, so a field is null if sheet_filter
        // has no such view.
        versionDropdown = root.findViewById(R.id.version_dropdown);
        romDropdown = root.findViewById(R.id.rom_dropdown);
        romVersionDropdown = root.findViewById(R.id.rom_version_dropdown);
        sourceChipGroup = root.findViewById(R.id.source_chip_group);
        statusToggleGroup = root.findViewById(R.id.status_toggle_group);
        statusChipGroup = root.findViewById(R.id.status_chip_group);
        applyButton = root.findViewById(R.id.apply_button);
    }

    public static FormBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the root is not added to parent. The parent only supplies
        // layout parameters, and a fragment returns the root from onCreateView.
        return new FormBinding(inflater.inflate(R.layout.sheet_filter, parent, false));
    }
}
