/*
 * Wraps the platform BackEvent constructor and its four getters in instance methods of a shared
 * object, INSTANCE, which the static initializer creates once when the class loads. Each method
 * hands its arguments straight to the BackEvent call.
 */
package unnamed;

import android.window.BackEvent;

public final class BackEventHelper {
    public final static BackEventHelper INSTANCE;

    public final BackEvent create(float x, float y, float progress, int swipeEdge) {
        return new BackEvent(x, y, progress, swipeEdge);
    }

    public final float getProgress(BackEvent event) {
        return event.getProgress();
    }

    public final int getSwipeEdge(BackEvent event) {
        return event.getSwipeEdge();
    }

    public final float getTouchX(BackEvent event) {
        return event.getTouchX();
    }

    public final float getTouchY(BackEvent event) {
        return event.getTouchY();
    }

    static {
        BackEventHelper helper = new BackEventHelper();
        INSTANCE = helper;
    }
}
