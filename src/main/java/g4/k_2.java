package g4;

import android.view.View;

import me.zhanghai.android.fastscroll.PopupTextProvider;

/** AndroidFastScroll's PopupTextProvider under its merged name: {@code b} is getPopupText. */
public interface k_2 extends PopupTextProvider {

    String b(View view, int position);

    @Override
    default CharSequence getPopupText(View view, int position) {
        return b(view, position);
    }
}
