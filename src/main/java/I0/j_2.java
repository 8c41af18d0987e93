package I0;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** SwipeRefreshLayout.OnRefreshListener under its merged name: {@code a()} is onRefresh. */
public interface j_2 extends SwipeRefreshLayout.OnRefreshListener {

    void a();

    @Override
    default void onRefresh() {
        a();
    }
}
