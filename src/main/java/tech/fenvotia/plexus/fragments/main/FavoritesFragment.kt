/*
 * Lists the favourites from ItemRepository in the shared app-list layout, with pull-to-refresh
 * switched off; tapping a row opens AppDetailsActivity.
 */
package tech.fenvotia.plexus.fragments.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.adapters.ItemClickListener
import app.ui.adapters.ItemListAdapter
import kotlinx.coroutines.launch
import models.AppItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import repository.ItemRepository
import tech.fenvotia.plexus.R
import tech.fenvotia.plexus.activities.AppDetailsActivity

/** The favourites; a row opens the app's details. */
class FavoritesFragment : Fragment(R.layout.fragment_app_list), KoinComponent, ItemClickListener {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = ItemListAdapter(ArrayList(), this, viewLifecycleOwner)
        showList(view, adapter)
        view.findViewById<View>(R.id.swipe_refresh).isEnabled = false
        // Launched in the view's lifecycle scope, so the load stops when the view is destroyed; it
        // runs once each time the view is created and not on resume.
        viewLifecycleOwner.lifecycleScope.launch { adapter.replaceItems(get<ItemRepository>().favourites()) }
    }

    override fun onItemClick(item: AppItem) = AppDetailsActivity.open(requireContext(), item)
}
