/*
 * Adds const and lateinit queries to CallableInfo.
 */
package unnamed;

public interface PropertyFlags extends CallableInfo {
    boolean isConst();

    boolean isLateinit();
}
