/*
 * Interface for reading primitives, strings, byte strings and nested readers, with field
 * descriptors for index, byte-string and nested reads.
 */
package unnamed;

public interface ValueReader {
    int readIndex(FieldDescriptor fieldDescriptor);

    boolean readPresenceFlag();

    byte readByte();

    SessionInfoProvider getSessionInfoProvider();

    ByteString readByteString(FieldDescriptor fieldDescriptor);

    double readDouble();

    float readFloat();

    int readInt();

    long readLong();

    ValueReader readNested(FieldDescriptor fieldDescriptor);

    /**
     * Hands this reader to the deserializer, which pulls the values it needs; a null deserializer
     * fails at getClass.
     */
    default Object read(Deserializer deserializer) {
        deserializer.getClass();
        return deserializer.deserialize(this);
    }

    short readShort();

    boolean readBoolean();

    char readChar();

    String readString();
}
