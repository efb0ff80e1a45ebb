/*
 * Pairs a PriorityEntry with an int priority and orders items by priority alone, ascending.
 */
package unnamed;

public final class PriorityItem implements Comparable {
    public final PriorityEntry entry;
    public final int priority;

    public PriorityItem(int priority, PriorityEntry entry) {
        this.priority = priority;
        this.entry = entry;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        PriorityItem priorityItem = (PriorityItem) obj;
        // Integer.compare avoids subtraction overflow. Equal priorities compare as 0 whatever
        // their entries.
        return Integer.compare(this.priority, priorityItem.priority);
    }
}
