package io.bidmachine.util.cache;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class CleanupSummary extends Lambda implements Function0 {
    public final int variant;
    public final Ref.IntRef stats;

    public CleanupSummary(Ref.IntRef stats, int type) {
        super(0);
        this.variant = type;
        this.stats = stats;
    }

    @Override
    public Object invoke() {
        int type = this.variant;
        Ref.IntRef stats = this.stats;
        // Variant 0 reports the full cleanup; any other value reports the unused-files pass.
        switch (type) {
            case 0:
                // stats.element is read when the message is built, so it shows the count at logging
                // time, not at construction.
                return "Cleanup is finished, total removed count: " + stats.element;
            default:
                return "Cleanup unused files completed, removed count: " + stats.element;
        }
    }
}
