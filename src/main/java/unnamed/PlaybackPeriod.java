/*
 * Mutable record of one playback period: its two ids, window index, duration in microseconds,
 * placeholder flag and ad playback state. set() refills every field in place and resets the ad
 * state to d55.b. equals and hashCode cover all six fields.
 */
package unnamed;

import java.util.Objects;

public final class PlaybackPeriod {
    public d55 adPlaybackState;
    public long durationUs;
    public Object periodId;
    public boolean placeholder;
    public Object windowId;
    public int windowIndex;

    static {
        String name = MediaUtil.NAME;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
        Integer.toString(4, 36);
        Integer.toString(5, 36);
        Integer.toString(6, 36);
    }

    public PlaybackPeriod() {
        d55 adPlaybackState = d55.b;
        this.adPlaybackState = adPlaybackState;
    }

    public final void set(Object id, Object windowId, int windowIndex, long durationUs, boolean isPlaceholder) {
        d55 defaultState = d55.b;
        this.periodId = id;
        this.windowId = windowId;
        this.windowIndex = windowIndex;
        this.durationUs = durationUs;
        this.adPlaybackState = defaultState;
        this.placeholder = isPlaceholder;
    }

    /**
     * Looks up the ad group. When its count is -1 the durations array is not read and a fixed
     * sentinel is returned; otherwise adIndex must lie within durationsUs.
     */
    public final long getAdDurationUs(int adGroupIndex, int adIndex) {
        AdGroupInfo adGroup = this.adPlaybackState.a(adGroupIndex);
        if (adGroup.count != -1) {
            return adGroup.durationsUs[adIndex];
        }
        return -9223372036854775807L;
    }

    public final void checkAdGroup(int adGroupIndex) {
        // getClass only forces the lookup to run; a null group would throw NullPointerException.
        this.adPlaybackState.a(adGroupIndex).getClass();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && PlaybackPeriod.class.equals(obj.getClass())) {
                PlaybackPeriod playbackPeriod = (PlaybackPeriod) obj;
                if (Objects.equals(this.periodId, playbackPeriod.periodId) && Objects.equals(this.windowId, playbackPeriod.windowId) && this.windowIndex == playbackPeriod.windowIndex && this.durationUs == playbackPeriod.durationUs && this.placeholder == playbackPeriod.placeholder && Objects.equals(this.adPlaybackState, playbackPeriod.adPlaybackState)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object periodId = this.periodId;
        int hashCode = periodId == null ? 0 : periodId.hashCode();
        Object windowId = this.windowId;
        // The periodId hash and the windowId hash are combined through z.d before windowIndex is
        // added.
        int partialHash = com.ralrero.protobuf.z.d(hashCode, 217, 31, windowId != null ? windowId.hashCode() : 0, 31) + this.windowIndex;
        long durationUs = this.durationUs;
        // durationUs is folded to 32 bits by XOR with its upper half, as Long.hashCode does. 961
        // is 31 squared.
        int combinedHash = (partialHash * 31 + (int) (durationUs ^ durationUs >>> 32)) * 961 + (this.placeholder ? 1 : 0);
        return this.adPlaybackState.hashCode() + combinedHash * 31;
    }
}
