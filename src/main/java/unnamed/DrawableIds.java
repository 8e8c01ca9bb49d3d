/*
 * Maps each named graphic to a fixed int identifier, one public static final field per name, with
 * nothing else in the class but one static initializer. The names run in sorted order and the
 * values climb strictly with them, from 2131165185 for the first field to 2131165793 for the last,
 * with no value used twice. All fields but one are compile-time constants, which javac copies into
 * every class that reads them, so a changed value only reaches code that is compiled again. The
 * one exception is ic_notify_small, which other classes read from this class at run time, after
 * its static initializer has run.
 */
package unnamed;

/**
 * Declared final with only static members, so there is nothing to subclass and no per-instance
 * state; it still has the implicit public no-argument constructor, which makes an object holding
 * nothing. Every field is a plain int, so two fields could hold the same number without any
 * compile error, and nothing here checks for it; the current values are all distinct.
 */
public final class DrawableIds {
    /**
     * Opens a run of 83 fields, through abc_vector_test, whose values rise by exactly one per
     * field from 2131165185 to 2131165267, so the nth field of the run holds 2131165184 plus n;
     * for example, the fourth field, abc_btn_check_material, is 2131165184 + 4 = 2131165188.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165185;
    
    public static final int abc_action_bar_item_background_material = 2131165186;
    
    public static final int abc_btn_borderless_material = 2131165187;
    
    public static final int abc_btn_check_material = 2131165188;
    
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165189;
    
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165190;
    
    public static final int abc_btn_colored_material = 2131165191;
    
    public static final int abc_btn_default_mtrl_shape = 2131165192;
    
    public static final int abc_btn_radio_material = 2131165193;
    
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165194;
    
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165195;
    
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165196;
    
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165197;
    
    public static final int abc_cab_background_internal_bg = 2131165198;
    
    public static final int abc_cab_background_top_material = 2131165199;
    
    public static final int abc_cab_background_top_mtrl_alpha = 2131165200;
    
    public static final int abc_control_background_material = 2131165201;
    
    public static final int abc_dialog_material_background = 2131165202;
    
    public static final int abc_edit_text_material = 2131165203;
    
    public static final int abc_ic_ab_back_material = 2131165204;
    
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165205;
    
    public static final int abc_ic_clear_material = 2131165206;
    
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165207;
    
    public static final int abc_ic_go_search_api_material = 2131165208;
    
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165209;
    
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165210;
    
    public static final int abc_ic_menu_overflow_material = 2131165211;
    
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165212;
    
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165213;
    
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165214;
    
    public static final int abc_ic_search_api_material = 2131165215;
    
    /**
     * The star fields form two groups of three sizes, 2131165216 to 2131165218 and then 2131165219
     * to 2131165221, because sorting places every star_black name before every star_half name
     * rather than pairing them by size.
     */
    public static final int abc_ic_star_black_16dp = 2131165216;
    
    public static final int abc_ic_star_black_36dp = 2131165217;
    
    public static final int abc_ic_star_black_48dp = 2131165218;
    
    public static final int abc_ic_star_half_black_16dp = 2131165219;
    
    public static final int abc_ic_star_half_black_36dp = 2131165220;
    
    public static final int abc_ic_star_half_black_48dp = 2131165221;
    
    public static final int abc_ic_voice_search_api_material = 2131165222;
    
    public static final int abc_item_background_holo_dark = 2131165223;
    
    public static final int abc_item_background_holo_light = 2131165224;
    
    public static final int abc_list_divider_mtrl_alpha = 2131165225;
    
    public static final int abc_list_focused_holo = 2131165226;
    
    public static final int abc_list_longpressed_holo = 2131165227;
    
    public static final int abc_list_pressed_holo_dark = 2131165228;
    
    public static final int abc_list_pressed_holo_light = 2131165229;
    
    public static final int abc_list_selector_background_transition_holo_dark = 2131165230;
    
