/*
 * Wraps one AppEntry row for the list screens. Its plain properties read through to the entry, and
 * isFav writes through to it, so the item and its row always agree. The two labels are worked out
 * again on each read from the row's current scores and rating counts.
 */
package models

import entities.AppEntry
import java.util.Locale

/** A main_table row as the lists show it, with the labels of its two score chips ("DG 3.4", "MG –" while unrated). */
class AppItem(val entry: AppEntry) {
    val name: String get() = entry.name
    val packageName: String get() = entry.packageName
    val iconUrl: String? get() = entry.iconUrl
    val isInstalled: Boolean get() = entry.isInstalled
    var isFav: Boolean
        get() = entry.isFav
        set(value) {
            // Only changes the row in memory; ItemRepository.updateFav is what stores the mark in
            // main_table.
            entry.isFav = value
        }
    val firstLabel: String get() = label("DG", entry.dgScore, entry.totalDgRatings)
    val secondLabel: String get() = label("MG", entry.mgScore, entry.totalMgRatings)

    /**
     * A rating count of zero shows a dash whatever the score is. Otherwise the score gets one
     * decimal, and Locale.ROOT keeps the dot on every device locale: score 3.44 with 12 ratings
     * gives "DG 3.4".
     */
    private fun label(kind: String, score: Float, ratings: Int) =
        if (ratings == 0) "$kind –" else "$kind ${String.format(Locale.ROOT, "%.1f", score)}"
}
