/*
 * Holds a bottom app bar and a coordinator layout supplied by the caller. The class has two
 * constructors and no inflate method, so callers must find the views themselves.
 */
package binding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;

public final class SettingsScreenBinding {
  @NonNull
  public final BottomAppBar bottomBar;

  @NonNull
  public final CoordinatorLayout contentCoordinator;

  /**
   * Keeps only bottomBar and contentCoordinator; rootView is accepted but not stored.
   */
  public SettingsScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomAppBar bottomBar, @NonNull CoordinatorLayout contentCoordinator) {
    this.bottomBar = bottomBar;
    this.contentCoordinator = contentCoordinator;
  }

  /**
   * Longer form that takes fourteen views besides the root, yet it keeps the same two fields as
   * the short constructor; none of the other arguments are retained.
   */
  public SettingsScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialTextView titleText, @NonNull MaterialSwitch titleSwitch,
      @NonNull MaterialTextView summaryText, @NonNull MaterialTextView hintText,
      @NonNull MaterialSwitch hintSwitch, @NonNull MaterialTextView detailText,
      @NonNull MaterialTextView labelText, @NonNull BottomAppBar bottomBar,
      @NonNull CoordinatorLayout contentCoordinator, @NonNull ScrollView scrollView,
      @NonNull MaterialTextView captionText, @NonNull MaterialTextView valueText,
      @NonNull MaterialTextView footerText, @NonNull MaterialTextView badgeText) {
    this.bottomBar = bottomBar;
    this.contentCoordinator = contentCoordinator;
  }
}
