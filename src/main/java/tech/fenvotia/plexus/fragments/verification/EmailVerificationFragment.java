/*
 * Builds the email-entry screen by hand from fragment_email_verification and fails fast with the
 * name of the first missing child view. F attaches a root listener and a FieldTextWatcher on the
 * email field that gets a fresh o_2. It also sets FragmentClickListener instances on the card (0)
 * and the button (1), each given this fragment; x drops the binding set in w.
 */
package tech.fenvotia.plexus.fragments.verification;

import B3.o_2;

import email.EmailBinding;

import M1.PlexusViewListener;

import Q.F;
import Q.N_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import e0.v_2;

import listeners.FieldTextWatcher;
import listeners.FragmentClickListener;

import java.util.WeakHashMap;

import tech.fenvotia.plexus.R;

public final class EmailVerificationFragment extends v_2 {

    public EmailBinding binding;

    @Override
    public View w(@NonNull LayoutInflater layoutInflater, ViewGroup container) {
        // With attachToRoot false the view is only returned, not added to container here.
        var view = layoutInflater.inflate(R.layout.fragment_email_verification, container, false);

        // ID of the view being looked up, reported if it is missing
        int missingId = R.id.email_input;
        // If email_card is absent, missingId has already been advanced to R.id.email_card, so the
        // exception below names that view.
        var editText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.email_input);
        if (editText != null) {
            // The top view is cast to ScrollView as soon as email_input is found, before the card
            // lookup; any other root type throws ClassCastException.
            var root = (ScrollView) view;
            missingId = R.id.email_card;
            var card = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.email_card);
            if (card != null) {
                missingId = R.id.email_continue_button;
                var button = (MaterialButton) ViewBindings.findChildViewById(view, R.id.email_continue_button);
                if (button != null) {
                    // Filled and stored only after all three children are found.
                    var emailBinding = new EmailBinding();
                    emailBinding.editText = editText;
                    emailBinding.root = root;
                    emailBinding.card = card;
                    emailBinding.button = button;
                    binding = emailBinding;
                    return root;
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

        // Unlike the code screen, F here does not read the hosting activity; the fresh o_2 is
        // shared only with the text watcher.
        var textChangeFlag = new o_2();

        // Attach listener to the root layout
        var rootListener = new PlexusViewListener(10, this);
        // Reading this field initializes N_2 if needed
        WeakHashMap viewMap = N_2.a;
        F.k((ScrollView) binding.root, rootListener);

        // Handle user input
        ((TextInputEditText) binding.editText)
                .addTextChangedListener(new FieldTextWatcher(textChangeFlag, this, 1));

        // Handle card click
        ((MaterialCardView) binding.card).setOnClickListener(new FragmentClickListener(this, 0));

        // Handle button click
        ((MaterialButton) binding.button).setOnClickListener(new FragmentClickListener(this, 1));
    }

    @Override
    public void x() {
        super.x();
        // Cleared after super.x(); any later use of binding throws NullPointerException.
        binding = null;
    }
}
