/*
 * Finds the child with the largest measured area inside the view tagged "ads", and falls back to
 * the given view when no tagged view exists.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.view.View;
import android.view.ViewGroup;

public final class AdViewFinder {
    public static View findLargestChild(View view) {
        view.getClass();
        // A tagged view that is not a ViewGroup throws ClassCastException at this cast.
        ViewGroup viewGroup = (ViewGroup) view.findViewWithTag("ads");
        if (viewGroup == null) {
            return view;
        }
        int childCount = viewGroup.getChildCount();
        View result = viewGroup;
        int largestArea = 0;
        for (int index = 0; index < childCount; index++) {
            View child = viewGroup.getChildAt(index);
            int measureSquare = child.getMeasuredWidth() * child.getMeasuredHeight();
            // The strict comparison keeps the first of several equal areas; if every child
            // measures zero, the tagged group itself is returned.
            if (measureSquare > largestArea) {
                result = child;
                largestArea = measureSquare;
            }
        }
        return result;
    }
}
