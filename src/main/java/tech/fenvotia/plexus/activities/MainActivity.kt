/*
 * Loads the main menu into the bottom bar and swaps the chosen list fragment into
 * fragment_container; any other menu item opens SettingsActivity instead.
 */
package tech.fenvotia.plexus.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import binding.ProgressScreenBinding
import tech.fenvotia.plexus.R
import tech.fenvotia.plexus.fragments.main.FavoritesFragment
import tech.fenvotia.plexus.fragments.main.InstalledAppsFragment
import tech.fenvotia.plexus.fragments.main.MyRatingsFragment
import tech.fenvotia.plexus.fragments.main.PlexusDataFragment

/** The launcher: one of the four app lists at a time, picked in the bottom bar's menu, which also opens the settings. */
class MainActivity : AppCompatActivity() {

    lateinit var binding: ProgressScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProgressScreenBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        binding.bottomBar.replaceMenu(R.menu.main_menu)
        binding.bottomBar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_plexus_data -> show(PlexusDataFragment())
                R.id.menu_installed -> show(InstalledAppsFragment())
                R.id.menu_favourites -> show(FavoritesFragment())
                R.id.menu_my_ratings -> show(MyRatingsFragment())
                else -> startActivity(Intent(this, SettingsActivity::class.java))
            }
            // Every click is reported as handled, including the settings item.
            true
        }
        // Runs only on a fresh start: after recreation the fragment manager restores the last
        // shown list, and adding one here would replace it.
        if (savedInstanceState == null) show(PlexusDataFragment())
    }

    private fun show(fragment: Fragment) {
        // replace drops the fragment the container held, and nothing goes on the back stack, so
        // Back leaves the activity rather than returning to the previous list.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
    }
}
