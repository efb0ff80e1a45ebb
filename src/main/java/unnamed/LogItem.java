package unnamed;

/**
 * A log item; LogEntry is one.
 */
public abstract class LogItem {
}
