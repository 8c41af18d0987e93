package tech.fenvotia.plexus.fragments.main

import M1.PlexusViewListener
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.adapters.ItemClickListener
import app.ui.adapters.ItemListAdapter
import me.zhanghai.android.fastscroll.FastScrollerBuilder
import models.AppItem
import org.koin.core.component.KoinComponent
import tech.fenvotia.plexus.R
import tech.fenvotia.plexus.activities.AppDetailsActivity

/** The phone's installed apps, read from the package manager into main_table; pulling down reads them again. */
class InstalledAppsFragment : Fragment(R.layout.fragment_app_list), KoinComponent {

    private val items = ArrayList<AppItem>()
    lateinit var adapter: ItemListAdapter
    lateinit var swipeRefresh: SwipeRefreshLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.app_list)
        adapter = ItemListAdapter(items, ItemClickListener { AppDetailsActivity.open(requireContext(), it) }, viewLifecycleOwner)
        list.adapter = adapter
        FastScrollerBuilder(list).build()
        swipeRefresh = view.findViewById(R.id.swipe_refresh)
        val refresh = PlexusViewListener(5, this)
        swipeRefresh.setOnRefreshListener(refresh)
        swipeRefresh.isRefreshing = true
        refresh.a()
    }
}
