package unnamed;

/**
 * Base of readers: its source, its sink, five long positions and an extra int.
 */
public abstract class BaseReader {
    public final ReaderSource source;
    public final ReaderSink sink;
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;
    public final long fifth;
    public final int extra;

    /**
     * Stores every argument as given; no order or range among the five positions is checked.
     */
    protected BaseReader(ReaderSource source, ReaderSink sink, long first, long second, long third, long fourth,
            long fifth, int extra) {
        this.source = source;
        this.sink = sink;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.extra = extra;
    }
}
