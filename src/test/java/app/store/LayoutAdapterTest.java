package app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.shape.ShapeAppearanceModel;

import imageview.ShapeableImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutAdapterTest {

    @Test
    public void shapeOutlineFollowsTheViewsShape() {
        ShapeableImageView image = new ShapeableImageView(RuntimeEnvironment.getApplication());
        image.setShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCornerSizes(10f).build());
        image.layout(0, 0, 100, 60);
        Outline outline = new Outline();
        image.getOutlineProvider().getOutline(image, outline);
        Rect bounds = new Rect();
        assertTrue(outline.getRect(bounds));
        assertEquals(new Rect(0, 0, 100, 60), bounds);
        assertEquals(10f, outline.getRadius(), 0f);
    }

    @Test
    public void boundsIncludePaddingDecorationsAndMargins() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setPadding(5, 0, 7, 0);
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                    @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(4, 0, 4, 0);
            }
        });
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(30, 20);
                lp.setMargins(8, 0, 8, 0);
                View item = new View(parent.getContext());
                item.setLayoutParams(lp);
                return new RecyclerView.ViewHolder(item) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 200, 40);

        LayoutAdapter adapter = new LayoutAdapter(list.getLayoutManager());
        View first = adapter.c(0);
        assertSame(list.getChildAt(0), first);
        assertEquals(193, adapter.h());
        assertEquals(5, adapter.j());
        assertEquals(5, adapter.m(first));
        assertEquals(first.getRight() + 4 + 8, adapter.l(first));
        assertEquals(59, adapter.l(first));
    }
}
