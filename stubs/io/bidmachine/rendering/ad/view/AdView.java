// Stand-in for the rendering engine's ad view (the rendering engine is not in the tree): a plain
// view with the members that the ad-view tasks and helper views use.
package io.bidmachine.rendering.ad.view;

import android.content.Context;
import android.widget.FrameLayout;

import io.bidmachine.rendering.ad.AdCallback;

public class AdView extends FrameLayout {
    public AdCallback listener;
    public String logTag = "AdView";
    public boolean attached;

    public AdView(Context context) {
        super(context);
    }

    public void stopTracking() {
    }
}