    public static final int abc_list_selector_background_transition_holo_light = 2131165231;
    
    public static final int abc_list_selector_disabled_holo_dark = 2131165232;
    
    public static final int abc_list_selector_disabled_holo_light = 2131165233;
    
    public static final int abc_list_selector_holo_dark = 2131165234;
    
    public static final int abc_list_selector_holo_light = 2131165235;
    
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165236;
    
    public static final int abc_popup_background_mtrl_mult = 2131165237;
    
    public static final int abc_ratingbar_indicator_material = 2131165238;
    
    public static final int abc_ratingbar_material = 2131165239;
    
    public static final int abc_ratingbar_small_material = 2131165240;
    
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165241;
    
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165242;
    
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165243;
    
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165244;
    
    public static final int abc_scrubber_track_mtrl_alpha = 2131165245;
    
    public static final int abc_seekbar_thumb_material = 2131165246;
    
    public static final int abc_seekbar_tick_mark_material = 2131165247;
    
    public static final int abc_seekbar_track_material = 2131165248;
    
    public static final int abc_spinner_mtrl_am_alpha = 2131165249;
    
    public static final int abc_spinner_textfield_background_material = 2131165250;
    
    public static final int abc_switch_thumb_material = 2131165251;
    
    public static final int abc_switch_track_mtrl_alpha = 2131165252;
    
    public static final int abc_tab_indicator_material = 2131165253;
    
    public static final int abc_tab_indicator_mtrl_alpha = 2131165254;
    
    public static final int abc_text_cursor_material = 2131165255;
    
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165256;
    
    public static final int abc_text_select_handle_left_mtrl_light = 2131165257;
    
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165258;
    
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165259;
    
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165260;
    
    public static final int abc_text_select_handle_right_mtrl_light = 2131165261;
    
    public static final int abc_textfield_activated_mtrl_alpha = 2131165262;
    
    public static final int abc_textfield_default_mtrl_alpha = 2131165263;
    
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165264;
    
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165265;
    
    public static final int abc_textfield_search_material = 2131165266;

