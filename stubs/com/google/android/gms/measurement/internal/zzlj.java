// Stand-in for an internal listener type of Google's measurement SDK (an analytics service, not
// served): unnamed.AbstractEventListener implements it; it has no members that the code calls.
package com.google.android.gms.measurement.internal;

public interface zzlj {
}
