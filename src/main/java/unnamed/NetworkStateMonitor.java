package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Turns the platform's connectivity changes into the app's own broadcast
 * ("com.braverex.bms.action.CONNECTIVITY_CHANGE"), which ConnectivityReceiver handles: below API 21
 * through the connectivity broadcast, from 21 on through a network callback.
 */
public final class NetworkStateMonitor {
    public static NetworkStateMonitor instance;
    public ConnectivityManager connectivityManager;
    public NetworkStateCallback networkCallback;
    public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            context.sendBroadcast(createConnectivityIntent(info != null && info.isConnectedOrConnecting()));
        }
    };

    public static Intent createConnectivityIntent(boolean connected) {
        Intent intent = new Intent("com.braverex.bms.action.CONNECTIVITY_CHANGE");
        intent.putExtra("connected", connected);
        return intent;
    }
}
