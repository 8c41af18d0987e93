/*
 * Inflates settings_screen by hand and builds SettingsScreenBinding from its root, bottom bar and
 * content views; the bar's navigation icon finishes the activity. The confirm switch starts from
 * PreferenceReader and writes each change through PreferenceHolder. Both links go through
 * DetailsClickListener on one shared FragmentHost, and two buttons open bottom sheets under fixed
 * tags.
 */
package tech.fenvotia.plexus.activities

import M1.PlexusViewListener
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import app.dialog.PackageCheckFragment
import app.links.LinkInfo
import app.report.ReportViewModel
import app.ui.details.DetailsClickListener
import app.ui.host.FragmentHost
import binding.SettingsScreenBinding
import com.google.android.material.materialswitch.MaterialSwitch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.prefs.PreferenceHolder
import prefs.PreferenceReader
import tech.fenvotia.plexus.R

// The settings: confirm before a rating is sent, the app's links, a report, and the Google services check.
class SettingsActivity : AppCompatActivity(), KoinComponent {
    lateinit var binding: SettingsScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with a null parent, so the root's own layout attributes from the XML are not
        // applied; setContentView supplies its layout params.
        val root = layoutInflater.inflate(R.layout.settings_screen, null) as CoordinatorLayout
        setContentView(root)
        binding = SettingsScreenBinding(root, root.findViewById(R.id.settings_bottom_bar), root.findViewById(R.id.settings_content))
        binding.bottomBar.setNavigationOnClickListener { finish() }
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentCoordinator, PlexusViewListener(3, this))
        root.findViewById<MaterialSwitch>(R.id.settings_confirm_switch).run {
            isChecked = get<PreferenceReader>().isConfBeforeSubmit
            // The listener is attached after isChecked is set, so the initial value is not written
            // back.
            setOnCheckedChangeListener { _, checked -> get<PreferenceHolder>().setConfBeforeSubmit(checked) }
        }
        val host = FragmentHost(this)
        root.findViewById<View>(R.id.settings_source_link).setOnClickListener(DetailsClickListener(host, 1, LinkInfo(getString(R.string.settings_source_url))))
        val website = root.findViewById<View>(R.id.settings_website_link)
        // This listener receives the website view itself, while the source listener receives a
        // LinkInfo built from the source URL string.
        website.setOnClickListener(DetailsClickListener(host, 2, website))
        root.findViewById<View>(R.id.settings_report).setOnClickListener { ReportViewModel().show(supportFragmentManager, REPORT_TAG) }
        root.findViewById<View>(R.id.settings_google_check).setOnClickListener { PackageCheckFragment().show(supportFragmentManager, GOOGLE_CHECK_TAG) }
    }

    companion object {
        const val REPORT_TAG = "ReportBottomSheet"
        const val GOOGLE_CHECK_TAG = "GoogleCheckBottomSheet"
    }
}
