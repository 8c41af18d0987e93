/*
 * Inflates its layout in w, sets up the sign-in button and fast scroller in F, and loads again in
 * every onResume. load runs in the view's lifecycle scope: when signed in it refreshes the
 * repository first, then lists myRatings as RatedAppItems and toggles the empty view and the
 * sign-in button. openDetails opens MyRatingsDetailsActivity for a row.
 */
package tech.fenvotia.plexus.fragments.main

import M1.PlexusViewListener
import android.content.Intent
import android.database.sqlite.SQLiteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import app.dialog.ErrorDialogFragment
import app.ui.adapters.MyRatingsAdapter
import e0.v_2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.zhanghai.android.fastscroll.FastScrollerBuilder
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import prefs.PreferenceReader
import ratings.RatedAppItem
import repositories.MyRatingsRepository
import tech.fenvotia.plexus.R
import tech.fenvotia.plexus.activities.MyRatingsDetailsActivity
import tech.fenvotia.plexus.activities.VerificationActivity

// The apps the user rated, reloaded from the API each time the screen shows while signed in; signed out, a button leads to sign-in.
class MyRatingsFragment : v_2(), KoinComponent {

    override fun w(inflater: LayoutInflater, container: ViewGroup?): View = inflater.inflate(R.layout.fragment_my_ratings, container, false)

    override fun F(view: View) {
        val signIn = view.findViewById<View>(R.id.my_ratings_sign_in)
        ViewCompat.setOnApplyWindowInsetsListener(signIn, PlexusViewListener(6, this))
        signIn.setOnClickListener { startActivity(Intent(J(), VerificationActivity::class.java)) }
        // Adds a fast-scroll thumb to the ratings list once for each view.
        FastScrollerBuilder(view.findViewById(R.id.my_ratings_list)).build()
    }

    override fun onResume() {
        super.onResume()
        // Loads again on every resume, so returning from VerificationActivity after signing in
        // shows the fresh list and hides the sign-in button.
        load()
    }

    // A failure shows the error sheet (showLoadError).
    private fun load(): Job = viewLifecycleOwner.lifecycleScope.launch {
        val view = requireView()
        try {
            val signedIn = get<PreferenceReader>().isSignedIn
            val repository = get<MyRatingsRepository>()
            // When signed out, the ratings already stored in the repository are still listed, just
            // without a refresh.
            if (signedIn) repository.reload()
            val items = repository.myRatings().map { RatedAppItem(it) }
            // Each load sets a new adapter over a copy of the items.
            view.findViewById<RecyclerView>(R.id.my_ratings_list).adapter = MyRatingsAdapter(ArrayList(items), this@MyRatingsFragment)
            view.findViewById<View>(R.id.my_ratings_empty).visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            view.findViewById<View>(R.id.my_ratings_sign_in).visibility = if (signedIn) View.GONE else View.VISIBLE
        } catch (e: CancellationException) {
            // Cancellation is rethrown, so leaving the view stops the coroutine instead of showing
            // the error sheet.
            throw e
        } catch (e: Exception) {
            // Retry starts a new load, and a failure there shows the sheet again.
            showLoadError(e) { load() }
        }
    }

    fun openDetails(item: RatedAppItem) = MyRatingsDetailsActivity.open(J(), item)

    companion object {
        // showLoadError uses this same tag for the error sheet in any fragment.
        const val ERROR_TAG = "ErrorBottomSheet"
    }
}

/** The error sheet for a failed load: saved data that can't be read (SQLite, or a database that is refused) as the recoverable kind; its other button retries. */
fun Fragment.showLoadError(e: Exception, retry: () -> Unit) =
    ErrorDialogFragment(e is SQLiteException || e is IllegalStateException, e, getString(R.string.retry_button), {}, retry)
        .show(parentFragmentManager, MyRatingsFragment.ERROR_TAG)
