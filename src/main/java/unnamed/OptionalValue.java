/*
 * Serializable base for a value that may be absent, with methods to test for presence, read the
 * value, attach a fallback source or get a default.
 */
package unnamed;

import java.io.Serializable;

public abstract class OptionalValue implements Serializable {

    public abstract boolean isPresent();

    public abstract Object getValue();

    public abstract OptionalValue withFallback(FallbackSource intoFallbackValue);

    public abstract Object getOrDefault();
}
