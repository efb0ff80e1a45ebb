// Stand-in for the rendering engine's ad-form listener (the rendering engine is not in the tree): a
// plain listener that keeps its visibility; showing, hiding and being told of a change do nothing.
package io.bidmachine.rendering.internal;

public class AdFormListener {
    public boolean visible;

    public void show() {
    }

    public void hide() {
    }

    public void notifyVisibilityChanged(boolean visible) {
    }
}
