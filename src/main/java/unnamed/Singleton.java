/*
 * Provides one shared instance of a SingletonBase subclass that adds no members of its own.
 */
package unnamed;

public final class Singleton extends SingletonBase {
    public static final Singleton INSTANCE = new Singleton();
}
