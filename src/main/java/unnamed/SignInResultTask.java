package unnamed;

import com.google.android.gms.common.ConnectionResult;

import java.util.Collections;

/**
 * Runs on the manager handler and applies a service-binding result to its owning SignInDelegate.
 */
final class SignInResultTask  implements Runnable {
    final ConnectionResult result;
    final SignInDelegate owner;

    @Override
    public final void run() {
        if (this.result.b()) {
            this.owner.connected = true;
            // Clients that need sign-in wait for the stored sign-in response. Other clients get
            // the service at once, with no account and an empty scope set.
            if (this.owner.signInClient.requiresSignIn()) {
                this.owner.deliverSignInResponse();
            } else {
                this.owner.signInClient.getRemoteService(null, Collections.emptySet());
            }
        } else {
            ConnectionStateManager connectionState =
                    this.owner.manager.clientStates.get(this.owner.apiKey);
            // A failed binding is passed on without disconnecting the client here.
            connectionState.handleConnectionFailure(this.result);
        }
    }

    SignInResultTask(SignInDelegate owner, ConnectionResult result) {
        this.owner = owner;
        this.result = result;
    }
}
