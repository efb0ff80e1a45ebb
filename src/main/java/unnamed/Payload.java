package unnamed;

/**
 * Base of the payloads that are handed on and serialized (FilesPayload, NonNullHolder,
 * TaggedValue).
 */
public abstract class Payload {
}
