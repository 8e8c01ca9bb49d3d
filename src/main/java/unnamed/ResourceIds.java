/*
 * Holds a flat table of named int values as public static final fields, with no methods and no
 * mutable state, so other code can refer to each number by name. Declaration order follows a
 * sorted order of the names, and the values rise strictly with it from 0x7f080020 to 0x7f080628.
 * All of them share the upper sixteen bits 0x7f08, and no two fields hold the same number. Most
 * fields get their value in the declaration, which makes them compile-time constants. Fifteen are
 * blank finals that the static block at the end fills in, so those are ordinary fields read
 * through this class at run time.
 */
package unnamed;

/**
 * Declared final so it cannot be subclassed; every member is static, so callers read values as
 * ResourceIds.name without creating an instance.
 */
public final class ResourceIds {

    /**
     * Lowest value in the table; each later declaration is larger, so this field and wrap_content
     * at the end bound the whole range.
     */
    public static final int action0 = 0x7f080020;

    /**
     * Because the initializer is a constant expression, javac copies 0x7f080021 into every class
     * that reads action_bar; changing the number here leaves those classes holding the old value
     * until they are recompiled too.
     */
    public static final int action_bar = 0x7f080021;

    public static final int action_bar_activity_content = 0x7f080022;

    /**
     * The values jump from 0x7f080022 to 0x7f080025, and no field here holds 0x7f080023 or
     * 0x7f080024, so a field's value cannot be derived by adding an offset to a neighbor's.
     */
    public static final int action_bar_container = 0x7f080025;

    public static final int action_bar_root = 0x7f080027;

    public static final int action_bar_spinner = 0x7f080028;

    public static final int action_bar_subtitle = 0x7f080029;

    /**
     * Hex continues past 9: 0x7f080029 plus one is 0x7f08002a, so this value is exactly one above
     * action_bar_subtitle.
     */
    public static final int action_bar_title = 0x7f08002a;

    public static final int action_container = 0x7f08002b;

    public static final int action_context_bar = 0x7f08002c;

    public static final int action_divider = 0x7f08002d;

    public static final int action_image = 0x7f08002e;

    public static final int action_menu_divider = 0x7f08002f;

    public static final int action_menu_presenter = 0x7f080030;

    public static final int action_mode_bar = 0x7f080031;

    public static final int action_mode_bar_stub = 0x7f080032;

    public static final int action_mode_close_button = 0x7f080033;

    public static final int action_text = 0x7f080034;

    public static final int actions = 0x7f080035;

    public static final int activity_chooser_view_content = 0x7f080036;

    public static final int add = 0x7f080039;

    /**
     * After add at 0x7f080039 the next value is 0x7f08004a, a gap of seventeen, so adjacency in
     * the source says nothing about adjacency in value.
     */
    public static final int adjust_height = 0x7f08004a;

    public static final int adjust_width = 0x7f08004b;

    /**
     * alertTitle sorts before alert_message_layout because 'T' (0x54) is below '_' (0x5F) in
     * ASCII, and the values follow that order: 0x7f08004c, then 0x7f08004d.
     */
    public static final int alertTitle = 0x7f08004c;

    public static final int alert_message_layout = 0x7f08004d;

    public static final int async = 0x7f080056;

    public static final int auto = 0x7f080057;

    public static final int auto_protect_logo = 0x7f08005c;

    public static final int auto_quality = 0x7f08005d;

    /**
     * Fields with the b_ prefix sort together and so occupy one stretch of values, from 0x7f080068
     * here to 0x7f080099 at b_view_call_spam_select_type_ok.
     */
    public static final int b_activity_permission_access_cancel = 0x7f080068;

    public static final int b_activity_permission_access_ok = 0x7f080069;

    public static final int b_activity_service_advance_active_cancel = 0x7f08006e;

    public static final int b_activity_service_advance_active_ok = 0x7f08006f;

    public static final int b_banner_bms_back_on_off = 0x7f080074;

    public static final int b_banner_bms_logo = 0x7f080075;

