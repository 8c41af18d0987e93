/*
 * Gives the outline framework a shape for a ShapeableImageView. It builds a ShapedDrawable from
 * the view's l on first need, stores it back on the view, sizes it to the view's float rectangle
 * rounded to whole pixels, and copies that drawable's outline.
 */
package app.shape;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import imageview.ShapeableImageView;

import drawable.ShapedDrawable;

// Outlines the view with a drawable built from its shape appearance, created on first use
public final class ShapeableImageOutlineProvider extends ViewOutlineProvider {

   public final ShapeableImageView shapeView;
   public final Rect bounds = new Rect();

    public ShapeableImageOutlineProvider(ShapeableImageView view) {
      super();
      shapeView = view;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        // Without l, no drawable can be built, so the outline is left untouched.
        if (shapeView.l == null) {
            return;
        }
        // Created once and kept on the view, so later outline passes reuse the same drawable.
        if (shapeView.k == null) {
            shapeView.k = new ShapedDrawable(shapeView.l);
        }
        RectF destination = shapeView.e;
        // RectF.round rounds each edge to the nearest integer, so a left edge of 10.4 becomes 10
        // and 10.6 becomes 11. The bounds Rect is reused on each call.
        destination.round(bounds);
        shapeView.k.setBounds(bounds);
        shapeView.k.getOutline(outline);
    }
}
