/*
 * Abstract ProtobufList marked RandomAccess whose constructor always passes false to ProtobufList.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomList extends ProtobufList implements RandomAccess, ListMarker {
    protected AbstractRandomList() {
        super(false);
    }
}
