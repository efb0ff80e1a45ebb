package unnamed;

/**
 * A payload; FilesPayload is one.
 */
public abstract class Payload {
}
