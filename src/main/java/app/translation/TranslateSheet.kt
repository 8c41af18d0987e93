package app.translation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import tech.fenvotia.plexus.R
import java.io.IOException

/** A rating's note, translated into the device language by the translation server (translateCoroutine). */
class TranslateSheet(val noteContent: String) : BottomSheetDialogFragment(), KoinComponent {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sheet_translate, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.sheet_message).text = noteContent
        viewLifecycleOwner.lifecycleScope.launch {
            // A request that gets no answer at all ends like a refused one.
            try {
                translateCoroutine()
            } catch (e: IOException) {
                translateError()
            }
        }
    }

    fun showTranslation(text: String?) {
        show(text)
    }

    fun translateError() {
        show(getString(R.string.translate_error))
    }

    private fun show(text: String?) {
        val view = requireView()
        view.findViewById<View>(R.id.sheet_progress).visibility = View.GONE
        view.findViewById<TextView>(R.id.translated_text).text = text
    }

    companion object
}
