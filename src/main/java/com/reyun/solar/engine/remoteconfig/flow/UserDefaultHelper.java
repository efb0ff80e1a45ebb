/*
 * Holds the app's default parameters in one shared instance and looks them up by name. Each call
 * to setRemoteDefaultConfig swaps in a whole new parsed list. The field is volatile, so readers on
 * other threads see either the old list or the new one, never a half-built list.
 */
package com.reyun.solar.engine.remoteconfig.flow;

import com.reyun.solar.engine.remoteconfig.info.RemoteConfigInfo;
import com.reyun.solar.engine.remoteconfig.util.RCUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * The app's default config, which answers for the names the server has not sent.
 */
public final class UserDefaultHelper {
    private volatile List<RemoteConfigInfo> userDefaultCache = new ArrayList<>();

    private UserDefaultHelper() {
    }

    public static UserDefaultHelper getInstance() {
        return ClassHolder.INSTANCE;
    }

    private static final class ClassHolder {
        private static final UserDefaultHelper INSTANCE = new UserDefaultHelper();
    }

    public void setRemoteDefaultConfig(JSONArray defaultConfig) {
        userDefaultCache = RCUtil.parseInfos(defaultConfig);
    }

    public List<RemoteConfigInfo> getUserDefaultCache() {
        return userDefaultCache;
    }

    public RemoteConfigInfo getValueFromUserDefaultCache(String name) {
        for (RemoteConfigInfo info : userDefaultCache) {
            // The first item with this name wins, and a null name throws NullPointerException. The
            // method returns null when no default has the name.
            if (name.equals(info.name)) {
                return info;
            }
        }
        return null;
    }
}
