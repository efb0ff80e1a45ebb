/*
 * A plain child view that tells its owning AdView when it is detached, which marks the AdView
 * unattached and stops tracking. It also passes each touch event to DetectTouchUtils before normal
 * dispatch.
 */
package io.bidmachine.rendering.ad.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import io.bidmachine.AnalyticsConfigMapper;

public final class TouchTrackingView extends View {

    public final AdView adView;

    public TouchTrackingView(AdView adView, Context context) {
        super(context);
        this.adView = adView;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AdView adView = this.adView;
        AnalyticsConfigMapper.log(adView.logTag, "onDetachedFromWindow", false);
        // attached is cleared first, so it is already false while stopTracking runs.
        adView.attached = false;
        adView.stopTracking();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Reporting happens before super, so it sees every event whether or not dispatch consumes
        // it.
        DetectTouchUtils.viewOnTouch("io.bidmachine", this, motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
