package unnamed;

import android.content.Context;

/**
 * Module that holds the application context handed out by a ContextProvider.
 */
public class ContextModule {
    /**
     * Mutable and null until set; providers hand out whatever is stored.
     */
    public Context context;
}
