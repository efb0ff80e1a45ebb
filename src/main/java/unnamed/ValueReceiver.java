/*
 * Callback contract with one method that accepts a single untyped value.
 */
package unnamed;

public interface ValueReceiver {
    void receive(Object value);
}
