package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

/**
 * The network callback of NetworkStateMonitor: each network gained or lost is sent on as the app's
 * connectivity broadcast.
 */
public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    final NetworkStateMonitor monitor;
    final Context context;

    public NetworkStateCallback(NetworkStateMonitor monitor, Context context) {
        this.monitor = monitor;
        this.context = context;
    }

    @Override
    public final void onAvailable(Network network) {
        context.sendBroadcast(NetworkStateMonitor.createConnectivityIntent(true));
    }

    @Override
    public final void onLost(Network network) {
        context.sendBroadcast(NetworkStateMonitor.createConnectivityIntent(false));
    }
}
