package unnamed;

/**
 * A group of tracks, by the format of each.
 */
public final class TrackGroupArray {
    public final Format2[] formats;

    public TrackGroupArray(Format2[] formats) {
        // The array is kept, not copied, so later writes to it show here.
        this.formats = formats;
    }
}
