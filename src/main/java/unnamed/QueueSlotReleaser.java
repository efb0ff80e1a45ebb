/*
 * Removes a pending item from a SlotQueue's ring of slots when it is released. All checks and the
 * write happen while holding the queue's lock, and the queue is notified after the slot is
 * emptied.
 */
package unnamed;

public final class QueueSlotReleaser implements Releasable {
    public final SlotQueue owner;
    public final long index;
    public final Object item;
    public final Waiter callback;

    public QueueSlotReleaser(SlotQueue owner, long index, Object item, Waiter callback) {
        this.owner = owner;
        this.index = index;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public final void clearSlot() {
        SlotQueue queue = owner;
        synchronized (queue) {
            // Indices below the head have already been consumed, so there is nothing to clear.
            if (index < queue.headIndex()) {
                return;
            }
            Object[] slots = queue.slots;
            // Throws NullPointerException when the slot array is null.
            slots.getClass();
            long position = index;
            // the slot is only cleared while it still holds this releaser
            if (slots[((int) position) & (slots.length - 1)] != this) {
                return;
            }
            SlotArrays.set(slots, position, SlotArrays.EMPTY);
            queue.onSlotCleared();
        }
    }
}
