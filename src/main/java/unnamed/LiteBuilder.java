/*
 * Builder that only passes its message to the base builder constructor.
 */
package unnamed;

public final class LiteBuilder extends LiteBuilderBase {
  public LiteBuilder(LiteMessage message) {
    super(message);
  }
}
