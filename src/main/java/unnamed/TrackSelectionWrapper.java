/*
 * Pairs a track selection with the track group array it indexes into. Length and index queries go
 * straight to the selection, and formats are resolved by looking the selection's track-group
 * indices up in the array's formats. equals and hashCode cover both fields.
 */
package unnamed;

public final class TrackSelectionWrapper implements ElementList {

    public final ElementList selection;
    public final TrackGroupArray trackGroups;

    public TrackSelectionWrapper(ElementList selection, TrackGroupArray trackGroups) {
        this.selection = selection;
        this.trackGroups = trackGroups;
    }

    // Compares only the wrapped selections; equals() also compares the track groups.
    public final boolean sameSelection(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof TrackSelectionWrapper)) {
            return false;
        }

        TrackSelectionWrapper other = (TrackSelectionWrapper) obj;

        return selection.equals(other.selection);
    }

    /**
     * Two wrappers are equal only when both their selections and their track groups are equal;
     * null or a non-wrapper argument gives false.
     */
    @Override
    public final boolean equals(Object obj) {
        return sameSelection(obj)
                && obj instanceof TrackSelectionWrapper
                && trackGroups.equals(((TrackSelectionWrapper) obj).trackGroups);
    }


    @Override
    public final int indexOf(int groupIndex) {
        return selection.indexOf(groupIndex);
    }


    /**
     * Combines the same two fields that equals compares, with the usual 31 multiplier; for
     * example, hashes 2 and 5 give 2 × 31 + 5 = 67.
     */
    @Override
    public final int hashCode() {
        int result = selection.hashCode();
        result = 31 * result;
        result += trackGroups.hashCode();
        return result;
    }

    @Override
    public final TrackGroupArray getTrackGroups() {
        return trackGroups;
    }

    /**
     * Translates a position in the selection into an index in the group, then reads that format.
     * If the selection maps 0 to 3, this returns formats[3]. An index outside the formats array
     * throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public final Format2 getFormat(int index) {
        int actualIndex = selection.getIndexInTrackGroup(index);
        return trackGroups.formats[actualIndex];
    }

    /**
     * Same lookup as getFormat, applied to the selection's currently selected entry.
     */
    @Override
    public final Format2 getSelectedFormat() {
        int actualIndex = selection.getSelectedIndexInTrackGroup();
        return trackGroups.formats[actualIndex];
    }

    @Override
    public final int length() {
        return selection.length();
    }

    @Override
    public final int getIndexInTrackGroup(int index) {
        return selection.getIndexInTrackGroup(index);
    }

    @Override
    public final int getSelectedIndexInTrackGroup() {
        return selection.getSelectedIndexInTrackGroup();
    }
}
