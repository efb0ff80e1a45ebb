/*
 * A frame layout that builds image views from ad label data and reports each touch it receives
 * before passing the touch on through normal dispatch.
 */
package io.bidmachine.nativead.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import io.bidmachine.LabelData;
import io.bidmachine.util.PrefsHelper;

public final class LabelLayout extends FrameLayout {

    public LabelLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * Builds a centered, aspect-preserving image of the label bitmap, sized by converting the
     * label's dp width and height to pixels. The view is returned without being added here, so the
     * caller must attach it. It gets LinearLayout parameters, so its size and margins only apply
     * under a LinearLayout parent. Only the left and right margins are set, and the vertical
     * margins stay 0.
     */
    public final ImageView createLabelView(LabelData labelData, int leftMargin, int rightMargin) {
        Context context = getContext();
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(labelData.getImage());
        Context context2 = imageView.getContext();
        int width = PrefsHelper.dpToPx(context2, labelData.getWidthDp());
        Context context3 = imageView.getContext();
        int height = PrefsHelper.dpToPx(context3, labelData.getHeightDp());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        layoutParams.setMargins(leftMargin, 0, rightMargin, 0);
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The touch is reported first with this view and the package name. It then goes to the
        // standard dispatch, whose result is returned unchanged.
        DetectTouchUtils.viewOnTouch("io.bidmachine", this, event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (false) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
