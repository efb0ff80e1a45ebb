// Stand-in for the optional OAID plugin of the SolarEngine SDK (outside code, not served): only the
// two members that com.reyun.solar.engine.unity.bridge.util.OaidUtil reaches through reflection.
// The one instance keeps the OAID it is handed, as the plugin does.
package com.reyun.plugin.oaid;

public class GetOaidManager {
    private static final GetOaidManager INSTANCE = new GetOaidManager();

    private volatile String oaid;

    public static GetOaidManager getInstance() {
        return INSTANCE;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }
}
