/*
 * d adds a straight segment from the path's current end to (x, y).
 */
package j2;

/** Material's ShapePath; d draws a line to (x, y). */
public final class x_2 extends com.google.android.material.shape.ShapePath {
    public void d(float x, float y) {
        lineTo(x, y);
    }
}
