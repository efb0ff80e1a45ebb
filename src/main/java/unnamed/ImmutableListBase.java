/*
 * Abstract random-access list base that passes false to its ProtobufList superclass.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class ImmutableListBase extends ProtobufList implements RandomAccess {
    protected ImmutableListBase() {
        super(false);
    }
}
