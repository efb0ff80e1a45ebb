package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each value to the action, then to the collector (TransformFlow's mode 1).
 */
class TransformingCollector(
    private val collector: FlowCollector<Any?>,
    private val action: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (action as suspend (Any?) -> Unit).invoke(value)
        collector.emit(value)
    }
}
