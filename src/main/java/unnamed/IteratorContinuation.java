/*
 * invokeSuspend stores the incoming result and sets label's sign bit. It then calls
 * SuspendIteration.process again with two nulls and this object, which still holds the iterator
 * and holder fields.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;

public final class IteratorContinuation extends BaseContinuation {
    public Iterator iterator;

    public Serializable holder;

    public int label;
    public Object result;

    public IteratorContinuation(Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SuspendIteration.process(
                null, null, this);
    }
}
