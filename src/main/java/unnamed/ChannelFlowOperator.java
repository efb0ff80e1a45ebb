/*
 * Lets a flow operator collect its upstream either directly or through a channel, depending on
 * context and buffering. When capacity is -3, collect merges the caller's context with the
 * operator's context. If nothing changes, it runs flowCollectInternal in place. If the element
 * under ContextKey.KEY still matches, it runs that work inside the merged context. Otherwise it
 * defers to the channel-based ChannelFlow.collect, which feeds collectTo. Subclasses supply
 * flowCollectInternal, and each path turns a non-suspended result into Unit.INSTANCE.
 */
package unnamed;

public abstract class ChannelFlowOperator extends ChannelFlow {
    public final Flow upstream;

    public ChannelFlowOperator(int i, BufferOverflow bufferOverflow, CoroutineContext coroutineContext, Flow flow) {
        super(coroutineContext, i, bufferOverflow);
        this.upstream = flow;
    }

    public abstract Object flowCollectInternal(FlowCollector collector, Continuation2 continuation);

    @Override
    public final Object collect(FlowCollector collector, Continuation2 continuation) {
        // Only this capacity value allows skipping the channel; any other capacity goes straight
        // to super.collect.
        if (this.capacity == -3) {
            CoroutineContext context = continuation.getContext();
            CoroutineContext coroutineContext = this.context;
            Boolean bool = Boolean.FALSE;
            ContextFolder contextFolder = new ContextFolder(3);
            Object fold = coroutineContext.fold(bool, contextFolder);
            // The fold starts at false; when it still yields false the operator's context is
            // simply added onto the caller's, otherwise the two are combined through
            // mergeContexts.
            CoroutineContext newContext = !((Boolean) fold).booleanValue() ? context.plus(coroutineContext) : AwaitKt.mergeContexts(context, coroutineContext, false);
            if (ObjectsUtil.areEqual(newContext, context)) {
                Object flowCollectInternal = flowCollectInternal(collector, continuation);
                if (flowCollectInternal == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return flowCollectInternal;
                }
                return Unit.INSTANCE;
            } else if (ObjectsUtil.areEqual(newContext.get(ContextKey.KEY), context.get(ContextKey.KEY))) {
                CoroutineContext context2 = continuation.getContext();
                if (!(collector instanceof SafeCollector) && !(collector instanceof NoOpCollector)) {
                    collector = new CatchCollector(collector, context2);
                }
                CoroutineStateMachine coroutineStateMachine = new CoroutineStateMachine(this, null, 1);
                Object result = RangeUtils.runInContext(newContext, collector, ThreadContextKt.threadContextOf(newContext), coroutineStateMachine, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        Object collect = super.collect(collector, continuation);
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object collectTo(ProducerScope producerScope, Continuation2 continuation2) {
        Object flowCollectInternal = flowCollectInternal(new SafeCollector(producerScope), continuation2);
        if (flowCollectInternal == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return flowCollectInternal;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final String toString() {
        return upstream + " -> " + super.toString();
    }
}
