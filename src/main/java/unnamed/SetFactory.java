package unnamed;

import java.util.Set;

/**
 * Makes the set that a SetProvider gives.
 */
public interface SetFactory {
    /**
     * Raw Set, so element type checks fall to the caller.
     */
    Set get();
}
