package yads

/** What SingleFlightInitializer.planRun decides for a caller: a result at hand, or a flight to join or lead. */
abstract class RunPlan {
    /**
     * The result is already known, so no flight is started or joined.
     */
    class Immediate<T>(val result: T) : RunPlan()
}
