/*
 * Shows the stored apps in a pull-to-refresh list. onViewCreated builds the adapter and list,
 * hands the pull gesture to a listener, then calls load(false). load reads the repository's data
 * set and asks the API only when forced or when nothing is stored, then gives the rows to the
 * adapter. onRefresh is the static way to force that API reload. The adapter and swipeRefresh
 * fields are set in onViewCreated, so load must not run before it.
 */
package tech.fenvotia.plexus.fragments.main

import M1.PlexusViewListener
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dialog.ErrorDialogFragment
import kotlinx.coroutines.CancellationException
import app.ui.adapters.ItemClickListener
import app.ui.adapters.ItemListAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.zhanghai.android.fastscroll.FastScrollerBuilder
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import repository.ItemRepository
import tech.fenvotia.plexus.R
import tech.fenvotia.plexus.activities.AppDetailsActivity
import java.io.IOException

/** The data set (main_table, reloaded from the API when empty or pulled down, the error sheet offering a retry); a row opens the app's details. */
class PlexusDataFragment : Fragment(R.layout.fragment_app_list), KoinComponent {
    private lateinit var adapter: ItemListAdapter
    private lateinit var swipeRefresh: SwipeRefreshLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = ItemListAdapter(ArrayList(), ItemClickListener { AppDetailsActivity.open(requireContext(), it) }, viewLifecycleOwner)
        showList(view, adapter)
        swipeRefresh = view.findViewById(R.id.swipe_refresh)
        swipeRefresh.setOnRefreshListener(PlexusViewListener(0, this))
        load(false)
    }

    /**
     * Runs in the view's lifecycle scope, so it is cancelled when the view is destroyed. A
     * CancellationException is rethrown so the coroutine ends without showing an error, which
     * leaves isRefreshing as it was.
     */
    private fun load(fromApi: Boolean): Job = viewLifecycleOwner.lifecycleScope.launch {
        try {
            val repository = get<ItemRepository>()
            var apps = repository.dataSet()
            if (fromApi || apps.isEmpty()) {
                swipeRefresh.isRefreshing = true
                try {
                    repository.refresh()
                } catch (e: IOException) {
                    // A failed refresh only shows the error sheet, whose retry action reloads from
                    // the API. The data set is still read again below, so whatever rows are stored
                    // are shown.
                    ErrorDialogFragment(false, e, getString(R.string.retry_button), {}, { load(true) }).show(parentFragmentManager, "ErrorDialog")
                }
                apps = repository.dataSet()
            }
            adapter.replaceItems(apps)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            showLoadError(e) { load(fromApi) }
        }
        swipeRefresh.isRefreshing = false
    }

    companion object {
        @JvmStatic
        fun onRefresh(fragment: PlexusDataFragment) {
            fragment.load(true)
        }
    }
}

/** Sets the adapter and the fast scroller of a fragment_app_list. */
fun showList(view: View, adapter: ItemListAdapter) {
    val list = view.findViewById<RecyclerView>(R.id.app_list)
    list.adapter = adapter
    FastScrollerBuilder(list).build()
}
