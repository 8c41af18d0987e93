package tech.fenvotia.plexus.activities

import M1.PlexusViewListener
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import app.dialog.PackageCheckFragment
import app.links.LinkInfo
import app.prefs.PreferenceHolder
import app.report.ReportViewModel
import app.ui.details.DetailsClickListener
import app.ui.host.FragmentHost
import binding.SettingsScreenBinding
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.textview.MaterialTextView
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import tech.fenvotia.plexus.R

// The settings: confirming before a rating is sent, the app's links, a report, and the Google services check.
class SettingsActivity : AppCompatActivity(), KoinComponent {

    lateinit var binding: SettingsScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.settings_screen, null) as CoordinatorLayout
        setContentView(root)
        binding = SettingsScreenBinding(root, root.findViewById(R.id.settings_bottom_bar), root.findViewById(R.id.settings_content))
        binding.bottomBar.setNavigationOnClickListener { finish() }
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentCoordinator, PlexusViewListener(3, this))

        val holder = get<prefs.PreferenceHolder>()
        val confirmSwitch = root.findViewById<MaterialSwitch>(R.id.settings_confirm_switch)
        confirmSwitch.isChecked = holder.prefs.getBoolean(PreferenceHolder.KEY_CONF_BEFORE_SUBMIT, false)
        confirmSwitch.setOnCheckedChangeListener { _, checked -> holder.setConfBeforeSubmit(checked) }

        val host = FragmentHost(this)
        root.findViewById<MaterialTextView>(R.id.settings_source_link)
            .setOnClickListener(DetailsClickListener(host, 1, LinkInfo(getString(R.string.settings_source_url))))
        val website = root.findViewById<MaterialTextView>(R.id.settings_website_link)
        website.setOnClickListener(DetailsClickListener(host, 2, website))
        root.findViewById<MaterialTextView>(R.id.settings_report)
            .setOnClickListener { ReportViewModel().show(supportFragmentManager, REPORT_TAG) }
        root.findViewById<MaterialTextView>(R.id.settings_google_check)
            .setOnClickListener { PackageCheckFragment().show(supportFragmentManager, GOOGLE_CHECK_TAG) }
    }

    companion object {
        const val REPORT_TAG = "ReportBottomSheet"
        const val GOOGLE_CHECK_TAG = "GoogleCheckBottomSheet"
    }
}
