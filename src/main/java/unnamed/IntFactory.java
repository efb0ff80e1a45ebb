package unnamed;

/**
 * A shared factory instance; id tells the kinds apart.
 */
public final class IntFactory {
    /**
     * Final and public: fixed for the instance's whole life once constructed.
     */
    public final int id;

    public IntFactory(int id) {
        this.id = id;
    }
}
