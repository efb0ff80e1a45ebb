package unnamed;

/**
 * Builds an ig (what audio offload supports); every flag starts off.
 */
public final class hg {
    public boolean a;
    public boolean b;
    public boolean c;

    public ig a() {
        return new ig(this);
    }
}
