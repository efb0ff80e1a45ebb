/*
 * Transform step whose function returns a future rather than a value. doTransform applies the
 * AsyncTransformer to the input and rejects a null result. setResult then makes this future follow
 * the returned one instead of storing a plain value.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

public final class AsyncTransformFuture extends TransformFuture {
    @Override
    public final Object doTransform(Object obj, Object obj2) throws IOException {
        AsyncTransformer asyncFunction = (AsyncTransformer) obj;
        ListenableFuture apply = asyncFunction.apply(obj2);
        // Guards against apply returning null. The %s in the message is filled with the function.
        Checks.checkResult(apply, asyncFunction, "AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s");
        return apply;
    }

    @Override
    public final void setResult(Object obj) {
        setFuture((ListenableFuture) obj);
    }

    public AsyncTransformFuture(ListenableFuture future, Object obj) {
        super(future, obj);
    }
}
