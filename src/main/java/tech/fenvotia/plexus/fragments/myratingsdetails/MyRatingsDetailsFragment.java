/*
 * Shows the ratings held by a MyRatingsDetailsActivity. w inflates the binding, and x drops it. F
 * loads the activity's ratings if they are not loaded yet, then either fills the RecyclerView with
 * a MyRatingsAdapter or inflates an empty-state message.
 */
package tech.fenvotia.plexus.fragments.myratingsdetails;

import ratings.RatingsDetailsBinding;

import adapters.MyRatingsAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import e0.v_2;

import tech.fenvotia.plexus.R;
import tech.fenvotia.plexus.activities.MyRatingsDetailsActivity;

public final class MyRatingsDetailsFragment extends v_2 {

    /**
     * Set in w and cleared in x; F dereferences it, so F depends on w having run first and x not
     * having run yet.
     */
    public RatingsDetailsBinding binding;

    @Override
    public View w(@NonNull LayoutInflater layoutInflater, ViewGroup container) {
        O();
        binding = RatingsDetailsBinding.inflate(layoutInflater, container);
        return (ConstraintLayout) binding.root;
    }

    @Override
    public void F(@NonNull View view) {

        // Get activity
        var activity = (MyRatingsDetailsActivity) I();

        // Load ratings if not loaded yet
        if (!activity.ratingsLoaded) {
            // Runs only while ratingsLoaded is false, and the emptiness check right after reads
            // whatever ratingsList holds once loadRatings returns.
            activity.loadRatings();
        }

        // Show ratings if available else show empty view
        if (activity.ratingsList.isEmpty()) {

            // Show the empty view
            ((ViewStub) binding.emptyStub).inflate();

            // Remove compound drawables
            var textView = (MaterialTextView) ((ConstraintLayout) binding.root).findViewById(R.id.no_ratings_text);
            // The text view is looked up only after the stub is inflated, and passing four nulls
            // removes its start, top, end and bottom drawables.
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

            // Update message
            textView.setText(J().getString(R.string.no_ratings_found));

            // Returning here leaves the RecyclerView without an adapter, so the empty view and the
            // list are never both set up.
            return;
        }

        // Set up RecyclerView
        var adapter = new MyRatingsAdapter(activity.ratingsList);
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
    }

    @Override
    public void x() {
        super.x();
        // Cleared after super.x() so the fragment stops holding the inflated views; any later use
        // of binding throws NullPointerException.
        binding = null;
    }
}
