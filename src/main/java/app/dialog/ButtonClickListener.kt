/*
 * Handles clicks on an error sheet's buttons.
 */
package app.dialog

import android.view.View

// The error sheet's buttons: 0 (done) confirms, 1 (the caller's button) cancels; both close the sheet first.
class ButtonClickListener(private val dialog: ErrorDialogFragment, private val button: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // The sheet is dismissed before the callback runs, and any button value other than 0 takes
        // the cancel path.
        dialog.dismiss()
        if (button == 0) dialog.onConfirm() else dialog.onCancel()
    }
}