    public static final int b_dialog_checkbox_layout_button_cancel = 0x7f080076;

    public static final int b_dialog_checkbox_layout_button_ok = 0x7f080077;

    /**
     * A name that extends another, …_ok followed by …_ok_ll_ok, sorts right after it, which is why
     * this value is 0x7f080078, one above the field before it.
     */
    public static final int b_dialog_checkbox_layout_button_ok_ll_ok = 0x7f080078;

    public static final int b_dialog_edit_text_layout_button_add_add = 0x7f080079;

    public static final int b_dialog_edit_text_layout_button_cancel = 0x7f08007a;

    public static final int b_dialog_edit_text_layout_button_ok = 0x7f08007b;

    public static final int b_dialog_edit_text_layout_button_ok_add = 0x7f08007c;

    public static final int b_dialog_edit_text_layout_button_ok_ll_ok = 0x7f08007d;

    public static final int b_dialog_info_button_cancel = 0x7f08007e;

    public static final int b_dialog_info_button_ok = 0x7f08007f;

    public static final int b_dialog_info_button_ok_cancel_add_add = 0x7f080080;

    public static final int b_dialog_info_button_ok_cancel_add_ok = 0x7f080081;

    public static final int b_dialog_info_button_ok_ll_ok = 0x7f080082;

    public static final int b_dialog_info_close = 0x7f080083;

    public static final int b_dialog_radio_choose_layout_button_cancel = 0x7f080085;

    public static final int b_dialog_radio_choose_layout_button_ok = 0x7f080086;

    public static final int b_dialog_radio_choose_layout_button_ok_ll_ok = 0x7f080087;

    public static final int b_layout_restore_delete_cancel_cancel = 0x7f080093;

    public static final int b_layout_restore_delete_cancel_delete = 0x7f080094;

    public static final int b_layout_restore_delete_cancel_restore = 0x7f080095;

    public static final int b_view_call_spam_cup = 0x7f080097;

    public static final int b_view_call_spam_select_type_cancel = 0x7f080098;

    public static final int b_view_call_spam_select_type_ok = 0x7f080099;

    /**
     * The value jumps from 0x7f080099 to 0x7f0800be here; sorting by name, not by any grouping of
     * meaning, decides which fields sit next to each other.
     */
    public static final int blocking = 0x7f0800be;

    public static final int bold = 0x7f0800c2;

    public static final int bottom = 0x7f0800c4;

    /**
     * Blank final with no initializer. Java requires the static block below to assign it exactly
     * once before class initialization finishes, and it rejects both a missing and a second
     * assignment at compile time.
     */
    public static final int bottomtext;

    /**
     * Because it is not a constant expression, bt_cancel cannot serve as a switch case label,
     * unlike neighbors such as bottom or button. Code in other classes gets its value at run time
     * through this class, which runs class initialization first.
     */
    public static final int bt_cancel;

    /**
     * The static block gives this field 0x7f0800cc, which falls between bt_cancel at 0x7f0800ca
     * and bt_ok at 0x7f0800cf, so moving the assignment out of the declaration keeps the ascending
     * order.
     */
    public static final int bt_disconect;

    public static final int bt_ok;

    /**
     * Back to a constant initializer; 0x7f0800e2 follows bt_ok's 0x7f0800cf from the static block,
     * so the order holds across both kinds of field.
     */
    public static final int button = 0x7f0800e2;

    public static final int buttonPanel = 0x7f0800e3;

    /**
     * Again an uppercase letter sorts before '_': buttonPanel at 0x7f0800e3 comes before button_ok
     * at 0x7f0800ee.
     */
    public static final int button_ok = 0x7f0800ee;

    public static final int cancel_action = 0x7f0800ff;

    public static final int cancel_button = 0x7f080100;

    /**
     * The three checkbox fields hold consecutive values from 0x7f08010d to 0x7f08010f, but the
     * radio-button run that follows starts at 0x7f080111, so index arithmetic inside one run does
     * not carry over to the next.
     */
    public static final int cb_dialog_checkbox_layout_checkbox_1 = 0x7f08010d;

