package unnamed;

import kotlin.jvm.functions.Function0;
import yads.ev0;

public final class ThunkDispatcher implements Function0 {
    public final int selector;
    public final ev0 target;

    public ThunkDispatcher(ev0 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int sel = this.selector;
        ev0 tgt = this.target;
        
        // Selectors 0 to 6 map to fixed methods; any other value, including negatives, falls
        // through to ev0.b.
        switch (sel) {
            case 0: return ev0.h(tgt);
            case 1: return ev0.e(tgt);
            case 2: return ev0.f(tgt);
            case 3: return ev0.g(tgt);
            case 4: return ev0.c(tgt);
            case 5: return ev0.d(tgt);
            case 6: return ev0.a(tgt);
            default: return ev0.b(tgt);
        }
    }
}
