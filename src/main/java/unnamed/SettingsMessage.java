/*
 * Message with an enabled flag and a status value. It registers its single default instance at
 * class load. Steps 3 and 4 yield new instances and builders, and step 5 returns the default
 * instance.
 */
package unnamed;

public final class SettingsMessage extends ProtoMessageBase {
  private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
  private int bitField0_;
  private boolean enabled_;
  private int status_;

  static {
    ProtoMessageBase.registerDefault(SettingsMessage.class, DEFAULT_INSTANCE);
  }

  // Steps: 0 memoized initialized flag, 2 schema info, 3 new instance, 4 new builder,
  // 5 default instance.
  @Override
  public final Object invokeMethod(int method) {
    // Example: method 4 gives step 3 and returns a fresh SettingsMessage.
    int step = method - 1;
    if (step != 0) {
      if (step != 2) {
        if (step != 3) {
          if (step != 4) {
            if (step != 5) {
              // Unlisted steps, including step 1 from method 2, end in a NullPointerException.
              throw null;
            }
            return DEFAULT_INSTANCE;
          }
          return new SettingsBuilder(DEFAULT_INSTANCE);
        }
        return new SettingsMessage();
      }
      Object[] objects = {"", "", StatusValues.VERIFIER, ""};
      return new MessageInfoData(DEFAULT_INSTANCE, "", objects);
    }
    return (byte) 1;
  }
}
