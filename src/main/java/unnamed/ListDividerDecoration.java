/*
 * A RecyclerView item decoration that draws the theme's listDivider drawable at the end of each
 * child. The constructor reads the drawable from the activity theme. getItemOffsets reserves a
 * strip the size of the drawable's intrinsic height, or width, at the bottom or right of each
 * item, and onDraw paints the drawable into that same strip. The strip is clipped to the list's
 * padding when the list clips to padding. The constructor sets orientation to 1, which selects the
 * bottom strip.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.activity.single.TTHistoryActivity;

public final class ListDividerDecoration extends ItemDecorationBase {
    /**
     * A single-attribute array, so the divider is read from index 0.
     */
    public static final int[] attrs = {android.R.attr.listDivider};
    public final Drawable divider;
    public final Rect bounds = new Rect();
    public final int orientation;

    public ListDividerDecoration(TTHistoryActivity tTHistoryActivity) {
        TypedArray typedArrayObtainStyledAttributes = tTHistoryActivity.obtainStyledAttributes(attrs);
        this.divider = typedArrayObtainStyledAttributes.getDrawable(0);
        // A missing divider is only logged. Offsets then stay zero and onDraw draws nothing.
        if (this.divider == null) {
            Log.w("DividerItem", "@android:attr/listDivider was not set in the theme used for this DividerItemDecoration. Please set that attribute all call setDrawable()");
        }
        // The TypedArray is recycled once the drawable has been read.
        typedArrayObtainStyledAttributes.recycle();
        // A value of 1 takes the bottom-strip branch in both getItemOffsets and onDraw.
        this.orientation = 1;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerState state) {
        Drawable drawable = this.divider;
        if (drawable == null) {
            rect.set(0, 0, 0, 0);
        } else if (this.orientation == 1) {
            // For example, a divider 2 px tall makes every item take 2 px of extra space below it.
            rect.set(0, 0, 0, drawable.getIntrinsicHeight());
        } else {
            rect.set(0, 0, drawable.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerState state) {
        // Without a layout manager or a divider, nothing is drawn.
        if (recyclerView.getLayoutManager() != null && this.divider != null) {
            int i = 0;
            if (this.orientation == 1) {
                int width = 0;
                canvas.save();
                int left = 0;
                // Here width holds the left edge and left holds the right edge. With a width of
                // 400 and 16 px padding on each side, the divider spans x = 16 to 384.
                if (recyclerView.getClipToPadding()) {
                    width = recyclerView.getPaddingLeft();
                    left = recyclerView.getWidth() - recyclerView.getPaddingRight();
                    canvas.clipRect(width, recyclerView.getPaddingTop(), left, recyclerView.getHeight() - recyclerView.getPaddingBottom());
                } else {
                    left = recyclerView.getWidth();
                }
                int childCount = recyclerView.getChildCount();
                while (i < childCount) {
                    View childAt = recyclerView.getChildAt(i);
                    recyclerView.getDecoratedBoundsWithMargins(childAt, this.bounds);
                    // The divider's bottom is the decorated bottom plus the rounded translation,
                    // so it follows items while they animate. For example, with a bottom of 120,
                    // no translation and a 2 px divider, it is drawn from y = 118 to 120, the
                    // strip reserved by getItemOffsets.
                    int iRound = Math.round(childAt.getTranslationY()) + this.bounds.bottom;
                    int intrinsicHeight = iRound - this.divider.getIntrinsicHeight();
                    this.divider.setBounds(width, intrinsicHeight, left, iRound);
                    this.divider.draw(canvas);
                    i++;
                }
                // Restoring undoes the padding clip, so later drawing on the canvas is not
                // clipped.
                canvas.restore();
                return;
            }
            int paddingTop = 0;
            int height = 0;
            canvas.save();
            // The same clipping applies here, but the divider spans from the top padding to the
            // height minus the bottom padding.
            if (recyclerView.getClipToPadding()) {
                paddingTop = recyclerView.getPaddingTop();
                height = recyclerView.getHeight() - recyclerView.getPaddingBottom();
                canvas.clipRect(recyclerView.getPaddingLeft(), paddingTop, recyclerView.getWidth() - recyclerView.getPaddingRight(), height);
            } else {
                height = recyclerView.getHeight();
            }
            int childCount2 = recyclerView.getChildCount();
            while (i < childCount2) {
                View childAt2 = recyclerView.getChildAt(i);
                recyclerView.getLayoutManager().getDecoratedBoundsWithMargins(childAt2, this.bounds);
                // The divider's right edge is the decorated right plus the rounded x translation,
                // and it extends left by the intrinsic width.
                int iRound2 = Math.round(childAt2.getTranslationX()) + this.bounds.right;
                int intrinsicWidth = iRound2 - this.divider.getIntrinsicWidth();
                this.divider.setBounds(intrinsicWidth, paddingTop, iRound2, height);
                this.divider.draw(canvas);
                i++;
            }
            canvas.restore();
        }
    }
}
