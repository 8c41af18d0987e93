package app.myratings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import app.forms.FormBinding
import app.ratings.RatingEntry
import app.ui.details.DetailsClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tech.fenvotia.plexus.activities.MyRatingsDetailsActivity

// The filter of My ratings' details, on the ratings filter sheet (DetailsClickListener 7).
class MyRatingsFormState : BottomSheetDialogFragment() {

    @JvmField var binding: FormBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FormBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity() as MyRatingsDetailsActivity
        val form = binding!!
        offer(form.versionDropdown, activity.selectedVersion, activity.allRatings.map(RatingEntry::version))
        offer(form.romDropdown, activity.selectedRom, activity.allRatings.map(RatingEntry::rom))
        offer(form.romVersionDropdown, activity.selectedRomVersion, activity.allRatings.map(RatingEntry::romVersion))
        if (activity.selectedSourceChip != View.NO_ID) form.sourceChipGroup.check(activity.selectedSourceChip)
        if (activity.selectedStatusToggle != View.NO_ID) form.statusToggleGroup.check(activity.selectedStatusToggle)
        form.applyButton.setOnClickListener(DetailsClickListener(activity, 7, this))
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
