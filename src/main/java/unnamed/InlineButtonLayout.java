/*
 * Builds a full-size white RelativeLayout that holds a caller-supplied EditText and a transparent
 * button pinned to the right edge, both centred vertically. The button is added first with a
 * generated id, so the input's LEFT_OF rule can point at it and the input fills the width that
 * remains. Click listeners set on the layout go to the button rather than to the layout itself.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

public final class InlineButtonLayout extends RelativeLayout {
    public final Rect padding = new Rect(16, 16, 16, 16);
    public final Rect margins = new Rect(0, 0, 0, 0);
    public final EditText input;
    public final Button actionButton;

    public InlineButtonLayout(Context context, EditText targetInput) {
        super(context);
        input = targetInput;

        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        actionButton = new Button(context);
        actionButton.setId(View.generateViewId()); // ID required for RelativeLayout rules
        actionButton.setText(context.getResources().getIdentifier("", "string", "android"));

        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        buttonParams.addRule(RelativeLayout.CENTER_VERTICAL);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        actionButton.setLayoutParams(buttonParams);
        actionButton.setBackgroundColor(Color.TRANSPARENT);

        addView(actionButton);


        // This replaces any id the caller had given the EditText, so lookups by its earlier id no
        // longer find it.
        input.setId(View.generateViewId());

        RelativeLayout.LayoutParams inputParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        inputParams.addRule(RelativeLayout.CENTER_VERTICAL);

        // places the input to the left of actionButton
        inputParams.addRule(RelativeLayout.LEFT_OF, actionButton.getId());
        input.setLayoutParams(inputParams);

        addView(input);

        // The padding is read from the padding Rect only here, giving 16 pixels on every side.
        // Changing the Rect after construction has no visible effect.
        setPadding(padding.left, padding.top, padding.right, padding.bottom);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    public final void setOnClickListener(View.OnClickListener listener) {
        // Because the layout itself never gets the listener, taps on the padding or on the area
        // around the button do not fire it.
        actionButton.setOnClickListener(listener);
    }
}
