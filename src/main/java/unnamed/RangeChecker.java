/*
 * Declares a single test of whether an int lies within a range.
 */
package unnamed;

/**
 * 范围检查
 */
public interface RangeChecker {
    boolean isInRange(int value);
}
