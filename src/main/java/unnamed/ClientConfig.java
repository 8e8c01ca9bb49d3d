package unnamed;

import android.accounts.Account;
import android.view.View;

import com.google.android.gms.common.api.Scope;

import java.util.Map;
import java.util.Set;

/** What a Play services client is built with: account, scopes and sign-in settings. */
public final class ClientConfig {
    final Account account;
    final Set<Scope> scopes;
    final Map<?, ?> optionalApiScopes;
    final int gravityForPopups;
    final View viewForPopups;
    final String realClientPackageName;
    final String realClientClassName;
    final SignInSettings signInSettings;

    public ClientConfig(Account account, Set<Scope> scopes, Map<?, ?> optionalApiScopes, int gravityForPopups, View viewForPopups, String realClientPackageName, String realClientClassName, SignInSettings signInSettings) {
        this.account = account;
        this.scopes = scopes;
        this.optionalApiScopes = optionalApiScopes;
        this.gravityForPopups = gravityForPopups;
        this.viewForPopups = viewForPopups;
        this.realClientPackageName = realClientPackageName;
        this.realClientClassName = realClientClassName;
        this.signInSettings = signInSettings;
    }
}
