/*
 * Immutable holder for a single string value, which may be null.
 */
package unnamed;

public final class NameHolder {

    public final String value;

    public NameHolder(final String value) {
        this.value = value;
    }

}
