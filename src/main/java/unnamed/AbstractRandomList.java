package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomList extends ja7 implements RandomAccess, hc7 {
    protected AbstractRandomList() {
        super(false);
    }
}
