package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

/**
 * Receives sign-in and service-binding results for one API instance and only requests the remote
 * service once both the connection is up and a sign-in response has been stored.
 */
final class SignInDelegate implements ConnectionProgressCallbacks, SignInCallbacks {
    final ApiClient signInClient;
    final ApiInstanceKey<?> apiKey;
    private Set<Scope> grantedScopes;
    private AccountAccessor signInResponse;
    final ConnectionCallbackHandler manager;
    boolean connected;

    public SignInDelegate(ConnectionCallbackHandler manager,
                          ApiClient signInClient, ApiInstanceKey apiKey) {
        this.manager = manager;
        this.signInResponse = null;
        this.grantedScopes = null;
        this.connected = false;

        this.signInClient = signInClient;
        this.apiKey = apiKey;
    }

    @WorkerThread
    final void deliverSignInResponse() {
        // Both conditions are needed because the binding result and the sign-in result can arrive
        // in either order; whichever comes second triggers delivery.
        if (this.connected && this.signInResponse != null) {
            this.signInClient.getRemoteService(this.signInResponse, this.grantedScopes);
        }

    }

    @Override
    @WorkerThread
    public final void onConnectionFailed(ConnectionResult result) {
        ConnectionStateManager connectionState =
                manager.clientStates.get(apiKey);
        // This must run on the manager's handler thread, because it changes per-client connection
        // state.
        Assertions.checkHandlerThread(connectionState.manager.handler);
        // The client is disconnected before the failure is recorded, so no half-open client is
        // left behind.
        connectionState.client.disconnect();
        connectionState.handleConnectionFailure(result);
    }

    @Override
    public final void onReportServiceBinding(@NonNull ConnectionResult result) {
        // The binding result may arrive on another thread, so it is posted to the manager handler.
        manager.handler.post(new SignInResultTask(this, result));
    }

    @Override
    @WorkerThread
    public final void onSignInSuccess(AccountAccessor signInResponse,
                                      Set<Scope> grantedScopes) {
        // A null response or null scopes is treated as a failure. ConnectionResult 4 is reported
        // instead of being stored.
        if (signInResponse != null && grantedScopes != null) {
            this.signInResponse = signInResponse;
            this.grantedScopes = grantedScopes;
            this.deliverSignInResponse();
        } else {
            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", (new Exception()));
            this.onConnectionFailed(new ConnectionResult(4));
        }

    }

}
