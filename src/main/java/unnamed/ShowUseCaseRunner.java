/*
 * Deferred call that, when invoked, forwards the stored listeners and placement string to one of
 * four static operations chosen by index. The listeners and placement are fixed at construction,
 * so a runner makes the same call every time.
 */
package unnamed;

import com.unity3d.ads.core.data.model.Listeners;
import com.unity3d.ads.core.domain.LegacyShowUseCase;

import kotlin.jvm.functions.Function0;

public final class ShowUseCaseRunner implements Function0 {
    public final int index;
    public final Listeners listeners;
    public final String placement;

    public ShowUseCaseRunner(Listeners listeners, String placement, int index) {
        this.index = index;
        this.listeners = listeners;
        this.placement = placement;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        String str = this.placement;
        Listeners listeners = this.listeners;
        // Indices 0, 1 and 2 pick c, d and a; any other value falls through to b.
        switch (i) {
            case 0:
                return LegacyShowUseCase.c(listeners, str);
            case 1:
                return LegacyShowUseCase.d(listeners, str);
            case 2:
                return LegacyShowUseCase.a(listeners, str);
            default:
                return LegacyShowUseCase.b(listeners, str);
        }
    }
}
