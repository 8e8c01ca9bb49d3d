/*
 * Holds a flat table of named int identifiers, one public static final field per drawable-style
 * name, with no methods and no mutable state. Every value shares the high half 0x7f07, and the low
 * half rises strictly in declaration order, with gaps where numbers are skipped, so no two fields
 * share a value. All fields but two are compile-time constants fixed by their initializers.
 * favicon and icon_bms_notify are declared blank and get their values in the static initializer at
 * the end, which runs once when the class is first initialized.
 */
package unnamed;

/**
 * The class is final and has only static members, so callers read values as
 * DrawableResources.name. There is no instance state, so creating an instance would give a caller
 * nothing to use.
 */
public final class DrawableResources {
    /**
     * This is the lowest value in the table, 0x7f070001. The low half starts at 1, not 0, and from
     * here through abc_vector_test each field takes the next number with no gap, 0x01 through
     * 0x53, matching the 83 fields in that run.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070001;
    public static final int abc_action_bar_item_background_material = 0x7f070002;
    public static final int abc_btn_borderless_material = 0x7f070003;
    public static final int abc_btn_check_material = 0x7f070004;
    /**
     * Names ending in _000 and _015 are separate fields that happen to sit on adjacent numbers,
     * 0x7f070005 and 0x7f070006. Nothing in this class links them, so each must be referenced by
     * its own name.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f070005;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070006;
    public static final int abc_btn_colored_material = 0x7f070007;
    public static final int abc_btn_default_mtrl_shape = 0x7f070008;
    public static final int abc_btn_radio_material = 0x7f070009;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f07000a;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f07000b;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f07000c;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f07000d;
    public static final int abc_cab_background_internal_bg = 0x7f07000e;
    public static final int abc_cab_background_top_material = 0x7f07000f;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070010;
    public static final int abc_control_background_material = 0x7f070011;
    public static final int abc_dialog_material_background = 0x7f070012;
    public static final int abc_edit_text_material = 0x7f070013;
    public static final int abc_ic_ab_back_material = 0x7f070014;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f070015;
    public static final int abc_ic_clear_material = 0x7f070016;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070017;
    public static final int abc_ic_go_search_api_material = 0x7f070018;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070019;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f07001a;
    public static final int abc_ic_menu_overflow_material = 0x7f07001b;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f07001c;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f07001d;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f07001e;
    public static final int abc_ic_search_api_material = 0x7f07001f;
    public static final int abc_ic_star_black_16dp = 0x7f070020;
    public static final int abc_ic_star_black_36dp = 0x7f070021;
    public static final int abc_ic_star_black_48dp = 0x7f070022;
    public static final int abc_ic_star_half_black_16dp = 0x7f070023;
    public static final int abc_ic_star_half_black_36dp = 0x7f070024;
    public static final int abc_ic_star_half_black_48dp = 0x7f070025;
    public static final int abc_ic_voice_search_api_material = 0x7f070026;
    public static final int abc_item_background_holo_dark = 0x7f070027;
    public static final int abc_item_background_holo_light = 0x7f070028;
    public static final int abc_list_divider_mtrl_alpha = 0x7f070029;
    public static final int abc_list_focused_holo = 0x7f07002a;
    public static final int abc_list_longpressed_holo = 0x7f07002b;
    public static final int abc_list_pressed_holo_dark = 0x7f07002c;
    public static final int abc_list_pressed_holo_light = 0x7f07002d;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f07002e;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f07002f;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070030;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070031;
    public static final int abc_list_selector_holo_dark = 0x7f070032;
    public static final int abc_list_selector_holo_light = 0x7f070033;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070034;
    public static final int abc_popup_background_mtrl_mult = 0x7f070035;
    public static final int abc_ratingbar_indicator_material = 0x7f070036;
    public static final int abc_ratingbar_material = 0x7f070037;
    public static final int abc_ratingbar_small_material = 0x7f070038;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070039;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003a;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003b;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003c;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f07003d;
    public static final int abc_seekbar_thumb_material = 0x7f07003e;
    public static final int abc_seekbar_tick_mark_material = 0x7f07003f;
    public static final int abc_seekbar_track_material = 0x7f070040;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070041;
    public static final int abc_spinner_textfield_background_material = 0x7f070042;
    public static final int abc_switch_thumb_material = 0x7f070043;
    public static final int abc_switch_track_mtrl_alpha = 0x7f070044;
    public static final int abc_tab_indicator_material = 0x7f070045;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f070046;
    public static final int abc_text_cursor_material = 0x7f070047;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070048;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f070049;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f07004a;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f07004b;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f07004c;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f07004d;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f07004e;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f07004f;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070050;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070051;
    public static final int abc_textfield_search_material = 0x7f070052;
    /**
     * This closes the contiguous opening run at 0x53. The next field jumps to 0x73, so the 31 low
     * values 0x54 through 0x72 are not assigned to any name here.
     */
    public static final int abc_vector_test = 0x7f070053;
    public static final int auto_protect_layout = 0x7f070073;
    public static final int auto_protect_layout_cut = 0x7f070074;
    public static final int auto_protect_logo_cut = 0x7f070075;
    /**
     * auto_protect_logo_cut is 0x75 and back is 0x77, so 0x76 is unused in this table. Gaps like
     * this recur throughout and leave the ascending order intact.
     */
    public static final int back = 0x7f070077;
    public static final int back_2018 = 0x7f070078;
    public static final int back_icon = 0x7f070079;
    public static final int background_dialog_info = 0x7f07007a;
    /**
     * The five banner_bms_logo fields take consecutive values 0x82 through 0x86, after the gap
     * that follows background_dialog_info at 0x7a.
     */
    public static final int banner_bms_logo_delete = 0x7f070082;
    public static final int banner_bms_logo_home = 0x7f070083;
    public static final int banner_bms_logo_home_2 = 0x7f070084;
    public static final int banner_bms_logo_not_home = 0x7f070085;
    public static final int banner_bms_logo_not_home_app_lock = 0x7f070086;
    public static final int banner_dialog = 0x7f070087;
    public static final int bg_bms = 0x7f07008a;
    public static final int bg_button = 0x7f07008b;
    public static final int bg_button_2018 = 0x7f07008c;
    public static final int bg_button_block_call_spam = 0x7f07008d;
    public static final int bg_button_cancel_2018 = 0x7f07008e;
    public static final int bg_button_cancel_normal_2018 = 0x7f07008f;
    public static final int bg_button_cancel_press_2018 = 0x7f070090;
    public static final int bg_button_focus = 0x7f070091;
    public static final int bg_button_normal = 0x7f070092;
    public static final int bg_button_normal_2018 = 0x7f070093;
    public static final int bg_button_ok = 0x7f070094;
    public static final int bg_button_ok_normal = 0x7f070095;
    public static final int bg_button_ok_press = 0x7f070096;
    public static final int bg_button_press_2018 = 0x7f070097;
    public static final int bg_call_spam = 0x7f070098;
    public static final int bg_dialog_2018 = 0x7f070099;
    public static final int bg_dialog_button_cancel = 0x7f07009a;
    public static final int bg_dialog_button_cancel_normal = 0x7f07009b;
    public static final int bg_dialog_button_cancel_press = 0x7f07009c;
    public static final int bg_dialog_button_ok = 0x7f07009d;
    public static final int bg_dialog_button_ok_normal = 0x7f07009e;
    public static final int bg_dialog_button_ok_press = 0x7f07009f;
    public static final int bg_dialog_call_spam = 0x7f0700a0;
    public static final int bg_diary = 0x7f0700a2;
    public static final int bg_diary_content = 0x7f0700a3;
    public static final int bg_diary_title = 0x7f0700a4;
    public static final int bg_edit_text_2018 = 0x7f0700a5;
    public static final int bg_edit_text_cursor = 0x7f0700a6;
    public static final int bg_edit_text_locked = 0x7f0700a7;
    public static final int bg_footer = 0x7f0700a8;
    public static final int bg_notice = 0x7f0700a9;
    public static final int bg_notice_content = 0x7f0700aa;
    public static final int bg_notice_title = 0x7f0700ab;
    public static final int bg_progess_bar_scan = 0x7f0700ad;
    public static final int bg_spinner_2018 = 0x7f0700bb;
    public static final int bg_text_button_time_2018 = 0x7f0700bc;
    public static final int bkav_icon_license = 0x7f0700be;
    public static final int btn_radio_checked = 0x7f0700d3;
    public static final int btn_radio_unchecked = 0x7f0700d4;
    public static final int button_add = 0x7f0700d5;
    public static final int button_cancel = 0x7f0700d6;
    public static final int button_cancel_focus = 0x7f0700d7;
    public static final int button_cancel_seletor = 0x7f0700d8;
    public static final int button_ok = 0x7f0700d9;
    public static final int button_ok_disable = 0x7f0700da;
    public static final int button_ok_focus = 0x7f0700db;
    public static final int buttonselector = 0x7f0700e2;
    public static final int call_spam_block = 0x7f0700e7;
    public static final int call_spam_icon = 0x7f0700e8;
    public static final int cb_checked = 0x7f0700e9;
    public static final int cb_unchecked = 0x7f0700ea;
    public static final int checkbox = 0x7f0700eb;
    public static final int checkbox_2018 = 0x7f0700ec;
    public static final int checkbox_checked = 0x7f0700ed;
    /**
     * checkbox_checked_ differs from checkbox_checked only by the trailing underscore, yet it is a
     * distinct field with the next value, 0xee against 0xed. The same pattern appears for
     * checkbox_unchecked_, logo_not_home_ and the radio 2018 pairs. A one-character slip when
     * editing therefore silently selects the neighbouring value instead of failing to compile.
     */
    public static final int checkbox_checked_ = 0x7f0700ee;
    public static final int checkbox_unchecked = 0x7f0700ef;
    public static final int checkbox_unchecked_ = 0x7f0700f0;
    public static final int close_dialog_2018 = 0x7f0700f6;
    public static final int closebut = 0x7f0700f7;
    public static final int common_full_open_on_phone = 0x7f0700fa;
    /**
     * This block of twenty fields is contiguous, 0xfb through 0x10e, crossing from a two-digit to
     * a three-digit low half. The low half is just a count, so the carry from 0xff to 0x100
     * changes nothing about the pattern.
     */
    public static final int common_google_signin_btn_icon_dark = 0x7f0700fb;
    public static final int common_google_signin_btn_icon_dark_disabled = 0x7f0700fc;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f0700fd;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f0700fe;
    public static final int common_google_signin_btn_icon_dark_pressed = 0x7f0700ff;
    public static final int common_google_signin_btn_icon_light = 0x7f070100;
    public static final int common_google_signin_btn_icon_light_disabled = 0x7f070101;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f070102;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f070103;
    public static final int common_google_signin_btn_icon_light_pressed = 0x7f070104;
    public static final int common_google_signin_btn_text_dark = 0x7f070105;
    public static final int common_google_signin_btn_text_dark_disabled = 0x7f070106;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f070107;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f070108;
    public static final int common_google_signin_btn_text_dark_pressed = 0x7f070109;
    public static final int common_google_signin_btn_text_light = 0x7f07010a;
    public static final int common_google_signin_btn_text_light_disabled = 0x7f07010b;
    public static final int common_google_signin_btn_text_light_focused = 0x7f07010c;
    public static final int common_google_signin_btn_text_light_normal = 0x7f07010d;
    public static final int common_google_signin_btn_text_light_pressed = 0x7f07010e;
    public static final int custom_edittext = 0x7f070115;
    public static final int custom_radio_button_2018 = 0x7f070116;
    public static final int custom_radio_button_selector = 0x7f070117;
    public static final int dialog_bg = 0x7f07011b;
    public static final int dialog_header_bg = 0x7f07011d;
    public static final int dialog_header_bg_2 = 0x7f07011e;
    public static final int dialog_progressbar_border = 0x7f07011f;
    /**
     * diary at 0x120 is followed in the source by footer_title_vn at 0x140. favicon, assigned
     * 0x136 in the static block, falls between them, so reading the initializers alone suggests a
     * wider gap than the table really has.
     */
    public static final int diary = 0x7f070120;
    /**
     * This field is declared without an initializer, so it is a blank final, and the compiler
     * requires the static block below to assign it exactly once. Code in other classes sees it
     * only after that block has run. Because it is not a constant variable, other classes read it
     * at run time instead of copying the number into their own bytecode. It also cannot serve as a
     * case label in a switch statement.
     */
    public static final int favicon;
    public static final int footer_title_vn = 0x7f070140;
    public static final int glass = 0x7f070143;
    public static final int help_icon = 0x7f070146;
    public static final int home = 0x7f070147;
    public static final int ic_bms = 0x7f07014a;
    public static final int ic_notify_small = 0x7f070154;
    public static final int ic_security_warning = 0x7f070159;
    public static final int icon_app_lock_fingerprint = 0x7f07015f;
    public static final int icon_back_keyboard = 0x7f070162;
    public static final int icon_bkav = 0x7f070163;
    /**
     * This uses the same blank-final form as favicon. Its value 0x7f070164, set in the static
     * block, still fits the ascending order, landing between the neighbouring fields at 0x163 and
     * 0x165.
     */
    public static final int icon_bms_notify;
    public static final int icon_delete_keyboard = 0x7f070165;
    public static final int icon_down = 0x7f070166;
    public static final int icon_right = 0x7f070167;
    public static final int iconkhien512 = 0x7f07016a;
    public static final int information_layout = 0x7f070173;
    public static final int insert_phone_number = 0x7f070175;
    public static final int iv_close = 0x7f070183;
    public static final int keyboard_back = 0x7f070185;
    public static final int keyboard_delete = 0x7f070186;
    public static final int keyboard_normal = 0x7f070187;
    public static final int keyboard_press = 0x7f070188;
    public static final int keyboard_selector = 0x7f070189;
    public static final int kichhoat = 0x7f07018a;
    public static final int line1 = 0x7f070190;
    public static final int logo = 0x7f070196;
    public static final int logo_not_home = 0x7f070198;
    public static final int logo_not_home_ = 0x7f070199;
    public static final int networkusage_notify = 0x7f0701a0;
    /**
     * The eleven notification fields from here through notification_tile_bg are contiguous, 0x1a6
     * through 0x1b0.
     */
    public static final int notification_action_background = 0x7f0701a6;
    public static final int notification_bg = 0x7f0701a7;
    public static final int notification_bg_low = 0x7f0701a8;
    public static final int notification_bg_low_normal = 0x7f0701a9;
    public static final int notification_bg_low_pressed = 0x7f0701aa;
    public static final int notification_bg_normal = 0x7f0701ab;
    public static final int notification_bg_normal_pressed = 0x7f0701ac;
    public static final int notification_icon_background = 0x7f0701ad;
    public static final int notification_template_icon_bg = 0x7f0701ae;
    public static final int notification_template_icon_low_bg = 0x7f0701af;
    public static final int notification_tile_bg = 0x7f0701b0;
    public static final int notify_panel_notification_icon_bg = 0x7f0701b2;
    /**
     * person1 through person7 take seven consecutive values, 0x1b4 through 0x1ba. The number in
     * each name matches its position in this run, not its low half.
     */
    public static final int person1 = 0x7f0701b4;
    public static final int person2 = 0x7f0701b5;
    public static final int person3 = 0x7f0701b6;
    public static final int person4 = 0x7f0701b7;
    public static final int person5 = 0x7f0701b8;
    public static final int person6 = 0x7f0701b9;
    public static final int person7 = 0x7f0701ba;
    public static final int progessbar_scan = 0x7f0701c5;
    public static final int progress = 0x7f0701c6;
    public static final int progress_bar_active_service = 0x7f0701c7;
    public static final int progressbar_active_service = 0x7f0701c9;
    /**
     * The three checked radio fields take 0x1cb through 0x1cd and the three unchecked ones take
     * 0x1d3 through 0x1d5. Each checked name and its unchecked partner differ by 8 here only
     * because of how the gaps fall, and no code in this class depends on that spacing.
     */
    public static final int radio_checked = 0x7f0701cb;
    public static final int radio_checked_2018 = 0x7f0701cc;
    public static final int radio_checked_2018_ = 0x7f0701cd;
    public static final int radio_unchecked = 0x7f0701d3;
    public static final int radio_unchecked_2018 = 0x7f0701d4;
    public static final int radio_unchecked_2018_ = 0x7f0701d5;
    public static final int right = 0x7f0701d7;
    /**
     * After right at 0x1d7 the next value is 0x205, the widest gap in the table. The 45 numbers
     * 0x1d8 through 0x204 are unassigned here.
     */
    public static final int safebox_icon_lock_app = 0x7f070205;
    public static final int search_icon = 0x7f070213;
    public static final int service_access_active_bot_image = 0x7f070221;
    public static final int service_access_active_custom_bot_image = 0x7f070222;
    public static final int service_access_active_scroll_bar = 0x7f070223;
    public static final int service_access_active_scroll_hand_icon = 0x7f070224;
    public static final int service_access_active_scroll_text_tooltips = 0x7f070225;
    public static final int service_access_active_scroll_up = 0x7f070226;
    public static final int service_notify_active_bot_image = 0x7f070227;
    public static final int service_tooltip_notifi_bot_image = 0x7f070228;
    public static final int service_usage_access_active_bot_image = 0x7f070229;
    public static final int setting_change_info = 0x7f07022a;
    public static final int setting_off = 0x7f07022b;
    public static final int setting_on = 0x7f07022c;
    public static final int setting_spinner_down = 0x7f07022d;
    /**
     * The five test_ fields run contiguously from 0x23f to 0x243. They are declared and reached
     * exactly like every other field.
     */
    public static final int test_avata = 0x7f07023f;
    public static final int test_bg_incoming_down = 0x7f070240;
    public static final int test_iv_normal = 0x7f070241;
    public static final int test_iv_tag = 0x7f070242;
    public static final int test_nav_close_white = 0x7f070243;
    public static final int toast_border = 0x7f070247;
    public static final int tooltip_frame_dark = 0x7f070254;
    public static final int tooltip_frame_light = 0x7f070255;
    public static final int u_sms_blocked_big = 0x7f070256;
    public static final int up = 0x7f070258;
    /**
     * This is the highest value, 0x7f070261. A new name appended after it with a larger low half
     * keeps the ascending order the rest of the table follows, though nothing in the language
     * enforces that order or uniqueness.
     */
    public static final int widget = 0x7f070261;

    static {
        // The static block runs once, during class initialization, and assigns the two blank
        // finals declared above. Removing either line is a compile error, and so is a second
        // assignment. The literals are still fixed numbers, so the only difference from the other
        // fields is that callers fetch these two values through the class at run time. Changing
        // them here takes effect without recompiling those callers. Changing any other field's
        // number leaves stale copies in callers compiled earlier.
        favicon = 0x7f070136;
        // Reading icon_bms_notify from another class triggers this class's initialization if it
        // has not run yet. Reading a compile-time constant field does not, since that value was
        // copied in at compile time.
        icon_bms_notify = 0x7f070164;
    }
}
