/*
 * Declares two flags: trustless token use, on by default, and its timeout, 2000 ms by default.
 */
package unnamed;

public abstract class TrustlessTokenFlags {
    public static final AdsFlag trustlessTokenEnabled = AdsFlag.booleanFlag("gads:trustless_token_for_decagon:enabled", true);
    public static final AdsFlag trustlessTokenTimeoutMillis = AdsFlag.longFlag(2000L, "gads:timeout_for_trustless_token:millis");
}