    public static final int cb_dialog_checkbox_layout_checkbox_2 = 0x7f08010e;

    public static final int cb_dialog_checkbox_layout_checkbox_3 = 0x7f08010f;

    public static final int cb_dialog_radio_choose_layout_radio_button_1 = 0x7f080111;

    public static final int cb_dialog_radio_choose_layout_radio_button_2 = 0x7f080112;

    public static final int cb_dialog_radio_choose_layout_radio_button_3 = 0x7f080113;

    public static final int cb_row_contact_info_check = 0x7f08011e;

    public static final int cb_row_main_bms_check_box = 0x7f080123;

    public static final int center = 0x7f080128;

    public static final int change_pass_button = 0x7f08012f;

    public static final int checkbox = 0x7f080136;

    public static final int checkbox_email = 0x7f08013b;

    public static final int checkbox_phone = 0x7f08013e;

    public static final int chronometer = 0x7f080148;

    public static final int contentPanel = 0x7f08015a;

    public static final int content_textview = 0x7f08015b;

    public static final int custom = 0x7f080161;

    public static final int customPanel = 0x7f080162;

    public static final int dark = 0x7f08016b;

    public static final int decor_content_parent = 0x7f08016f;

    public static final int default_activity_button = 0x7f080171;

    public static final int detail = 0x7f080173;

    public static final int edit_query = 0x7f0801a7;

    public static final int end = 0x7f0801af;

    public static final int end_padder = 0x7f0801b0;

    public static final int et_app_lock_pin_input_password = 0x7f0801bb;

    public static final int et_banner_bms_back_search = 0x7f0801bc;

    public static final int et_dialog_edit_text_layout_content = 0x7f0801bd;

    public static final int expand_activities_button = 0x7f0801c5;

    public static final int expanded_menu = 0x7f0801c6;

    public static final int fillRipple = 0x7f0801d0;

    public static final int fix = 0x7f0801d4;

    public static final int float_bg1 = 0x7f0801e4;

    public static final int float_close = 0x7f0801e5;

    public static final int forever = 0x7f0801e9;

    public static final int formatted = 0x7f0801ec;

    public static final int grayscale = 0x7f0801fc;

    public static final int high_quality = 0x7f08020b;

    public static final int home = 0x7f08020e;

    public static final int homepage = 0x7f080210;

    /**
     * Blank final, set to 0x7f080213 in the static block, one below ib_banner_bms_notice_back and
     * three above homepage at 0x7f080210.
     */
    public static final int ib_banner_bms_back_back;

    public static final int ib_banner_bms_notice_back = 0x7f080214;

    public static final int icon = 0x7f080233;

    public static final int icon_group = 0x7f080234;

    public static final int icon_only = 0x7f080236;

    public static final int ignore = 0x7f080239;

    public static final int image = 0x7f08023a;

    public static final int imageView = 0x7f08023b;

    /**
     * Blank final; the static block's 0x7f080241 places it right before info at 0x7f080242.
     */
    public static final int imagenotify;

    public static final int info = 0x7f080242;

    public static final int italic = 0x7f08024f;

    public static final int iv_app_lock_pattern_icon = 0x7f080257;

    public static final int iv_app_lock_pin_icon = 0x7f080258;

    public static final int iv_banner_app_lock_fingerprint = 0x7f080259;

    public static final int iv_banner_bms_logo_fingerprint = 0x7f08025a;

    public static final int iv_banner_bms_notice_bg_title = 0x7f08025b;

    public static final int iv_popup_windows_icon = 0x7f080288;

    public static final int iv_row_contact_info_icon = 0x7f08028d;

    public static final int iv_row_main_bms_icon = 0x7f080294;

    public static final int iv_row_sms_calllog_info_icon = 0x7f080296;

    public static final int iv_service_access_active_bot_close = 0x7f08029a;

    public static final int iv_service_access_active_custom_close = 0x7f08029b;

    public static final int iv_service_access_active_scroll_close = 0x7f08029c;

