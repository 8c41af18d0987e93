/*
 * Binds AppItem rows from one layout into favorite or plain view holders, chosen by a mode that is
 * fixed by whichever constructor ran. Each bind fills the icon, name, package name, two tinted
 * chips and a favorite checkbox, detaching the checkbox listener first and attaching a fresh one
 * for the item afterward. replaceItems diffs against a new list and then refills the same backing
 * list, and getPopupText supplies the fast-scroll letter.
 */
package app.ui.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import diff.ItemDiffCallback
import me.zhanghai.android.fastscroll.PopupTextProvider
import models.AppItem
import org.koin.core.component.KoinComponent
import tech.fenvotia.plexus.R
import tech.fenvotia.plexus.fragments.main.FavoritesFragment
import utils.getColorFromAttr
import utils.loadIntoIcon
import utils.setCustomFontFromAssets

class ItemListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>, KoinComponent, PopupTextProvider {

    // 0 = created for FavoritesFragment, 1 = created for an ItemClickListener
    val mode: Int
    /**
     * This is the same ArrayList passed to the constructor, and replaceItems changes it in place
     * rather than swapping it.
     */
    val items: ArrayList<AppItem>
    /**
     * Holds an ItemClickListener in mode 1 or a FavoritesFragment in mode 0, matching the
     * constructor used.
     */
    val clickListener: Any
    val lifecycleOwner: LifecycleOwner?

    constructor(
        aListViewItems: ArrayList<AppItem>,
        clickListener: ItemClickListener,
        lifecycleOwner: LifecycleOwner?
    ) : super() {
        // Overload resolution picks this constructor when clickListener's static type is
        // ItemClickListener.
        mode = 1
        items = aListViewItems
        this.clickListener = clickListener
        this.lifecycleOwner = lifecycleOwner
    }

    /**
     * Returns the item's first name character, uppercased if it is lowercase: "maps" gives "M" and
     * "7zip" gives "7". An empty name makes first() throw.
     */
    override fun getPopupText(view: View, i: Int): String {
        val first = items[i].name.first()
        return (if (first.isLowerCase()) first.uppercase() else first).toString()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every position is its own view type, so RecyclerView reuses a holder only for the same
     * position. onCreateViewHolder ignores the value.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.favourites_item_row, parent, false)
        // Both holder types inflate favourites_item_row, and only the holder class differs by
        // mode.
        return when (mode) {
            0 -> FavoriteItemViewHolder(
                this,
                view
            )
            else -> ItemViewHolder(
                this,
                view
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                // The cast relies on onCreateViewHolder having built this holder type for the same
                // mode.
                val b = holder as FavoriteItemViewHolder
                // Unregister
                b.favCheckBox.setOnCheckedChangeListener(null)

                val item = items[position]
                val context = b.itemView.context

                loadIntoIcon(
                    b.iconView,
                    context,
                    item.isInstalled,
                    item.packageName,
                    item.iconUrl
                )

                b.nameView.apply {
                    text = item.name
                    setCustomFontFromAssets(
                        this
                    )
                }

                b.packageNameView.apply {
                    text = item.packageName
                    setCustomFontFromAssets(
                        this
                    )
                }

                b.firstChip.run {
                    text = item.firstLabel
                    // If getColorFromAttr yields null, the safe-call chain ends in null and clears
                    // the chip's tint rather than keeping the previous item's.
                    backgroundTintList = context.getColorFromAttr(item.firstLabel)?.toInt()?.run(
                        ColorStateList::valueOf
                    )
                }

                b.secondChip.run {
                    text = item.secondLabel
                    backgroundTintList = context.getColorFromAttr(item.secondLabel)?.toInt()?.run(
                        ColorStateList::valueOf
                    )
                }

                // The favorite listener also receives the holder b, which the plain branch's
                // listener does not.
                b.favCheckBox.run {
                    isChecked = item.isFav
                    // Now re-register
                    setOnCheckedChangeListener(
                        FavoriteCheckedChangeListener(
                            item,
                            this@ItemListAdapter,
                            b
                        )
                    )
                }
            }
            else -> {
                // This branch binds the same views as mode 0 and differs only in the checkbox
                // listener.
                val b = holder as ItemViewHolder
                // Unregister, so that setting isChecked below fires no change for the holder's previous item
                b.favCheckBox.setOnCheckedChangeListener(null)

                val item = items[position]
                val context = b.itemView.context

                loadIntoIcon(
                    b.iconView,
                    context,
                    item.isInstalled,
                    item.packageName,
                    item.iconUrl
                )

                b.nameView.apply {
                    text = item.name
                    setCustomFontFromAssets(
                        this
                    )
                }

                b.packageNameView.apply {
                    text = item.packageName
                    setCustomFontFromAssets(
                        this
                    )
                }

                b.firstChip.run {
                    text = item.firstLabel
                    backgroundTintList = context.getColorFromAttr(item.firstLabel)?.toInt()?.run(
                        ColorStateList::valueOf
                    )
                }

                b.secondChip.run {
                    text = item.secondLabel
                    backgroundTintList = context.getColorFromAttr(item.secondLabel)?.toInt()?.run(
                        ColorStateList::valueOf
                    )
                }

                b.favCheckBox.run {
                    isChecked = item.isFav
                    setOnCheckedChangeListener(
                        ItemCheckedChangeListener(
                            item,
                            this@ItemListAdapter
                        )
                    )
                }
            }
        }

    }

    fun replaceItems(newList: ArrayList<AppItem>) {
        val currentItems = items
        // The diff reads the current contents, so it must be computed and dispatched before the
        // list is cleared and refilled below.
        val diffCallback = ItemDiffCallback(currentItems, newList)
        // DiffUtil.calculateDiff runs on the calling thread, so large lists cost that time
        // wherever replaceItems is called.
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(this)
        currentItems.clear()
        currentItems.addAll(newList)
    }

    constructor(
        aListViewItems: ArrayList<AppItem>,
        clickListener: FavoritesFragment,
        lifecycleOwner: LifecycleOwner?
    ) : super() {
        // Chosen when clickListener is statically a FavoritesFragment, and mode 0 selects the
        // favorite holder and listener.
        mode = 0
        items = aListViewItems
        this.clickListener = clickListener
        this.lifecycleOwner = lifecycleOwner
    }

}
