package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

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
    View rootView = inflater.inflate(2131492898, parent, false);
    MaterialTextView messageText = (MaterialTextView) ViewLookup.findChildView(rootView, 2131297049);
    if (messageText == null) {
      String missingId = rootView.getResources().getResourceName(2131297049);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the layout root is not a LinearLayout.
    return new ItemTextBinding((LinearLayout) rootView, messageText);
  }
}
