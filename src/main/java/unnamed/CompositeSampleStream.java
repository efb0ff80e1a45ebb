/*
 * Combines several sequence loaders into one, each wrapped with the list of track types it
 * carries. Calls fan out to every wrapped loader. The next load position is the earliest among
 * children that have not finished, and continueLoading keeps advancing the children that are
 * furthest behind. The buffered position prefers children carrying track types 1, 2 or 4, and it
 * stores the last such value in lastBufferedPosition, which later calls fall back on.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class CompositeSampleStream implements SequenceLoader {

    public final ArrayFrozenList loaders;

    /**
     * One above Long.MIN_VALUE, so it marks "nothing recorded yet" without clashing with
     * Long.MIN_VALUE, which children use to mean finished.
     */
    public long lastBufferedPosition = -9223372036854775807L;

    public CompositeSampleStream(List list, List list2) {
        FrozenListIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
        ArgChecks.checkNonNegative(4, "initialCapacity");
        Object[] objArr = new Object[4];
        int size = list.size();
        int size2 = list2.size();
        // Precondition: the two lists are parallel, with loader i paired with track-type list i;
        // lists of different sizes fail here.
        Checks.checkArgument(size == size2);
        int i2 = 0;
        int i3 = 0;
        while (i2 < list.size()) {
            FilteredLoader filteredLoader = new FilteredLoader((SequenceLoader) list.get(i2), (List) list2.get(i2));
            int length = objArr.length;
            int i4 = i3 + 1;
            // Grows the array as needed from the initial 4 slots; i3 counts the filled slots and
            // becomes the frozen list's size.
            int i7 = CapacityMath.expandedCapacity(length, i4);
            if (i7 > length) {
                objArr = Arrays.copyOf(objArr, i7);
            }
            objArr[i3] = filteredLoader;
            i2++;
            i3 = i4;
        }
        this.loaders = FrozenList.fromArray(i3, objArr);
    }

    @Override
    public final void reevaluateBuffer(long j2) {
        for (int i2 = 0; i2 < this.loaders.count; i2++) {
            ((FilteredLoader) this.loaders.get(i2)).reevaluateBuffer(j2);
        }
    }

    @Override
    public final boolean continueLoading(LoadingInfo loadingInfo) {
        boolean z;
        boolean z2 = false;
        boolean z3;
        // Repeats passes until a pass makes no child load, and returns true if any pass loaded
        // anything. The loop stops early once every child reports Long.MIN_VALUE.
        do {
            long nextLoadPosition = getNextLoadPosition();
            if (nextLoadPosition == Long.MIN_VALUE) {
                break;
            }
            z3 = false;
            for (int i2 = 0; i2 < this.loaders.count; i2++) {
                long loaderPosition = ((FilteredLoader) this.loaders.get(i2)).loader.getNextLoadPosition();
                if (loaderPosition == Long.MIN_VALUE || loaderPosition > loadingInfo.positionUs) {
                    z = false;
                } else {
                    z = true;
                }
                // A child loads if it sits at the overall earliest position or is already at or
                // behind the playback position. Example: with children at 100 and 500 and
                // positionUs 200, only the first loads; at positionUs 600 both load.
                if (loaderPosition == nextLoadPosition || z) {
                    z3 |= ((FilteredLoader) this.loaders.get(i2)).loader.continueLoading(loadingInfo);
                }
            }
            z2 |= z3;
        } while (z3);
        return z2;
    }

    @Override
    public final boolean isLoading() {
        for (int i2 = 0; i2 < this.loaders.count; i2++) {
            if (((FilteredLoader) this.loaders.get(i2)).loader.isLoading()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final long getBufferedPosition() {
        int i2;
        long j2 = Long.MAX_VALUE;
        long j3 = Long.MAX_VALUE;
        int i3 = 0;
        while (true) {
            i2 = 1;
            if (i3 < this.loaders.count) {
                FilteredLoader filteredLoader = (FilteredLoader) this.loaders.get(i3);
                long bufferedPosition = filteredLoader.loader.getBufferedPosition();
                FrozenList trackTypes = filteredLoader.trackTypes;
                // j3 tracks the minimum over children carrying types 1, 2 or 4, and j2 the minimum
                // over all children; finished children are skipped in both.
                if ((trackTypes.contains(1) || trackTypes.contains(2) || trackTypes.contains(4)) && bufferedPosition != Long.MIN_VALUE) {
                    j3 = Math.min(j3, bufferedPosition);
                }
                if (bufferedPosition != Long.MIN_VALUE) {
                    j2 = Math.min(j2, bufferedPosition);
                }
                i3++;
            } else {
                // Example: a type-1 child at 3000 and another child at 5000 give 3000, which is
                // also recorded. If later only the other child reports 5000, the recorded 3000 is
                // returned again, or 5000 if nothing was recorded yet. With no child reporting,
                // the result is Long.MIN_VALUE.
                if (j3 != Long.MAX_VALUE) {
                    this.lastBufferedPosition = j3;
                    return j3;
                }
                // Only other track types are buffering: keep reporting the last known position.
                if (j2 != Long.MAX_VALUE && this.lastBufferedPosition != -9223372036854775807L) {
                    return this.lastBufferedPosition;
                }
                if (j2 == Long.MAX_VALUE) {
                    i2 = 0;
                }
                if (i2 != 0) {
                    return j2;
                }
                return Long.MIN_VALUE;
            }
        }
    }

    @Override
    public final long getNextLoadPosition() {
        long j2 = Long.MAX_VALUE;
        for (int i2 = 0; i2 < this.loaders.count; i2++) {
            long nextLoadPosition = ((FilteredLoader) this.loaders.get(i2)).loader.getNextLoadPosition();
            if (nextLoadPosition != Long.MIN_VALUE) {
                j2 = Math.min(j2, nextLoadPosition);
            }
        }
        // No children, or only finished ones, yield the end marker rather than Long.MAX_VALUE.
        if (j2 == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return j2;
    }
}