    public static final int iv_service_access_active_scroll_down = 0x7f08029d;

    public static final int iv_service_access_active_scroll_hand = 0x7f08029e;

    public static final int iv_service_notify_active_close = 0x7f08029f;

    public static final int iv_service_tooltip_notifi_bot_close = 0x7f0802a0;

    public static final int iv_service_usage_access_active_close = 0x7f0802a1;

    public static final int iv_tag = 0x7f0802a3;

    public static final int iv_tag_sub = 0x7f0802a4;

    public static final int iv_title_bar_not_home_logo = 0x7f0802a5;

    public static final int iv_view_call_spam_close = 0x7f0802a6;

    public static final int justified = 0x7f0802aa;

    public static final int keyboard_app_lock_pin = 0x7f0802b0;

    public static final int left = 0x7f0802cd;

    public static final int light = 0x7f0802d0;

    public static final int line1 = 0x7f0802d1;

    /**
     * line1 and line3 hold adjacent values, 0x7f0802d1 and 0x7f0802d2; the digit in a name does
     * not set the number, only the field's sort position does.
     */
    public static final int line3 = 0x7f0802d2;

    public static final int listMode = 0x7f0802d7;

    public static final int list_item = 0x7f0802d9;

    public static final int ll_activity_access_active_category = 0x7f0802dd;

    public static final int ll_activity_access_active_content = 0x7f0802de;

    public static final int ll_activity_access_active_switch = 0x7f0802df;

    public static final int ll_activity_notify_active_content = 0x7f0802e2;

    public static final int ll_activity_service_advance_active_button = 0x7f0802e6;

    public static final int ll_activity_service_advance_active_progress = 0x7f0802e7;

    public static final int ll_activity_usage_access_active_content = 0x7f0802e8;

    public static final int ll_app_lock_pattern_background = 0x7f0802ec;

    public static final int ll_app_lock_pin_background = 0x7f0802ed;

    public static final int ll_banner_bms_back = 0x7f0802ee;

    public static final int ll_banner_bms_back_title = 0x7f0802ef;

    public static final int ll_banner_bms_notice = 0x7f0802f0;

    public static final int ll_banner_bms_notice_title = 0x7f0802f1;

    /**
     * The digits in this name play no part in its value, 0x7f0802f3, which just follows
     * ll_banner_bms_notice_title at 0x7f0802f1.
     */
    public static final int ll_dialog_banner_2018 = 0x7f0802f3;

    public static final int ll_dialog_checkbox_layout_button_ok = 0x7f0802f4;

    public static final int ll_dialog_checkbox_layout_button_ok_cancel = 0x7f0802f5;

    public static final int ll_dialog_checkbox_layout_checkbox = 0x7f0802f6;

    public static final int ll_dialog_checkbox_layout_content_info = 0x7f0802f7;

    public static final int ll_dialog_edit_text_layout_button_ok = 0x7f0802f8;

    public static final int ll_dialog_edit_text_layout_button_ok_cancel = 0x7f0802f9;

    public static final int ll_dialog_edit_text_layout_button_ok_cancel_add = 0x7f0802fa;

    public static final int ll_dialog_edit_text_layout_content_info = 0x7f0802fb;

    public static final int ll_dialog_info_button_ok = 0x7f0802fc;

    public static final int ll_dialog_info_button_ok_cancel = 0x7f0802fd;

    public static final int ll_dialog_info_button_ok_cancel_add = 0x7f0802fe;

    public static final int ll_dialog_info_content_info = 0x7f0802ff;

    public static final int ll_dialog_radio_choose_layout_button_ok = 0x7f080301;

    public static final int ll_dialog_radio_choose_layout_button_ok_cancel = 0x7f080302;

    public static final int ll_dialog_radio_choose_layout_content_info = 0x7f080303;

    public static final int ll_dialog_radio_choose_layout_radio_button = 0x7f080304;

