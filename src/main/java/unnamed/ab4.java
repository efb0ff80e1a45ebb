package unnamed;

/**
 * Base of metadata frames: the frame id.
 */
public abstract class ab4 {
    public final String a;

    protected ab4(String id) {
        this.a = id;
    }
}
