package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for Play services' sign-in options (sign-in is not rebuilt here): what a sign-in asks for. */
public final class GoogleSignInOptions {
    public static final Scope c = new Scope("email");
    public final int e;
    private final ArrayList<Scope> scopes;
    public final Account f;
    public final boolean g;
    public final boolean h;
    public final boolean i;
    public final String j;
    public final String k;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idToken, boolean serverAuthCode, boolean forceCodeRefresh, String serverClientId, String hostedDomain) {
        e = version;
        this.scopes = scopes;
        f = account;
        g = idToken;
        h = serverAuthCode;
        i = forceCodeRefresh;
        j = serverClientId;
        k = hostedDomain;
    }

    /** The scopes asked for. */
    public final ArrayList<Scope> a() {
        return new ArrayList<>(scopes);
    }

    /** Reads options kept as JSON, one key a field. */
    public static GoogleSignInOptions a(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        ArrayList<Scope> scopes = new ArrayList<>();
        JSONArray array = o.getJSONArray("scopes");
        for (int n = 0; n < array.length(); n++) {
            scopes.add(new Scope(array.getString(n)));
        }
        String name = o.optString("accountName", null);
        return new GoogleSignInOptions(3, scopes, name == null ? null : new Account(name, "com.google"), o.getBoolean("idTokenRequested"), o.getBoolean("serverAuthRequested"), o.getBoolean("forceCodeForRefreshToken"), o.optString("serverClientId", null), o.optString("hostedDomain", null));
    }
}
