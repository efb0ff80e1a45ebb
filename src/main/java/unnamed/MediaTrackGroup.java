package unnamed;

/**
 * A group of media tracks; a TrackDescriptor names one track of it by index.
 */
public final class MediaTrackGroup {
}
