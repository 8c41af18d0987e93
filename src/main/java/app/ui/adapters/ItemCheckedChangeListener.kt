/*
 * Sets a row's favourite flag to the checkbox state and launches ItemRefreshAction in the
 * adapter's lifecycle scope. With no lifecycleOwner nothing is launched, and the row stays in
 * place either way.
 */
package app.ui.adapters

import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import models.AppItem

/** Keeps a favourite tick or untick of a list row. */
class ItemCheckedChangeListener(private val item: AppItem, private val adapter: ItemListAdapter) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        item.isFav = isChecked
        adapter.lifecycleOwner?.lifecycleScope?.launch { ItemRefreshAction(adapter, item)() }
    }
}
