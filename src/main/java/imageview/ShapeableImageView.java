/*
 * Keeps l, k and e in step with the view: the constructor and setShapeAppearanceModel store the
 * shape, a new shape clears k, and onSizeChanged recomputes e. An outline provider built from this
 * view is installed at construction.
 */
package imageview;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

import app.shape.ShapeableImageOutlineProvider;

import com.google.android.material.shape.ShapeAppearanceModel;

import drawable.ShapedDrawable;

/** Stand-in for Material's ShapeableImageView private fields: shape l, its drawable k, image rect e (view less padding). */
public class ShapeableImageView extends com.google.android.material.imageview.ShapeableImageView {
    public ShapeAppearanceModel l;
    public ShapedDrawable k;
    public final RectF e = new RectF();

    public ShapeableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        l = getShapeAppearanceModel();
        setOutlineProvider(new ShapeableImageOutlineProvider(this));
    }
    @Override
    public void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel) {
        super.setShapeAppearanceModel(shapeAppearanceModel);
        l = shapeAppearanceModel;
        k = null;
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For a 100 x 80 view with 8 px padding on every side, e becomes (8, 8, 92, 72).
        e.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
    }
}
