/*
 * Holds the paused state of a TextSource.read call. On resume it stores the value it was given in
 * value, sets the sign bit of state, and calls read again with null arguments and itself,
 * returning read's result unchanged.
 */
package io.bidmachine.rendering.internal.meanbackground;

import unnamed.BaseContinuation;

public final class StringContinuation extends BaseContinuation {
    public StringContinuation(TextSource textSource, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = textSource;
    }

    @Override
    final public Object invokeSuspend(Object result) {
        this.value = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.read(null, null, this);
    }

    public final TextSource owner;

    public TextSource source;

    public int state;

    public long timestamp;

    public String text;

    public Object value;
}
