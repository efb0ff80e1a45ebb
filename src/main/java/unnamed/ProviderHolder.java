/*
 * Pairs a provider handle with a raw, growable list of entries that starts out empty.
 */
package unnamed;

import java.util.ArrayList;

public final class ProviderHolder {
    public final ProviderHandle provider;
    public final ArrayList entries;

    public ProviderHolder(ProviderHandle provider) {
        this.provider = provider;
        this.entries = new ArrayList();
    }
}
