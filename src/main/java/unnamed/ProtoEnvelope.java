/*
 * Message with an optional payload and timestamp. Their presence is tracked in bitField0_: 0x1 for
 * the payload, 0x2 for the timestamp. A single default instance is registered when the class
 * loads, and it backs both the builder factory and the generated-method dispatch.
 */
package unnamed;

public final class ProtoEnvelope extends LiteMessage {
  /**
   * Declared before the static block, so it is already built when registered there.
   */
  private static final ProtoEnvelope DEFAULT_INSTANCE = new ProtoEnvelope();
  private int bitField0_;
  private PayloadMessage payload_;
  private long timestamp_;

  static {
    LiteMessage.registerDefaultInstance(ProtoEnvelope.class, DEFAULT_INSTANCE);
  }

  public static EnvelopeBuilder newBuilder() {
    return (EnvelopeBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static void setPayload(ProtoEnvelope message, PayloadMessage value) {
    message.payload_ = value;
    message.bitField0_ |= 0x1;
  }

  public static void setTimestamp(ProtoEnvelope message, long value) {
    message.bitField0_ |= 0x2;
    message.timestamp_ = value;
  }

  // Steps: 0 memoized initialized flag, 2 schema info, 3 new instance, 4 new builder,
  // 5 default instance.
  @Override
  public final Object dynamicMethod(int method) {
    // Example: method 6 gives step 5 and returns the shared default instance. Method 1 gives step
    // 0 and returns 1 as a byte.
    int step = method - 1;
    if (step != 0) {
      if (step != 2) {
        if (step != 3) {
          if (step != 4) {
            if (step != 5) {
              // Throwing null raises a NullPointerException for any unlisted step, such as step 1
              // from method 2.
              throw null;
            }
            return DEFAULT_INSTANCE;
          }
          return new EnvelopeBuilder(DEFAULT_INSTANCE);
        }
        return new ProtoEnvelope();
      }
      Object[] objects = {"", "", ""};
      return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
    }
    return (byte) 1;
  }
}
