/*
 * Flow whose producer body depends on kind. For kind 0, invokeSuspend calls the stored
 * two-argument block with the producer scope; for other kinds it launches one collecting coroutine
 * per flow in the stored Iterable. create keeps the kind when rebuilding with a new context,
 * capacity or overflow policy, and intercept runs kind 1 in a producer coroutine with its own
 * channel.
 */
package unnamed;

// kind 0 wraps a suspend block; any other kind merges an Iterable of flows.
public class SuspendBlock extends ChannelFlowBase {
    public final Object target;
    public final int kind;

    public SuspendBlock(Object target,
                            CoroutineContext context,
                            int capacity,
                            BufferOverflow onBufferOverflow,
                            int kind) {
        super(context, capacity, onBufferOverflow);

        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invokeSuspend(ProducerScope scope, Continuation cont) {
        switch (kind) {
            case 0:
                Object invoke = ((Function2) target).invoke(scope, cont);
                // The suspension marker is passed back so the caller suspends; any other result is
                // replaced by Unit.
                return invoke == CoroutineSingletons.COROUTINE_SUSPENDED ? invoke : Unit.INSTANCE;
            default:
                // All launched coroutines share one collector bound to scope, so their items reach
                // the same channel interleaved; the method returns Unit without waiting for them.
                SendingCollector collector = new SendingCollector(scope);
                for (final Flow flow : (Iterable<Flow>) target) {
                    CoroutineStateMachine stateMachine = new CoroutineStateMachine(flow, collector, null, 2);
                    CoroutineBuilders.launch(scope, null, null, stateMachine, 3);
                }

                return Unit.INSTANCE;
        }

    }

    @Override
    public ChannelFlowBase create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        switch (kind) {
            case 0:
                // Any kind other than 0 is rebuilt as kind 1, the only kind that intercept handles
                // itself.
                return new SuspendBlock((Function2) target, context, capacity, onBufferOverflow, 0);
            default:
                return new SuspendBlock((Iterable) target, context, capacity, onBufferOverflow, 1);
        }
    }

    @Override
    public ReceiveChannel intercept(CoroutineScope thisRef) {
        switch (this.kind) {
            default:
                return super.intercept(thisRef);
            case 1:
                CoroutineStateMachine flow = new CoroutineStateMachine(this, null, 0);
                Channel channel = ChannelFactory.create(this.capacity, 4, BufferOverflow.SUSPEND);

                CoroutineContext context = CoroutineContexts.newCoroutineContext(thisRef, this.context);
                ProducerCoroutine coroutine = new ProducerCoroutine(context, channel);
                // The started coroutine is returned as the ReceiveChannel, so callers read from it
                // directly.
                coroutine.start(CoroutineStart.DEFAULT, coroutine, flow);
                return coroutine;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "block[" + target + "] -> " + super.toString();
            default:
                return super.toString();
        }
    }
}
