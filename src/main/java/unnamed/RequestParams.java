package unnamed;

/**
 * The parameters of an ad request that a ParamsKey is made from.
 */
public final class RequestParams {
    /**
     * Plain mutable fields; the ints start at 0 and adSize at null.
     */
    public int slotId;
    public int format;
    public int width;
    public int height;
    public Object adSize;
    public int minWidth;
    public int minHeight;
}
