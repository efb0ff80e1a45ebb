/*
 * Resolves an advertising identifier from an ordered list of sources, GoogleAdvertisingProvider
 * before FallbackAdvertisingProvider, and caches the first source that yields data so later loads
 * query only that source. getAdvertisingId reads the cached data without fetching, so
 * loadAdvertisingData must run first for a real id to come back. Without one it falls back to a
 * uuid stored in shared preferences, or else the per-process sessionUuid, which it then stores.
 */
package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import io.bidmachine.core.ErrorLogger;
import io.bidmachine.util.PrefsHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

public abstract class AdvertisingIdProvider {

    /**
     * Generated once per class load, so it stays the same for the life of the process; it is used
     * only when no stored uuid exists.
     */
    public static final String sessionUuid = UUID.randomUUID().toString();

    public static AdvertisingInfoSource cachedProvider;
    public static AdvertisingDataManager$AdvertisingData cachedData;

    public static String cachedId;

    /**
     * Order matters: the load loop tries entries from index 0 upward and stops at the first
     * non-null result.
     */
    public static final ArrayList providers = new ArrayList(2);

    static {
        providers.add(new GoogleAdvertisingProvider());
        providers.add(new FallbackAdvertisingProvider());
    }

    public static void loadAdvertisingData(Context context) {
        if (cachedProvider == null) {
            Iterator it = providers.iterator();
            while (it.hasNext()) {
                AdvertisingInfoSource provider = (AdvertisingInfoSource) it.next();
                AdvertisingDataManager$AdvertisingData data = null;
                try {
                    // A source whose classes are missing at runtime gets available set to false,
                    // so later calls skip it instead of failing again.
                    if (provider.available.get()) {
                        data = provider.fetchAdvertisingData(context);
                    }
                } catch (NoClassDefFoundError e) {
                    provider.available.set(false);
                    ErrorLogger.log(e);
                } catch (Throwable th) {
                    ErrorLogger.log(th);
                }
                // First success wins; if every source returns null or fails, cachedProvider stays
                // null and the next call scans the whole list again.
                if (data != null) {
                    cachedProvider = provider;
                    cachedData = data;
                    return;
                }
            }
            return;
        }
        AdvertisingDataManager$AdvertisingData data2 = null;
        AdvertisingInfoSource provider2 = cachedProvider;
        try {
            if (provider2.available.get()) {
                data2 = provider2.fetchAdvertisingData(context);
            }
        } catch (NoClassDefFoundError e2) {
            provider2.available.set(false);
            ErrorLogger.log(e2);
        } catch (Throwable th2) {
            ErrorLogger.log(th2);
        }
        // A failed or null refresh keeps the previously cached data rather than clearing it.
        if (data2 != null) {
            cachedData = data2;
        }
    }

    public static String getAdvertisingId(Context context) {
        AdvertisingDataManager$AdvertisingData data2 = cachedData;
        if (data2 != null) {
            String id = data2.getId();
            // An empty id or the fixed all-zero UUID string is not returned; the method falls
            // through to the stored id instead.
            if (!TextUtils.isEmpty(id) && !"00000000-0000-0000-0000-000000000000".equals(id)) {
                return id;
            }
        }
        if (!TextUtils.isEmpty(cachedId)) {
            return cachedId;
        }
        // Example: on a first run with nothing stored, sessionUuid is written under uuid and
        // returned; later processes read that stored value, so the id survives restarts.
        SharedPreferences preferences = context.getSharedPreferences("ad_core_preferences", 0);
        String uuid = PrefsHelper.getString(preferences, "uuid");
        cachedId = uuid;
        if (!TextUtils.isEmpty(uuid)) {
            return cachedId;
        }
        cachedId = sessionUuid;
        preferences.edit().putString("uuid", cachedId).apply();
        return cachedId;
    }
}
