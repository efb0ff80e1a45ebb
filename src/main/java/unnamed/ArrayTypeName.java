/*
 * Names an array type after a serial descriptor: the descriptor's name plus "Array" is fixed at
 * construction and returned by getName, so "Int" becomes "IntArray".
 */
package unnamed;

public final class ArrayTypeName extends TypeName {
    public final String arrayTypeName;

    public ArrayTypeName(final SerialDescriptor serialDescriptor) {
        super(serialDescriptor);
        this.arrayTypeName = serialDescriptor.getName() + "Array";
    }

    @Override
    public final String getName() {
        return this.arrayTypeName;
    }
}
