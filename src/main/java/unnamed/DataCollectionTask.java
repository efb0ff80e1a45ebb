/*
 * Task that, when performed, switches data collection on or off through the owner's g field, using
 * the flag captured at construction.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzez;

public final class DataCollectionTask extends SdkCallTask {
    public final boolean enabled;
    public final zzez measurement;

    public DataCollectionTask(zzez owner, boolean enabled) {
        super(owner, true);
        this.enabled = enabled;
        this.measurement = owner;
    }

    @Override
    public final void perform() {
        // checkNotNull throws NullPointerException if g is still null when the task runs.
        Preconditions.checkNotNull(this.measurement.g).setDataCollectionEnabled(this.enabled);
    }
}
