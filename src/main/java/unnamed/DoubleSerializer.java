/*
 * Converts doubles to and from a serial stream under the kotlin.Double descriptor. deserialize
 * reads one double and boxes it; serialize accepts any Number and writes its double value.
 */
package unnamed;

public final class DoubleSerializer implements Deserializer {

    public static final DoubleSerializer INSTANCE = new DoubleSerializer();
    public static final NamedDescriptor descriptor = new NamedDescriptor("kotlin.Double", PrimitiveKinds.DOUBLE);

    @Override
    public final Object deserialize(ValueReader reader) {
        return Double.valueOf(reader.readDouble());
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueWriter writer, Object value) {
        double doubleValue = ((Number) value).doubleValue();
        writer.writeDouble(doubleValue);
    }
}
