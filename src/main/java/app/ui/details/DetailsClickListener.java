/*
 * Handles clicks for several screens, choosing one of nine branches by the action code given at
 * construction. target and payload are untyped, and each branch casts them to the types it
 * expects, so a mismatch only shows up as a ClassCastException on click. The branches show a
 * translation sheet for a rating note, open a URL in a browser, submit details directly or after
 * confirmation, copy filter selections from a sheet into an activity and navigate, start a load in
 * a details sheet, and send a report. Cases 5 and 7 run the same steps on different form and
 * activity types.
 */
package app.ui.details;

import M3.E_2;

import app.forms.FormBinding;
import app.links.LinkInfo;
import app.myratings.MyRatingsFormState;
import app.prefs.PreferenceHolder;
import app.ratings.RatingEntry;
import app.report.ReportViewModel;
import app.report.SendReportTask;
import app.sheets.DetailsBinding;
import app.translation.ConfirmSheet;
import app.translation.DetailsLoader;
import app.translation.DetailsViewModel;
import app.translation.SubmitDialog;
import app.translation.SubmitSheet;
import app.translation.TranslateSheet;
import app.ui.host.FragmentHost;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import androidx.fragment.app.FragmentManager;

import binding.ItemTextBinding;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import tech.fenvotia.plexus.R;
import tech.fenvotia.plexus.activities.AppDetailsActivity;
import tech.fenvotia.plexus.activities.MyRatingsDetailsActivity;
import tech.fenvotia.plexus.activities.SettingsActivity;

