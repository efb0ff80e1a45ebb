/*
 * Hand-built implementation of the Protobuf annotation interface that carries only a field tag,
 * with integer encoding fixed at DEFAULT. equals, hashCode and toString follow the annotation's
 * members, so an instance can compare equal to a real Protobuf annotation.
 */
package unnamed;

import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

public final class ProtobufTagAnnotation implements Protobuf {
    public final int tag;

    public ProtobufTagAnnotation(int tag) {
        this.tag = tag;
    }

    @Override // java.lang.annotation.Annotation
    public final Class annotationType() {
        return Protobuf.class;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality holds against any Protobuf implementation, real annotations included, when the
        // tags match and the other side's encoding is DEFAULT.
        if (!(obj instanceof Protobuf)) {
            return false;
        }
        Protobuf protobufTag = (Protobuf) obj;
        if (this.tag != protobufTag.tag()) {
            return false;
        }
        return IntEncoding.DEFAULT.equals(protobufTag.intEncoding());
    }

    public final int hashCode() {
        // Combines the tag and the encoding's hash, each XORed with a fixed constant, so equal
        // tags always give equal hashes.
        return (this.tag ^ 14552422) + (IntEncoding.DEFAULT.hashCode() ^ 2041407134);
    }

    @Override // com.google.firebase.encoders.proto.Protobuf
    public final IntEncoding intEncoding() {
        return IntEncoding.DEFAULT;
    }

    @Override // com.google.firebase.encoders.proto.Protobuf
    public final int tag() {
        return this.tag;
    }

    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + IntEncoding.DEFAULT + ")";
    }
}
