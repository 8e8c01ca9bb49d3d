package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Base of the preference wrappers: typed get and put over one SharedPreferences file (the default
 * one unless a name is given). Each put commits at once.
 */
public class BasePreferences {
    protected final SharedPreferences preferences;

    protected BasePreferences(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    protected BasePreferences(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public final boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public final int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public final long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public final String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public final void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    public final void putInt(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    public final void putLong(String key, long value) {
        preferences.edit().putLong(key, value).commit();
    }

    public final void putString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }
}
