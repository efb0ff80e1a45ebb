package unnamed

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow wrapper whose behaviour depends on [id]:
 * 0 hands an upstream failure to [handler], 1 forwards through a [CatchCollector],
 * any other value collects until the [WhileCollector] aborts the upstream.
 */
class CatchFlow(
    @JvmField val upstream: Flow<Any?>,
    @JvmField val handler: Function<*>,
    @JvmField val id: Int
) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    public override suspend fun collect(collector: FlowCollector<Any?>) {
        when (id) {
            0 -> {
                // A failure is handed to the handler only after upstream collection has stopped; a
                // null result means it completed normally.
                val err: Throwable? = catchImpl(upstream, collector)
                if (err != null) {
                    (handler as suspend (FlowCollector<Any?>, Throwable) -> Unit)(collector, err)
                }
            }
            1 -> {
                // With id 1, the upstream must itself be a CatchFlow.
                val collector3: ResultHolder = ResultHolder()
                (upstream as CatchFlow).collect(
                    CatchCollector(collector3, collector, handler as suspend (Any?) -> Boolean, 0)
                )
            }
            else -> {
                // Any id other than 0 or 1 requires the upstream to be a TransformFlow and the
                // handler a predicate with the collector as receiver.
                var flow: TransformFlow = upstream as TransformFlow
                val collector2: WhileCollector =
                    WhileCollector(1, handler as suspend FlowCollector<Any?>.(Any?) -> Boolean, collector)
                try {
                    flow.collect(collector2)
                } catch (e: AbortFlowException) {
                    // Only an abort raised by this collector ends collection quietly
                    if (e.owner !== collector2) throw e
                    // The abort cancels the upstream, so a cancellation of the caller must still
                    // surface here instead of being swallowed with the abort.
                    currentCoroutineContext().ensureActive()
                }
            }
        }
    }
}
