/*
 * Pairs a Context with a name, and exposes one static, unsynchronized HashMap shared by all
 * callers.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ContextRegistry {
    public static final HashMap instances = new HashMap<>();

    public final Context context;
    public final String name;

    public ContextRegistry(Context context, String name) {
        this.context = context;
        this.name = name;
    }
}
