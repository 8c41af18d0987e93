/*
 * Holds the views of one list row, looked up once when the holder is created so binding code can
 * reuse them without searching again. The constructor finds each child of the row view by resource
 * id, checks that it is non-null and casts it to its Material type. The adapter can then fill the
 * card, the title, the action button and the text fields of the row through the public fields.
 */
package app.ui.details;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;

import tech.fenvotia.plexus.R;

public final class AppItemViewHolder extends RecyclerView.ViewHolder {
    public final MaterialButton actionButton;
    public final MaterialCardView card;
    public final MaterialTextView authorText;
    public final MaterialTextView statusText;
    public final MaterialTextView sizeText;
    public final MaterialTextView titleText;
    public final MaterialTextView updatedText;
    public final MaterialTextView versionText;

    /**
     * The row view must contain all eight rating_ ids. A missing id makes
     * Intrinsics.checkNotNullExpressionValue throw, and a view of another class makes its cast
     * throw a ClassCastException, so a layout change that renames or retypes any of these views
     * breaks construction of every row.
     */
    public AppItemViewHolder(View view) {
        super(view);
        View cardView = view.findViewById(R.id.rating_card);
        Intrinsics.checkNotNullExpressionValue(cardView, "findViewById(...)");
        this.card = (MaterialCardView) cardView;
        View titleView = view.findViewById(R.id.rating_title);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
        this.titleText = (MaterialTextView) titleView;
        View actionView = view.findViewById(R.id.rating_translate_button);
        Intrinsics.checkNotNullExpressionValue(actionView, "findViewById(...)");
        this.actionButton = (MaterialButton) actionView;
        View versionView = view.findViewById(R.id.rating_version);
        Intrinsics.checkNotNullExpressionValue(versionView, "findViewById(...)");
        this.versionText = (MaterialTextView) versionView;
        View authorView = view.findViewById(R.id.rating_author);
        Intrinsics.checkNotNullExpressionValue(authorView, "findViewById(...)");
        this.authorText = (MaterialTextView) authorView;
        View statusView = view.findViewById(R.id.rating_status);
        Intrinsics.checkNotNullExpressionValue(statusView, "findViewById(...)");
        this.statusText = (MaterialTextView) statusView;
        View sizeView = view.findViewById(R.id.rating_size);
        Intrinsics.checkNotNullExpressionValue(sizeView, "findViewById(...)");
        this.sizeText = (MaterialTextView) sizeView;
        View updatedView = view.findViewById(R.id.rating_updated);
        Intrinsics.checkNotNullExpressionValue(updatedView, "findViewById(...)");
        this.updatedText = (MaterialTextView) updatedView;
    }
}
