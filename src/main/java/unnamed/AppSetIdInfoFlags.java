/*
 * Declares two flags: whether an app set ID info timeout applies, off by default, and its length,
 * 2000 ms.
 */
package unnamed;

public abstract class AppSetIdInfoFlags {
    public static final AdsFlag appSetIdInfoEnabled = AdsFlag.booleanFlag("gads:timeout_for_app_set_id_info_gmscore:enabled", false);
    public static final AdsFlag appSetIdInfoTimeoutMillis = AdsFlag.longFlag(2000L, "gads:timeout_for_app_set_id_info_gmscore:millis");
}
