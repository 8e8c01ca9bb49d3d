/*
 * Lazily created singleton around the default SharedPreferences that offers long and string
 * access. Writes commit synchronously and return the singleton so calls can be chained, and
 * getLong returns 0 for a missing key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class Prefs {
    /**
     * Created by the first getInstance call; later calls ignore their context argument.
     */
    private static Prefs instance;
    private SharedPreferences prefs;

    private Prefs(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static Prefs getInstance(Context context) {
        if (instance == null) {
            instance = new Prefs(context);
        }
        return instance;
    }

    public final Prefs putLong(String key, long value) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putLong(key, value);
        // commit writes to disk before returning, blocking the calling thread.
        edit.commit();
        return instance;
    }

    public final long getLong(String key) {
        return prefs.getLong(key, 0);
    }

    public final Prefs putString(String key, String value) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(key, value);
        edit.commit();
        return instance;
    }

    public final String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }
}
