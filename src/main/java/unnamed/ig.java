package unnamed;

/**
 * What audio offload playback supports for a format: the format itself (a), gapless playback (b)
 * and speed changes (c). d supports nothing.
 */
public final class ig {
    public static final ig d = new hg().a();

    public final boolean a;
    public final boolean b;
    public final boolean c;

    public ig(hg builder) {
        this.a = builder.a;
        this.b = builder.b;
        this.c = builder.c;
    }
}
