/*
 * Collects sign-in settings in public fields; requestEmail adds one scope constant and returns the
 * builder so calls can be chained.
 */
package unnamed;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.HashSet;
import java.util.Set;

public final class GoogleSignInOptionsBuilder {
    /**
     * A set, so adding the same Scope object twice keeps a single entry.
     */
    public Set<Scope> scopes = new HashSet<>();
    public String hostedDomain;
    public Account account;
    public boolean requestServerAuthCode;
    public boolean forceCodeRefresh;
    public boolean requestIdToken;
    public String serverClientId;

    public final GoogleSignInOptionsBuilder requestEmail() {
        scopes.add(GoogleSignInOptions.c);
        return this;
    }
}
