package unnamed;

/**
 * The schema of a message class, made by a SchemaFactory.
 */
public interface SchemaInfo {
}
