/*
 * A Flow with two modes, set by which constructor is used. Mode 0 runs a start action that may
 * emit through a SafeCollector before forwarding all upstream values. Mode 1 wraps the downstream
 * collector and the transform in a TransformingCollector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

class TransformFlow : Flow<Any?> {

    private val mode: Int
    private val upstream: Flow<Any?>
    private val transform: Any

    constructor(transform: suspend FlowCollector<Any?>.() -> Unit, upstream: Flow<Any?>) {
        this.transform = transform
        this.upstream = upstream
        this.mode = 0
    }

    constructor(upstream: Flow<Any?>, transform: suspend (Any?) -> Unit) {
        this.upstream = upstream
        this.transform = transform
        this.mode = 1
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Both fields are read into locals once per collect call.
        val snapshot = transform
        val snapshotFlow = upstream
        when (mode) {
            0 -> {
                // The start action emits through a collector bound to the caller's context,
                // then the upstream is collected directly.
                val safe = SafeCollector(collector, coroutineContext)
                try {
                    @Suppress("UNCHECKED_CAST")
                    (snapshot as suspend FlowCollector<Any?>.() -> Unit).invoke(safe)
                } finally {
                    // Runs even if the start action throws, in which case the upstream is never
                    // collected.
                    safe.releaseIntercepted()
                }
                snapshotFlow.collect(collector)
            }
            else -> {
                // Each upstream value is passed through the transform before reaching the collector.
                snapshotFlow.collect(TransformingCollector(collector, snapshot))
            }
        }
    }
}