/** Click listener shared by several screens; {@code action} selects what a click does. */
public final class DetailsClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 through 7 have their own cases, and any other value runs
     * the report-sending branch.
     */
    public final int action;
    /**
     * Its type depends on action: for example a RatingEntry for 0, a FragmentHost whose owner is a
     * SettingsActivity for 1 and 2, and a MaterialButton for the default branch.
     */
    public final Object target;
    /**
     * The second object, whose type also depends on action; for 0 it is a FragmentHost whose owner
     * is used as the FragmentManager.
     */
    public final Object payload;

    /**
     * Stores the arguments without checking them; wrong types only surface when onClick casts
     * them.
     */
    public DetailsClickListener(Object target, int action, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Assigned only in cases 5 and 7, from the current navigation destination.
        int navId;
        switch (this.action) {
            // Shows the rating's note in a translation sheet; if the note is null, checkNotNull
            // throws before anything is shown.
            case 0:
                Object companion = TranslateSheet.Companion;
                String note = ((RatingEntry) this.target).note;
                Intrinsics.checkNotNull(note);
                TranslateSheet translateSheet = new TranslateSheet(note);
                FragmentManager parentFragmentManager = (FragmentManager) ((FragmentHost) this.payload).owner;
                translateSheet.show(parentFragmentManager, "TranslateRatingNoteBottomSheet");
                return;
            // Opens the LinkInfo url with an ACTION_VIEW intent. If no app can handle it, a short
            // toast with gen_browser_error is shown instead of letting ActivityNotFoundException
            // escape.
            case 1:
                SettingsActivity settingsActivity = (SettingsActivity) ((FragmentHost) this.target).owner;
                String url = ((LinkInfo) this.payload).url;
                Intrinsics.checkNotNullParameter(settingsActivity, "<this>");
                Intrinsics.checkNotNullParameter(url, "url");
                try {
                    Uri uri = Uri.parse(url);
                    settingsActivity.startActivity(new Intent("android.intent.action.VIEW", uri));
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(settingsActivity, settingsActivity.getString(R.string.gen_browser_error), 0).show();
                    return;
                }
            // Same as case 1, but the URL is the current text of a MaterialTextView, so whatever
            // the view displays is parsed as the URI.
            case 2:
                SettingsActivity linkActivity = (SettingsActivity) ((FragmentHost) this.target).owner;
                String linkText = ((MaterialTextView) this.payload).getText().toString();
                Intrinsics.checkNotNullParameter(linkActivity, "<this>");
                Intrinsics.checkNotNullParameter(linkText, "url");
                try {
                    Uri linkUri = Uri.parse(linkText);
                    linkActivity.startActivity(new Intent("android.intent.action.VIEW", linkUri));
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(linkActivity, linkActivity.getString(R.string.gen_browser_error), 0).show();
                    return;
                }
            // The dialog is dismissed first, then the activity submits its stored data.
            case 3:
                ((SubmitDialog) this.target).dismiss();
                ((AppDetailsActivity) this.payload).submitData();
                return;
            // Copies the checked status chip and the notes from the sheet into the activity, then
            // either asks for confirmation or submits straight away.
            case 4:
                ConfirmSheet confirmSheet = (ConfirmSheet) this.payload;
                DetailsBinding detailsBinding = confirmSheet.binding;
                Intrinsics.checkNotNull(detailsBinding);
                // getCheckedChipId gives View.NO_ID when no chip is checked, and that value is
                // stored as it is.
                int checkedChipId = ((ChipGroup) detailsBinding.statusChipGroup).getCheckedChipId();
                AppDetailsActivity appDetailsActivity = (AppDetailsActivity) this.target;
                appDetailsActivity.submitStatusChip = checkedChipId;
                DetailsBinding notesBinding = confirmSheet.binding;
                Intrinsics.checkNotNull(notesBinding);
                // String.valueOf yields the text "null" if getText returns null.
                appDetailsActivity.submitNotes = String.valueOf(((TextInputEditText) notesBinding.notesInput).getText());
                PreferenceHolder preferenceHolder = (PreferenceHolder) e1.c_2.u(confirmSheet).a(Reflection.getOrCreateKotlinClass(PreferenceHolder.class), null, null);
                // conf_before_submit defaults to false, so unless it is set the data is submitted
                // directly. When it is true, a SubmitDialog is shown instead, and that is the
                // dialog case 3 dismisses before calling submitData.
                if (preferenceHolder.prefs.getBoolean("conf_before_submit", false)) {
                    new SubmitDialog().show(confirmSheet.getParentFragmentManager(), "ConfirmSubmitBottomSheet");
                    return;
                } else {
                    appDetailsActivity.submitData();
                    return;
                }
            // Copies every filter field from the submit sheet into the activity, dismisses the
            // sheet and navigates from the current destination.
            case 5:
                SubmitSheet submitSheet = (SubmitSheet) this.payload;
                FormBinding versionForm = submitSheet.binding;
                Intrinsics.checkNotNull(versionForm);
                // Dropdown text is read as displayed, so an empty field stores an empty string.
                String version = ((AutoCompleteTextView) versionForm.versionDropdown).getText().toString();
                AppDetailsActivity detailsActivity = (AppDetailsActivity) this.target;
                Intrinsics.checkNotNullParameter(version, "<set-?>");
                detailsActivity.selectedVersion = version;
                FormBinding romForm = submitSheet.binding;
                Intrinsics.checkNotNull(romForm);
                String rom = ((AutoCompleteTextView) romForm.romDropdown).getText().toString();
                Intrinsics.checkNotNullParameter(rom, "<set-?>");
                detailsActivity.selectedRom = rom;
                FormBinding romVersionForm = submitSheet.binding;
                Intrinsics.checkNotNull(romVersionForm);
                String romVersion = ((AutoCompleteTextView) romVersionForm.romVersionDropdown).getText().toString();
                Intrinsics.checkNotNullParameter(romVersion, "<set-?>");
                detailsActivity.selectedRomVersion = romVersion;
                FormBinding sourceForm = submitSheet.binding;
                Intrinsics.checkNotNull(sourceForm);
                detailsActivity.selectedSourceChip = ((ChipGroup) sourceForm.sourceChipGroup).getCheckedChipId();
                FormBinding toggleForm = submitSheet.binding;
                Intrinsics.checkNotNull(toggleForm);
                // getCheckedButtonId gives View.NO_ID when nothing is toggled; neither branch
                // below then runs, and neither status chip field changes.
                int checkedButtonId = ((MaterialButtonToggleGroup) toggleForm.statusToggleGroup).getCheckedButtonId();
                detailsActivity.selectedStatusToggle = checkedButtonId;
                // The same statusChipGroup is read into primaryStatusChip or secondaryStatusChip
                // depending on the toggle, so the other field keeps its earlier value.
                if (checkedButtonId == R.id.status_toggle_primary) {
                    FormBinding primaryForm = submitSheet.binding;
                    Intrinsics.checkNotNull(primaryForm);
                    detailsActivity.primaryStatusChip = ((ChipGroup) primaryForm.statusChipGroup).getCheckedChipId();
                } else if (checkedButtonId == R.id.status_toggle_secondary) {
                    FormBinding secondaryForm = submitSheet.binding;
                    Intrinsics.checkNotNull(secondaryForm);
                    detailsActivity.secondaryStatusChip = ((ChipGroup) secondaryForm.statusChipGroup).getCheckedChipId();
                }
                detailsActivity.isDefaultSort = false;
                submitSheet.dismiss();
                NavController navController = detailsActivity.navController;
                // An unset navController makes throwUninitializedPropertyAccessException throw;
                // the throw null after it is not reached.
                if (navController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                NavBackStackEntry currentEntry = navController.getCurrentBackStackEntry();
                // checkNotNull throws if the back stack has no current entry.
                Intrinsics.checkNotNull(currentEntry);
                // Pick the navigation action that belongs to the current destination.
                switch (currentEntry.getDestination().getId()) {
                    // For example, on ratings_filtered_3 the action_filtered_3 action is used; any
                    // destination not listed here uses action_start_filtered.
                    case R.id.ratings_filtered_1:
                        navId = R.id.action_filtered_1;
                        break;
                    case R.id.ratings_filtered_2:
                        navId = R.id.action_filtered_2;
                        break;
                    case R.id.ratings_filtered_3:
                        navId = R.id.action_filtered_3;
                        break;
                    case R.id.ratings_filtered_4:
                        navId = R.id.action_filtered_4;
                        break;
                    case R.id.ratings_filtered_5:
                        navId = R.id.action_filtered_5;
                        break;
                    default:
                        navId = R.id.action_start_filtered;
                        break;
                }
                navController.navigate(navId);
                return;
            case 6:
                // The target is the details view model here, and the payload is the button that
                // was clicked.
                DetailsViewModel detailsViewModel = (DetailsViewModel) this.target;
                // If a submit result exists (non-null, and StringsKt.isBlank is false), the click closes the
                // view and finishes the activity instead of loading again.
                if (detailsViewModel.submitted) {
                    String submitResult = detailsViewModel.submitResult;
                    if (submitResult != null && !StringsKt.isBlank(submitResult)) {
                        detailsViewModel.dismiss();
                        // detailsActivity must already be set; otherwise the access throws
                        // UninitializedPropertyAccessException.
                        Activity activity = detailsViewModel.detailsActivity;
                        if (activity != null) {
                            activity.finish();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("detailsActivity");
                            throw null;
                        }
                    }
                }
                ((MaterialButton) this.payload).setVisibility(8);
                // Otherwise, both the clicked button and the sheet's cancel button are hidden with
                // View.GONE (8) before loading starts, so neither can be pressed during the load.
                DetailsBinding sheetBinding = detailsViewModel.binding;
                Intrinsics.checkNotNull(sheetBinding);
                ((MaterialButton) sheetBinding.cancelButton).setVisibility(8);
                // Plays the submit_animation raw resource before the loader is started.
                detailsViewModel.showAnimation(R.raw.submit_animation, true);
                // Hands a new DetailsLoader, built with the view model and a null second argument,
                // to E_2.r together with the view model's lifecycle scope.
                E_2.r(LifecycleOwnerKt.getLifecycleScope(detailsViewModel), null, new DetailsLoader(detailsViewModel, null), 3);
                return;
            // Runs the same steps as case 5, but reads MyRatingsFormState and writes into
            // MyRatingsDetailsActivity. The two cases duplicate each other step by step, so any
            // change to the filter fields or the destination table must be made in both.
            case 7:
                MyRatingsFormState myRatingsFormState = (MyRatingsFormState) this.payload;
                FormBinding myVersionForm = myRatingsFormState.binding;
                Intrinsics.checkNotNull(myVersionForm);
                String myVersion = ((AutoCompleteTextView) myVersionForm.versionDropdown).getText().toString();
                MyRatingsDetailsActivity myRatingsDetailsActivity = (MyRatingsDetailsActivity) this.target;
                Intrinsics.checkNotNullParameter(myVersion, "<set-?>");
                myRatingsDetailsActivity.selectedVersion = myVersion;
                FormBinding myRomForm = myRatingsFormState.binding;
                Intrinsics.checkNotNull(myRomForm);
                String myRom = ((AutoCompleteTextView) myRomForm.romDropdown).getText().toString();
                Intrinsics.checkNotNullParameter(myRom, "<set-?>");
                myRatingsDetailsActivity.selectedRom = myRom;
                FormBinding myRomVersionForm = myRatingsFormState.binding;
                Intrinsics.checkNotNull(myRomVersionForm);
                String myRomVersion = ((AutoCompleteTextView) myRomVersionForm.romVersionDropdown).getText().toString();
                Intrinsics.checkNotNullParameter(myRomVersion, "<set-?>");
                myRatingsDetailsActivity.selectedRomVersion = myRomVersion;
                FormBinding mySourceForm = myRatingsFormState.binding;
                Intrinsics.checkNotNull(mySourceForm);
                myRatingsDetailsActivity.selectedSourceChip = ((ChipGroup) mySourceForm.sourceChipGroup).getCheckedChipId();
                FormBinding myToggleForm = myRatingsFormState.binding;
                Intrinsics.checkNotNull(myToggleForm);
                int myCheckedButtonId = ((MaterialButtonToggleGroup) myToggleForm.statusToggleGroup).getCheckedButtonId();
                myRatingsDetailsActivity.selectedStatusToggle = myCheckedButtonId;
                // As in case 5, only the chip field matching the checked toggle is updated; with
                // no toggle checked, both are left alone.
                if (myCheckedButtonId == R.id.status_toggle_primary) {
                    FormBinding myPrimaryForm = myRatingsFormState.binding;
                    Intrinsics.checkNotNull(myPrimaryForm);
                    myRatingsDetailsActivity.primaryStatusChip = ((ChipGroup) myPrimaryForm.statusChipGroup).getCheckedChipId();
                } else if (myCheckedButtonId == R.id.status_toggle_secondary) {
                    FormBinding mySecondaryForm = myRatingsFormState.binding;
                    Intrinsics.checkNotNull(mySecondaryForm);
                    myRatingsDetailsActivity.secondaryStatusChip = ((ChipGroup) mySecondaryForm.statusChipGroup).getCheckedChipId();
                }
                myRatingsDetailsActivity.isDefaultSort = false;
                // The form is dismissed before navigation, in the same order as case 5.
                myRatingsFormState.dismiss();
                NavController myNavController = myRatingsDetailsActivity.navController;
                if (myNavController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                NavBackStackEntry myCurrentEntry = myNavController.getCurrentBackStackEntry();
                Intrinsics.checkNotNull(myCurrentEntry);
                // Pick the navigation action that belongs to the current destination.
                switch (myCurrentEntry.getDestination().getId()) {
                    // Same destination-to-action table as in case 5; an unlisted destination uses
                    // action_start_filtered.
                    case R.id.ratings_filtered_1:
                        navId = R.id.action_filtered_1;
                        break;
                    case R.id.ratings_filtered_2:
                        navId = R.id.action_filtered_2;
                        break;
                    case R.id.ratings_filtered_3:
                        navId = R.id.action_filtered_3;
                        break;
                    case R.id.ratings_filtered_4:
                        navId = R.id.action_filtered_4;
                        break;
                    case R.id.ratings_filtered_5:
                        navId = R.id.action_filtered_5;
                        break;
                    default:
                        navId = R.id.action_start_filtered;
                        break;
                }
                myNavController.navigate(navId);
                return;
            // Runs for any action outside 0 to 7. The button is disabled first, so repeated clicks
            // cannot start a second send while one is in progress.
            default:
                ((MaterialButton) this.target).setEnabled(false);
                ReportViewModel reportViewModel = (ReportViewModel) this.payload;
                ItemTextBinding itemTextBinding = reportViewModel.binding;
                Intrinsics.checkNotNull(itemTextBinding);
                // rep_sent_successfully is shown at once, before SendReportTask is handed to E_2.r
                // with the view model's lifecycle scope.
                String message = reportViewModel.getString(R.string.rep_sent_successfully);
                itemTextBinding.messageText.setText(message);
                E_2.r(LifecycleOwnerKt.getLifecycleScope(reportViewModel), null, new SendReportTask(reportViewModel, null), 3);
                return;
        }
    }
}
