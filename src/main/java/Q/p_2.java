/*
 * Lets insets listeners work with the wrapper type: the AndroidX callback wraps the incoming
 * insets, calls g, and unwraps the result.
 */
package Q;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;

/** androidx.core's OnApplyWindowInsetsListener under its merged name: {@code g} sees the insets as {@link WindowInsetsCompat}. */
public interface p_2 extends OnApplyWindowInsetsListener {

    WindowInsetsCompat g(View view, WindowInsetsCompat insets);

    @Override
    default androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat insets) {
        // g must not return null, because its insets field is read directly.
        return g(view, new WindowInsetsCompat(insets)).insets;
    }
}
