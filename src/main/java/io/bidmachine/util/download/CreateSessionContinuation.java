/*
 * Resumes DownloadHolder.createSession: it stores the incoming value, sets the sign bit of label
 * and calls createSession again with itself as the continuation.
 */
package io.bidmachine.util.download;

import unnamed.BaseContinuation;
import unnamed.CoroutineSingletons;
import unnamed.ResultBox;

public final class CreateSessionContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final DownloadHolder owner;

    public CreateSessionContinuation(DownloadHolder holder, BaseContinuation continuation) {
        super(continuation);
        this.owner = holder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object createSession = this.owner.createSession(null, null, this);
        // COROUTINE_SUSPENDED passes through untouched, and any other value is wrapped in
        // ResultBox.
        return createSession == CoroutineSingletons.COROUTINE_SUSPENDED ? createSession : new ResultBox(createSession);
    }
}
