/*
 * Translates connectivity callbacks into the monitor's connectionType: 1 when the network has
 * transport 0, 2 for any other capabilities, and 0 once the network is lost or none becomes
 * available.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public NetworkStateCallback(ConnectionMonitor monitor) {
        super();
        this.state = monitor;
    }

    public final ConnectionMonitor state;

    @Override
    public final void onCapabilitiesChanged(
            Network network,
            NetworkCapabilities networkCapabilities
    ) {
        // This runs on every capability change, so connectionType tracks the latest report rather
        // than the first one.
        super.onCapabilitiesChanged(network, networkCapabilities);
        if (networkCapabilities.hasTransport(0)) {
            state.connectionType = 1;
        } else {
            state.connectionType = 2;
        }
    }

    @Override
    public final void onLost(Network network) {
        super.onLost(network);
        state.connectionType = 0;
    }

    @Override
    public final void onUnavailable() {
        super.onUnavailable();
        state.connectionType = 0;
    }
}
