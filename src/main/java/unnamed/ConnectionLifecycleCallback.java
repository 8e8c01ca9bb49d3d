package unnamed;

import com.google.android.gms.common.ConnectionResult;

/** Told when a Play services connection is suspended or fails with a request code. */
public abstract class ConnectionLifecycleCallback {
    protected abstract void onConnectionSuspended();

    protected abstract void onConnectionFailed(ConnectionResult result, int code);
}
