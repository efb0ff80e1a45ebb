/*
 * Moves a view's drawable hotspot to a touch point.
 */
package unnamed;

import android.view.View;

public abstract class ViewHotspots {

  public static void setHotspot(View view, float x, float y) {
    view.drawableHotspotChanged(x, y);
  }

}
