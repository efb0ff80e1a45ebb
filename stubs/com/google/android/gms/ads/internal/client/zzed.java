// Stand-in for an internal type of Google's mobile ads SDK (an ad service, not served): the video
// lifecycle callbacks that unnamed.UnsupportedVideoController holds; it calls none of their members.
package com.google.android.gms.ads.internal.client;

public class zzed {
}
