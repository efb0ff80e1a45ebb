package unnamed;

/**
 * Holds the client that an InitTask reads at call time.
 */
public class ClientHolder {
    /**
     * Not final: InitTask reads it at call time, so a later set is seen.
     */
    public ContextClient client;
}
