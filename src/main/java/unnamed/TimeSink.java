package unnamed;

/**
 * Where a SessionTimer hands its timings.
 */
public class TimeSink {
}
