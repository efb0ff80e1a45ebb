// Stand-in for an internal type of Google's mobile ads SDK (an ad service, not served):
// unnamed.AdSource returns one; the code calls none of its members.
package com.google.android.gms.ads.internal.client;

public class zzea {
}
