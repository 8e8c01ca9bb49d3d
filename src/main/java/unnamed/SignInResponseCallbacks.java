package unnamed;

import com.google.android.gms.internal.zzayb;

/** Receives the sign-in service's response (Play services' sign-in callbacks). */
public abstract class SignInResponseCallbacks {
    public abstract void onSignInResponse(zzayb response);
}
