package unnamed;

public final class ContinuationResumer implements Function {
    public final AbstractContinuation continuation;

    public ContinuationResumer(AbstractContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object cause) {
        continuation.resumeWith(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
