package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for Play services' signed-in account (sign-in is not rebuilt here): its fields. */
public final class GoogleSignInAccount {
    public final int b;
    public final String c;
    public final String d;
    public final String e;
    public final String f;
    public final Uri g;
    public final String h;
    public final long i;
    public final String j;
    public final List<Scope> k;
    public final String l;
    public final String m;

    public GoogleSignInAccount(int version, String id, String idToken, String email, String displayName, Uri photoUrl, String serverAuthCode, long expiry, String obfuscatedId, List<Scope> scopes, String givenName, String familyName) {
        b = version;
        c = id;
        d = idToken;
        e = email;
        f = displayName;
        g = photoUrl;
        h = serverAuthCode;
        i = expiry;
        j = obfuscatedId;
        k = scopes;
        l = givenName;
        m = familyName;
    }

    /** Reads an account kept as JSON, one key a field. */
    public static GoogleSignInAccount a(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        ArrayList<Scope> scopes = new ArrayList<>();
        JSONArray granted = o.getJSONArray("grantedScopes");
        for (int n = 0; n < granted.length(); n++) {
            scopes.add(new Scope(granted.getString(n)));
        }
        String photo = o.optString("photoUrl", null);
        return new GoogleSignInAccount(3, o.optString("id", null), o.optString("tokenId", null), o.optString("email", null), o.optString("displayName", null), photo == null ? null : Uri.parse(photo), o.optString("serverAuthCode", null), o.getLong("expirationTime"), o.getString("obfuscatedIdentifier"), scopes, o.optString("givenName", null), o.optString("familyName", null));
    }
}
