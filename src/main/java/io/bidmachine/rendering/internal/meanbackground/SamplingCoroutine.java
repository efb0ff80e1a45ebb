/*
 * Coroutine body that samples one edge of a pixel array within a coordinate range, by calling
 * AdaptiveRenderer.sample. create copies the captured fields into a new instance bound to the
 * given continuation. invoke builds that instance and runs it straight away.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.graphics.Rect;

import java.util.ArrayList;

import unnamed.CoroutineScope;
import unnamed.Continuation2;
import unnamed.ContinuationImpl;
import unnamed.Function2;
import unnamed.IntRange;
import unnamed.ResultKt;
import unnamed.Unit;

public final class SamplingCoroutine extends ContinuationImpl implements Function2 {
    public final Edge edge;
    public final Rect bounds;
    public final int[] pixels;
    public final boolean enabled;
    /**
     * Must hold at least two Numbers: index 0 is the range start and index 1 its end; fewer
     * entries throw IndexOutOfBoundsException in invokeSuspend.
     */
    public final ArrayList sampleCoordinates;
    public final io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderer renderer;

    public SamplingCoroutine(io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderer renderer, io.bidmachine.rendering.internal.meanbackground.Edge edge, Rect rect, int[] iArr, boolean enabled, ArrayList arrayList, Continuation2 continuation2) {
        super(2, continuation2);
        this.renderer = renderer;
        this.edge = edge;
        this.bounds = rect;
        this.pixels = iArr;
        this.enabled = enabled;
        this.sampleCoordinates = arrayList;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
		// The list, array and bounds are passed by reference, so all copies share them.
		return new SamplingCoroutine(this.renderer, this.edge, this.bounds, this.pixels, this.enabled, this.sampleCoordinates, continuation2);
	}

    @Override
    public final Object invoke(Object obj, Object obj2) {
		return ((SamplingCoroutine)create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend( Unit.INSTANCE);
	}

    @Override
    public final Object invokeSuspend(Object obj) {
		// If the resume value carries a failure, it is rethrown here before any sampling.
		ResultKt.throwOnFailure(obj);
		ArrayList arrayList = this.sampleCoordinates;
		// For example, coordinates [10, 40] give a range from 10 to 40 with step argument 1; any
		// further entries in the list are ignored.
		return this.renderer.sample(this.edge, this.bounds, this.pixels, this.enabled, new IntRange(((Number) arrayList.get(0)).intValue(), ((Number) arrayList.get(1)).intValue(), 1));
	}
}
