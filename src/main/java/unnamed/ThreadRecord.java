package unnamed;

/**
 * A thread of a report: its name, importance and stack frames (ThreadSnapshot).
 */
public abstract class ThreadRecord {
}
