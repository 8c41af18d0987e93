/*
 * Builds a code-entry form by hand from fragment_code_verification and drives it for the hosting
 * VerificationActivity. w looks up each required child in a fixed order and fails fast, naming the
 * first one missing. F connects a root listener, the code-sent message with the activity's
 * emailAddress, a text watcher and a click listener, each given this fragment. setLoading switches
 * the button, indicator and progress text, and sets a wrong-code error when loading ends; x drops
 * the binding.
 */
package tech.fenvotia.plexus.fragments.verification;

import B3.o_2;

import M1.PlexusViewListener;

import actions.ViewClickListener;

import Q.F;
import Q.N_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.loadingindicator.LoadingIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import e0.v_2;

import listeners.FieldTextWatcher;

import java.util.WeakHashMap;

import forms.FormBinding;

import tech.fenvotia.plexus.R;
import tech.fenvotia.plexus.activities.VerificationActivity;

public final class CodeVerificationFragment extends v_2 {

    public FormBinding binding;
    /**
     * Assigned in F from I() and read there for emailAddress; it stays null until F runs.
     */
    public VerificationActivity verificationActivity;

    @Override
    public View w(@NonNull LayoutInflater layoutInflater, ViewGroup container) {
        // With attachToRoot false the inflated view is not added to container here, only returned
        // to the caller.
        var view = layoutInflater.inflate(R.layout.fragment_code_verification, container, false);

        // ID of the view being looked up, reported if it is missing
        int missingId = R.id.code_input;
        // missingId is moved to the next ID just before each lookup, so a null result leaves it
        // naming that view; for example, a missing code_loading_indicator leaves missingId at
        // R.id.code_loading_indicator for the exception below.
        var editText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.code_input);
        if (editText != null) {
            missingId = R.id.code_input_layout;
            var inputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.code_input_layout);
            if (inputLayout != null) {
                // The inflated top view itself is cast to LinearLayout, so the layout must start
                // with one or this throws ClassCastException.
                var root = (LinearLayout) view;
                missingId = R.id.code_continue_button;
                var button = (MaterialButton) ViewBindings.findChildViewById(view, R.id.code_continue_button);
                if (button != null) {
                    missingId = R.id.code_loading_indicator;
                    var loadingIndicator = (LoadingIndicator) ViewBindings.findChildViewById(view, R.id.code_loading_indicator);
                    if (loadingIndicator != null) {
                        missingId = R.id.code_progress_text;
                        var progressText = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.code_progress_text);
                        if (progressText != null) {
                            missingId = R.id.code_message_text;
                            var messageText = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.code_message_text);
                            if (messageText != null) {
                                // The binding is built and stored only after all six children are
                                // found, so this method never leaves a partly filled FormBinding
                                // in binding.
                                var formBinding = new FormBinding(0);
                                formBinding.editText = editText;
                                formBinding.inputLayout = inputLayout;
                                formBinding.root = root;
                                formBinding.button = button;
                                formBinding.loadingIndicator = loadingIndicator;
                                formBinding.progressText = progressText;
                                formBinding.messageText = messageText;
                                binding = formBinding;
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the recorded ID into its
        // full resource name for the message.
        var resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void F(@NonNull View view) {

        // The object returned by I() must be a VerificationActivity, or this cast throws
        // ClassCastException.
        verificationActivity = (VerificationActivity) I();
        // A new o_2 is made on each call to F and is passed only to the text watcher below.
        var textChangeFlag = new o_2();

        // Attach listener to the root layout
        var rootListener = new PlexusViewListener(9, this);
        // Reading this field initializes N_2 if needed
        WeakHashMap viewMap = N_2.a;
        F.k((LinearLayout) binding.root, rootListener);

        // Set message
        ((MaterialTextView) binding.messageText)
                .setText(
                        l().getString(
                                        R.string.code_sent_message,
                                        verificationActivity.emailAddress));

        // Handle user input
        ((TextInputEditText) binding.editText)
                .addTextChangedListener(new FieldTextWatcher(textChangeFlag, this, 0));

        // Handle button click
        ((MaterialButton) binding.button).setOnClickListener(new ViewClickListener(16, this));
    }

    /**
     * Every call with false also sets the wrong_code error on the input layout, so ending the
     * loading state through this method always shows that error.
     */
    public void setLoading(boolean loading) {

        // Disable button
        ((MaterialButton) binding.button).setEnabled(!loading);

        // Show progress indicator
        ((LoadingIndicator) binding.loadingIndicator).setVisibility(loading ? View.VISIBLE : View.GONE);

        // Show progress bar title
        ((MaterialTextView) binding.progressText).setVisibility(loading ? View.VISIBLE : View.GONE);

        // Show error if needed
        if (!loading) {
            // Nothing in this class clears this error, so a later setLoading(true) leaves it
            // shown.
            var error = m(R.string.wrong_code);
            ((TextInputLayout) binding.inputLayout).setError(error);
        }
    }

    @Override
    public void x() {
        super.x();
        // Cleared after super.x(); calling setLoading after this throws NullPointerException.
        binding = null;
    }
}
