/*
 * Pairs a fixed config source with a mutable enabled flag and a callback that starts out null.
 */
package unnamed;

public final class ConfigHolder {
    public final ConfigSource config;
    public boolean enabled;
    public ConfigCallback callback = null;

    public ConfigHolder(ConfigSource config) {
        this.config = config;
    }
}
