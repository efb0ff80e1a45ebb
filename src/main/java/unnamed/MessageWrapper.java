package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class MessageWrapper extends GeneratedMessageLite.Builder
{
    public MessageWrapper(final GeneratedMessageLite contextHolder)
    {
        super(contextHolder);
    }
}