    /**
     * Last value of the consecutive run; the next field jumps to 2131165299, so no field here
     * holds any of the 31 values 2131165268 to 2131165298.
     */
    public static final int abc_vector_test = 2131165267;
    /**
     * From here on the fields are packed without blank lines, and the values still climb but skip
     * numbers between many neighbours, as from background_dialog_info at 2131165306 to
     * banner_bms_logo_delete at 2131165314, so the distance between two values says nothing about
     * how many fields lie between them.
     */
    public static final int auto_protect_layout = 2131165299;
    public static final int auto_protect_layout_cut = 2131165300;
    public static final int auto_protect_logo_cut = 2131165301;
    public static final int back = 2131165303;
    /**
     * A name and its 2018-suffixed twin, here back and back_2018, are separate fields with
     * separate values, 2131165303 and 2131165304; the same holds for bg_button and bg_button_2018
     * below.
     */
    public static final int back_2018 = 2131165304;
    public static final int back_icon = 2131165305;
    public static final int background_dialog_info = 2131165306;
    public static final int banner_bms_logo_delete = 2131165314;
    public static final int banner_bms_logo_home = 2131165315;
    public static final int banner_bms_logo_home_2 = 2131165316;
    public static final int banner_bms_logo_not_home = 2131165317;
    public static final int banner_bms_logo_not_home_app_lock = 2131165318;
    public static final int banner_dialog = 2131165319;
    public static final int bg_bms = 2131165322;
    public static final int bg_button = 2131165323;
    public static final int bg_button_2018 = 2131165324;
    public static final int bg_button_block_call_spam = 2131165325;
    public static final int bg_button_cancel_2018 = 2131165326;
    public static final int bg_button_cancel_normal_2018 = 2131165327;
    public static final int bg_button_cancel_press_2018 = 2131165328;
    public static final int bg_button_focus = 2131165329;
    public static final int bg_button_normal = 2131165330;
    public static final int bg_button_normal_2018 = 2131165331;
    public static final int bg_button_ok = 2131165332;
    public static final int bg_button_ok_normal = 2131165333;
    public static final int bg_button_ok_press = 2131165334;
    public static final int bg_button_press_2018 = 2131165335;
    public static final int bg_call_spam = 2131165336;
    public static final int bg_dialog_2018 = 2131165337;
    public static final int bg_dialog_button_cancel = 2131165338;
    public static final int bg_dialog_button_cancel_normal = 2131165339;
    public static final int bg_dialog_button_cancel_press = 2131165340;
    public static final int bg_dialog_button_ok = 2131165341;
    public static final int bg_dialog_button_ok_normal = 2131165342;
    public static final int bg_dialog_button_ok_press = 2131165343;
    public static final int bg_dialog_call_spam = 2131165344;
    public static final int bg_diary = 2131165346;
    public static final int bg_diary_content = 2131165347;
    public static final int bg_diary_title = 2131165348;
    public static final int bg_edit_text_2018 = 2131165349;
    public static final int bg_edit_text_cursor = 2131165350;
    public static final int bg_edit_text_locked = 2131165351;
    public static final int bg_footer = 2131165352;
    public static final int bg_notice = 2131165353;
    public static final int bg_notice_content = 2131165354;
    public static final int bg_notice_title = 2131165355;
    public static final int bg_progess_bar_scan = 2131165357;
    public static final int bg_spinner_2018 = 2131165371;
    public static final int bg_text_button_time_2018 = 2131165372;
    public static final int bkav_icon_license = 2131165374;
    public static final int btn_radio_checked = 2131165395;
    public static final int btn_radio_unchecked = 2131165396;
    public static final int button_add = 2131165397;
    public static final int button_cancel = 2131165398;
    public static final int button_cancel_focus = 2131165399;
    public static final int button_cancel_seletor = 2131165400;
    public static final int button_ok = 2131165401;
    public static final int button_ok_disable = 2131165402;
    public static final int button_ok_focus = 2131165403;
    /**
     * buttonselector sorts after every button_ name because the underscore comes before the letter
     * s, and its value 2131165410 follows button_ok_focus at 2131165403, with the six values
     * 2131165404 to 2131165409 unused here.
     */
    public static final int buttonselector = 2131165410;
    public static final int call_spam_block = 2131165415;
    public static final int call_spam_icon = 2131165416;
    public static final int cb_checked = 2131165417;
    public static final int cb_unchecked = 2131165418;
    public static final int checkbox = 2131165419;
    public static final int checkbox_2018 = 2131165420;
    public static final int checkbox_checked = 2131165421;
    /**
     * checkbox_checked and checkbox_checked_ differ only by the trailing underscore yet hold
     * different values, 2131165421 and 2131165422, so a reference that drops or adds the
     * underscore still compiles and picks the other entry; checkbox_unchecked_, logo_not_home_ and
     * radio_checked_2018_ follow the same pattern.
     */
    public static final int checkbox_checked_ = 2131165422;
    public static final int checkbox_unchecked = 2131165423;
    public static final int checkbox_unchecked_ = 2131165424;
    public static final int close_ad = 2131165429;
    public static final int close_dialog_2018 = 2131165430;
    public static final int closebut = 2131165431;

