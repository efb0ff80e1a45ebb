/*
 * Mutable holder for four groups of text styling, each a color, a background, a typeface and a
 * size, plus a fifth background with no text values. The colors are boxed and may be null, while
 * the sizes are primitives that start at 0.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

public final class TextAppearance {
  public Integer textColor1;
  public ColorDrawable background1;
  public Typeface typeface1;
  public float textSize1;

  public Integer textColor2;
  public ColorDrawable background2;
  public Typeface typeface2;
  public float textSize2;

  public Integer textColor3;
  public ColorDrawable background3;
  public Typeface typeface3;
  public float textSize3;

  public Integer textColor4;
  public ColorDrawable background4;
  public Typeface typeface4;
  public float textSize4;

  public ColorDrawable background5;
}
