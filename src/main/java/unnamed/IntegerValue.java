/*
 * An immutable ValueBase holding a single int set at construction.
 */
package unnamed;

public final class IntegerValue extends ValueBase {
    public final int value;

    public IntegerValue(int value) {
        this.value = value;
    }
}
