package tech.fenvotia.plexus.fragments.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.ItemListAdapter
import kotlinx.coroutines.launch
import me.zhanghai.android.fastscroll.FastScrollerBuilder
import models.AppItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import repository.ItemRepository
import tech.fenvotia.plexus.R
import tech.fenvotia.plexus.activities.AppDetailsActivity

/** The apps marked as favourites; unticking one takes it off the list. */
class FavoritesFragment : Fragment(R.layout.fragment_app_list), KoinComponent {

    private val items = ArrayList<AppItem>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.app_list)
        val adapter = ItemListAdapter(items, this, viewLifecycleOwner)
        list.adapter = adapter
        FastScrollerBuilder(list).build()
        view.findViewById<View>(R.id.swipe_refresh).isEnabled = false
        viewLifecycleOwner.lifecycleScope.launch { adapter.replaceItems(get<ItemRepository>().favourites()) }
    }

    fun openDetails(item: AppItem) {
        AppDetailsActivity.open(requireContext(), item)
    }
}
