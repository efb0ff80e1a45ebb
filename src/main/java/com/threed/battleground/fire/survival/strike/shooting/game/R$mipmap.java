/*
 * Holds generated Android resource IDs for the app icon and its round variant.
 */
package com.threed.battleground.fire.survival.strike.shooting.game;

public final class R$mipmap {
  public static int app_icon = 2131689472;

  public static int app_icon_round = 2131689473;
}
