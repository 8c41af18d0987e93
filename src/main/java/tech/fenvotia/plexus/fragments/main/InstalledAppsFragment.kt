/*
 * Builds the list with a click handler that opens AppDetailsActivity, then uses one
 * PlexusViewListener both as the pull-to-refresh listener and for the first load.
 */
package tech.fenvotia.plexus.fragments.main

import M1.PlexusViewListener
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.adapters.ItemClickListener
import app.ui.adapters.ItemListAdapter
import org.koin.core.component.KoinComponent
import tech.fenvotia.plexus.R
import tech.fenvotia.plexus.activities.AppDetailsActivity

/** The phone's installed apps, read again into main_table when shown or pulled down (InstalledAppsRefreshBlock). */
class InstalledAppsFragment : Fragment(R.layout.fragment_app_list), KoinComponent {
    lateinit var adapter: ItemListAdapter
    lateinit var swipeRefresh: SwipeRefreshLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = ItemListAdapter(ArrayList(), ItemClickListener { AppDetailsActivity.open(requireContext(), it) }, viewLifecycleOwner)
        showList(view, adapter)
        swipeRefresh = view.findViewById(R.id.swipe_refresh)
        val refresh = PlexusViewListener(5, this)
        swipeRefresh.setOnRefreshListener(refresh)
        // The spinner is switched on by hand because calling onRefresh directly does not show it;
        // SwipeRefreshLayout shows it by itself only when the user pulls.
        swipeRefresh.isRefreshing = true
        refresh.onRefresh()
    }
}
