package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class MessageBuilder2 extends GeneratedMessageLite.Builder {
    public MessageBuilder2(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
