/*
 * Serializes single protobuf field values and computes their encoded sizes, and wraps a FieldMap
 * whose frozen state it tracks. writeField emits the tag, then encodes the value by the field
 * type's ordinal. computeFieldSize returns the bytes that same encoding takes, tag included, so a
 * change to one ordinal's encoding needs the matching change in the other. makeImmutable and clone
 * call checkMutable on the map and complete normally only when its size is 0. The int constructor
 * freezes the set it builds.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class ProtoFieldSet {
    /**
     * Set once by makeImmutable; after that, makeImmutable returns at once.
     */
    public boolean isImmutable;
    public final FieldMap fields;

    static {
        // Builds one frozen set at class load; the instance is not stored.
        new ProtoFieldSet(0);
    }

    /**
     * The int argument is ignored; it only selects the constructor that freezes the new set.
     */
    public ProtoFieldSet(int unused) {
        FieldMap fieldMap = new FieldMap();
        this.fields = fieldMap;
        makeImmutable();
        // The second call returns at once, since isImmutable is already true.
        makeImmutable();
    }

    public ProtoFieldSet() {
        this.fields = new FieldMap();
    }

    /**
     * Writes the field tag with the type's wire type, then the value. The value's runtime class
     * must match what the type's ordinal casts to, or the cast throws ClassCastException.
     */
    public static void writeField(ProtoWriter output, ProtoFieldType fieldType, int number, Object value) throws IOException {
        if (fieldType != ProtoFieldType.GROUP) {
            output.writeTag(number, fieldType.wireType);
            ProtoJavaType javaType = ProtoJavaType.INT;
            // Ordinal 0 writes a Double's raw bits as fixed 64 and 1 writes a Float's raw bits as
            // fixed 32. Ordinals 2 and 3 write a Long as an unsigned varint, and 4 writes an
            // Integer through writeInt32.
            switch (fieldType.ordinal()) {
                case 0:
                    output.writeFixed64(Double.doubleToRawLongBits((Double) value));
                    return;
                case 1:
                    output.writeFixed32(Float.floatToRawIntBits((Float) value));
                    return;
                case 2:
                    output.writeUInt64((Long) value);
                    return;
                case 3:
                    output.writeUInt64((Long) value);
                    return;
                case 4:
                    output.writeInt32((Integer) value);
                    return;
                case 5:
                    output.writeFixed64((Long) value);
                    return;
                case 6:
                    output.writeFixed32((Integer) value);
                    return;
                case 7:
                    // Booleans go out as a single byte, 1 or 0.
                    output.writeBool(((Boolean) value).booleanValue() ? (byte) 1 : (byte) 0);
                    return;
                case 8:
                    // Ordinals 8 and 11 both accept a ByteSequence as is; otherwise 8 takes a
                    // String and 11 a raw byte array written with its length.
                    if (value instanceof ByteSequence) {
                        output.writeBytes((ByteSequence) value);
                        return;
                    }
                    output.writeString((String) value);
                    return;
                // Ordinal 9 writes the message body straight to the output, without the length
                // that computeFieldSize adds for ordinal 10.
                case 9:
                    ((ContextHolder) (MessageBase) value).writeTo(output);
                    return;
                case 10:
                    output.writeMessage((MessageBase) value);
                    return;
                case 11:
                    if (value instanceof ByteSequence) {
                        output.writeBytes((ByteSequence) value);
                        return;
                    }
                    byte[] bytes = (byte[]) value;
                    output.writeByteArray(bytes.length, bytes);
                    return;
                case 12:
                    output.writeUInt32((Integer) value);
                    return;
                case 13:
                    // Enum values write their getNumber(); a plain Integer is accepted as well.
                    if (value instanceof NumberedEnum) {
                        output.writeInt32(((NumberedEnum) value).getNumber());
                        return;
                    }
                    output.writeInt32((Integer) value);
                    return;
                case 14:
                    output.writeFixed32((Integer) value);
                    return;
                case 15:
                    output.writeFixed64((Long) value);
                    return;
                case 16: {
                    int intValue = (Integer) value;
                    // Zigzag encoding: (n >> 31) ^ (n + n) maps 0, -1, 1, -2 to 0, 1, 2, 3, so
                    // small negatives stay short as varints. Java groups it that way because +
                    // binds tighter than >> and >> tighter than ^.
                    output.writeUInt32(intValue >> 31 ^ intValue + intValue);
                    return;
                }
                case 17: {
                    long longValue = (Long) value;
                    // Same zigzag mapping with a 63-bit shift for 64-bit values; -3 gives -1 ^ -6
                    // = 5.
                    output.writeUInt64(longValue >> 63 ^ longValue + longValue);
                    return;
                }
                // An unknown ordinal writes only the tag, since the tag is written before the
                // switch.
                default:
                    return;
            }
        }
        // Groups are framed by a start tag (3) and an end tag (4).
        MessageBase message = (MessageBase) value;
        output.writeTag(number, 3);
        ((ContextHolder) message).writeTo(output);
        output.writeTag(number, 4);
    }

    /**
     * Returns the encoded size in bytes of one field: the tag plus the value, with the length
     * prefix counted for length-delimited values.
     */
    public static int computeFieldSize(ProtoFieldType fieldType, int number, Object value) {
        // The tag is sized from number << 3. For any positive field number, the wire type fills
        // the low three bits and does not change the varint length.
        int tagSize = FormatUtils.varintBits32(number << 3, 9, 352) >>> 6;
        if (fieldType == ProtoFieldType.GROUP) {
            // Groups carry both a start and an end tag, so the tag size is counted twice.
            tagSize += tagSize;
        }
        ProtoJavaType javaType = ProtoJavaType.INT;
        int ordinal = fieldType.ordinal();
        // 4 is the fixed 32-bit size, which the Float and Integer cases 1, 6 and 14 keep by
        // breaking straight to sized.
        int dataSize = 4;
        // Control flow: break sized keeps dataSize, break fixed64 sets it to 8, and a plain break
        // leaves the switch for the length-prefix sum.
        sized: {
            fixed64: {
                int varintBits;
                int length;
                int lengthBits;
                int leadingZeros;
                switch (ordinal) {
                    // getClass() here only checks the value: a wrong type throws
                    // ClassCastException and null throws NullPointerException, as in writeField.
                    case 0: {
                        ((Double) value).getClass();
                        break fixed64;
                    }
                    case 1: {
                        ((Float) value).getClass();
                        break sized;
                    }
                    case 2:
                        leadingZeros = Long.numberOfLeadingZeros((Long) value);
                        // Varint length from leading zeros is (640 - 9 * lz) >>> 6. Value 0 has lz
                        // 64 and gives 64 >>> 6 = 1 byte, and 300 has lz 55 and gives 145 >>> 6 =
                        // 2 bytes. A negative Long has lz 0 and gives 10 bytes.
                        dataSize = 640 - leadingZeros * 9 >>> 6;
                        break sized;
                    case 3:
                        leadingZeros = Long.numberOfLeadingZeros((Long) value);
                        dataSize = 640 - leadingZeros * 9 >>> 6;
                        break sized;
                    case 4:
                        varintBits = FormatUtils.varintBits64(9, 640, ((Integer) value).intValue());
                        dataSize = varintBits >>> 6;
                        break sized;
                    case 5: {
                        ((Long) value).getClass();
                        break fixed64;
                    }
                    case 6: {
                        ((Integer) value).getClass();
                        break sized;
                    }
                    case 7: {
                        ((Boolean) value).getClass();
                        // A boolean is always one byte.
                        dataSize = 1;
                        break sized;
                    }
                    case 8:
                        if (value instanceof ByteSequence) {
                            length = ((ByteSequence) value).size();
                            lengthBits = FormatUtils.varintBits32(length, 9, 352);
                            break;
                        }
                        length = Utf8Helper.encodedLength((String) value);
                        lengthBits = FormatUtils.varintBits32(length, 9, 352);
                        break;
                    case 9:
                        // The message body for ordinal 9 is counted without a length prefix; its
                        // two tags were already counted above.
                        dataSize = ((ContextHolder) (MessageBase) value).getSerializedSize(null);
                        break sized;
                    case 10:
                        if (value instanceof LazyValue) {
                            ((Object) null).getClass();
                            throw null;
                        }
                        length = ((ContextHolder) (MessageBase) value).getSerializedSize(null);
                        lengthBits = FormatUtils.varintBits32(length, 9, 352);
                        break;
                    case 11:
                        if (value instanceof ByteSequence) {
                            length = ((ByteSequence) value).size();
                            lengthBits = FormatUtils.varintBits32(length, 9, 352);
                            break;
                        }
                        length = ((byte[]) value).length;
                        lengthBits = FormatUtils.varintBits32(length, 9, 352);
                        break;
                    case 12:
                        // 32-bit form of the same formula: (352 - 9 * nlz) >>> 6 gives 1 byte for
                        // 127, 2 for 128 and 5 for any negative Integer.
                        dataSize = 352 - Integer.numberOfLeadingZeros((Integer) value) * 9 >>> 6;
                        break sized;
                    case 13:
                        varintBits = value instanceof NumberedEnum ? FormatUtils.varintBits64(9, 640, ((NumberedEnum) value).getNumber()) : FormatUtils.varintBits64(9, 640, ((Integer) value).intValue());
                        dataSize = varintBits >>> 6;
                        break sized;
                    case 14: {
                        ((Integer) value).getClass();
                        break sized;
                    }
                    case 15: {
                        ((Long) value).getClass();
                        break fixed64;
                    }
                    case 16: {
                        int intValue = (Integer) value;
                        varintBits = FormatUtils.varintBits32(intValue >> 31 ^ intValue + intValue, 9, 352);
                        dataSize = varintBits >>> 6;
                        break sized;
                    }
                    case 17: {
                        long longValue = (Long) value;
                        varintBits = FormatUtils.varintBits64(9, 640, longValue >> 63 ^ longValue + longValue);
                        dataSize = varintBits >>> 6;
                        break sized;
                    }
                    default:
                        // An ordinal outside 0 to 17 logs an error and reports a size of 0, with
                        // the tag not counted.
                        Logger3.error("There is no way to get here, but the compiler thinks otherwise.");
                        return 0;
                }
                // Length-delimited value: length prefix plus payload.
                dataSize = (lengthBits >>> 6) + length;
                break sized;
            }
            // Reached by break fixed64 from the Double and Long fixed cases 0, 5 and 15.
            dataSize = 8;
        }
        return dataSize + tagSize;
    }

    /**
     * Freezes the set and its map. Only an empty map gets through: with entries, throwException is
     * called and the method does not return normally.
     */
    public final void makeImmutable() {
        if (this.isImmutable) {
            return;
        }
        FieldMap fieldMap = this.fields;
        fieldMap.checkMutable();
        if (fieldMap.size > 0) {
            fieldMap.throwException();
            throw null;
        }
        // The map is marked immutable only once; if the map is already frozen, only the set's own
        // flag is set.
        if (!fieldMap.immutable) {
            fieldMap.checkMutable();
            Object[] metadata = fieldMap.metadata;
            if (metadata != null && fieldMap.size > 0) {
                throw FormatUtils.newUnexpectedException(metadata[0]);
            }
            fieldMap.immutable = true;
        }
        this.isImmutable = true;
    }

    @Override
    public final Object clone() {
        // Returns a new, mutable, empty set; like makeImmutable, it completes only when this set's
        // map is empty.
        ProtoFieldSet fieldSet = new ProtoFieldSet();
        FieldMap fieldMap = this.fields;
        fieldMap.checkMutable();
        if (fieldMap.size > 0) {
            fieldMap.throwException();
            throw null;
        }
        return fieldSet;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProtoFieldSet)) {
            return false;
        }
        FieldMap otherFields = ((ProtoFieldSet) obj).fields;
        FieldMap ownFields = this.fields;
        ownFields.checkMutable();
        int size = ownFields.size;
        otherFields.checkMutable();
        if (size != otherFields.size) {
            return false;
        }
        // Once sizes and key sets match, the loop below returns false at the first own entry whose
        // value is non-null, and true when no such entry exists.
        if (!ownFields.keySet().equals(otherFields.keySet())) {
            return false;
        }
        for (Map.Entry entry : (Iterable<Map.Entry>) (MapIterable) ownFields.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            otherFields.get(key);
            if (value == null) {
                continue;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash comes from the field map alone; the frozen flag plays no part.
        return this.fields.hashCode();
    }
}
