/*
 * Value object for a thread's name, importance and frame list. Equality and hashing both use all
 * three fields, so equal snapshots hash alike.
 */
package unnamed;

import java.util.List;

public final class ThreadSnapshot extends ThreadRecord {
    public final String name;
    public final int importance;
    public final List frames;

    public ThreadSnapshot(int importance, String name, List frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ThreadSnapshot) {
            ThreadSnapshot other = (ThreadSnapshot) obj;
            // Throws NullPointerException when this snapshot's name or frames are null.
            return this.name.equals(other.name) && this.importance == other.importance && this.frames.equals(other.frames);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order name, importance, frames, multiplying by 1000003 between
        // XOR steps.
        return ((((name.hashCode() ^ 1000003) * 1000003) ^ importance) * 1000003) ^ frames.hashCode();
    }

    @Override
    public final String toString() {
        return "Thread{name=" + name + ", importance=" + importance + ", frames=" + frames + "}";
    }
}
