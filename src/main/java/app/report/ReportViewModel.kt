/*
 * Bottom sheet in which the user writes a report. report() packs the text with device details into
 * a JSON object. The send button gets DetailsClickListener code 8, and the view must still exist
 * when report() runs.
 */
package app.report

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.details.DetailsClickListener
import binding.ItemTextBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import tech.fenvotia.plexus.R

// The settings' report sheet: the user's text with the phone's model and Android version, sent by SendReportTask.
class ReportViewModel : BottomSheetDialogFragment() {
    @JvmField var binding: ItemTextBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.sheet_report, container, false) as LinearLayout
        // The binding is built by hand around the inflated LinearLayout and its message_text view,
        // and onDestroyView clears it.
        binding = ItemTextBinding(root, root.findViewById(R.id.message_text))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.report_send).let { it.setOnClickListener(DetailsClickListener(it, 8, this)) }
    }

    fun report() = buildJsonObject {
        // requireView throws IllegalStateException once the view is gone, so report must run while
        // the sheet is shown.
        put("message", requireView().findViewById<TextView>(R.id.report_input).text.toString())
        // Example: manufacturer M and model N give device "M N", and android holds the release
        // string.
        put("device", "${Build.MANUFACTURER} ${Build.MODEL}")
        put("android", Build.VERSION.RELEASE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
