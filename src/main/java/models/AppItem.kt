package models

import entities.AppEntry
import java.util.Locale

/** A main_table row as the app lists show it: the [AppEntry] and the labels of its two score chips. */
class AppItem(val entry: AppEntry) {
    val name: String get() = entry.name
    val packageName: String get() = entry.packageName
    val iconUrl: String? get() = entry.iconUrl
    val isInstalled: Boolean get() = entry.isInstalled
    var isFav: Boolean
        get() = entry.isFav
        set(value) {
            entry.isFav = value
        }

    /** The de-Googled score, e.g. "DG 3.4", or "DG –" while nobody rated it. */
    val firstLabel: String get() = scoreLabel("DG", entry.dgScore, entry.totalDgRatings)

    /** The microG score, e.g. "MG 2.0". */
    val secondLabel: String get() = scoreLabel("MG", entry.mgScore, entry.totalMgRatings)
}

private fun scoreLabel(prefix: String, score: Float, ratings: Int): String =
    if (ratings == 0) "$prefix –" else "$prefix ${String.format(Locale.ROOT, "%.1f", score)}"
