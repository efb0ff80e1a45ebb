/*
 * Serializes UShortBox values as a single short under a primitive descriptor named kotlin.UShort,
 * through one shared instance.
 */
package unnamed;

public final class UShortSerializer implements ValueSerializer {
    public static final UShortSerializer INSTANCE = new UShortSerializer();

    public static final PrimitiveDescriptor descriptor = DescriptorUtils.createPrimitiveDescriptor(BuiltinSerializers.INSTANCE, "kotlin.UShort");

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        // Reads the short from the structure opened for this descriptor and wraps it in a new
        // UShortBox. serialize mirrors this by writing the stored short.
        return new UShortBox(decoder.beginStructure(descriptor).decodeShort());
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        short s = ((UShortBox) obj).value;
        encoder.beginStructure(descriptor).encodeShort(s);
    }
}
