package app.ui.details;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the views of one item, resolved once when the holder is created.
 */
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
     * Each ID must resolve to a view of the type it is cast to; a view of another type throws
     * ClassCastException here.
     */
    public AppItemViewHolder(View view) {
        super(view);
        View cardView = view.findViewById(2131296804);
        Intrinsics.checkNotNullExpressionValue(cardView, "findViewById(...)");
        this.card = (MaterialCardView) cardView;
        View titleView = view.findViewById(2131296803);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
        this.titleText = (MaterialTextView) titleView;
        View actionView = view.findViewById(2131297022);
        Intrinsics.checkNotNullExpressionValue(actionView, "findViewById(...)");
        this.actionButton = (MaterialButton) actionView;
        View versionView = view.findViewById(2131296819);
        Intrinsics.checkNotNullExpressionValue(versionView, "findViewById(...)");
        this.versionText = (MaterialTextView) versionView;
        View authorView = view.findViewById(2131296806);
        Intrinsics.checkNotNullExpressionValue(authorView, "findViewById(...)");
        this.authorText = (MaterialTextView) authorView;
        View statusView = view.findViewById(2131296794);
        Intrinsics.checkNotNullExpressionValue(statusView, "findViewById(...)");
        this.statusText = (MaterialTextView) statusView;
        View sizeView = view.findViewById(2131296801);
        Intrinsics.checkNotNullExpressionValue(sizeView, "findViewById(...)");
        this.sizeText = (MaterialTextView) sizeView;
        View updatedView = view.findViewById(2131296813);
        Intrinsics.checkNotNullExpressionValue(updatedView, "findViewById(...)");
        this.updatedText = (MaterialTextView) updatedView;
    }
}
