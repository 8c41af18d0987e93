/*
 * Shows a bottom sheet reporting a failure: a saved-data-corrupted message when isRecoverable is
 * true, otherwise an unknown-error message followed by the exception's text. onCreateView inflates
 * the layout and builds the binding. onViewCreated then fills in the header text, its top margin
 * and both buttons through that binding, and onDestroyView clears it. onCreateDialog makes the
 * sheet non-draggable and stops outside touches from closing it. The callbacks and the button text
 * come only from the primary constructor.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.translation.BackKeyListener
import binding.ItemTextBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import tech.fenvotia.plexus.R
import views.PairBinding

class ErrorDialogFragment(val isRecoverable: Boolean, val exception: Exception?, val buttonText: String, val onConfirm: () -> Unit, val onCancel: () -> Unit) : BottomSheetDialogFragment() {

    /**
     * This is non-null only from onCreateView until onDestroyView, and the !! uses in
     * onViewCreated rely on that order.
     */
    var binding: ItemTextBinding? = null

    /**
     * The framework recreates a shown sheet (after a rotation or a restored process) through this
     * constructor. The copy has lost its callbacks, so it closes itself; the screen's own reload
     * shows the sheet again if the failure remains.
     */
    constructor() : this(false, null, "", {}, {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null state marks a framework-made copy built without callbacks, so it closes at
        // once.
        if (savedInstanceState != null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val buttonPanelBinding = PairBinding.bindButtonPanel(binding!!.rootView)
        val bottomSheetBinding = PairBinding.bindSheetHeader(binding!!.rootView)
        (bottomSheetBinding.secondView as BottomSheetDragHandleView).visibility = View.GONE
        val message = if (isRecoverable) {
            getString(R.string.saved_data_is_corrupted_message)
        } else {
            getString(R.string.unknown_error_message)
        }
        val messageText = bottomSheetBinding.firstView as MaterialTextView
        messageText.text = message

        val params = messageText.layoutParams as ViewGroup.MarginLayoutParams
        val marginDp = 12

        // Converts dp to pixels and truncates the result. At a density of 1.5, 12 dp gives 18 px;
        // at 2.0 it gives 24 px.
        val marginPx = (marginDp * requireActivity().resources.displayMetrics.density).toInt()
        params.setMargins(params.leftMargin, marginPx, params.rightMargin, params.bottomMargin)
        messageText.requestLayout()

        // In the recoverable case, message_text keeps whatever text the layout gives it.
        if (!isRecoverable) {
            // The exception may be null, and a null exception prints as "null".
            binding!!.messageText.text = exception.toString()
        }

        // The click listener picks its action by index
        val primaryButton = buttonPanelBinding.secondView as MaterialButton
        primaryButton.text = getString(R.string.done_button)
        primaryButton.setOnClickListener(ButtonClickListener(this, 0))
        val secondaryButton = buttonPanelBinding.firstView as MaterialButton
        secondaryButton.text = buttonText
        secondaryButton.setOnClickListener(ButtonClickListener(this, 1))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val bottomSheetDialog = dialog as BottomSheetDialog
        // With both of these set, the sheet cannot be closed by tapping outside it or by dragging
        // it.
        dialog.setCanceledOnTouchOutside(false)
        bottomSheetDialog.behavior.isDraggable = false
        dialog.setOnKeyListener(BackKeyListener(1))
        return bottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.item_text, container, false)
        // findChildViewById returns null when the layout lacks this id, so the code fails at once
        // and names the missing resource.
        val messageText = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.message_text)
        if (messageText == null) {
            val resourceName = view.resources.getResourceName(R.id.message_text)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The cast assumes the root of item_text is a LinearLayout, and it throws otherwise.
        val layout = view as LinearLayout
        binding = ItemTextBinding(layout, messageText)
        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
