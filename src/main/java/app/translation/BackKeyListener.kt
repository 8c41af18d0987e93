/*
 * Decides whether a dialog swallows key presses.
 */
package app.translation

import android.content.DialogInterface
import android.view.KeyEvent

// Kind 1 (the one in use) keeps a dialog open on Back: the key is consumed.
class BackKeyListener(private val kind: Int) : DialogInterface.OnKeyListener {

    /**
     * Returning true consumes the event. Back is consumed for both its down and up events, and any
     * kind other than 1 consumes nothing.
     */
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean =
        kind == 1 && keyCode == KeyEvent.KEYCODE_BACK
}
