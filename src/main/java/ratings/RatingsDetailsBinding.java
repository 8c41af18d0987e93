/*
 * Inflates the my-ratings details layout without attaching it to a parent, then looks up the
 * empty-state stub and the list once and keeps both in final fields for the screen to use.
 */
package ratings;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import tech.fenvotia.plexus.R;

/** The views of an app's ratings in My ratings (layout fragment_my_ratings_details). */
public final class RatingsDetailsBinding {
    public final ConstraintLayout root;
    public final ViewStub emptyStub;
    public final RecyclerView recyclerView;

    private RatingsDetailsBinding(ConstraintLayout root) {
        this.root = root;
        // findViewById gives null when the inflated layout has no view with the id, so these
        // fields hold null in that case.
        emptyStub = root.findViewById(R.id.my_ratings_details_empty);
        recyclerView = root.findViewById(R.id.my_ratings_details_list);
    }

    public static RatingsDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false the parent only supplies layout params, so the caller adds root
        // itself. The cast needs the layout's root view to be a ConstraintLayout.
        return new RatingsDetailsBinding((ConstraintLayout) inflater.inflate(R.layout.fragment_my_ratings_details, parent, false));
    }
}
