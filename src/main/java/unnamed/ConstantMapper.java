/*
 * Maps every input, null included, to the same boxed int fixed at construction.
 */
package unnamed;

public final class ConstantMapper implements MappingFunction {

    public final int value;

    public ConstantMapper(int value) {
        this.value = value;
    }

    @Override
    public final Object apply(Object obj) {
        return Integer.valueOf(this.value);
    }
}
