package unnamed;

public final class InitializerFactory implements ModelFactory {
    /**
     * Supported initializers, searched for a class match.
     */
    public final ModelInitializer[] initializers;

    /**
     * @param initializers Initializers to search.
     */
    public InitializerFactory(ModelInitializer... initializers) {
        this.initializers = initializers;
    }

    @Override
    public final ManagedModel createInitializer(Class modelClass, CreationOptions extras) {
        ManagedModel initializer = null;
        // The loop does not stop at a match; the last matching item makes the model.
        for (ModelInitializer item : initializers) {
            if (item.modelClass.equals(modelClass)) {
                initializer = (ManagedModel) item.initializer.invoke(extras);
            }
        }

        // With no match, or an empty array, the class is reported and null is returned.
        if (initializer != null) {
            return initializer;
        } else {
            Logger2.report("No initializer set for given class ".concat(modelClass.getName()));
            return null;
        }
    }
}
