/*
 * Holds feature flags for this monitoring feature as shared static constants: a session sample
 * rate with a Double default of 0.03, and four boolean switches that all default to true.
 */
package unnamed;

public abstract class CuiMonitoringFlags {

    public static final AdsFlag SESSION_SAMPLE_RATE = new AdsFlag(3, Double.valueOf(0.03d), "gads:cui_monitoring_session_sample_rate");
    public static final AdsFlag monitoringEnabled = AdsFlag.booleanFlag("gads:cui_monitoring_enabled", true);
    public static final AdsFlag monitoringV2Enabled = AdsFlag.booleanFlag("gads:cui_monitoring_v2_enabled", true);
    public static final AdsFlag monitoringV3Enabled = AdsFlag.booleanFlag("gads:cui_monitoring_v3_enabled", true);
    public static final AdsFlag monitoringV4Enabled = AdsFlag.booleanFlag("gads:cui_monitoring_v4_enabled", true);

}
