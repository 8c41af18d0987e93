package app.translation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import app.forms.FormBinding
import app.ui.details.DetailsClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tech.fenvotia.plexus.activities.AppDetailsActivity

/** The ratings filter (DetailsClickListener 5); the dropdowns offer the values of the loaded ratings. */
class SubmitSheet : BottomSheetDialogFragment() {
    @JvmField var binding: FormBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FormBinding.inflate(inflater, container).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity() as AppDetailsActivity
        val form = binding!!
        val ratings = activity.ratings.orEmpty()
        offer(form.versionDropdown, activity.selectedVersion, ratings.map { it.version })
        offer(form.romDropdown, activity.selectedRom, ratings.map { it.rom })
        offer(form.romVersionDropdown, activity.selectedRomVersion, ratings.map { it.romVersion })
        if (activity.selectedSourceChip != View.NO_ID) form.sourceChipGroup.check(activity.selectedSourceChip)
        if (activity.selectedStatusToggle != View.NO_ID) form.statusToggleGroup.check(activity.selectedStatusToggle)
        form.applyButton.setOnClickListener(DetailsClickListener(activity, 5, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun offer(dropdown: AutoCompleteTextView, selected: String, values: List<String>) {
        dropdown.setText(selected)
        dropdown.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, values.distinct()))
    }
}
