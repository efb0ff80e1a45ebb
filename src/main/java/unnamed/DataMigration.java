/*
 * Declares three suspending operations, each given a Kotlin Continuation and returning an Object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface DataMigration {
    Object shouldMigrate(Object currentData, Continuation frame);

    Object migrate(Object currentData, Continuation frame);

    Object cleanUp(Continuation frame);
}
