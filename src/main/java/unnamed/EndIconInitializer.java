/*
 * Sets up a text field's trailing icon in one of three modes. Mode 0 gives a clear-text icon, mode
 * 1 an exposed dropdown menu, and any other value a password visibility toggle. Each branch casts
 * the stored delegate to its own icon type, so the mode and the delegate's concrete type must
 * agree. Text watchers are removed before they are added, so calling setup again still leaves only
 * one attached. The dropdown branch also builds ripple backgrounds for fields that can't be typed
 * into, based on the layout's box background mode.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.WeakHashMap;

public final class EndIconInitializer {
    /**
     * Picks the branch in applyEndIconMode and must match the concrete type of callbacks.
     */
    public final int mode;

    public final EndIconDelegate callbacks;

    public EndIconInitializer(EndIconDelegate delegate, int mode) {
        this.mode = mode;
        this.callbacks = delegate;
    }

    public final void applyEndIconMode(TextInputLayout textInputLayout) {
        switch (this.mode) {
            case 0: {
                ClearTextEndIcon clearText = (ClearTextEndIcon) this.callbacks;
                ClearTextWatcher watcher = clearText.textWatcher;
                EditText editText = textInputLayout.getEditText();
                // The clear icon is shown only while the field has focus and contains text; an
                // empty or unfocused field hides it.
                textInputLayout.setEndIconVisible(editText.hasFocus() && editText.getText().length() > 0);
                textInputLayout.setEndIconCheckable(false);
                editText.setOnFocusChangeListener(clearText.focusListener);
                editText.removeTextChangedListener(watcher);
                editText.addTextChangedListener(watcher);
                return;
            }

            case 1: {
                EditText editText = textInputLayout.getEditText();
                // Only an AutoCompleteTextView can show the dropdown. Any other field just logs an
                // error and is left unchanged.
                if (editText instanceof AutoCompleteTextView) {
                    AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) editText;
                    DropdownEndIcon dropdown = (DropdownEndIcon) this.callbacks;
                    EndIconTextWatcher watcher = dropdown.textWatcher;
                    TextInputLayout textInputLayout2 = dropdown.layout;

                    int boxBackgroundMode = textInputLayout2.getBoxBackgroundMode();
                    // Box mode 2 gets the outlined popup background and mode 1 the filled one; any
                    // other mode leaves the popup background as it was.
                    if (boxBackgroundMode == 2) {
                        autoCompleteTextView.setDropDownBackgroundDrawable(dropdown.outlinedPopupBackground);
                    } else if (boxBackgroundMode == 1) {
                        autoCompleteTextView.setDropDownBackgroundDrawable(dropdown.filledPopupBackground);
                    }

                    // A null key listener means the field can't be typed into, so it gets a ripple
                    // background that reacts to presses.
                    if (autoCompleteTextView.getKeyListener() == null) {
                        int backgroundMode = textInputLayout2.getBoxBackgroundMode();
                        BoxShapeDrawable boxBackground = textInputLayout2.getBoxBackground();
                        int highlightColor = ThemeColors.resolve(R.attr.colorControlHighlight, autoCompleteTextView);
                        // The order matters: the pressed state is listed first and the empty state
                        // set second, as the fallback for every other state.
                        int[][] states = {{android.R.attr.state_pressed}, new int[0]};
                        if (backgroundMode == 2) {
                            int[] rippleColors = new int[2];
                            int[] fillColors = new int[2];
                            int surfaceColor = ThemeColors.resolve(R.attr.colorSurface, autoCompleteTextView);
                            BoxShapeDrawable rippleContent = new BoxShapeDrawable(boxBackground.drawableState.shapeModel);
                            // The pressed fill is the highlight color layered at 0.1 over the
                            // surface color, and the fill in other states is 0, which is
                            // transparent. The ripple uses that same pressed color and the plain
                            // surface color otherwise.
                            int pressedColor = fillColors[0] = ThemeColors.layer(0.1F, highlightColor, surfaceColor);
                            fillColors[1] = 0;
                            rippleColors[0] = pressedColor;
                            rippleColors[1] = surfaceColor;
                            rippleContent.setFillColor(new ColorStateList(states, fillColors));
                            rippleContent.setTint(surfaceColor);
                            ColorStateList rippleList = new ColorStateList(states, rippleColors);
                            BoxShapeDrawable mask = new BoxShapeDrawable(boxBackground.drawableState.shapeModel);
                            // -1 is opaque white, and the mask limits where the ripple draws to
                            // the box shape.
                            mask.setTint(-1);
                            // LayerDrawable draws its layers in order, so the original box
                            // background is drawn on top of the ripple.
                            Drawable[] layers = {new RippleDrawable(rippleList, rippleContent, mask), boxBackground};
                            LayerDrawable background = new LayerDrawable(layers);
                            WeakHashMap viewMap = ViewSupport.viewMap;
                            autoCompleteTextView.setBackground(background);
                        } else if (backgroundMode == 1) {
                            int[] rippleColors = new int[2];
                            int boxBackgroundColor = textInputLayout2.getBoxBackgroundColor();
                            // In filled mode the ripple layers the highlight at 0.1 over the box
                            // color, and the box background serves as both the content and the
                            // mask.
                            rippleColors[0] = ThemeColors.layer(0.1F, highlightColor, boxBackgroundColor);
                            rippleColors[1] = boxBackgroundColor;
                            ColorStateList rippleList = new ColorStateList(states, rippleColors);
                            RippleDrawable background = new RippleDrawable(rippleList, boxBackground, boxBackground);
                            WeakHashMap viewMap = ViewSupport.viewMap;
                            autoCompleteTextView.setBackground(background);
                        }
                    }

                    autoCompleteTextView.setOnTouchListener(new DropdownTouchListener(dropdown, autoCompleteTextView));
                    autoCompleteTextView.setOnFocusChangeListener(dropdown.focusListener);
                    autoCompleteTextView.setOnDismissListener(new DropdownDismissListener(dropdown));
                    autoCompleteTextView.setThreshold(0);
                    autoCompleteTextView.removeTextChangedListener(watcher);
                    autoCompleteTextView.addTextChangedListener(watcher);
                    textInputLayout.setEndIconCheckable(true);
                    textInputLayout.setErrorIconDrawable(null);
                    if (autoCompleteTextView.getKeyListener() == null) {
                        View endIconView = dropdown.endIconView;
                        WeakHashMap viewMap = ViewSupport.viewMap;
                        // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so for a field that can't be typed
                        // into the icon view is excluded from accessibility services.
                        endIconView.setImportantForAccessibility(2);
                    }
                    textInputLayout.setTextInputAccessibilityDelegate(dropdown.accessibilityDelegate);
                    textInputLayout.setEndIconVisible(true);
                } else {
                    Logs.error("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
                }
                return;
            }

            // Any mode other than 0 or 1 lands here and treats callbacks as the password toggle.
            default: {
                TextView textView = textInputLayout.getEditText();
                textInputLayout.setEndIconVisible(true);
                textInputLayout.setEndIconCheckable(true);
                PasswordToggleEndIcon toggle = (PasswordToggleEndIcon) this.callbacks;
                // The icon is checked exactly when hasPasswordTransformation reports false.
                toggle.endIconView.setChecked(!PasswordToggleEndIcon.hasPasswordTransformation(toggle));
                EndIconTextWatcher watcher = toggle.textWatcher;
                textView.removeTextChangedListener(watcher);
                textView.addTextChangedListener(watcher);
                return;
            }
        }
    }
}
