package unnamed;

import kotlin.time.TimeMark;

/**
 * Supplies the current TimeMark for time measurement.
 */
public interface TimeMarkProvider {
    TimeMark getTimeMark();
}
