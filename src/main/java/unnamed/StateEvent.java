package unnamed;

/**
 * A change of state that a StateListener is told of; kind tells which change it is.
 */
public final class StateEvent {
    /**
     * Fixed at construction, so one event stands for one change.
     */
    public final int kind;

    public StateEvent(int kind) {
        this.kind = kind;
    }
}
