/*
 * Lazily creates one process-wide preferences object and reads a stored package string from it.
 */
package unnamed;

import android.content.Context;

public final class AccessibilityPrefs extends BasePreferences
{
    private static AccessibilityPrefs instance;

    private AccessibilityPrefs(Context context)
    {
        super(context);
    }

    private static synchronized void createInstance(Context context)
    {
        if (instance == null)
            instance = new AccessibilityPrefs(context);
    }

    /**
     * The context is only used by the first call; every later call returns the existing instance,
     * whatever context it passes.
     */
    public static synchronized AccessibilityPrefs getInstance(Context context)
    {
        if (instance == null)
            createInstance(context);
        return instance;
    }

    public final String getAccessibilityPackage()
    {
        return getString("KEY_CURRENT_ACCESSIBILITY_PACKAGE", "");
    }
}
