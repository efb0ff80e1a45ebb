package unnamed;

/**
 * Base of metadata frames: the frame id.
 */
public abstract class MetadataFrame {
    /**
     * Set once by the subclass; nothing here checks it for null.
     */
    public final String id;

    protected MetadataFrame(String id) {
        this.id = id;
    }
}
