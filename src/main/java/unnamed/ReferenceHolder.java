/*
 * Holds a single HeldObject, given at construction, as delegate.
 */
package unnamed;

public final class ReferenceHolder
{
    public final HeldObject delegate;

    public ReferenceHolder(final HeldObject delegate)
    {
        this.delegate = delegate;
    }
}
