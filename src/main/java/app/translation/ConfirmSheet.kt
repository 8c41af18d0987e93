/*
 * Bottom sheet that collects a score and notes for the app. Its action button starts disabled and
 * follows the score chip group, so it can be pressed only while a chip is checked.
 */
package app.translation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.sheets.DetailsBinding
import app.ui.details.DetailsClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tech.fenvotia.plexus.R

/** The user's rating of the app: a score (required) and notes (DetailsClickListener 4). */
class ConfirmSheet : BottomSheetDialogFragment() {
    @JvmField var binding: DetailsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val sheet = DetailsBinding(inflater, container, R.layout.sheet_confirm)
        sheet.actionButton.isEnabled = false
        // Runs on every change, so clearing the selection disables the button again.
        sheet.statusChipGroup.setOnCheckedStateChangeListener { _, checked -> sheet.actionButton.isEnabled = checked.isNotEmpty() }
        // The listener gets the hosting activity and this sheet, with code 4.
        sheet.actionButton.setOnClickListener(DetailsClickListener(requireActivity(), 4, this))
        sheet.cancelButton.setOnClickListener { dismiss() }
        binding = sheet
        return sheet.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
