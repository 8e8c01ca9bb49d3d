package unnamed;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

/** A Play services API client (Play services are not rebuilt here). */
public interface ApiClient {
    void getRemoteService(AccountAccessor account, Set<Scope> scopes);

    boolean requiresSignIn();

    void disconnect();
}
