/*
 * Shows a confirmation sheet on the sheet_submit layout with the confirm message. Its action
 * button hands this dialog and the hosting activity to a DetailsClickListener of kind 3, and its
 * cancel button only dismisses.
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

/** Asks before a rating is sent while conf_before_submit is on (DetailsClickListener 3). */
class SubmitDialog : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val sheet = DetailsBinding(inflater, container, R.layout.sheet_submit)
        sheet.messageText.setText(R.string.submit_confirm_message)
        // requireActivity runs here, while the fragment is attached.
        sheet.actionButton.setOnClickListener(DetailsClickListener(this, 3, requireActivity()))
        sheet.cancelButton.setOnClickListener { dismiss() }
        return sheet.root
    }
}
