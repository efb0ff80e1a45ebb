package unnamed;

public interface DataMigration {
    Object shouldMigrate(Object currentData, Continuation2 frame);

    Object migrate(Object currentData, Continuation2 frame);

    Object cleanUp(Continuation2 frame);
}
