/*
 * Checks two layout results under Robolectric: the outline a ShapeableImageView gives for uniform
 * 10 px corners, and the positions LayoutAdapter reports for a laid-out horizontal RecyclerView
 * with padding, item margins and decoration insets.
 */
package app.store;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.shape.ShapeAppearanceModel;
import imageview.ShapeableImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void shapeOutlineAndLayoutBounds() {
        ShapeableImageView image = new ShapeableImageView(context, null);
        image.setShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCornerSizes(10f).build());
        image.layout(0, 0, 100, 60);
        Outline outline = new Outline();
        image.getOutlineProvider().getOutline(image, outline);
        Rect bounds = new Rect();
        // Outline.getRect returns true only when the outline is a rectangle or rounded rectangle,
        // so equal corners give a plain rounded rect over the full 100 by 60 bounds.
        assertTrue(outline.getRect(bounds));
        assertEquals(new Rect(0, 0, 100, 60), bounds);
        assertEquals(10f, outline.getRadius(), 0f);

        RecyclerView list = new RecyclerView(context);
        list.setPadding(5, 0, 7, 0);
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        list.addItemDecoration(new RecyclerView.ItemDecoration() {
            public void getItemOffsets(Rect out, View v, RecyclerView p, RecyclerView.State s) { out.set(4, 0, 4, 0); }
        });
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(30, 20);
                lp.setMargins(8, 0, 8, 0);
                View item = new View(context);
                item.setLayoutParams(lp);
                return new RecyclerView.ViewHolder(item) { };
            }
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            public int getItemCount() { return 2; }
        });
        // A MeasureSpec packs the mode in its top bits and the size below, so OR-ing 200 with
        // EXACTLY equals makeMeasureSpec(200, EXACTLY).
        list.measure(200 | View.MeasureSpec.EXACTLY, 40 | View.MeasureSpec.EXACTLY);
        list.layout(0, 0, 200, 40);
        LayoutAdapter adapter = new LayoutAdapter(list.getLayoutManager());
        View first = adapter.c(0);
        // The expected numbers follow from the setup: 193 is the width 200 less the right padding
        // 7, the first 5 is the left padding, and the first item spans from 5 to 59, its 30 px
        // width plus two 8 px margins and two 4 px insets: 5 + 8 + 4 + 30 + 4 + 8 = 59.
        assertArrayEquals(new int[] {193, 5, 5, 59}, new int[] {adapter.h(), adapter.j(), adapter.m(first), adapter.l(first)});
    }
}
