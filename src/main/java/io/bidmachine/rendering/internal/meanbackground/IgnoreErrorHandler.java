/*
 * Error callback that takes a Throwable, discards it, and always returns Unit; the shared INSTANCE
 * is declared with arity 1.
 */
package io.bidmachine.rendering.internal.meanbackground;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreErrorHandler extends Lambda implements Function1 {
    public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler(1);

    @Override
    public final Object invoke(Object obj) {
        Throwable error = (Throwable) obj;
        return Unit.INSTANCE;
    }

    public IgnoreErrorHandler(int i) {
        super(i);
    }
}
