/*
 * A single-method contract that derives a key from a TypefaceTarget and may throw
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyDeriver {

    Object deriveKey(TypefaceTarget secretInFetcherFromQuasar) throws GeneralSecurityException;
}
