package unnamed;

import android.content.Context;

/**
 * The client an InitTask calls with a context.
 */
public interface ContextClient {
    Object zzk(Context context);

    Object zzl(Context context);
}
