/*
 * Holds thirteen int constants with consecutive values, each naming a keyboard or preference
 * resource by its key.
 */
package unnamed;

public final class PreferenceResourceIds
{
    /**
     * A static final int set from a literal is a compile-time constant, so classes that read it
     * copy the value when compiled; changing a value here requires recompiling those readers.
     */
    public static final int keyboard = 2131820548;
    public static final int keyboard_not_back = 2131820549;
    public static final int preference_activity_access_active_category = 2131820550;
    public static final int preference_activity_access_active_frefs_custom = 2131820551;
    public static final int preference_activity_access_active_preference = 2131820552;
    public static final int preference_activity_access_active_prefs = 2131820553;
    public static final int preference_activity_access_active_switch = 2131820554;
    public static final int preference_activity_main_checkbox = 2131820555;
    public static final int preference_activity_main_switch = 2131820556;
    public static final int preference_activity_notify_active_checkbox = 2131820557;
    public static final int preference_activity_notify_active_switch = 2131820558;
    public static final int preference_activity_usage_access_active_preference = 2131820559;
    public static final int preference_activity_usage_access_active_switch = 2131820560;
}
