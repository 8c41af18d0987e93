/*
 * An accessibility command implemented through b: perform passes only the view and returns b's
 * result, which reports whether the command was handled.
 */
package R;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/** androidx.core's AccessibilityViewCommand under its merged name: {@code b(view)} performs it (the arguments are unused). */
public interface q_2 extends AccessibilityViewCommand {

    boolean b(View view);

    @Override
    default boolean perform(View view, CommandArguments arguments) {
        return b(view);
    }
}
