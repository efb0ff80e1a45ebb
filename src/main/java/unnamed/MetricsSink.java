/*
 * Sink for long values tagged by an int, optionally with a string label.
 */
package unnamed;

public interface MetricsSink {
    void recordLong(int i, long j);

    void recordLongWithLabel(int i, long j, String str);
}
