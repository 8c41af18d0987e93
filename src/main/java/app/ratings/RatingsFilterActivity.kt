package app.ratings

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController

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
    lateinit var navController: NavController

    /** The ratings that pass the chosen filter; all of them while isDefaultSort holds. */
    fun filter(ratings: List<RatingEntry>) = if (isDefaultSort) ratings else ratings.filter {
        it.passes(selectedVersion, selectedRom, selectedRomVersion, selectedSourceChip, selectedStatusToggle, primaryStatusChip, secondaryStatusChip)
    }
}
