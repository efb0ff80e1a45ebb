/*
 * Provides one shared SimpleCallback whose invoke does nothing.
 */
package unnamed;

public final class NoOpCallback implements SimpleCallback {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final void invoke() {
    }
}
