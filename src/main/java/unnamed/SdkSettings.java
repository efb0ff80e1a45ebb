package unnamed;

/**
 * Settings of the analytics SDK that ByteBrewRequestTask sends with: its SDK key.
 */
public final class SdkSettings {
    /**
     * Held as Object and mutable; it stays null until someone sets it.
     */
    public Object sdkKey;
}
