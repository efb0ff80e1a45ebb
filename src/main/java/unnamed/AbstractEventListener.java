/*
 * Abstract base implementing zzlj without adding members; concrete subclasses supply its methods.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzlj;

public abstract class AbstractEventListener implements zzlj {
}
