/*
 * Runs one deferred action on a TextInputLayout, chosen by the mode given when the task is
 * created.
 */
package unnamed;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputTask implements Runnable {
    public final int mode;
    public final TextInputLayout layout;

    public TextInputTask(TextInputLayout layout, int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        TextInputLayout layout = this.layout;
        // Only mode 0 performs the click; every other value falls through to the layout request.
        switch (mode) {
            case 0:
                // Simulate a tap on the icon view and skip its state animations.
                View clickTarget = layout.j0;
                clickTarget.performClick();
                clickTarget.jumpDrawablesToCurrentState();
                break;
            default:
                // For any mode other than 0, calls requestLayout on field g so it is measured and
                // laid out again.
                layout.g.requestLayout();
                break;
        }

    }
}
