package io.bidmachine.media3.common.audio;

/**
 * Converts a stored value, or its text, to the type a subclass selects.
 */
public abstract class PreferencesProvider {

    public abstract Object convert(Object value);

    public abstract Object parseString(String text);

    public static Object parseWith(PreferencesProvider provider, String text) {
        // Dispatches to the subclass's parseString; a null provider throws.
        return provider.parseString(text);
    }
}
