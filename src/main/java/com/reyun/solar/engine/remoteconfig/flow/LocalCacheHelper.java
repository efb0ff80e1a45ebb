package com.reyun.solar.engine.remoteconfig.flow;

import com.reyun.solar.engine.remoteconfig.db.SeDbManager;
import com.reyun.solar.engine.remoteconfig.info.RemoteConfigInfo;
import com.reyun.solar.engine.utils.Objects;

import java.util.List;

/**
 * Merges the server's parameters into the local cache (the database).
 */
public final class LocalCacheHelper {
    private LocalCacheHelper() {
    }

    public static LocalCacheHelper getInstance() {
        return ClassHolder.INSTANCE;
    }

    private static final class ClassHolder {
        private static final LocalCacheHelper INSTANCE = new LocalCacheHelper();
    }

    /**
     * Each parameter replaces the cached one of the same name; other cached ones stay.
     */
    public void mergeWithLocalCacheNormally(List<RemoteConfigInfo> remoteConfigInfos) {
        // Null items are skipped; a null list throws.
        for (RemoteConfigInfo remoteConfigInfo : remoteConfigInfos) {
            if (Objects.isNotNull(remoteConfigInfo)) {
                SeDbManager.getInstance().rcServerInsert(remoteConfigInfo);
            }
        }
    }
}
