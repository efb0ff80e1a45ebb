/*
 * Holds the suspended state of ViewBackgroundFinder.detect and re-enters that method when resumed.
 */
package io.bidmachine.rendering.internal.meanbackground;

import unnamed.BaseContinuation;
import unnamed.CoroutineContext;

public final class BackgroundContinuation extends BaseContinuation {
    
	public ViewBackgroundFinder owner;
	public CoroutineContext scope;
	public Object result;
	public int label;
	public final ViewBackgroundFinder outer;

	public BackgroundContinuation(ViewBackgroundFinder finder, BaseContinuation bridge2) {
        super(bridge2);
        this.outer = finder;
    }

    @Override
    public final Object invokeSuspend( Object obj) {
		this.result = obj;
		// The sign bit on label marks this as a resumed call, following the Kotlin coroutine
		// state-machine pattern.
		this.label |= Integer.MIN_VALUE;
		// The first argument is null because detect continues from the saved label and fields.
		return this.outer.detect(null, this);
	}
}
