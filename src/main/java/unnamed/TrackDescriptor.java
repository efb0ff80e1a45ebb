/*
 * Pairs a MediaTrackGroup with an int index, and exposes a shared IntFactory built with 22 as
 * DEFAULT_INSTANCE.
 */
package unnamed;

public final class TrackDescriptor {
    public static final IntFactory DEFAULT_INSTANCE = new IntFactory(22);
    public final int index;
    public final MediaTrackGroup mediaTrackGroup;

    public TrackDescriptor(MediaTrackGroup mediaTrackGroup, int index) {
        this.mediaTrackGroup = mediaTrackGroup;
        this.index = index;
    }
}
