package io.bidmachine.util.cache;

import unnamed.BaseLambda;
import unnamed.Holder;
import unnamed.Supplier;

public final class CleanupSummary extends BaseLambda implements Supplier {
    public final int variant;
    public final Holder stats;

    public CleanupSummary(Holder stats, int type) {
        super(0);
        this.variant = type;
        this.stats = stats;
    }

    @Override
    public Object invoke() {
        int type = this.variant;
        Holder stats = this.stats;
        // Variant 0 reports the full cleanup; any other value reports the unused-files pass.
        switch (type) {
            case 0:
                // stats.value is read when the message is built, so it shows the count at logging
                // time, not at construction.
                return "Cleanup is finished, total removed count: " + stats.value;
            default:
                return "Cleanup unused files completed, removed count: " + stats.value;
        }
    }
}
