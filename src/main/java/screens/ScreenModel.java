/*
 * Keeps the SavedStateHandle passed in at construction as a final public field, so the screen can
 * reach its saved state.
 */
package screens;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/** A screen's ViewModel, holding the SavedStateHandle it was created with. */
public final class ScreenModel extends ViewModel {
    public final SavedStateHandle handle;

    public ScreenModel(SavedStateHandle handle) {
        this.handle = handle;
    }
}
