/*
 * Contract for producing an object of the requested primitive class for a key descriptor; a
 * failure surfaces as GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveProvider {
    Object getPrimitive(KeyDescriptor key, Class primitiveClass) throws GeneralSecurityException;
}