    /**
     * Starts a run of 21 consecutive values, 2131165434 through 2131165454: one plain field, then
     * four icon or text, dark or light groups, each covering the plain name plus disabled,
     * focused, normal and pressed, five values per group.
     */
    public static final int common_full_open_on_phone = 2131165434;
    public static final int common_google_signin_btn_icon_dark = 2131165435;
    public static final int common_google_signin_btn_icon_dark_disabled = 2131165436;
    public static final int common_google_signin_btn_icon_dark_focused = 2131165437;
    public static final int common_google_signin_btn_icon_dark_normal = 2131165438;
    public static final int common_google_signin_btn_icon_dark_pressed = 2131165439;
    public static final int common_google_signin_btn_icon_light = 2131165440;
    public static final int common_google_signin_btn_icon_light_disabled = 2131165441;
    public static final int common_google_signin_btn_icon_light_focused = 2131165442;
    public static final int common_google_signin_btn_icon_light_normal = 2131165443;
    public static final int common_google_signin_btn_icon_light_pressed = 2131165444;
    public static final int common_google_signin_btn_text_dark = 2131165445;
    public static final int common_google_signin_btn_text_dark_disabled = 2131165446;
    public static final int common_google_signin_btn_text_dark_focused = 2131165447;
    public static final int common_google_signin_btn_text_dark_normal = 2131165448;
    public static final int common_google_signin_btn_text_dark_pressed = 2131165449;
    public static final int common_google_signin_btn_text_light = 2131165450;
    public static final int common_google_signin_btn_text_light_disabled = 2131165451;
    public static final int common_google_signin_btn_text_light_focused = 2131165452;
    public static final int common_google_signin_btn_text_light_normal = 2131165453;
    public static final int common_google_signin_btn_text_light_pressed = 2131165454;
    public static final int custom_edittext = 2131165461;
    public static final int custom_radio_button_2018 = 2131165462;
    public static final int custom_radio_button_selector = 2131165463;
    public static final int dialog_bg = 2131165467;
    public static final int dialog_header_bg = 2131165469;
    public static final int dialog_header_bg_2 = 2131165470;
    public static final int dialog_progressbar_border = 2131165471;
    public static final int diary = 2131165472;
    public static final int favicon = 2131165494;
    public static final int footer_title_vn = 2131165504;
    public static final int glass = 2131165507;
    public static final int help_icon = 2131165510;
    public static final int home = 2131165511;
    public static final int ic_bms = 2131165514;
    /**
     * Declared without an initializer and given its value only in the static block at the end, so
     * unlike its neighbours it is not a constant expression: other classes read it from this class
     * at run time, which makes the JVM initialize this class on the first read, and it cannot
     * serve as a case label in a switch.
     */
    public static final int ic_notify_small;
    public static final int icon_app_lock_fingerprint = 2131165535;
    public static final int icon_back_keyboard = 2131165538;
    public static final int icon_bkav = 2131165539;
    public static final int icon_bms_notify = 2131165540;
    public static final int icon_delete_keyboard = 2131165541;
    public static final int icon_down = 2131165542;
    public static final int icon_right = 2131165543;
    public static final int iconkhien512 = 2131165546;
    public static final int information_layout = 2131165555;
    public static final int insert_phone_number = 2131165557;
    public static final int iv_close = 2131165571;
    public static final int keyboard_back = 2131165573;
    public static final int keyboard_delete = 2131165574;
    public static final int keyboard_normal = 2131165575;
    public static final int keyboard_press = 2131165576;
    public static final int keyboard_selector = 2131165577;
    public static final int kichhoat = 2131165578;
    public static final int line1 = 2131165584;
    public static final int logo = 2131165590;
    public static final int logo_bphone = 2131165591;
    public static final int logo_not_home = 2131165592;
    public static final int logo_not_home_ = 2131165593;
    /**
     * The notification_ fields take eleven consecutive values, 2131165606 to 2131165616, and
     * notify_panel_notification_icon_bg follows at 2131165618, leaving 2131165617 unused.
     */
    public static final int notification_action_background = 2131165606;
    public static final int notification_bg = 2131165607;
    public static final int notification_bg_low = 2131165608;
    public static final int notification_bg_low_normal = 2131165609;
    public static final int notification_bg_low_pressed = 2131165610;
    public static final int notification_bg_normal = 2131165611;
    public static final int notification_bg_normal_pressed = 2131165612;
    public static final int notification_icon_background = 2131165613;
    public static final int notification_template_icon_bg = 2131165614;
    public static final int notification_template_icon_low_bg = 2131165615;
    public static final int notification_tile_bg = 2131165616;
    public static final int notify_panel_notification_icon_bg = 2131165618;
    /**
     * The seven person fields hold consecutive values 2131165620 to 2131165626, so in the current
     * numbering person1 + 3 equals person4, 2131165623, though nothing in the class requires that
     * spacing to stay.
     */
    public static final int person1 = 2131165620;
    public static final int person2 = 2131165621;
    public static final int person3 = 2131165622;
    public static final int person4 = 2131165623;
    public static final int person5 = 2131165624;
    public static final int person6 = 2131165625;
    public static final int person7 = 2131165626;
    public static final int progessbar_scan = 2131165637;
    public static final int progress = 2131165638;
    /**
     * progress_bar_active_service and progressbar_active_service differ only by one underscore and
     * hold different values, 2131165639 and 2131165641, with 2131165640 unused between them.
     */
    public static final int progress_bar_active_service = 2131165639;
    public static final int progressbar_active_service = 2131165641;
    /**
     * The checked trio, 2131165643 to 2131165645, and the unchecked trio, 2131165651 to
     * 2131165653, are split by five unused values, so each unchecked field currently equals its
     * checked counterpart plus 8, for example 2131165643 + 8 = 2131165651 for radio_unchecked.
     */
    public static final int radio_checked = 2131165643;
    public static final int radio_checked_2018 = 2131165644;
    public static final int radio_checked_2018_ = 2131165645;
    public static final int radio_unchecked = 2131165651;
    public static final int radio_unchecked_2018 = 2131165652;
    public static final int radio_unchecked_2018_ = 2131165653;
    public static final int safebox_icon_lock_app = 2131165701;
    public static final int search_icon = 2131165715;
    /**
     * The service_ fields, 2131165729 to 2131165737, and the setting_ fields right after them, up
     * to 2131165741, form one unbroken stretch of thirteen values.
     */
    public static final int service_access_active_bot_image = 2131165729;
    public static final int service_access_active_custom_bot_image = 2131165730;
    public static final int service_access_active_scroll_bar = 2131165731;
    public static final int service_access_active_scroll_hand_icon = 2131165732;
    public static final int service_access_active_scroll_text_tooltips = 2131165733;
    public static final int service_access_active_scroll_up = 2131165734;
    public static final int service_notify_active_bot_image = 2131165735;
    public static final int service_tooltip_notifi_bot_image = 2131165736;
    public static final int service_usage_access_active_bot_image = 2131165737;
    public static final int setting_change_info = 2131165738;
    public static final int setting_off = 2131165739;
    public static final int setting_on = 2131165740;
    public static final int setting_spinner_down = 2131165741;
    public static final int test_avata = 2131165759;
    public static final int test_bg_incoming_down = 2131165760;
    public static final int test_iv_normal = 2131165761;
    public static final int test_iv_tag = 2131165762;
    public static final int test_nav_close_white = 2131165763;
    public static final int toast_border = 2131165767;
    public static final int tooltip_frame_dark = 2131165780;
    public static final int tooltip_frame_light = 2131165781;
    public static final int u_sms_blocked_big = 2131165782;
    public static final int up = 2131165784;
    /**
     * Last and highest value, 2131165793, which is 608 above the first field's 2131165185; the
     * class declares far fewer fields than that span holds, since many values in between are
     * skipped.
     */
    public static final int widget = 2131165793;

    static {
        // Runs once, when the class is initialized, and is the only place ic_notify_small gets its
        // value; Java requires a blank final static field to be definitely assigned exactly once
        // in a static initializer, so removing or repeating this assignment fails to compile.
        ic_notify_small = 2131165524;
    }
}
