package app.store;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView.LayoutManager;
import androidx.recyclerview.widget.RecyclerView.LayoutParams;
import s0.m0_2;

public final class LayoutAdapter implements m0_2 {

    public final Object layout;

    public LayoutAdapter(Object layout) {
        this.layout = layout;
    }

    @Override
    public View c(int index) {
        return ((LayoutManager) layout).getChildAt(index);
    }

    @Override
    public int h() {
        LayoutManager layout = (LayoutManager) this.layout;
        return layout.getWidth() - layout.getPaddingRight();
    }

    @Override
    public int j() {
        return ((LayoutManager) layout).getPaddingLeft();
    }

    @Override
    public int l(View view) {
        // RecyclerView's LayoutParams extends MarginLayoutParams, as the assignment requires.
        ViewGroup.MarginLayoutParams lp = (LayoutParams) view.getLayoutParams();
        // Outer right edge: right plus right decoration plus rightMargin, e.g. 100 + 4 + 8 = 112.
        return view.getRight()
                + ((LayoutManager) layout).getRightDecorationWidth(view)
                + lp.rightMargin;
    }

    @Override
    public int m(View view) {
        ViewGroup.MarginLayoutParams lp = (LayoutParams) view.getLayoutParams();
        // Mirror of l(): left 20 minus the left decoration 4 minus leftMargin 8 gives 8.
        int left = view.getLeft() - ((LayoutManager) layout).getLeftDecorationWidth(view) - lp.leftMargin;
        return left;
    }
}
