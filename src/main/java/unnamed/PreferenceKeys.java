package unnamed;

/**
 * Preference names read by the safe box's file tasks.
 */
public final class PreferenceKeys {
    /** The secret a decrypt task falls back on when the current one does not open a file. */
    public static final String SECRET_KEY = "secret_key";
}
