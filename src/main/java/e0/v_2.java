/*
 * Subclasses override the hooks, not the final lifecycle methods, which fix the order so that F
 * sees the view only after Fragment's own onViewCreated has run. I, J, l and m need the fragment
 * attached and throw IllegalStateException otherwise.
 */
package e0;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** androidx Fragment under merged names: w/F/x = onCreateView/onViewCreated/onDestroyView, I/J/l/m = requireActivity/requireContext/getResources/getString, O no-op. */
public abstract class v_2 extends Fragment {

    public View w(@NonNull LayoutInflater inflater, ViewGroup container) {
        // With this default there is no view, so Fragment never calls onViewCreated and F does not
        // run.
        return null;
    }

    public void F(@NonNull View view) {
    }

    /**
     * An override must call super.x(), since Fragment throws SuperNotCalledException when
     * onDestroyView skips its super call.
     */
    public void x() {
        super.onDestroyView();
    }

    public final FragmentActivity I() {
        return requireActivity();
    }

    public final Context J() {
        return requireContext();
    }

    public final Resources l() {
        return getResources();
    }

    public final String m(int resId) {
        return getString(resId);
    }

    public void O() {
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return w(inflater, container);
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        F(view);
    }

    @Override
    public final void onDestroyView() {
        x();
    }
}
