/*
 * Collects upstream through a wrapping collector, chosen by mode, that wraps the caller's
 * collector; in mode 1 an abort thrown for this collection ends it early without an error.
 */
package unnamed

class FlowOperator(
    val upstream: Flow<Any?>,
    val mode: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (this.mode) {
            0 -> {
                val holder = Holder<Any?>()
                val sc = HoldingCollector(0, holder, collector)
                this.upstream.collect(sc)
            }
            1 -> {
                // A new object per call, compared by identity, so aborts from other collections
                // still propagate.
                val owner = Any()
                val holder = Holder<Any?>()
                try {
                    val sw = ForwardingCollector(holder, collector, owner, 1)
                    this.upstream.collect(sw)
                } catch (ex: AbortFlowException) {
                    // Only an abort raised for this collection ends it quietly.
                    if (ex.owner !== owner) throw ex
                }
            }
            else -> {
                val sw = TerminalForwardingCollector(collector, 1)
                this.upstream.collect(sw)
            }
        }
    }
}
