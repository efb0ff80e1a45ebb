package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class PlainAdapter extends GeneratedMessageLite.Builder {

    public PlainAdapter(GeneratedMessageLite context) {
        super(context);
    }
}
