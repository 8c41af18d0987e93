package tech.fenvotia.plexus.fragments.main

import M1.PlexusViewListener
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.adapters.ItemClickListener
import app.ui.adapters.ItemListAdapter
import kotlinx.coroutines.launch
import me.zhanghai.android.fastscroll.FastScrollerBuilder
import models.AppItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import repository.ItemRepository
import tech.fenvotia.plexus.R
import tech.fenvotia.plexus.activities.AppDetailsActivity

/** The app data set; pulling down reloads it from the API. A row opens the app's details. */
class PlexusDataFragment : Fragment(R.layout.fragment_app_list), KoinComponent {

    private val items = ArrayList<AppItem>()
    private lateinit var adapter: ItemListAdapter
    private lateinit var swipeRefresh: SwipeRefreshLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.app_list)
        adapter = ItemListAdapter(items, ItemClickListener { AppDetailsActivity.open(requireContext(), it) }, viewLifecycleOwner)
        list.adapter = adapter
        FastScrollerBuilder(list).build()
        swipeRefresh = view.findViewById(R.id.swipe_refresh)
        swipeRefresh.setOnRefreshListener(PlexusViewListener(0, this))
        load(false)
    }

    /** Shows the data set kept in main_table, first reloading it from the API when asked to or when none is kept. */
    private fun load(fromApi: Boolean) {
        viewLifecycleOwner.lifecycleScope.launch {
            val repository = get<ItemRepository>()
            var apps = repository.dataSet()
            if (fromApi || apps.isEmpty()) {
                swipeRefresh.isRefreshing = true
                repository.refresh()
                apps = repository.dataSet()
            }
            adapter.replaceItems(apps)
            swipeRefresh.isRefreshing = false
        }
    }

    companion object {
        /** A pull-to-refresh (PlexusViewListener's default kind). */
        @JvmStatic
        fun onRefresh(fragment: PlexusDataFragment) {
            fragment.load(true)
        }
    }
}
