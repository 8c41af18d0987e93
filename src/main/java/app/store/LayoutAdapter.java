package app.store;

import android.view.View;
import android.view.ViewGroup;

import s0.L_2;
import s0.M_2;
import s0.m0_2;

public final class LayoutAdapter implements m0_2 {

    public final Object layout;

    public LayoutAdapter(Object layout) {
        this.layout = layout;
    }

    @Override
    public View c(int index) {
        return ((L_2) layout).u(index);
    }

    @Override
    public int h() {
        L_2 layout = (L_2) this.layout;
        return layout.n - html.parse.F();
    }

    @Override
    public int j() {
        return ((L_2) layout).E();
    }

    @Override
    public int l(View view) {
        // The cast works only if M_2 extends MarginLayoutParams, which the assignment requires.
        ViewGroup.MarginLayoutParams lp = (M_2) view.getLayoutParams();
        // Outer right edge: right plus b.right plus rightMargin. For example, 100 + 4 + 8 = 112.
        return view.getRight()
                + ((M_2) view.getLayoutParams()).b.right
                + lp.rightMargin;
    }

    @Override
    public int m(View view) {
        ViewGroup.MarginLayoutParams lp = (M_2) view.getLayoutParams();
        // Mirror of l(): left 20 minus b.left 4 minus leftMargin 8 gives 8.
        int left = view.getLeft() - ((M_2) view.getLayoutParams()).b.left - lp.leftMargin;
        return left;
    }
}
