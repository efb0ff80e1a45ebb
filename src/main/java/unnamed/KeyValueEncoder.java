package unnamed;

import java.io.IOException;

/**
 * Writes a custom attribute as two fields, key then value. It casts to CustomAttribute, so any
 * other Attribute subtype throws ClassCastException.
 */
public final class KeyValueEncoder implements EntryEncoder {
    public static final KeyValueEncoder instance = new KeyValueEncoder();
    public static final FieldKey keyDescriptor = FieldKey.of("key");
    public static final FieldKey valueDescriptor = FieldKey.of("value");

    @Override
    public final void encode(Object value, Object output) throws IOException {
        Attribute attribute = (Attribute) value;
        EncoderOutput encoder = (EncoderOutput) output;
        String key = ((CustomAttribute) attribute).key;
        encoder.add(keyDescriptor, key);
        String val = ((CustomAttribute) attribute).value;
        encoder.add(valueDescriptor, val);
    }
}
