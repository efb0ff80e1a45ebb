/*
 * Forwards each emitted value unchanged to the wrapped collector; runScoped runs the block on a
 * SafeCollector over that collector and the caller's coroutine context, then repeats for a wrapped
 * ScopedFlow.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector as ScopedFlowScope

class ScopedFlow(
    val collector: FlowCollector<Any?>,
    val block: suspend (Any?) -> Unit,
) : FlowCollector<Any?> {

    suspend fun runScoped() {
        val scope = ScopedFlowScope(this.collector, coroutineContext)
        try {
            this.block(scope)
        } finally {
            scope.releaseIntercepted()
        }
        // A wrapped scoped collector runs its own block afterwards.
        val downstream = this.collector
        (downstream as? ScopedFlow)?.runScoped()
    }

    override suspend fun emit(value: Any?) {
        this.collector.emit(value)
    }
}