    /**
     * The value jumps by 0x20, from 0x7f080304 to 0x7f080324; no field here holds the numbers in
     * between.
     */
    public static final int ll_layout_restore_delete_cancel = 0x7f080324;

    public static final int ll_popup_windows_content = 0x7f080328;

    public static final int ll_popup_windows_item = 0x7f080329;

    public static final int ll_row_main_bms = 0x7f08032c;

    public static final int ll_tag = 0x7f08032e;

    public static final int ll_view_call_spam_close = 0x7f08032f;

    public static final int ll_view_call_spam_select_type_button = 0x7f080330;

    public static final int ll_view_call_spam_select_type_button_ok_cancel = 0x7f080331;

    public static final int ll_view_call_spam_select_type_info = 0x7f080332;

    public static final int lock_height = 0x7f080337;

    public static final int lock_width = 0x7f080339;

    public static final int logo = 0x7f080345;

    public static final int low_quality = 0x7f080347;

    /**
     * Blank final; the static block sets 0x7f080348, between low_quality at 0x7f080347 and the
     * next field at 0x7f080349.
     */
    public static final int lstThreads;

    public static final int lv_activity_access_active_list_default = 0x7f080349;

    public static final int lv_activity_contacts_list_content = 0x7f08034a;

    public static final int lv_activity_notify_active_list_default = 0x7f08034e;

    public static final int lv_listview_layout_content = 0x7f080352;

    public static final int media_actions = 0x7f080362;

    public static final int message = 0x7f080366;

    public static final int multiply = 0x7f080387;

    public static final int no_cache = 0x7f080390;

    public static final int none = 0x7f080391;

    public static final int normal = 0x7f080392;

    public static final int notification_background = 0x7f08039d;

    public static final int notification_main_column = 0x7f0803a0;

    public static final int notification_main_column_container = 0x7f0803a1;

    public static final int parentPanel = 0x7f0803c7;

    public static final int pb_activity_service_advance_active_step_complete = 0x7f0803ca;

    public static final int photo_view = 0x7f0803cf;

    public static final int plain = 0x7f0803d2;

    public static final int progress_circular = 0x7f0803e6;

    public static final int progress_horizontal = 0x7f0803ef;

    public static final int progressbar_circle = 0x7f0803f1;

    public static final int pv_app_lock_pattern_board = 0x7f080402;

    public static final int radio = 0x7f080403;

    public static final int rb_view_call_spam_select_type_not_spam = 0x7f08040e;

    public static final int rb_view_call_spam_select_type_spam = 0x7f08040f;

    public static final int recommend_details;

    /**
     * recommend_ok is a compile-time constant, while recommend_details (0x7f080413) and
     * recommend_title (0x7f080415) on either side of it are not, even though the three values are
     * consecutive. Only this one can appear as a switch case label.
     */
    public static final int recommend_ok = 0x7f080414;

    public static final int recommend_title;

    public static final int right = 0x7f08042d;

    public static final int right_icon = 0x7f08042f;

    public static final int right_side = 0x7f080430;

    public static final int ripple_content = 0x7f080431;

    public static final int rl_action = 0x7f080432;

    public static final int rl_float_top = 0x7f08043a;

    public static final int rl_icon = 0x7f080440;

    public static final int rl_tag = 0x7f080463;

    public static final int rl_tag_sub = 0x7f080464;

    public static final int rl_title_bar_info = 0x7f080468;

    public static final int root_layout_row_sms_list = 0x7f08046d;

    public static final int screen = 0x7f080495;

    public static final int scrollIndicatorDown = 0x7f080498;

    public static final int scrollIndicatorUp = 0x7f080499;

    public static final int scrollView = 0x7f08049a;

    /**
     * The ten search_ fields hold consecutive values from 0x7f0804a2 to 0x7f0804ab, with no gap
     * inside the run.
     */
    public static final int search_badge = 0x7f0804a2;

    public static final int search_bar = 0x7f0804a3;

    public static final int search_button = 0x7f0804a4;

    public static final int search_close_btn = 0x7f0804a5;

    public static final int search_edit_frame = 0x7f0804a6;

