/*
 * Adapts a delegate to the callback interface by passing both arguments of each call to the
 * delegate's a method.
 */
package unnamed;

public final class ForwardingCallback implements yads.oj3 {
    public final yads.wj3 delegate;

    public ForwardingCallback(yads.wj3 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void a(yads.au first, yads.lh5 second) {
        this.delegate.a(first, second);
    }
}
