package app.translation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.sheets.DetailsBinding
import app.ui.details.DetailsClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tech.fenvotia.plexus.R

/** The user's rating of the app: a score and notes (DetailsClickListener 4). */
class ConfirmSheet : BottomSheetDialogFragment() {

    @JvmField var binding: DetailsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DetailsBinding.inflate(inflater, container, R.layout.sheet_confirm)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.actionButton.setOnClickListener(DetailsClickListener(requireActivity(), 4, this))
        binding!!.cancelButton.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
