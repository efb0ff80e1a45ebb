package unnamed;

/**
 * Makes the schema of a message class, for the classes it supports.
 */
public interface SchemaFactory {
    /**
     * Check isSupported first; nothing here says what happens for other classes.
     */
    SchemaInfo createSchema(Class clazz);

    boolean isSupported(Class clazz);
}
