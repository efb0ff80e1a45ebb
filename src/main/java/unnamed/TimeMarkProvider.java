package unnamed;

/**
 * Supplies the current ValueTimeMark for time measurement.
 */
public interface TimeMarkProvider {
    ValueTimeMark getTimeMark();
}
