package unnamed;

/**
 * Task object selected by an int kind.
 */
public final class ObjectTask {
    /**
     * Fixed at construction, so one class stands for several kinds of task.
     */
    public final int kind;

    public ObjectTask(int kind) {
        this.kind = kind;
    }
}
