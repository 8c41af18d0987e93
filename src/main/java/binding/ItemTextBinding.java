/*
 * Inflates the item_text layout and wraps its root LinearLayout and its message_text child in one
 * object, failing at once when that child is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import tech.fenvotia.plexus.R;

import util.ViewLookup;

public final class ItemTextBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView messageText;

  public ItemTextBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    // With attachToRoot false, the parent only supplies layout parameters and the new view is not
    // added to it.
    View rootView = inflater.inflate(R.layout.item_text, parent, false);
    MaterialTextView messageText = (MaterialTextView) ViewLookup.findChildView(rootView, R.id.message_text);
    if (messageText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.message_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new ItemTextBinding((LinearLayout) rootView, messageText);
  }
}
