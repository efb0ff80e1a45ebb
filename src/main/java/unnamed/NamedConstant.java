/*
 * A constant whose string form is exactly the value it was built with.
 */
package unnamed;

public abstract class NamedConstant extends AbstractConstant {
    public final String value;

    public NamedConstant(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
