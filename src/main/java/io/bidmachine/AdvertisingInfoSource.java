/*
 * Abstract provider of advertising data: subclasses fetch it for a Context and may throw
 * IOException, while a shared flag, true at start, marks whether the source is available.
 */
package io.bidmachine;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AdvertisingInfoSource {

    public final AtomicBoolean available = new AtomicBoolean(true);

    public abstract AdvertisingDataManager.AdvertisingData fetchAdvertisingData(Context context) throws IOException;

}
