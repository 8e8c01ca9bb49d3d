package unnamed;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zzaf;
import com.google.android.gms.internal.zzayb;

/**
 * Turns a sign-in response into success or failure callbacks and always disconnects the client
 * afterwards.
 */
final class SignInResponseTask implements Runnable {
    final SignInCoordinator owner;
    final zzayb response;

    @Override
    public final void run() {
        ConnectionResult connectionResult = this.response.b;
        ConnectionResult result = null;
        // Both the outer result and the resolve-account result must succeed. A failure in either
        // is reported with that specific result.
        if (connectionResult.b()) {
            zzaf resolveAccountResponse = this.response.c;
            result = resolveAccountResponse.c;
            if (result.b()) {
                this.owner.callbacks.onSignInSuccess(AccountAccessorStub.asInterface(resolveAccountResponse.b), owner.scopes);
                // The success path returns early, so it disconnects here itself.
                this.owner.client.disconnect();
                return;
            }

            String resultString = String.valueOf(result);
            // 48 reserves room for the fixed message prefix ahead of the result text.
            Log.wtf("SignInCoordinator", (new StringBuilder(resultString.length() + 48)).append("Sign-in succeeded with resolve account failure: ").append(resultString).toString(), new Exception());
            this.owner.callbacks.onConnectionFailed(result);
        } else {
            this.owner.callbacks.onConnectionFailed(connectionResult);
        }

        owner.client.disconnect();
    }

    SignInResponseTask(SignInCoordinator owner, zzayb response) {
        this.owner = owner;
        this.response = response;
    }
}
