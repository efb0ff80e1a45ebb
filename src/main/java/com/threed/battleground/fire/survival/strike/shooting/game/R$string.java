/*
 * Holds the generated Android resource ID used to look up the app name string.
 */
package com.threed.battleground.fire.survival.strike.shooting.game;

public final class R$string {
  public static int app_name = 2131886114;
}
