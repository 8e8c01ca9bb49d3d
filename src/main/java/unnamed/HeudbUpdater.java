package unnamed;

import android.content.Context;

/**
 * Keeps the version of the heuristics rules that the update server offers ("heudb_version:N"),
 * in the heuristics preferences.
 */
public final class HeudbUpdater {
    private static HeudbUpdater instance;
    private final HeuristicsPreferences preferences;

    private HeudbUpdater(Context context) {
        preferences = new HeuristicsPreferences(context.getApplicationContext());
    }

    public static synchronized HeudbUpdater getInstance(Context context) {
        if (instance == null && context != null) {
            instance = new HeudbUpdater(context);
        }
        return instance;
    }

    /** Records the offered version when it is newer than the one recorded. */
    public void applyUpdate(Context context, String entry) {
        String version = entry.substring(entry.indexOf(':') + 1).trim();
        if (BmsUtils.compareVersions(version, preferences.getString("heudb_version", "0")) > 0) {
            preferences.putString("heudb_version", version);
        }
    }
}
