/*
 * A Firebase ObjectEncoder that writes a custom attribute as two named fields, key and then value.
 * One shared instance and both field descriptors are created once, when the class loads.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class KeyValueEncoder implements ObjectEncoder {
    public static final KeyValueEncoder instance = new KeyValueEncoder();
    public static final FieldDescriptor keyDescriptor = FieldDescriptor.of("key");
    public static final FieldDescriptor valueDescriptor = FieldDescriptor.of("value");

    @Override
    public final void encode(Object value, Object output) throws IOException {
        // The value is cast to Attribute and then to CustomAttribute, so any other type throws
        // ClassCastException.
        Attribute attribute = (Attribute) value;
        ObjectEncoderContext encoder = (ObjectEncoderContext) output;
        String key = ((CustomAttribute) attribute).key;
        encoder.add(keyDescriptor, key);
        String val = ((CustomAttribute) attribute).value;
        encoder.add(valueDescriptor, val);
    }
}
