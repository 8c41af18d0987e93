/*
 * Holds the filter choices that the ratings filter sheet reads, and applies them to a list of
 * ratings. A criterion is skipped when its choice is empty or View.NO_ID, and a rating must meet
 * every remaining criterion.
 */
package app.ratings

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import tech.fenvotia.plexus.R

/** An activity whose ratings the filter sheet narrows (DetailsClickListener 5 and 7); its graph moves on with each choice. */
abstract class RatingsFilterActivity : AppCompatActivity() {
    @JvmField var selectedVersion = ""
    @JvmField var selectedRom = ""
    @JvmField var selectedRomVersion = ""
    @JvmField var selectedSourceChip = View.NO_ID
    @JvmField var selectedStatusToggle = View.NO_ID
    @JvmField var primaryStatusChip = View.NO_ID
    @JvmField var secondaryStatusChip = View.NO_ID
    @JvmField var isDefaultSort = true
    /**
     * Reading this before a subclass assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    /** The ratings that pass the chosen filter (blank text and View.NO_ID choose all); all of them while isDefaultSort holds. */
    fun filter(ratings: List<RatingEntry>) = if (isDefaultSort) ratings else ratings.filter {
        (selectedVersion.isEmpty() || it.version == selectedVersion) && (selectedRom.isEmpty() || it.rom == selectedRom) &&
            (selectedRomVersion.isEmpty() || it.romVersion == selectedRomVersion) &&
            (selectedSourceChip == View.NO_ID || sourceOf(it.installedFrom) == selectedSourceChip) &&
            when (selectedStatusToggle) {
                // The primary toggle keeps only "dg" ratings and the secondary toggle only "mg"
                // ones; each is then narrowed by that toggle's own score chip.
                R.id.status_toggle_primary -> it.googleLib == "dg" && it.scores(primaryStatusChip)
                R.id.status_toggle_secondary -> it.googleLib == "mg" && it.scores(secondaryStatusChip)
                else -> true
            }
    }

    /**
     * A chip stands for its SCORE_CHIPS position plus one, so R.id.score_2 matches score 2. A chip
     * not in the list gives 0, which no rating's score matches.
     */
    private fun RatingEntry.scores(chip: Int) = chip == View.NO_ID || SCORE_CHIPS.indexOf(chip) + 1 == score
}
