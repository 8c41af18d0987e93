/*
 * Shows a note in a bottom sheet and then fills in its translation. onViewCreated puts up the note
 * text and starts translateCoroutine in the view's lifecycle scope, so the work is cancelled when
 * the view goes away. An IOException lands in translateError, which shows the error string through
 * the same showTranslation path that hides the progress indicator.
 */
package app.translation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import tech.fenvotia.plexus.R
import java.io.IOException

/** A rating's note and its translation into the device language (translateCoroutine). */
class TranslateSheet() : BottomSheetDialogFragment(), KoinComponent {

    // The note is kept in the arguments, so a sheet the framework recreates shows the same note.
    constructor(noteContent: String) : this() {
        arguments = bundleOf(NOTE to noteContent)
    }

    /**
     * Throws if the sheet was made without the note argument, as happens when only the no-argument
     * constructor runs.
     */
    val noteContent: String get() = requireArguments().getString(NOTE)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sheet_translate, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.sheet_message).text = noteContent
        viewLifecycleOwner.lifecycleScope.launch {
            // A request that gets no answer ends like a refused one.
            try {
                translateCoroutine()
            } catch (e: IOException) {
                translateError()
            }
        }
    }

    /**
     * requireView throws when called after the view is destroyed; a null text leaves the result
     * view empty.
     */
    fun showTranslation(text: String?) {
        requireView().findViewById<View>(R.id.sheet_progress).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.translated_text).text = text
    }

    fun translateError() = showTranslation(getString(R.string.translate_error))

    companion object {
        const val NOTE = "note"
    }
}
