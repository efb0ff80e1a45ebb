/*
 * Builds components that depend on the owning MeanBackgroundRegistry. It reads the registry's
 * fields when invoked, not when constructed. Kind 0 makes a SamplerState from the resolver's
 * logger, kind 1 makes a BitmapCapturer sized by the dimensions range, and any other kind makes a
 * CoroutineTaskManager on the registry scope.
 */
package io.bidmachine.rendering.internal.meanbackground;

import io.bidmachine.rendering.internal.RenderingExecutors;
import io.bidmachine.util.log.Logger2;
import io.bidmachine.util.taskmanager.coroutine.CoroutineTaskManager;
import io.bidmachine.util.taskmanager.handler.TaskHandler;
import unnamed.CoroutineContext;
import unnamed.Lambda;
import unnamed.Supplier;
import unnamed.SynchronizedLazy;

public final class ComponentProvider extends Lambda implements Supplier {
    public final int kind;
    public final MeanBackgroundRegistry container;

    public ComponentProvider(MeanBackgroundRegistry meanBackgroundRegistry, int kind) {
        super(0);
        this.kind = kind;
        this.container = meanBackgroundRegistry;
    }

    @Override
    public final Object invoke() {
        MeanBackgroundRegistry meanBackgroundRegistry = this.container;
        switch (this.kind) {
            case 0:
                // These casts assume the no-argument registry constructor, where config is a
                // MeanBackgroundConfig and resolver and scheduler are SynchronizedLazy holders;
                // the other constructors store different types in these fields.
                return new SamplerState((Logger2) ((SynchronizedLazy) meanBackgroundRegistry.resolver).getValue());
            case 1:
                // With the default range of 200 to 512, the scale config gets a minimum of 200 and
                // a maximum of 512; the scheduler's lazy handler is resolved here too.
                return new BitmapCapturer(new BitmapScaleConfig(((MeanBackgroundConfig) meanBackgroundRegistry.config).dimensionsRange.first, ((MeanBackgroundConfig) meanBackgroundRegistry.config).dimensionsRange.last, BitmapStrategy.DEFAULT_SCALING), RenderingExecutors.shared, ((TaskHandler) ((SynchronizedLazy) meanBackgroundRegistry.scheduler).getValue()).handler);
            default:
                return new CoroutineTaskManager((CoroutineContext) meanBackgroundRegistry.scope);
        }
    }
}
