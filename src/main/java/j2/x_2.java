package j2;

import com.google.android.material.shape.ShapePath;

/** Material's ShapePath; d draws a line to (x, y). */
public final class x_2 extends ShapePath {
    public void d(float x, float y) {
        lineTo(x, y);
    }
}
