package unnamed;

import android.support.annotation.WorkerThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

/**
 * 设置登录的回调
 *
 */

@WorkerThread
public interface SignInCallbacks {

    /**
     * grantedScopes is never null on the success path of the shown callers.
     */
    public void onSignInSuccess(AccountAccessor signInResponse,
                                Set<Scope> grantedScopes);

    /**
     * Called for failures on the worker thread.
     */
    public void onConnectionFailed(ConnectionResult result);
}
