/*
 * Reads cached sign-in data stored as JSON strings in a private SharedPreferences file. One
 * process-wide instance is created lazily from the application context. loadAccount and
 * loadOptions build a "prefix:id" key, fetch the string through getString and parse it;
 * getDefaultOptions first reads an id stored under "defaultGoogleSignInAccount", then loads the
 * options saved for that id. Missing, empty or unparseable data yields null.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public final class GoogleSignInCache {
    private static GoogleSignInCache instance;
    /**
     * The static lock guards creation of the single instance; the per-instance lock below guards
     * preference reads.
     */
    private static final Lock sGlobalLock = new ReentrantLock();
    private final Lock lock = new ReentrantLock();
    private final SharedPreferences prefs;

    private GoogleSignInCache(Context context) {
        prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static GoogleSignInCache getInstance(Context context) {
        Checks.checkNotNull(context);
        sGlobalLock.lock();
        try {
            if (instance == null) {
                // The application context is kept rather than the caller's, so a short-lived
                // context such as an Activity is not held by the static instance.
                instance = new GoogleSignInCache(context.getApplicationContext());
            }
            return instance;
        } finally {
            sGlobalLock.unlock();
        }
    }

    private static String makeKey(String string, String string2) {
        String string3 = String.valueOf(":");
        // Joins the two parts with a colon, for example ("googleSignInAccount", "42") gives
        // "googleSignInAccount:42"; the capacity is the summed lengths, 19 + 1 + 2 = 22.
        return new StringBuilder(((0 + String.valueOf(string).length()) + String.valueOf(string3).length()) + String.valueOf(string2).length()).append(string).append(string3).append(string2).toString();
    }

    private GoogleSignInOptions loadOptions(String string) {
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        String json = getString(GoogleSignInCache.makeKey("googleSignInOptions", string));
        if (json != null) {
            try {
                return GoogleSignInOptions.a(json);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    public final GoogleSignInAccount loadAccount(String string) {
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        String json = getString(GoogleSignInCache.makeKey("googleSignInAccount", string));
        if (json != null) {
            try {
                return GoogleSignInAccount.a(json);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    public final GoogleSignInOptions getDefaultOptions() {
        // With no default id stored, getString returns null and loadOptions returns null for it.
        return loadOptions(getString("defaultGoogleSignInAccount"));
    }

    public final String getString(String string) {
        this.lock.lock();
        try {
            return this.prefs.getString(string, null);
        } finally {
            this.lock.unlock();
        }
    }
}
