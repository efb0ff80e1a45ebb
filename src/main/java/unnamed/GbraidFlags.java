/*
 * Holds one boolean setting, created by the default flag factory with a default of false.
 */
package unnamed;

public final class GbraidFlags {
   public static final BooleanSetting gbraidStopLgclidFlag = FlagFactory.defaultFactory.createBoolean("measurement.gbraid_campaign.stop_lgclid", false);
}
