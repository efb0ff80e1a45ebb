/*
 * Reads Build.VERSION.SDK_INT by reflection once, when the class loads. The result is null when
 * the field is missing, not an Integer, or not positive.
 */
package unnamed;

import java.lang.reflect.Field;

public abstract class SdkVersion {
    public static final Integer SDK_VERSION = initSdkVersion();

    private static Integer initSdkVersion() {
        Integer num = null;
        try {
            Field field = Class.forName("android.os.Build$VERSION").getField("SDK_INT");
            Object obj = field.get(null);
            if (obj instanceof Integer) {
                num = (Integer) obj;
            }
        } catch (Throwable th) {
        }
        if (num == null || num.intValue() <= 0) {
            return null;
        }
        return num;
    }
}
