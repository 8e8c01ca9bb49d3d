package unnamed;

import com.google.android.gms.common.ConnectionResult;

/** Told the result of binding a Play services client to its service. */
public interface ConnectionProgressCallbacks {
    void onReportServiceBinding(ConnectionResult result);
}
