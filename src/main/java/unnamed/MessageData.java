/*
 * Message type holding a version, a timestamp and a byte payload, with a shared default instance.
 * handleMethod answers the base class's numbered requests. It returns a descriptor, a fresh
 * instance or a builder.
 */
package unnamed;

public final class MessageData extends ContextHolder {
	private static final MessageData DEFAULT_INSTANCE;
	private int bitField;
	private int version;
	private long timestamp;
	private ByteData payload;

	public MessageData() {
		super();
		this.payload = ByteData.EMPTY;
	}

	@Override
	public final Object handleMethod(final int n, final ContextHolder contextHolder) {
		// toIndex(n) chooses the request. 2 gives a MessageInfo, 3 a new empty message, 4 a
		// builder seeded from the default, and any other value null.
		switch (StringBuilderFactory.toIndex(n)) {
			case 2: {
				return new MessageInfo(MessageData.DEFAULT_INSTANCE, "", new Object[] {
					"", "", MessageDataVerifier.INSTANCE, "", ""
				});
			}
			case 3: {
				return new MessageData();
			}
			case 4: {
				return new MessageBuilder(MessageData.DEFAULT_INSTANCE);
			}
			default: {
				return null;
			}
		}
	}

	static {
		// Runs once at class load, so DEFAULT_INSTANCE exists before the registry or handleMethod
		// can use it.
		DEFAULT_INSTANCE = new MessageData();
		ContextHolder.registerDefaultInstance(MessageData.class, MessageData.DEFAULT_INSTANCE);
	}
}
