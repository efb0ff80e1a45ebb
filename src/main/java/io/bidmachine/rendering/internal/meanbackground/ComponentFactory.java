/*
 * Supplies a new component on each invoke, chosen by kind: kind 0 gives a MainTaskHandler, kind 1
 * a RenderLogger, and any other kind an AdViewFinder. MeanBackgroundRegistry wraps the three
 * constants in SynchronizedLazy, so each one is built on first use and then cached.
 */
package io.bidmachine.rendering.internal.meanbackground;

import io.bidmachine.rendering.utils.RenderLogger;
import io.bidmachine.util.taskmanager.handler.MainTaskHandler;
import unnamed.Lambda;
import unnamed.Supplier;

public final class ComponentFactory extends Lambda implements Supplier {
    public static final ComponentFactory TASK_HANDLER_FACTORY = new ComponentFactory(0, 0);
    public static final ComponentFactory RENDERER_FACTORY = new ComponentFactory(0, 1);
    public static final ComponentFactory DEFAULT_FACTORY = new ComponentFactory(0, 2);
    public final int kind;

    /**
     * The first argument goes to Lambda as the arity; all three constants pass 0.
     */
    public ComponentFactory(int i, int kind) {
        super(i);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new MainTaskHandler();
            case 1:
                return new RenderLogger();
            default:
                return new AdViewFinder();
        }
    }
}
