/*
 * Gives MaterialShapeDrawable its own final type, which ShapeableImageView's k field holds; the
 * constructor passes the shape model straight through.
 */
package drawable;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

/** Material's shape drawable; its outline follows the shape's corners. */
public final class ShapedDrawable extends MaterialShapeDrawable {
    public ShapedDrawable(ShapeAppearanceModel shapeAppearanceModel) {
        super(shapeAppearanceModel);
    }
}
