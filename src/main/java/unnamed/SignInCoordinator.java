package unnamed;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.BinderThread;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.zzayb;

import java.util.HashSet;
import java.util.Set;

/**
 * Runs a sign-in client on a handler thread and reports results to a SignInCallbacks.
 */
public final class SignInCoordinator extends SignInResponseCallbacks
        implements ConnectionListener, ConnectionFailureListener {
    private static ApiClientBuilder<? extends SignInApiClient, SignInSettings> defaultClientBuilder = SignInApiHolder.clientBuilder;
    final Context context;
    final Handler handler;
    final ApiClientBuilder<? extends SignInApiClient, SignInSettings> clientBuilder;
    Set<Scope> scopes;
    ClientConfig clientSettings;
    SignInApiClient client;
    SignInCallbacks callbacks;
    /**
     * Always true, since the only constructor sets it.
     */
    final boolean signInEnabled;//现在总等于true

    @WorkerThread
    public SignInCoordinator(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        GoogleSignInOptions gsido = GoogleSignInCache.getInstance(this.context).getDefaultOptions();
        // With no cached default sign-in options, the scope set starts empty rather than null.
        if (gsido == null) {
            this.scopes = new HashSet();
        } else {
            this.scopes = new HashSet(gsido.a());
        }

        // The client settings are built from the same scope set object that is later reported as
        // granted.
        this.clientSettings = new ClientConfig(null, this.scopes, null, 0, null, null, null, SignInSettings.defaultSettings);
        this.clientBuilder = defaultClientBuilder;
        this.signInEnabled = true;
    }

    @Override
    @WorkerThread
    public final void connect() {
        // client and callbacks must be assigned before connect or any callback is used, or a
        // NullPointerException follows.
        this.client.signIn(this);
    }

    @Override
    @WorkerThread
    public final void disconnect() {
        this.client.disconnect();
    }

    @Override
    @WorkerThread
    public final void onClientConnectionFailed(@NonNull ConnectionResult result) {
        this.callbacks.onConnectionFailed(result);
    }

    @Override
    @BinderThread
    public final void onSignInResponse(zzayb response) {
        // This arrives on a binder thread, so handling is moved to the handler.
        this.handler.post(new SignInResponseTask(this, response));
    }

}
