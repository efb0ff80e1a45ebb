package unnamed;

/** Receives reported events. */
public interface EventSink {
  void accept(ReportedEvent event);
}
