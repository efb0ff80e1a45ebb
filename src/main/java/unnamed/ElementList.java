package unnamed;

/**
 * A selection of tracks out of one group of a TrackGroupArray.
 */
public interface ElementList {
    TrackGroupArray getTrackGroups();

    int length();

    Format2 getFormat(int index);

    /**
     * Maps a selection index to the group index; indexOf goes the other way.
     */
    int getIndexInTrackGroup(int index);

    int indexOf(int indexInTrackGroup);

    Format2 getSelectedFormat();

    int getSelectedIndexInTrackGroup();
}
