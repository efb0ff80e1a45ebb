package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The dispatcher that SingleFlightInitializer finishes a completion on when its lock is busy. */
public final class gi0 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();

    private gi0() {
    }
}
