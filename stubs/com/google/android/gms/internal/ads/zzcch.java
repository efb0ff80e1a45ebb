/*
 * Stand-in for a class of the Google Mobile Ads SDK (an ad service's SDK, not in the build): the
 * request that SafeFileService saves a file for.
 */
package com.google.android.gms.internal.ads;

public class zzcch {
}
