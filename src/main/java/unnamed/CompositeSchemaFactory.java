/*
 * Hands createSchema to the first factory in the factories array whose isSupported accepts the
 * class, so array order decides which factory wins when several match. The array must be set
 * before either method runs; when nothing matches, the class name goes to Logger2.report and null
 * is returned.
 */
package unnamed;

public final class CompositeSchemaFactory implements SchemaFactory {
    public SchemaFactory[] factories;

    @Override
    public final SchemaInfo createSchema(Class clazz) {
        for (SchemaFactory factory : this.factories) {
            if (factory.isSupported(clazz)) {
                return factory.createSchema(clazz);
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append("No factory is available for message type: ");
        sb.append(clazz.getName());
        Logger2.report(sb.toString());
        return null;
    }

    @Override
    public final boolean isSupported(Class clazz) {
        for (SchemaFactory factory : this.factories) {
            if (factory.isSupported(clazz)) {
                return true;
            }
        }
        return false;
    }
}
