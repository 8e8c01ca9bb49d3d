package unnamed;

import android.os.Handler;

import com.google.android.gms.common.ConnectionResult;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The manager of Play services connections (not rebuilt here): one state per API, changed on its
 * handler's thread.
 */
public abstract class ConnectionCallbackHandler {
    final Handler handler;
    final Map<ApiInstanceKey<?>, ConnectionStateManager> clientStates = new ConcurrentHashMap<>();

    protected ConnectionCallbackHandler(Handler handler) {
        this.handler = handler;
    }

    abstract void handleConnectionSuspended();

    abstract void handleConnectionFailed(ConnectionResult result, int code);
}
