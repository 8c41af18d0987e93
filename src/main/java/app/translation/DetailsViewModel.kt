/*
 * Shows a bottom sheet that starts its action as soon as its view exists: onCreateView builds the
 * sheet_submit layout and wires the action button to a DetailsClickListener of kind 6, and
 * onViewCreated clicks that button itself. showAnimation puts up the working state, and showResult
 * replaces it with a message and picks the button labels from submitResult. The binding exists
 * only between onCreateView and onDestroyView, so callers arriving later can find it null.
 */
package app.translation

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.sheets.DetailsBinding
import app.ui.details.DetailsClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tech.fenvotia.plexus.R

/** Sends the rating when shown (DetailsClickListener 6, DetailsLoader); its button then retries or closes the details. */
class DetailsViewModel : BottomSheetDialogFragment() {
    @JvmField var submitted = false
    @JvmField var submitResult: String? = null
    lateinit var detailsActivity: Activity
    @JvmField var binding: DetailsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        detailsActivity = requireActivity()
        val sheet = DetailsBinding(inflater, container, R.layout.sheet_submit)
        binding = sheet
        sheet.cancelButton.setOnClickListener { dismiss() }
        sheet.actionButton.setOnClickListener(DetailsClickListener(this, 6, sheet.actionButton))
        return sheet.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The click goes through the listener, so showing the sheet starts the send without a tap;
        // binding is already set because onCreateView always runs first.
        binding!!.actionButton.performClick()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** The raw animation is a placeholder and this build has no animation player: a progress indicator named after it stands in. */
    fun showAnimation(rawRes: Int, loop: Boolean) {
        val sheet = binding!!
        sheet.messageText.setText(R.string.submitting_message)
        sheet.progress.contentDescription = resources.getResourceEntryName(rawRes)
        sheet.progress.isIndeterminate = loop
        sheet.progress.visibility = View.VISIBLE
    }

    fun showResult(message: String) {
        val sheet = binding ?: return
        // A non-blank submitResult counts as sent, so the button reads close and cancel is hidden;
        // null, empty or blank gives retry with cancel shown.
        val sent = !submitResult.isNullOrBlank()
        sheet.progress.visibility = View.GONE
        sheet.messageText.text = message
        sheet.actionButton.setText(if (sent) R.string.close_button else R.string.retry_button)
        sheet.actionButton.visibility = View.VISIBLE
        sheet.cancelButton.visibility = if (sent) View.GONE else View.VISIBLE
    }
}
