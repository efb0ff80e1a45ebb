/*
 * Writes the held Boolean into a Bundle passed as the target, in a form chosen by mode.
 */
package unnamed;

import android.os.Bundle;

public final class BundleValueWriter implements ObjectSink
{
    public final int mode;
    public final Boolean value;

    public BundleValueWriter(final int mode, final Boolean value) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final void writeTo(final Object o) {
        final int mode = this.mode;
        final Boolean value = this.value;
        switch (mode) {
            // Any mode other than 0 stores a tri-state int under the empty key: -1 for null, 1 for
            // true and 0 for false.
            default: {
                final Bundle bundle = (Bundle)o;
                if (value == null) {
                    bundle.putInt("", -1);
                    break;
                }
                if (value) {
                    bundle.putInt("", 1);
                    break;
                }
                bundle.putInt("", 0);
                break;
            }
            case 0: {
                final Bundle bundle2 = (Bundle)o;
                // Mode 0 writes hw_accel only when a value is present and leaves the bundle
                // unchanged for null.
                if (value != null) {
                    bundle2.putBoolean("hw_accel", (boolean)value);
                    break;
                }
                break;
            }
        }
    }
}
