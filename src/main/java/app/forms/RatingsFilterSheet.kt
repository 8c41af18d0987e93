/*
 * Base bottom sheet that shows the ratings filter form, pre-filled from a RatingsFilterActivity's
 * saved choices. Subclasses call fill once the view exists. fill puts the activity's text choices
 * into the dropdowns, with each field's distinct values as suggestions. It then re-checks the
 * saved source chip, status toggle and status chip, and hands the Apply click to the given
 * listener.
 */
package app.forms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import app.ratings.RatingEntry
import app.ratings.RatingsFilterActivity
import tech.fenvotia.plexus.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The ratings filter sheet of a RatingsFilterActivity: it shows the current choice, the dropdowns offer the ratings' values. */
abstract class RatingsFilterSheet : BottomSheetDialogFragment() {
    @JvmField var binding: FormBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FormBinding.inflate(inflater, container).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Fills the sheet from the activity; Apply runs the listener. */
    fun fill(activity: RatingsFilterActivity, ratings: List<RatingEntry>, apply: View.OnClickListener) {
        // fill needs the view. Calling it before onCreateView or after onDestroyView throws on the
        // null binding.
        val form = binding!!
        offer(form.versionDropdown, activity.selectedVersion, ratings.map { it.version })
        offer(form.romDropdown, activity.selectedRom, ratings.map { it.rom })
        offer(form.romVersionDropdown, activity.selectedRomVersion, ratings.map { it.romVersion })
        // View.NO_ID means no saved choice, and the group keeps the state the layout gave it.
        if (activity.selectedSourceChip != View.NO_ID) form.sourceChipGroup.check(activity.selectedSourceChip)
        if (activity.selectedStatusToggle != View.NO_ID) form.statusToggleGroup.check(activity.selectedStatusToggle)
        // The status chip follows the toggle: the secondary toggle restores secondaryStatusChip,
        // and any other saved toggle restores primaryStatusChip.
        if (activity.selectedStatusToggle != View.NO_ID) form.statusChipGroup.check(
            if (activity.selectedStatusToggle == R.id.status_toggle_secondary) activity.secondaryStatusChip else activity.primaryStatusChip)
        form.applyButton.setOnClickListener(apply)
    }

    private fun offer(dropdown: AutoCompleteTextView, selected: String, values: List<String>) {
        dropdown.setText(selected)
        // distinct keeps first-seen order. Example: versions "2.1", "2.0", "2.1" are offered as
        // "2.1", "2.0".
        dropdown.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, values.distinct()))
    }
}
