/*
 * Acts only after each change and leaves the other two callbacks empty; the kind given at
 * construction decides which fragment type the owner is cast to, and any kind but 0 is handled as
 * the e-mail screen.
 */
package listeners;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.fragment.app.Fragment;

import B3.o_2;

import kotlin.text.StringsKt;

import tech.fenvotia.plexus.fragments.verification.CodeVerificationFragment;
import tech.fenvotia.plexus.fragments.verification.EmailVerificationFragment;

/** A sign-in field (kind 0 code, 1 e-mail): typing clears its error, enables the button while not blank, and sets {@code edited}. */
public final class FieldTextWatcher implements TextWatcher {

    private final o_2 edited;
    private final Fragment owner;
    private final int kind;

    public FieldTextWatcher(o_2 edited, Fragment owner, int kind) {
        this.edited = edited;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Set on every change, even one that leaves the field blank.
        edited.element = true;
        // isBlank counts whitespace-only text as blank, so "  " keeps the button disabled.
        boolean filled = !StringsKt.isBlank(s);
        if (kind == 0) {
            CodeVerificationFragment fragment = (CodeVerificationFragment) owner;
            // The code screen shows its error on the input layout and the e-mail screen on the
            // edit text, so each branch clears its own error view.
            fragment.binding.inputLayout.setError(null);
            fragment.binding.button.setEnabled(filled);
        } else {
            EmailVerificationFragment fragment = (EmailVerificationFragment) owner;
            fragment.binding.editText.setError(null);
            fragment.binding.button.setEnabled(filled);
        }
    }
}
