/*
 * Runs one of four cleanup helpers on close, chosen by kind. The helper receives the stored pair
 * of objects.
 */
package unnamed;

import android.view.View;

public final class ResourceCloser implements yads.du0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ResourceCloser(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void close() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        // Each case casts first and second to the types its helper expects, so a mismatched pair
        // throws ClassCastException here.
        switch (kind) {
            case 0:
                yads.im5.a((yads.dv0) first, (yads.hm5) second);
                return;
            case 1:
                yads.o12.a((yads.o12) first, (CloseHandler) second);
                return;
            case 2:
                yads.r12.a((yads.r12) first, (CloseListener) second);
                return;
            // Every kind other than 0, 1 and 2 lands in this branch.
            default:
                yads.u45.a((yads.u45) first, (View) second);
                return;
        }
    }
}
