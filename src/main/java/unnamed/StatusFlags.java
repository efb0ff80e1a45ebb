/*
 * Interface exposing two boolean state queries, isActive and isEnabled, for implementers.
 */
package unnamed;

public interface StatusFlags {
    boolean isActive();

    boolean isEnabled();
}
