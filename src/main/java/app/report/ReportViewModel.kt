package app.report

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.details.DetailsClickListener
import binding.ItemTextBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import tech.fenvotia.plexus.R

// The report sheet of the settings: the user's text and the phone's model and Android version go to the API (SendReportTask).
class ReportViewModel : BottomSheetDialogFragment() {

    @JvmField var binding: ItemTextBinding? = null
    private var input: TextInputEditText? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.sheet_report, container, false) as LinearLayout
        binding = ItemTextBinding(root, root.findViewById(R.id.message_text))
        input = root.findViewById(R.id.report_input)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.report_send).let { it.setOnClickListener(DetailsClickListener(it, 8, this)) }
    }

    /** The report as the API takes it. */
    fun report(): JsonObject = buildJsonObject {
        put("message", input!!.text.toString())
        put("device", "${Build.MANUFACTURER} ${Build.MODEL}")
        put("android", Build.VERSION.RELEASE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        input = null
    }
}
