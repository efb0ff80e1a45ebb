/*
 * Mutable pair of two strings with no constructor or checks.
 */
package unnamed;

public final class StringPair {
    public String name;
    public String value;

}
