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

/**
 * Sends the rating as soon as it shows (DetailsLoader) and then shows the result; its button retries a failed
 * sending, or closes the details once the rating is sent (DetailsClickListener 6).
 */
class DetailsViewModel : BottomSheetDialogFragment() {

    @JvmField var submitted = false
    @JvmField var submitResult: String? = null
    lateinit var detailsActivity: Activity
    @JvmField var binding: DetailsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DetailsBinding.inflate(inflater, container, R.layout.sheet_submit)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        detailsActivity = requireActivity()
        val sheet = binding!!
        sheet.cancelButton.setOnClickListener { dismiss() }
        sheet.actionButton.setOnClickListener(DetailsClickListener(this, 6, sheet.actionButton))
        sheet.actionButton.performClick()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The raw animation is a placeholder and no animation player is part of this build, so a progress indicator
     * named after it stands in: indeterminate while it would loop.
     */
    fun showAnimation(rawRes: Int, loop: Boolean) {
        val sheet = binding!!
        sheet.messageText.setText(R.string.submitting_message)
        sheet.progress.contentDescription = resources.getResourceEntryName(rawRes)
        sheet.progress.isIndeterminate = loop
        sheet.progress.visibility = View.VISIBLE
    }

    /** Shows how the sending ended; the button then closes or retries. */
    fun showResult(message: String) {
        val sheet = binding ?: return
        sheet.progress.visibility = View.GONE
        sheet.messageText.text = message
        sheet.actionButton.setText(if (submitResult.isNullOrBlank()) R.string.retry_button else R.string.close_button)
        sheet.actionButton.visibility = View.VISIBLE
        sheet.cancelButton.visibility = if (submitResult.isNullOrBlank()) View.VISIBLE else View.GONE
    }
}