    public static final int search_go_btn = 0x7f0804a7;

    public static final int search_mag_icon = 0x7f0804a8;

    public static final int search_plate = 0x7f0804a9;

    public static final int search_src_text = 0x7f0804aa;

    public static final int search_voice_btn = 0x7f0804ab;

    public static final int select_dialog_listview = 0x7f0804b9;

    public static final int shortcut = 0x7f0804c9;

    public static final int spacer = 0x7f0804d6;

    public static final int split_action_bar = 0x7f0804da;

    public static final int square = 0x7f0804db;

    public static final int src_atop = 0x7f0804dc;

    public static final int src_in = 0x7f0804dd;

    public static final int src_over = 0x7f0804de;

    public static final int standard = 0x7f0804df;

    public static final int start = 0x7f0804e0;

    public static final int status_bar_latest_event_content = 0x7f0804e2;

    public static final int status_widget = 0x7f0804e3;

    public static final int strikeThru = 0x7f0804e8;

    public static final int strokeRipple = 0x7f0804e9;

    public static final int submenuarrow = 0x7f0804ea;

    public static final int submit_area = 0x7f0804eb;

    public static final int sv_popup_windows = 0x7f0804f4;

    public static final int tabMode = 0x7f0804f6;

    public static final int tag_transition_group = 0x7f0804f7;

    public static final int text = 0x7f0804fa;

    /**
     * text2 sorts before textSpacerNoButtons because '2' is below 'S' in ASCII, and both come
     * before text_content since '_' is above 'S'.
     */
    public static final int text2 = 0x7f0804fb;

    public static final int textSpacerNoButtons = 0x7f0804ff;

    public static final int textSpacerNoTitle = 0x7f080500;

    public static final int text_content = 0x7f08050a;

    public static final int text_title = 0x7f08050c;

    /**
     * Blank final, set to 0x7f080511 in the static block; texttitnotify below takes 0x7f080512.
     */
    public static final int textnotify;

    public static final int texttitnotify;

    public static final int textview_content = 0x7f080515;

    public static final int time = 0x7f080522;

    public static final int timetexttitnotify = 0x7f080527;

    public static final int title = 0x7f080528;

    public static final int titleDividerNoCustom = 0x7f080529;

    public static final int title_template = 0x7f08052a;

    public static final int toast_layout_root = 0x7f08052b;

    public static final int top = 0x7f080530;

    public static final int topPanel = 0x7f080531;

    /**
     * Blank final; its static-block value 0x7f080533 falls between topPanel at 0x7f080531 and
     * tvTitle at 0x7f08053c.
     */
    public static final int toptext;

    /**
     * tvTitle and tv_title differ only in case and underscore but hold different values,
     * 0x7f08053c and 0x7f0805ee. Using one in place of the other still compiles and yields a
     * different number.
     */
    public static final int tvTitle = 0x7f08053c;

    public static final int tv_activity_contacts_list_empty = 0x7f080548;

    public static final int tv_activity_permission_access_content = 0x7f08055a;

    public static final int tv_activity_service_advance_active_content = 0x7f08055d;

    public static final int tv_activity_service_advance_active_step = 0x7f08055e;

    public static final int tv_activity_service_advance_active_step_complete = 0x7f08055f;

    public static final int tv_activity_service_advance_active_title = 0x7f080560;

    public static final int tv_activity_service_advance_active_title_2 = 0x7f080561;

    public static final int tv_app_lock_pattern_note = 0x7f080564;

    public static final int tv_app_lock_pin_login = 0x7f080565;

    /**
     * Blank final, set to 0x7f080567 in the static block, one below tv_banner_bms_notice_title,
     * which is a plain constant.
     */
    public static final int tv_banner_bms_back_title;

    public static final int tv_banner_bms_notice_title = 0x7f080568;

    public static final int tv_calllog_time = 0x7f080569;

    public static final int tv_content = 0x7f08056f;

    /**
     * Blank final with 0x7f080573; it is unrelated in value to detail (0x7f080173) despite the
     * shared word in the name.
     */
    public static final int tv_detail;

