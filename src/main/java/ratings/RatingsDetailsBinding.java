package ratings;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import tech.fenvotia.plexus.R;

/** The views of an app's ratings in My ratings (layout fragment_my_ratings_details). */
public final class RatingsDetailsBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ViewStub emptyStub;

    @NonNull
    public final RecyclerView recyclerView;

    private RatingsDetailsBinding(@NonNull ConstraintLayout root) {
        this.root = root;
        emptyStub = root.findViewById(R.id.my_ratings_details_empty);
        recyclerView = root.findViewById(R.id.my_ratings_details_list);
    }

    @NonNull
    public static RatingsDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        return new RatingsDetailsBinding((ConstraintLayout) inflater.inflate(R.layout.fragment_my_ratings_details, parent, false));
    }
}
