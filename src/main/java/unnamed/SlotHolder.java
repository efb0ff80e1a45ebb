/*
 * Pairs a coroutine context with two arrays of n slots each, values and elements, plus an index
 * field that starts at 0.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class SlotHolder {
    public final CoroutineContext context;
    public int index;
    public final Object[] values;
    public final yads.sc0[] elements;

    public SlotHolder(int n, CoroutineContext context) {
        this.context = context;
        this.values = new Object[n];
        this.elements = new yads.sc0[n];
    }
}
