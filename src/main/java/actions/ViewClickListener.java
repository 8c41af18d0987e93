/*
 * One click-listener class serves several buttons, switched on kind, and target is the object the
 * work applies to; kinds other than 16 do nothing.
 */
package actions;

import android.view.View;

import tech.fenvotia.plexus.fragments.verification.CodeVerificationFragment;

/** A click whose work is chosen by kind; kind 16 is the code screen's verify button. */
public final class ViewClickListener implements View.OnClickListener {

    private final int kind;
    private final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 16) {
            var fragment = (CodeVerificationFragment) target;
            fragment.setLoading(true);
            // setLoading runs first, so verifyCode starts with the fragment already in its loading
            // state, and the entered code is trimmed before it is sent.
            fragment.verificationActivity.verifyCode(fragment, String.valueOf(fragment.binding.editText.getText()).trim());
        }
    }
}
