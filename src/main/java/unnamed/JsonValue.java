/*
 * Base type for JSON values: it offers checked downcasts to object and primitive values, and it
 * renders any value as JSON text through SerializationUtil.
 */
package unnamed;

import java.io.IOException;

public abstract class JsonValue {
    /**
     * Always throws UnsupportedOperationException naming the concrete subclass, so the String
     * return type is never reached.
     */
    public String unsupportedValue() {
        Class<?> cls = getClass();
        throw new UnsupportedOperationException(cls.getSimpleName());
    }

    public final JsonObjectValue getAsJsonObject() {
        if (this instanceof JsonObjectValue) {
            return (JsonObjectValue) this;
        }
        // If Internal.fail returns instead of throwing, the caller gets null.
        Internal.fail("Not a JSON Object: ".concat(toString()));
        return null;
    }

    public final JsonPrimitiveValue getAsJsonPrimitive() {
        if (this instanceof JsonPrimitiveValue) {
            return (JsonPrimitiveValue) this;
        }
        Internal.fail("Not a JSON Primitive: ".concat(toString()));
        return null;
    }

    @Override
    public final String toString() {
        try {
            StringBuilder sb = new StringBuilder();
            JsonTextWriter writer = new JsonTextWriter(new BuilderWriter(sb));
            writer.mode = 1;
            SerializationUtil.write(writer, this);
            return sb.toString();
        } catch (IOException e) {
            ErrorUtil.onIoError(e);
            return null;
        }
    }
}
