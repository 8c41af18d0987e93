package navigation;

import androidx.lifecycle.ViewModel;

/** Stand-in for navigation's NavControllerViewModel (internal): the ViewModel a NavController keeps its entries' stores in. */
public final class ControllerStore extends ViewModel {
}
