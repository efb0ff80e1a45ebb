/*
 * Declares a suspending lookup that finds a background for a view within a coroutine context and
 * delivers the result through the continuation.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.view.View;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface BackgroundFinder {
	Object findBackground(CoroutineContext coroutineContext, View view, Continuation continuation);
}
