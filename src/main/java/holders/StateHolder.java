/*
 * Only nests Model, a ViewModel with no state of its own, kept and cleared by whichever
 * ViewModelStore holds it.
 */
package holders;

import androidx.lifecycle.ViewModel;

/** Stand-in for the holder of navigation's FragmentNavigator.ClearEntryStateViewModel. */
public final class StateHolder {
    private StateHolder() {
    }

    /** A ViewModel kept for a back stack entry while its fragment transition runs. */
    public static final class Model extends ViewModel {
    }
}
