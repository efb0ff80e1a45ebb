/*
 * Message class with a bit field, a timestamp and three list fields. The static block creates one
 * default instance and registers it with the base class, and dynamicMethod answers the base
 * class's numbered requests.
 */
package unnamed;

public final class ProtoConfig extends GeneratedMessageBase {

	private int bitField;
	private long timestamp;

	private static final ProtoConfig DEFAULT_INSTANCE;
	static {
		ProtoConfig protoConfig = new ProtoConfig();
		DEFAULT_INSTANCE = protoConfig;
		GeneratedMessageBase.registerDefaultInstance(ProtoConfig.class, protoConfig);
	}

	private ProtoField itemsA;
	private ProtoField itemsB;
	private ProtoField itemsC;

	/**
	 * All three lists start as the same shared ProtoList.EMPTY, so a new message holds no items.
	 */
	public ProtoConfig() {
		ProtoList empty = ProtoList.EMPTY;
		itemsA = empty;
		itemsB = empty;
		itemsC = empty;
	}

	@Override
	public final Object dynamicMethod(int operation) {
		// Operation codes map as follows: 1 gives byte 1, 3 the MessageInfo, 4 a new message, 5 a
		// builder on the default, 6 the default and 7 the parser. Code 2 and any other value give
		// null. Example: operation 5 makes index 4, which reaches the builder.
		int index = operation - 1;
		if (index == 0) {
			return (byte) 1;
		}
		if (index == 2) {
			return new MessageInfo(DEFAULT_INSTANCE,
					"",
					new Object[]{
							"",
							"",
							"",
							"",
							ConfigItem.class,
							""
					});
		}
		if (index != 3) {
			if (index != 4) {
				if (index != 5) {
					if (index != 6) {
						return null;
					}
					return GeneratedMessageBase.parserFor(ProtoConfig.class);
				}
				return DEFAULT_INSTANCE;
			}
			return new ProtoConfigBuilder(DEFAULT_INSTANCE);
		}
		return new ProtoConfig();
	}

}
