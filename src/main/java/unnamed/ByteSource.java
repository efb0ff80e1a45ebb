package unnamed;

/**
 * The bytes that a StreamParser reads.
 */
public interface ByteSource {
}
