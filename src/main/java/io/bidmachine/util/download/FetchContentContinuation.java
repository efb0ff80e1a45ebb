/*
 * Resumes FileDownloader.fetchContent: it stores the incoming value, sets the sign bit of label
 * and calls fetchContent again with itself as the continuation.
 */
package io.bidmachine.util.download;

import unnamed.BaseContinuation;
import unnamed.CoroutineSingletons;
import unnamed.ResultBox;

public final class FetchContentContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final FileDownloader owner;

    public FetchContentContinuation(FileDownloader downloadManager, BaseContinuation continuation) {
        super(continuation);
        this.owner = downloadManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object fetchContent = this.owner.fetchContent(null, null, this);
        // COROUTINE_SUSPENDED passes through untouched, and any other value is wrapped in
        // ResultBox.
        return fetchContent == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchContent : new ResultBox(fetchContent);
    }
}
