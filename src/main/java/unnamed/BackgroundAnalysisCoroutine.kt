/*
 * Runs one of two suspend tasks chosen by the index set in the constructor. Index 0 stores the
 * next counter value in a Holder, sends the stored value to a sink and, if emit is set, posts an
 * Event. Index 1 finds the content bounds in a bitmap region in two phases: it searches the top
 * and bottom edges concurrently, then the left and right edges using those results. It returns the
 * bounds as a Rect, or null if the result is smaller than a computed minimum side.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Rect
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Suspend body for two tasks selected by [index]:
 * 0 stores a count in a [Holder] and sends a value, 1 finds the content bounds inside a bitmap region.
 */
class BackgroundAnalysisCoroutine private constructor(
    @JvmField val index: Int,
    @JvmField val owner: Any?,
    @JvmField val value: Any?,
    @JvmField val source: Any?,
    @JvmField var emit: Boolean
) {
    /**
     * Selects task 0 and keeps the holder in owner and the config in source, so invokeConfig must
     * cast them back from those same fields.
     */
    constructor(editor: Holder, cfg: Config, value: Any?, emit: Boolean) : this(0, editor, value, cfg, emit)

    /**
     * Selects task 1; emit is fixed to false because only the config task reads it.
     */
    constructor(
        renderer: io.bidmachine.ads.networks.adaptiverendering.f,
        image: Bitmap,
        region: Rect
    ) : this(1, renderer, image, region, false)

    public suspend operator fun invoke(arg: Any?): Any? {
        // The argument type must match the index: a ValueSink for 0 and a CoroutineScope for 1, or
        // the cast throws ClassCastException.
        return if (index == 0) invokeConfig(arg as ValueSink) else invokeAnalysis(arg as CoroutineScope)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun invokeAnalysis(scope: CoroutineScope): Any? {
        val layer0: Rect = source as Rect
        val layer1: Bitmap = value as Bitmap
        val renderer = owner as io.bidmachine.ads.networks.adaptiverendering.f
        val coroutineContext = renderer.g as CoroutineContext
        val sampler: IntArray = io.bidmachine.rendering.internal.meanbackground.p.a(layer1, layer0)
        val guessAlpha: Boolean = layer1.hasAlpha()
        val edgePairs = arrayOf(
            io.bidmachine.rendering.internal.meanbackground.b.Top,
            io.bidmachine.rendering.internal.meanbackground.b.Bottom
        )
        val verticalEdges: ArrayList<Deferred<Int>> = ArrayList<Deferred<Int>>(2)
        // The top and bottom searches run concurrently in the context read from the renderer, and
        // they are added in array order, so verticalResults[0] is the top edge and
        // verticalResults[1] is the bottom edge.
        for (i in 0..1) {
            val edge = edgePairs[i]
            verticalEdges.add(
                scope.async(
                    coroutineContext,
                    block = io.bidmachine.rendering.internal.meanbackground.d(
                        renderer,
                        edge,
                        layer0,
                        sampler,
                        guessAlpha,
                        null
                    ) as suspend CoroutineScope.() -> Int
                )
            )
        }
        val verticalResults: ArrayList<Int> = ArrayList(verticalEdges.awaitAll())
        if (verticalResults.size != 2) {
            return null
        }
        val horizontalEdges = arrayOf(
            io.bidmachine.rendering.internal.meanbackground.b.Left,
            io.bidmachine.rendering.internal.meanbackground.b.Right
        )
        val horizontalDeferrals: ArrayList<Deferred<Int>> = ArrayList<Deferred<Int>>(2)
        // Each left and right task receives verticalResults, so these searches start only after
        // both vertical edges are known.
        for (i in 0..1) {
            val edge = horizontalEdges[i]
            horizontalDeferrals.add(
                scope.async(
                    coroutineContext,
                    block = io.bidmachine.rendering.internal.meanbackground.c(
                        renderer,
                        edge,
                        layer0,
                        sampler,
                        guessAlpha,
                        verticalResults,
                        null
                    ) as suspend CoroutineScope.() -> Int
                )
            )
        }
        val horizontalResults: ArrayList<Int> = ArrayList(horizontalDeferrals.awaitAll())
        if (horizontalResults.size != 2) {
            return null
        }
        val minSide: Int = (renderer.d_3 as io.bidmachine.rendering.internal.meanbackground.a)
            .a.a(layer0.width(), layer0.height(), 35)
        // The edges are inclusive pixel indices, and adding 1 makes right and bottom exclusive as
        // Rect expects; for example, left 10 and right 19 give a width of 10.
        val region = Rect(
            horizontalResults[0],
            verticalResults[0],
            horizontalResults[1] + 1,
            verticalResults[1] + 1
        )
        // Both sides must reach minSide; for example, with minSide 20, a 30x15 region returns
        // null.
        return if (region.width() < minSide || region.height() < minSide) null else region
    }

    private suspend fun invokeConfig(sink: ValueSink): Unit {
        val cfg: Config = source as Config
        val editor: Holder = owner as Holder
        // The holder is updated before send, so any event posted below carries this same counter
        // value.
        editor.value = cfg.counter().next()
        sink.send(value)
        if (emit) {
            val key = value
            // The event is keyed by the hash code of the sent value, or by 0 when that value is
            // null.
            val event = Event(
                key?.hashCode() ?: 0,
                editor.value,
                key
            )
            cfg.events.post(event)
        }
    }

}
