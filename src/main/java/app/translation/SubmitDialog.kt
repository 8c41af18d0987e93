package app.translation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.sheets.DetailsBinding
import app.ui.details.DetailsClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tech.fenvotia.plexus.R

/** Asks before a rating is sent, while the conf_before_submit setting is on (DetailsClickListener 3). */
class SubmitDialog : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DetailsBinding.inflate(inflater, container, R.layout.sheet_submit)
        binding.messageText.setText(R.string.submit_confirm_message)
        binding.actionButton.setOnClickListener(DetailsClickListener(this, 3, requireActivity()))
        binding.cancelButton.setOnClickListener { dismiss() }
        return binding.root
    }
}