    public static final int tv_dialog_checkbox_layout_content_info = 0x7f080574;

    public static final int tv_dialog_checkbox_layout_title = 0x7f080575;

    public static final int tv_dialog_edit_text_layout_content_info = 0x7f080576;

    public static final int tv_dialog_edit_text_layout_title = 0x7f080577;

    public static final int tv_dialog_info_content_info = 0x7f080578;

    public static final int tv_dialog_info_title = 0x7f080579;

    public static final int tv_dialog_radio_choose_layout_content_info = 0x7f08057d;

    public static final int tv_dialog_radio_choose_layout_title = 0x7f08057e;

    public static final int tv_location = 0x7f0805b5;

    public static final int tv_number = 0x7f0805c0;

    public static final int tv_number_name = 0x7f0805c1;

    public static final int tv_number_name_2 = 0x7f0805c2;

    public static final int tv_operator = 0x7f0805c3;

    public static final int tv_popup_windows_title = 0x7f0805c6;

    public static final int tv_row_contact_info_content = 0x7f0805ce;

    public static final int tv_row_contact_info_title = 0x7f0805cf;

    public static final int tv_row_main_bms_content = 0x7f0805d6;

    public static final int tv_row_main_bms_title = 0x7f0805d7;

    public static final int tv_row_sms_calllog_info_content = 0x7f0805dc;

    public static final int tv_row_sms_calllog_info_title = 0x7f0805dd;

    public static final int tv_service_access_active_bot = 0x7f0805e7;

    public static final int tv_service_access_active_custom_bot = 0x7f0805e8;

    public static final int tv_service_access_active_scroll_view = 0x7f0805e9;

    public static final int tv_service_notify_active_bot = 0x7f0805ea;

    public static final int tv_service_usage_access_active = 0x7f0805eb;

    public static final int tv_tag_main = 0x7f0805ec;

    public static final int tv_tag_sub = 0x7f0805ed;

    /**
     * Last of the blank finals in declaration order; the static block assigns 0x7f0805ee, between
     * tv_tag_sub and tv_type.
     */
    public static final int tv_title;

    public static final int tv_type = 0x7f0805f1;

    public static final int tv_view_call_spam_content = 0x7f0805f7;

    public static final int tv_view_call_spam_info = 0x7f0805f8;

    public static final int tv_view_call_spam_number = 0x7f0805f9;

    public static final int tv_view_call_spam_select_type_content_info = 0x7f0805fa;

    public static final int tv_view_call_spam_select_type_title = 0x7f0805fb;

    public static final int underline = 0x7f080606;

    public static final int uniform = 0x7f080607;

    public static final int up = 0x7f08060c;

    public static final int wide = 0x7f080625;

    public static final int widget_layout = 0x7f080626;

    /**
     * Highest value in the table, 0x7f080628; nothing after it holds a larger number.
     */
    public static final int wrap_content = 0x7f080628;

    static {
        // Runs once, when the JVM initializes the class, and assigns the fifteen blank finals in
        // turn. Any reader of these fields sees the values only after this block has completed.
        bottomtext = 0x7f0800c8;
        bt_cancel = 0x7f0800ca;
        bt_disconect = 0x7f0800cc;
        bt_ok = 0x7f0800cf;
        ib_banner_bms_back_back = 0x7f080213;
        imagenotify = 0x7f080241;
        lstThreads = 0x7f080348;
        // recommend_ok stays a constant declaration, so only the two recommend_ fields around it
        // are set here, with values one below and one above its own.
        recommend_details = 0x7f080413;
        recommend_title = 0x7f080415;
        textnotify = 0x7f080511;
        texttitnotify = 0x7f080512;
        toptext = 0x7f080533;
        tv_banner_bms_back_title = 0x7f080567;
        tv_detail = 0x7f080573;
        // The final assignment; after it every blank final in the class has its single value, as
        // definite assignment requires.
        tv_title = 0x7f0805ee;
    }
}
