package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomList extends ProtobufList implements RandomAccess, hc7 {
    protected AbstractRandomList() {
        super(false);
    }
}
