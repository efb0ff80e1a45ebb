package unnamed;

/**
 * Base of wrappers: holds the wrapped object.
 */
public abstract class WrapperBase {
    /**
     * Fixed at construction; subclasses read it directly as a public field.
     */
    public final BaseParcelWrapper wrapped;

    protected WrapperBase(BaseParcelWrapper wrapped) {
        this.wrapped = wrapped;
    }
}
