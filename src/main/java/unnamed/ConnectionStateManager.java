package unnamed;

import com.google.android.gms.common.ConnectionResult;

/** The connection state of one Play services API client (not rebuilt here). */
public abstract class ConnectionStateManager {
    final ConnectionCallbackHandler manager;
    final ApiClient client;

    protected ConnectionStateManager(ConnectionCallbackHandler manager, ApiClient client) {
        this.manager = manager;
        this.client = client;
    }

    abstract void handleConnectionFailure(ConnectionResult result);
}
