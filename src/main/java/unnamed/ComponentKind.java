/*
 * Two component kinds, each tagged with a fixed integer value.
 */
package unnamed;

public enum ComponentKind {
    ActivityOrService(0),
    GameActivity(1);
    
    public final int value;

    ComponentKind(int value) {
        this.value = value;
    }
}
