package unnamed;

import android.text.PrecomputedText;

import androidx.core.text.PrecomputedTextCompat;

public final class PrecomputedTextFilter extends CharSequenceMatcher {
    public PrecomputedTextFilter(final int n) {
        super(n);
    }

    @Override
    public final boolean matches(final CharSequence charSequence) {
        return charSequence instanceof PrecomputedText || charSequence instanceof PrecomputedTextCompat;
    }
}
