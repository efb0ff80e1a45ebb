/*
 * Holds one SourceData reference in a final field; null is not rejected.
 */
package unnamed;

public final class SourceWrapper {
    public final SourceData source;

    public SourceWrapper(SourceData source) {
        this.source = source;
    }
}
