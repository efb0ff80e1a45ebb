/*
 * Declares one callback that returns an object for a mode string and a security Provider.
 */
package unnamed;

import java.security.Provider;

public interface ProviderLookup {
    Object getInstance(String mode, Provider provider);
}
