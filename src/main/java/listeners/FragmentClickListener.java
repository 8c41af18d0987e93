/*
 * One listener class serves two views of the e-mail screen, told apart by kind; any kind but 0
 * acts as continue.
 */
package listeners;

import android.content.Context;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import tech.fenvotia.plexus.activities.VerificationActivity;
import tech.fenvotia.plexus.fragments.verification.EmailVerificationFragment;

/** E-mail screen clicks: kind 0 the card focuses the field, kind 1 continue asks a code for a valid address or shows the error. */
public final class FragmentClickListener implements View.OnClickListener {

    private final EmailVerificationFragment fragment;
    private final int kind;

    public FragmentClickListener(EmailVerificationFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        var editText = fragment.binding.editText;
        if (kind == 0) {
            editText.requestFocus();
            var imm = (InputMethodManager) fragment.J().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            return;
        }
        // The activity must be a VerificationActivity, or the cast throws ClassCastException.
        var activity = (VerificationActivity) fragment.I();
        String address = String.valueOf(editText.getText()).trim();
        if (Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
            activity.requestCode(fragment, address);
        } else {
            activity.showInvalidAddress(fragment);
        }
    }
}
