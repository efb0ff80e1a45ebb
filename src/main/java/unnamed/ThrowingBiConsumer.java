/*
 * A shared PairConsumer whose accept always throws an exception built from its first argument; the
 * second argument is ignored.
 */
package unnamed;

public final class ThrowingBiConsumer implements PairConsumer {
    public static final ThrowingBiConsumer INSTANCE = new ThrowingBiConsumer();

    static {
        Markers.mark("");
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw FormatUtils.createException(obj);
    }
}
