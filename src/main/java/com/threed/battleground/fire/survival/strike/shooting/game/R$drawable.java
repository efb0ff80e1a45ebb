/*
 * Holds the generated Android resource ID used to look up the app banner drawable.
 */
package com.threed.battleground.fire.survival.strike.shooting.game;

public final class R$drawable {
  public static int app_banner = 2131230818;
}
