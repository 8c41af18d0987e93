/*
 * Inflates a layout and collects its required child views into one holder made of final fields.
 * inflate looks up each child by id in a fixed order, stops at the first one that is missing, and
 * throws NullPointerException naming it by resource name. Only when every lookup succeeds does it
 * call the constructor, which just stores its arguments. The root view is cast rather than looked
 * up, and it is stored twice, as rootView and as contentCoordinator. Three of the looked-up views,
 * two chips and a Space, are checked but get no field.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.loadingindicator.LoadingIndicator;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import util.ViewLookup;

public final class ProgressScreenBinding {
  /**
   * Same object as contentCoordinator, because inflate passes the inflated root for both.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView captionText;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final MaterialTextView detailText;

  @NonNull
  public final LinearProgressIndicator syncProgress;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final BottomAppBar bottomBar;

  /**
   * Not a child lookup; it is the root itself, cast to CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout contentCoordinator;

  @NonNull
  public final MaterialTextView badgeText;

  @NonNull
  public final MaterialTextView countText;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final MaterialTextView hintText;

  @NonNull
  public final MaterialTextView valueText;

  @NonNull
  public final LinearProgressIndicator uploadProgress;

  @NonNull
  public final LoadingIndicator loadingIndicator;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CircularProgressIndicator spinner;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialTextView emptyText;

  @NonNull
  public final MaterialTextView summaryText;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final LinearProgressIndicator secondaryProgress;

  @NonNull
  public final MaterialTextView headerText;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final MaterialTextView footerText;

  public ProgressScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView captionText,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull MaterialTextView detailText,
      @NonNull LinearProgressIndicator syncProgress, @NonNull ShapeableImageView avatarImage,
      @NonNull BottomAppBar bottomBar, @NonNull CoordinatorLayout contentCoordinator,
      @NonNull MaterialTextView badgeText, @NonNull MaterialTextView countText,
      @NonNull MaterialTextView labelText, @NonNull FragmentContainerView fragmentContainer,
      @NonNull MaterialTextView hintText, @NonNull MaterialTextView valueText,
      @NonNull LinearProgressIndicator uploadProgress, @NonNull LoadingIndicator loadingIndicator,
      @NonNull NestedScrollView scrollView, @NonNull CircularProgressIndicator spinner,
      @NonNull MaterialButton actionButton, @NonNull MaterialTextView emptyText,
      @NonNull MaterialTextView summaryText, @NonNull FloatingActionButton fab,
      @NonNull MaterialTextView statusText, @NonNull LinearProgressIndicator secondaryProgress,
      @NonNull MaterialTextView headerText, @NonNull MaterialCardView cardView,
      @NonNull ChipGroup chipGroup, @NonNull MaterialTextView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.captionText = captionText;
    this.progressIndicator = progressIndicator;
    this.detailText = detailText;
    this.syncProgress = syncProgress;
    this.avatarImage = avatarImage;
    this.bottomBar = bottomBar;
    this.contentCoordinator = contentCoordinator;
    this.badgeText = badgeText;
    this.countText = countText;
    this.labelText = labelText;
    this.fragmentContainer = fragmentContainer;
    this.hintText = hintText;
    this.valueText = valueText;
    this.uploadProgress = uploadProgress;
    this.loadingIndicator = loadingIndicator;
    this.scrollView = scrollView;
    this.spinner = spinner;
    this.actionButton = actionButton;
    this.emptyText = emptyText;
    this.summaryText = summaryText;
    this.fab = fab;
    this.statusText = statusText;
    this.secondaryProgress = secondaryProgress;
    this.headerText = headerText;
    this.cardView = cardView;
    this.chipGroup = chipGroup;
    this.footerText = footerText;
  }

  /**
   * Returns a fully populated binding or throws; no partly filled instance is ever returned.
   */
  @NonNull
  public static ProgressScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent supplies layout parameters and the view is attached to
    // nothing. The numeric layout id must name the layout that contains every id looked up below.
    View rootView = inflater.inflate(2131492892, null, false);
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed check breaks out of this labeled block while id still holds the id just tried,
    // and the code after the block turns that id into the error message. The return at the end of
    // the block is reached only when all lookups succeed.
    missingId: {
      id = 2131296381;
      // If a view exists under this id but is of another class, the cast throws ClassCastException
      // here instead of the NullPointerException used for a missing view.
      MaterialTextView titleText = (MaterialTextView) ViewLookup.findChildView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296394;
      MaterialTextView captionText = (MaterialTextView) ViewLookup.findChildView(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131296395;
      LinearProgressIndicator progressIndicator =
          (LinearProgressIndicator) ViewLookup.findChildView(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = 2131296396;
      MaterialTextView detailText = (MaterialTextView) ViewLookup.findChildView(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131296397;
      LinearProgressIndicator syncProgress =
          (LinearProgressIndicator) ViewLookup.findChildView(rootView, id);
      if (syncProgress == null) {
        break missingId;
      }

      id = 2131296459;
      ShapeableImageView avatarImage = (ShapeableImageView) ViewLookup.findChildView(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131296460;
      BottomAppBar bottomBar = (BottomAppBar) ViewLookup.findChildView(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // Cast instead of looked up. If the root is not a CoordinatorLayout, this throws
      // ClassCastException before the later lookups run.
      CoordinatorLayout contentCoordinator = (CoordinatorLayout) rootView;

      id = 2131296462;
      MaterialTextView badgeText = (MaterialTextView) ViewLookup.findChildView(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = 2131296463;
      MaterialTextView countText = (MaterialTextView) ViewLookup.findChildView(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131296464;
      MaterialTextView labelText = (MaterialTextView) ViewLookup.findChildView(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131296465;
      FragmentContainerView fragmentContainer =
          (FragmentContainerView) ViewLookup.findChildView(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = 2131296466;
      MaterialTextView hintText = (MaterialTextView) ViewLookup.findChildView(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131296475;
      // This chip must exist for inflation to succeed, even though the constructor takes no
      // argument for it.
      Chip chipComplete = (Chip) ViewLookup.findChildView(rootView, id);
      if (chipComplete == null) {
        break missingId;
      }

      id = 2131296558;
      MaterialTextView valueText = (MaterialTextView) ViewLookup.findChildView(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131296559;
      LinearProgressIndicator uploadProgress =
          (LinearProgressIndicator) ViewLookup.findChildView(rootView, id);
      if (uploadProgress == null) {
        break missingId;
      }

      id = 2131296620;
      LoadingIndicator loadingIndicator = (LoadingIndicator) ViewLookup.findChildView(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = 2131296662;
      // Same kind of check as chipComplete: the chip is required, but it is not passed to the
      // constructor.
      Chip chipActive = (Chip) ViewLookup.findChildView(rootView, id);
      if (chipActive == null) {
        break missingId;
      }

      id = 2131296726;
      NestedScrollView scrollView = (NestedScrollView) ViewLookup.findChildView(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131296787;
      CircularProgressIndicator spinner =
          (CircularProgressIndicator) ViewLookup.findChildView(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = 2131296792;
      MaterialButton actionButton = (MaterialButton) ViewLookup.findChildView(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131296800;
      MaterialTextView emptyText = (MaterialTextView) ViewLookup.findChildView(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = 2131296829;
      MaterialTextView summaryText = (MaterialTextView) ViewLookup.findChildView(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = 2131296848;
      FloatingActionButton fab = (FloatingActionButton) ViewLookup.findChildView(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = 2131296878;
      MaterialTextView statusText = (MaterialTextView) ViewLookup.findChildView(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131296879;
      LinearProgressIndicator secondaryProgress =
          (LinearProgressIndicator) ViewLookup.findChildView(rootView, id);
      if (secondaryProgress == null) {
        break missingId;
      }

      id = 2131297006;
      MaterialTextView headerText = (MaterialTextView) ViewLookup.findChildView(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131297007;
      MaterialCardView cardView = (MaterialCardView) ViewLookup.findChildView(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131297008;
      // Space views are required as well, so a layout without this one fails with its id in the
      // message.
      Space spacer = (Space) ViewLookup.findChildView(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = 2131297009;
      ChipGroup chipGroup = (ChipGroup) ViewLookup.findChildView(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = 2131297010;
      MaterialTextView footerText = (MaterialTextView) ViewLookup.findChildView(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // contentCoordinator fills both the rootView parameter and the contentCoordinator parameter.
      return new ProgressScreenBinding(contentCoordinator, titleText, captionText,
          progressIndicator, detailText, syncProgress, avatarImage, bottomBar, contentCoordinator,
          badgeText, countText, labelText, fragmentContainer, hintText, valueText, uploadProgress,
          loadingIndicator, scrollView, spinner, actionButton, emptyText, summaryText, fab,
          statusText, secondaryProgress, headerText, cardView, chipGroup, footerText);
    }
    // Worked case: if titleText is found but captionText is not, id is 2131296394 here, and the
    // message ends with that id's resource name. getResourceName throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The cause is a missing view, but the exception type is NullPointerException, so callers that
    // catch by type must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
