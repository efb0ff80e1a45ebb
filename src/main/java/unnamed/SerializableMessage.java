package unnamed;

import java.io.IOException;

/**
 * Base for messages that can write themselves to a coded output and report their size.
 */
public abstract class SerializableMessage {

    /**
     * Cached serialized size; transient, so it is not serialized with the object.
     */
    protected transient int memoizedSize;

    public abstract void writeTo(CodedOutput output) throws MessageWriteException;
    public abstract int computeSizeFrom(MessageSchema output);
    public abstract int getSerializedSize();

    /**
     * Serializes the message to a {@code byte} array and returns it. This is
     * just a trivial wrapper around {@link #writeTo(CodedOutput)}.
     *
     * @return byte array.
     */
    public final byte[] toByteArray() {
        try {
            // The buffer is sized exactly to the serialized size.
            final int size = getSerializedSize();
            final byte[] result = new byte[size];
            final CodedOutput outputByteBufferNode = new CodedOutput(result, size);
            writeTo(outputByteBufferNode);
            // Checks that writing filled the buffer completely, so a size that disagrees with what
            // writeTo produced is detected here.
            outputByteBufferNode.checkNoSpaceLeft();
            return result;
        }
        catch (IOException e) {
            DispatchAdapter.throwRuntime(
                    StringUtil.concat("Serializing ", getClass().getName(),
                    " to a byte array threw an IOException (should never happen)."), e);
            // Not reached if throwRuntime throws, but the compiler still needs a return.
            return null;
        }
    }
}
