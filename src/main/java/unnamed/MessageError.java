/*
 * Message type built from one string, which it passes with a fixed 0 to MessageBase.
 */
package unnamed;

public final class MessageError extends MessageBase {
    public MessageError(String str) {
        super(str, 0);
    }
}
