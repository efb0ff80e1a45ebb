/*
 * Coroutine body that samples one edge of a pixel array by calling AdaptiveRenderer.sample with no
 * coordinate range. create copies the captured renderer, edge, bounds, pixels and flag into a new
 * instance bound to the given continuation. invoke creates that instance and runs it at once.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.graphics.Rect;

import unnamed.CoroutineScope;
import unnamed.Continuation2;
import unnamed.ContinuationImpl;
import unnamed.Function2;
import unnamed.ResultKt;
import unnamed.Unit;

public final class RegionSamplingCoroutine extends ContinuationImpl implements Function2 {
    public final Edge edge;
    public final Rect bounds;
    public final int[] pixels;
    public final boolean enabled;
    public final io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderer renderer;


    public RegionSamplingCoroutine(io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderer renderer, io.bidmachine.rendering.internal.meanbackground.Edge edge, Rect rect, int[] iArr, boolean enabled, Continuation2 continuation2) {
        super(2, continuation2);
        this.renderer = renderer;
        this.edge = edge;
        this.bounds = rect;
        this.pixels = iArr;
        this.enabled = enabled;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // The pixel array and bounds are passed by reference, so every copy shares them.
        return new RegionSamplingCoroutine(this.renderer, this.edge, this.bounds, this.pixels, this.enabled, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; the new instance keeps just the continuation.
        return ((RegionSamplingCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
		// If the resume value carries a failure, it is rethrown here before any sampling.
		ResultKt.throwOnFailure(obj);
        // Passes null where SamplingCoroutine passes a range, so the whole edge region is handed
        // to sample.
        return this.renderer.sample(this.edge, this.bounds, this.pixels, this.enabled, null);
    }
}
