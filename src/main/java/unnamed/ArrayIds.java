/*
 * Two classes of named int constants with fixed values. Each is static final and set from a
 * literal, so it is a compile-time constant that Java copies into the classes that use it. Its 18
 * values run from 2130837504 to 2130837521 in declaration order, each exactly one more than the
 * one before. No value is used twice.
 */
package unnamed;

/**
 * Holds only static constants. Callers read them as ArrayIds.name and never need an instance.
 */
public final class ArrayIds {
    public static final int call_log_context_menu = 2130837504;
    public static final int call_log_context_menu_not_in_contact = 2130837505;
    public static final int contact_call_handler_array = 2130837506;

    /**
     * The blank lines here and below are only spacing. The values do not skip, so
     * contact_call_handler_array is 2130837506 and contact_menu_array is 2130837507.
     */
    public static final int contact_menu_array = 2130837507;

    public static final int file_menu_array = 2130837508;

    public static final int languageArray = 2130837509;
    public static final int lock_context_menu = 2130837510;
    public static final int lock_time_array = 2130837511;
    /**
     * Each *_values constant is a separate id from its partner, one higher. For example,
     * lock_time_array is 2130837511 and lock_time_array_values is 2130837512.
     */
    public static final int lock_time_array_values = 2130837512;
    public static final int lock_type_array = 2130837513;
    public static final int lock_type_array_values = 2130837514;
    public static final int message_context_menu = 2130837515;
    public static final int message_context_menu_not_in_contact = 2130837516;
    public static final int message_detail_context_menu = 2130837517;

    public static final int message_detail_context_menu2 = 2130837518;

    public static final int message_detail_context_menu_call = 2130837519;

    public static final int setting_array_language = 2130837520;

    /**
     * This is the last and highest value, 2130837521. A new constant given 2130837522 would keep
     * the run unbroken.
     */
    public static final int setting_array_language_values = 2130837521;
}
