/*
 * Immutable pair of a qualifier class and a type class, used as a hash key; keys built from a bare
 * type share DefaultMarker as their qualifier.
 */
package unnamed;

/**
 * Key made of a qualifier class and a type class.
 */
public final class ClassKey {

    public final Class qualifier;
    public final Class type;

    public ClassKey(Class retentionQualifier, Class type) {
        this.qualifier = retentionQualifier;
        this.type = type;
    }

    public static ClassKey ofType(Class type) {
        return new ClassKey(DefaultMarker.class, type);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Needs an exact class match, not instanceof; null fields would throw here and in
        // hashCode.
        return o != null && o.getClass() == ClassKey.class &&
                type.equals(((ClassKey) o).type)
                && qualifier.equals(((ClassKey) o).qualifier);

    }

    @Override
    public int hashCode() {
        return 31 * type.hashCode() + qualifier.hashCode();
    }

    @Override
    public String toString() {
        // Default-qualified keys print just the type name.
        return qualifier == DefaultMarker.class ? type.getName() : "@" + qualifier.getName() + " " + type.getName();
    }

}
