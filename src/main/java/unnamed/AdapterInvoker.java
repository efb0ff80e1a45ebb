/*
 * Wraps one adapter with an index so that a later invoke call runs one of two static operations on
 * that adapter.
 */
package unnamed;

public final class AdapterInvoker implements Invocable {
    public final int index;
    public final com.inmobi.media.a1 adapter;

    public AdapterInvoker(com.inmobi.media.a1 adapter, int index) {
        this.index = index;
        this.adapter = adapter;
    }

    @Override // unnamed.Invocable
    public final Object invoke() {
        int i = this.index;
        com.inmobi.media.a1 adapter = this.adapter;
        // Index 0 selects b, and every other index, negatives included, falls through to c.
        switch (i) {
            case 0:
                return com.inmobi.media.a1.b(adapter);
            default:
                return com.inmobi.media.a1.c(adapter);
        }
    }
}
