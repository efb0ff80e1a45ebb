/*
 * Stand-in for a class of the Google Mobile Ads SDK (an ad service's SDK, not in the build): the
 * result that SafeFileService is handed.
 */
package com.google.android.gms.ads.internal.util;

public class zzba {
}
