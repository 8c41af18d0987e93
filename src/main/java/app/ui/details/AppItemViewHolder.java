package app.ui.details;

import B3.i_2;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import s0.d0_2;

/**
 * Holds the views of one item, resolved once when the holder is created.
 */
public final class AppItemViewHolder extends d0_2 {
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
        i_2.d(cardView, "findViewById(...)");
        this.card = (MaterialCardView) cardView;
        View titleView = view.findViewById(2131296803);
        i_2.d(titleView, "findViewById(...)");
        this.titleText = (MaterialTextView) titleView;
        View actionView = view.findViewById(2131297022);
        i_2.d(actionView, "findViewById(...)");
        this.actionButton = (MaterialButton) actionView;
        View versionView = view.findViewById(2131296819);
        i_2.d(versionView, "findViewById(...)");
        this.versionText = (MaterialTextView) versionView;
        View authorView = view.findViewById(2131296806);
        i_2.d(authorView, "findViewById(...)");
        this.authorText = (MaterialTextView) authorView;
        View statusView = view.findViewById(2131296794);
        i_2.d(statusView, "findViewById(...)");
        this.statusText = (MaterialTextView) statusView;
        View sizeView = view.findViewById(2131296801);
        i_2.d(sizeView, "findViewById(...)");
        this.sizeText = (MaterialTextView) sizeView;
        View updatedView = view.findViewById(2131296813);
        i_2.d(updatedView, "findViewById(...)");
        this.updatedText = (MaterialTextView) updatedView;
    }
}
