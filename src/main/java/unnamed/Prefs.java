package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Lazy singleton over the default preferences; it is not synchronized, and the first Context
 * passed is kept.
 */
public final class Prefs {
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

    /**
     * commit writes synchronously, so avoid calling it on the main thread.
     */
    public final Prefs putLong2(String str, long j) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putLong(str, j);
        edit.commit();
        return instance;
    }

    public final long getLong(String str) {
        return prefs.getLong(str, 0);
    }

    public final Prefs putString3(String str, String str2) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(str, str2);
        edit.commit();
        return instance;
    }

    public final String getString(String str, String str2) {
        return prefs.getString(str, str2);
    }
}
