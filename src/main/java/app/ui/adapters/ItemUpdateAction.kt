/*
 * Resolves ItemRepository from Koin via the adapter as a KoinComponent, then runs updateFav for
 * the item on the IO dispatcher and suspends until it returns.
 */
package app.ui.adapters

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import models.AppItem
import org.koin.core.component.get
import repository.ItemRepository

class ItemUpdateAction(
    private val adapter: ItemListAdapter,
    private val item: AppItem
) {

    suspend operator fun invoke() {
        val repo: ItemRepository = adapter.get()
        withContext(Dispatchers.IO) {
            repo.updateFav(item)
        }
    }

}
