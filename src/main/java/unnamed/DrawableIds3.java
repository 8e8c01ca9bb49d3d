/*
 * Holds a flat table of named int identifiers, one public static final field per name, so other
 * code can refer to each number by name. Every value shares the high half 0x7F07, and the low half
 * rises strictly from the first field to the last, so no two fields hold the same number. Most
 * fields are compile-time constants, and javac copies their values into each class that reads
 * them. Two fields are blank finals, set in the static initializer at the bottom and read from
 * this class at run time. There are no methods, so callers need no setup and no call order;
 * reading either blank final makes the JVM run this class's initializer first.
 */
package unnamed;

/**
 * Declared final, so no subclass can add or hide identifiers, and every member is static, so
 * callers write DrawableIds3.name. Field names are in alphabetical order and the values rise in
 * that same order. Giving a new entry a value between its alphabetical neighbours keeps the two
 * orders matching.
 */
public final class DrawableIds3 {
  /**
   * From here through abc_vector_test the values form one unbroken run, 0x7F070001 up to
   * 0x7F070053: 83 fields with 83 consecutive values. Within the run, a field's value is
   * 0x7F070001 plus its zero-based position, so abc_btn_radio_material, at position 8, is
   * 0x7F070009. Because these are constant expressions, a changed value here reaches a reader only
   * after that reader is recompiled.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7F070001;
  public static final int abc_action_bar_item_background_material = 0x7F070002;
  public static final int abc_btn_borderless_material = 0x7F070003;
  public static final int abc_btn_check_material = 0x7F070004;
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7F070005;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7F070006;
  public static final int abc_btn_colored_material = 0x7F070007;
  public static final int abc_btn_default_mtrl_shape = 0x7F070008;
  public static final int abc_btn_radio_material = 0x7F070009;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F07000A;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F07000B;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F07000C;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F07000D;
  public static final int abc_cab_background_internal_bg = 0x7F07000E;
  public static final int abc_cab_background_top_material = 0x7F07000F;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7F070010;
  public static final int abc_control_background_material = 0x7F070011;
  public static final int abc_dialog_material_background = 0x7F070012;
  public static final int abc_edit_text_material = 0x7F070013;
  public static final int abc_ic_ab_back_material = 0x7F070014;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7F070015;
  public static final int abc_ic_clear_material = 0x7F070016;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7F070017;
  public static final int abc_ic_go_search_api_material = 0x7F070018;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7F070019;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7F07001A;
  public static final int abc_ic_menu_overflow_material = 0x7F07001B;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7F07001C;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7F07001D;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7F07001E;
  public static final int abc_ic_search_api_material = 0x7F07001F;
  public static final int abc_ic_star_black_16dp = 0x7F070020;
  public static final int abc_ic_star_black_36dp = 0x7F070021;
  public static final int abc_ic_star_black_48dp = 0x7F070022;
  public static final int abc_ic_star_half_black_16dp = 0x7F070023;
  public static final int abc_ic_star_half_black_36dp = 0x7F070024;
  public static final int abc_ic_star_half_black_48dp = 0x7F070025;
  public static final int abc_ic_voice_search_api_material = 0x7F070026;
  public static final int abc_item_background_holo_dark = 0x7F070027;
  public static final int abc_item_background_holo_light = 0x7F070028;
  public static final int abc_list_divider_mtrl_alpha = 0x7F070029;
  public static final int abc_list_focused_holo = 0x7F07002A;
  public static final int abc_list_longpressed_holo = 0x7F07002B;
  public static final int abc_list_pressed_holo_dark = 0x7F07002C;
  public static final int abc_list_pressed_holo_light = 0x7F07002D;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7F07002E;
  public static final int abc_list_selector_background_transition_holo_light = 0x7F07002F;
  public static final int abc_list_selector_disabled_holo_dark = 0x7F070030;
  public static final int abc_list_selector_disabled_holo_light = 0x7F070031;
  public static final int abc_list_selector_holo_dark = 0x7F070032;
  public static final int abc_list_selector_holo_light = 0x7F070033;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7F070034;
  public static final int abc_popup_background_mtrl_mult = 0x7F070035;
  public static final int abc_ratingbar_indicator_material = 0x7F070036;
  public static final int abc_ratingbar_material = 0x7F070037;
  public static final int abc_ratingbar_small_material = 0x7F070038;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7F070039;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F07003A;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F07003B;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7F07003C;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7F07003D;
  public static final int abc_seekbar_thumb_material = 0x7F07003E;
  public static final int abc_seekbar_tick_mark_material = 0x7F07003F;
  public static final int abc_seekbar_track_material = 0x7F070040;
  public static final int abc_spinner_mtrl_am_alpha = 0x7F070041;
  public static final int abc_spinner_textfield_background_material = 0x7F070042;
  public static final int abc_switch_thumb_material = 0x7F070043;
  public static final int abc_switch_track_mtrl_alpha = 0x7F070044;
  public static final int abc_tab_indicator_material = 0x7F070045;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7F070046;
  public static final int abc_text_cursor_material = 0x7F070047;
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7F070048;
  public static final int abc_text_select_handle_left_mtrl_light = 0x7F070049;
  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7F07004A;
  public static final int abc_text_select_handle_middle_mtrl_light = 0x7F07004B;
  public static final int abc_text_select_handle_right_mtrl_dark = 0x7F07004C;
  public static final int abc_text_select_handle_right_mtrl_light = 0x7F07004D;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7F07004E;
  public static final int abc_textfield_default_mtrl_alpha = 0x7F07004F;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7F070050;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7F070051;
  public static final int abc_textfield_search_material = 0x7F070052;
  public static final int abc_vector_test = 0x7F070053;
  /**
   * The run breaks here: abc_vector_test is 0x7F070053 and this field is 0x7F070073, so the 31
   * values 0x7F070054 through 0x7F070072 have no field in this class. A loop over a numeric range
   * of these identifiers would reach numbers that match no name.
   */
  public static final int auto_protect_layout = 0x7F070073;
  public static final int auto_protect_layout_cut = 0x7F070074;
  public static final int auto_protect_logo_cut = 0x7F070075;
  public static final int back = 0x7F070077;
  public static final int back_2018 = 0x7F070078;
  public static final int back_icon = 0x7F070079;
  public static final int background_dialog_info = 0x7F07007A;
  public static final int banner_bms_logo_delete = 0x7F070082;
  public static final int banner_bms_logo_home = 0x7F070083;
  public static final int banner_bms_logo_home_2 = 0x7F070084;
  public static final int banner_bms_logo_not_home = 0x7F070085;
  public static final int banner_bms_logo_not_home_app_lock = 0x7F070086;
  public static final int banner_dialog = 0x7F070087;
  public static final int bg_bms = 0x7F07008A;
  public static final int bg_button = 0x7F07008B;
  public static final int bg_button_2018 = 0x7F07008C;
  /**
   * The bg_button_ fields sort among themselves by full name, which is why
   * bg_button_block_call_spam, at 0x7F07008D, sits between bg_button_2018 and
   * bg_button_cancel_2018.
   */
  public static final int bg_button_block_call_spam = 0x7F07008D;
  public static final int bg_button_cancel_2018 = 0x7F07008E;
  public static final int bg_button_cancel_normal_2018 = 0x7F07008F;
  public static final int bg_button_cancel_press_2018 = 0x7F070090;
  public static final int bg_button_focus = 0x7F070091;
  public static final int bg_button_normal = 0x7F070092;
  public static final int bg_button_normal_2018 = 0x7F070093;
  public static final int bg_button_ok = 0x7F070094;
  public static final int bg_button_ok_normal = 0x7F070095;
  public static final int bg_button_ok_press = 0x7F070096;
  public static final int bg_button_press_2018 = 0x7F070097;
  public static final int bg_call_spam = 0x7F070098;
  public static final int bg_dialog_2018 = 0x7F070099;
  public static final int bg_dialog_button_cancel = 0x7F07009A;
  public static final int bg_dialog_button_cancel_normal = 0x7F07009B;
  public static final int bg_dialog_button_cancel_press = 0x7F07009C;
  public static final int bg_dialog_button_ok = 0x7F07009D;
  public static final int bg_dialog_button_ok_normal = 0x7F07009E;
  public static final int bg_dialog_button_ok_press = 0x7F07009F;
  public static final int bg_dialog_call_spam = 0x7F0700A0;
  public static final int bg_diary = 0x7F0700A2;
  public static final int bg_diary_content = 0x7F0700A3;
  public static final int bg_diary_title = 0x7F0700A4;
  public static final int bg_edit_text_2018 = 0x7F0700A5;
  public static final int bg_edit_text_cursor = 0x7F0700A6;
  public static final int bg_edit_text_locked = 0x7F0700A7;
  public static final int bg_footer = 0x7F0700A8;
  public static final int bg_notice = 0x7F0700A9;
  public static final int bg_notice_content = 0x7F0700AA;
  public static final int bg_notice_title = 0x7F0700AB;
  public static final int bg_progess_bar_scan = 0x7F0700AD;
  public static final int bg_spinner_2018 = 0x7F0700BB;
  public static final int bg_text_button_time_2018 = 0x7F0700BC;
  public static final int bkav_icon_license = 0x7F0700BE;
  public static final int btn_radio_checked = 0x7F0700D3;
  public static final int btn_radio_unchecked = 0x7F0700D4;
  public static final int button_add = 0x7F0700D5;
  public static final int button_cancel = 0x7F0700D6;
  public static final int button_cancel_focus = 0x7F0700D7;
  public static final int button_cancel_seletor = 0x7F0700D8;
  public static final int button_ok = 0x7F0700D9;
  public static final int button_ok_disable = 0x7F0700DA;
  public static final int button_ok_focus = 0x7F0700DB;
  /**
   * Comes after every button_ field both by name and by value, 0x7F0700E2 against 0x7F0700DB for
   * button_ok_focus, because the underscore character sorts before the letter s.
   */
  public static final int buttonselector = 0x7F0700E2;
  public static final int call_spam_block = 0x7F0700E7;
  public static final int call_spam_icon = 0x7F0700E8;
  public static final int cb_checked = 0x7F0700E9;
  public static final int cb_unchecked = 0x7F0700EA;
  public static final int checkbox = 0x7F0700EB;
  public static final int checkbox_2018 = 0x7F0700EC;
  public static final int checkbox_checked = 0x7F0700ED;
  /**
   * The trailing underscore makes this a separate field from checkbox_checked, with its own value,
   * 0x7F0700EE against 0x7F0700ED. A reference that drops the underscore still compiles but yields
   * the other number.
   */
  public static final int checkbox_checked_ = 0x7F0700EE;
  public static final int checkbox_unchecked = 0x7F0700EF;
  public static final int checkbox_unchecked_ = 0x7F0700F0;
  public static final int cleaner_scan_trash = 0x7F0700F2;
  public static final int cleaner_tab = 0x7F0700F3;
  public static final int cleaner_tab_open = 0x7F0700F4;
  public static final int close_dialog_2018 = 0x7F0700F6;
  public static final int closebut = 0x7F0700F7;
  public static final int common_full_open_on_phone = 0x7F0700FA;
  /**
   * The twenty common_google_signin_btn fields form one contiguous block, 0x7F0700FB to
   * 0x7F07010E. Each of the four groups, icon and text in dark and light, lists the same five
   * suffixes in the same order, so a light field is its dark twin plus 5. For example,
   * icon_light_focused is 0x7F0700FD + 5 = 0x7F070102.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7F0700FB;
  public static final int common_google_signin_btn_icon_dark_disabled = 0x7F0700FC;
  public static final int common_google_signin_btn_icon_dark_focused = 0x7F0700FD;
  public static final int common_google_signin_btn_icon_dark_normal = 0x7F0700FE;
  public static final int common_google_signin_btn_icon_dark_pressed = 0x7F0700FF;
  public static final int common_google_signin_btn_icon_light = 0x7F070100;
  public static final int common_google_signin_btn_icon_light_disabled = 0x7F070101;
  public static final int common_google_signin_btn_icon_light_focused = 0x7F070102;
  public static final int common_google_signin_btn_icon_light_normal = 0x7F070103;
  public static final int common_google_signin_btn_icon_light_pressed = 0x7F070104;
  public static final int common_google_signin_btn_text_dark = 0x7F070105;
  public static final int common_google_signin_btn_text_dark_disabled = 0x7F070106;
  public static final int common_google_signin_btn_text_dark_focused = 0x7F070107;
  public static final int common_google_signin_btn_text_dark_normal = 0x7F070108;
  public static final int common_google_signin_btn_text_dark_pressed = 0x7F070109;
  public static final int common_google_signin_btn_text_light = 0x7F07010A;
  public static final int common_google_signin_btn_text_light_disabled = 0x7F07010B;
  public static final int common_google_signin_btn_text_light_focused = 0x7F07010C;
  public static final int common_google_signin_btn_text_light_normal = 0x7F07010D;
  public static final int common_google_signin_btn_text_light_pressed = 0x7F07010E;
  public static final int custom_edittext = 0x7F070115;
  public static final int custom_radio_button_2018 = 0x7F070116;
  public static final int custom_radio_button_selector = 0x7F070117;
  public static final int dialog_bg = 0x7F07011B;
  public static final int dialog_header_bg = 0x7F07011D;
  public static final int dialog_header_bg_2 = 0x7F07011E;
  public static final int dialog_progressbar_border = 0x7F07011F;
  public static final int diary = 0x7F070120;
  public static final int favicon = 0x7F070136;
  public static final int footer_title_vn = 0x7F070140;
  public static final int glass = 0x7F070143;
  public static final int help_icon = 0x7F070146;
  public static final int home = 0x7F070147;
  public static final int ic_bms = 0x7F07014A;
  public static final int ic_clean_memory = 0x7F07014B;
  /**
   * A blank final with no initializer, so its value is not a constant expression. Unlike
   * neighbours such as ic_clean_memory, it cannot serve as a switch case label or as an annotation
   * element value; the compiler rejects both uses.
   */
  public static final int ic_notify_small;
  public static final int icon_app_lock_fingerprint = 0x7F07015F;
  public static final int icon_back_keyboard = 0x7F070162;
  public static final int icon_bkav = 0x7F070163;
  /**
   * Like ic_notify_small, this is read from the class when the reading code runs, not copied in at
   * compile time. A changed value here therefore reaches callers without recompiling them, unlike
   * the constant fields around it.
   */
  public static final int icon_bms_notify;
  public static final int icon_delete_keyboard = 0x7F070165;
  public static final int icon_down = 0x7F070166;
  public static final int icon_right = 0x7F070167;
  public static final int iconkhien512 = 0x7F07016A;
  public static final int information_layout = 0x7F070173;
  public static final int insert_phone_number = 0x7F070175;
  public static final int iv_close = 0x7F070183;
  public static final int keyboard_back = 0x7F070185;
  public static final int keyboard_delete = 0x7F070186;
  public static final int keyboard_normal = 0x7F070187;
  public static final int keyboard_press = 0x7F070188;
  public static final int keyboard_selector = 0x7F070189;
  public static final int kichhoat = 0x7F07018A;
  public static final int line1 = 0x7F070190;
  public static final int logo = 0x7F070196;
  public static final int logo_not_home = 0x7F070198;
  /**
   * Distinct from logo_not_home only by the trailing underscore, and one above it, 0x7F070199
   * against 0x7F070198.
   */
  public static final int logo_not_home_ = 0x7F070199;
  public static final int notification_action_background = 0x7F0701A6;
  public static final int notification_bg = 0x7F0701A7;
  public static final int notification_bg_low = 0x7F0701A8;
  public static final int notification_bg_low_normal = 0x7F0701A9;
  public static final int notification_bg_low_pressed = 0x7F0701AA;
  public static final int notification_bg_normal = 0x7F0701AB;
  public static final int notification_bg_normal_pressed = 0x7F0701AC;
  public static final int notification_icon_background = 0x7F0701AD;
  public static final int notification_template_icon_bg = 0x7F0701AE;
  public static final int notification_template_icon_low_bg = 0x7F0701AF;
  public static final int notification_tile_bg = 0x7F0701B0;
  public static final int notify_panel_notification_icon_bg = 0x7F0701B2;
  /**
   * person1 through person7 take seven consecutive values, 0x7F0701B4 to 0x7F0701BA, so personN
   * equals person1 plus N minus 1. For person5 that gives 0x7F0701B4 + 4 = 0x7F0701B8.
   */
  public static final int person1 = 0x7F0701B4;
  public static final int person2 = 0x7F0701B5;
  public static final int person3 = 0x7F0701B6;
  public static final int person4 = 0x7F0701B7;
  public static final int person5 = 0x7F0701B8;
  public static final int person6 = 0x7F0701B9;
  public static final int person7 = 0x7F0701BA;
  public static final int progessbar_scan = 0x7F0701C5;
  public static final int progress = 0x7F0701C6;
  public static final int progress_bar_active_service = 0x7F0701C7;
  /**
   * Differs from progress_bar_active_service only by the underscore, and holds 0x7F0701C9, two
   * above that field's 0x7F0701C7. The underscore form sorts first because the underscore
   * character sorts before lowercase letters.
   */
  public static final int progressbar_active_service = 0x7F0701C9;
  public static final int radio_checked = 0x7F0701CB;
  public static final int radio_checked_2018 = 0x7F0701CC;
  /**
   * Like the other trailing-underscore names, radio_checked_2018_ is its own constant, 0x7F0701CD.
   * It is one above radio_checked_2018, and the same pairing holds for the unchecked forms at
   * 0x7F0701D4 and 0x7F0701D5.
   */
  public static final int radio_checked_2018_ = 0x7F0701CD;
  public static final int radio_unchecked = 0x7F0701D3;
  public static final int radio_unchecked_2018 = 0x7F0701D4;
  public static final int radio_unchecked_2018_ = 0x7F0701D5;
  public static final int safebox_icon_lock_app = 0x7F070205;
  public static final int search_icon = 0x7F070213;
  /**
   * The service_ fields and the setting_ fields after them make one consecutive run, 0x7F070221
   * through 0x7F07022D: thirteen fields with thirteen values.
   */
  public static final int service_access_active_bot_image = 0x7F070221;
  public static final int service_access_active_custom_bot_image = 0x7F070222;
  public static final int service_access_active_scroll_bar = 0x7F070223;
  public static final int service_access_active_scroll_hand_icon = 0x7F070224;
  public static final int service_access_active_scroll_text_tooltips = 0x7F070225;
  public static final int service_access_active_scroll_up = 0x7F070226;
  public static final int service_notify_active_bot_image = 0x7F070227;
  public static final int service_tooltip_notifi_bot_image = 0x7F070228;
  public static final int service_usage_access_active_bot_image = 0x7F070229;
  public static final int setting_change_info = 0x7F07022A;
  public static final int setting_off = 0x7F07022B;
  public static final int setting_on = 0x7F07022C;
  public static final int setting_spinner_down = 0x7F07022D;
  public static final int test_avata = 0x7F07023F;
  public static final int test_bg_incoming_down = 0x7F070240;
  public static final int test_iv_normal = 0x7F070241;
  public static final int test_iv_tag = 0x7F070242;
  public static final int test_nav_close_white = 0x7F070243;
  public static final int toast_bg = 0x7F070246;
  public static final int toast_border = 0x7F070247;
  public static final int tooltip_frame_dark = 0x7F070254;
  public static final int tooltip_frame_light = 0x7F070255;
  public static final int u_sms_blocked_big = 0x7F070256;
  public static final int up = 0x7F070258;
  /**
   * The last and highest value in the table. Counting the two blank finals, the class declares 272
   * fields, and with values strictly ascending, all 272 numbers are distinct.
   */
  public static final int widget = 0x7F070261;

  // assigned at class init, so these are not inlined as compile-time constants
  static {
    // This block runs once, the first time code reads ic_notify_small or icon_bms_notify. Reading
    // only constant fields never triggers it, because their values already sit in the reader's
    // class file. Each blank final must be assigned exactly once here; a missing or second
    // assignment is a compile error.
    ic_notify_small = 0x7F070154;
    // 0x7F070164 sits between icon_bkav at 0x7F070163 and icon_delete_keyboard at 0x7F070165, so
    // the ascending order holds for this field as well. Likewise ic_notify_small, at 0x7F070154,
    // sits between ic_clean_memory and icon_app_lock_fingerprint.
    icon_bms_notify = 0x7F070164;
  }
}
