/*
 * Maps a fixed set of names to int identifiers that other code reads, with one public static final
 * field per name and no methods or mutable state. Most fields carry their value in an initializer,
 * so they are compile-time constants. The rest are blank finals that the static block at the end
 * assigns once each when the class initializes. Both kinds read the same to a caller, but only the
 * initialized ones can be inlined by the compiler or used where Java demands a constant
 * expression. Every value shares the high bits 0x7f08, and the values rise along the ASCII name
 * order of the declarations.
 */
package unnamed;

/**
 * The class is final, so nothing can subclass it. It declares no constructor, so the compiler
 * supplies a public no-argument one. Every member is static, so callers read a field as
 * ResourceIds2.name and never need an instance. Any code can read the fields, but none can
 * reassign them after initialization.
 */
public final class ResourceIds2 {
    /**
     * A static final int with a constant initializer is a constant variable, so javac copies its
     * value into each class that reads it. A caller compiled against 0x7f08000b keeps that number
     * even if this line changes, until the caller is also recompiled. Reading such a field also
     * does not trigger initialization of this class.
     */
    public static final int LinearLayout04 = 0x7f08000b;
    /**
     * Declarations follow the ASCII order of their names, in which uppercase letters sort before
     * lowercase ones. That is why LinearLayout04 and RelativeLayout01 come before action0, and why
     * 0x7f08000e here is larger than the 0x7f08000b above it.
     */
    public static final int RelativeLayout01 = 0x7f08000e;
    /**
     * Values are not contiguous. RelativeLayout01 holds 0x7f08000e and action0 holds 0x7f080020, a
     * jump of 0x12, so a field's value cannot be found by adding one to its neighbour's; each must
     * be read from its own declaration.
     */
    public static final int action0 = 0x7f080020;
    public static final int action_bar = 0x7f080021;
    public static final int action_bar_activity_content = 0x7f080022;
    public static final int action_bar_container = 0x7f080025;
    public static final int action_bar_root = 0x7f080027;
    public static final int action_bar_spinner = 0x7f080028;
    public static final int action_bar_subtitle = 0x7f080029;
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
    /**
     * add holds 0x7f080039, and the three add_blacklist_from_ blank finals below it hold
     * 0x7f08003a, 0x7f08003c and 0x7f08003d. The constant add_blacklist_from_call_log_textview
     * sits at 0x7f08003b between them, so blank and initialized fields interleave within one
     * ascending run.
     */
    public static final int add = 0x7f080039;
    /**
     * First blank final in the class. It has no initializer, so it is not a constant expression,
     * even though its value never changes once the static block sets it to 0x7f08003a. A caller
     * reads it at run time, which forces this class to be initialized first. It cannot serve as a
     * switch case label or as an annotation element value.
     */
    public static final int add_blacklist_from_call_log;
    /**
     * This name sorts between call_log and contacts because the comparison runs character by
     * character. After the shared add_blacklist_from_c, the 'a' of call_log precedes the 'o' of
     * contacts, and call_log is a prefix of call_log_textview, so the shorter name comes first.
     */
    public static final int add_blacklist_from_call_log_textview = 0x7f08003b;
    public static final int add_blacklist_from_contacts;
    public static final int add_blacklist_from_sms;
    public static final int add_blacklist_from_sms_textview = 0x7f08003e;
    /**
     * The blank finals add_new_word_editbox, add_time_rule_button and add_whitelist_editbox take
     * 0x7f080041, 0x7f080042 and 0x7f080043, just below addnewwordtextview at 0x7f080044.
     * Underscore sorts before lowercase letters, so every add_ name precedes addnewwordtextview.
     */
    public static final int add_new_word_editbox;
    public static final int add_time_rule_button;
    public static final int add_whitelist_editbox;
    public static final int addnewwordtextview = 0x7f080044;
    public static final int addrangenumbertextblacklist = 0x7f080045;
    public static final int addwhitelistrangnumber = 0x7f080049;
    public static final int adjust_height = 0x7f08004a;
    public static final int adjust_width = 0x7f08004b;
    /**
     * alertTitle precedes alert_message_layout because uppercase 'T' sorts before '_' in ASCII.
     * Their values, 0x7f08004c and 0x7f08004d, follow the same order.
     */
    public static final int alertTitle = 0x7f08004c;
    public static final int alert_message_layout = 0x7f08004d;
    public static final int alwaysalowstextview = 0x7f080050;
    public static final int alwaysblocktextview = 0x7f080051;
    public static final int async = 0x7f080056;
    public static final int auto = 0x7f080057;
    public static final int auto_protect_logo = 0x7f08005c;
    public static final int auto_quality = 0x7f08005d;
    public static final int b_activity_permission_access_cancel = 0x7f080068;
    public static final int b_activity_permission_access_ok = 0x7f080069;
    public static final int b_activity_service_advance_active_cancel = 0x7f08006e;
    public static final int b_activity_service_advance_active_ok = 0x7f08006f;
    public static final int b_banner_bms_back_on_off = 0x7f080074;
    /**
     * b_banner_bms_logo sits between the constants 0x7f080074 above and 0x7f080076 below, and the
     * static block fills that gap with 0x7f080075.
     */
    public static final int b_banner_bms_logo;
    public static final int b_dialog_checkbox_layout_button_cancel = 0x7f080076;
    public static final int b_dialog_checkbox_layout_button_ok = 0x7f080077;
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
    /**
     * These three blank finals take 0x7f08008e, 0x7f08008f and 0x7f080090 in the static block.
     * They keep the same call_log, contacts, sms order as the add_blacklist_from_ group near the
     * top.
     */
    public static final int b_fragment_spam_add_whitelist_from_call_log;
    public static final int b_fragment_spam_add_whitelist_from_contacts;
    public static final int b_fragment_spam_add_whitelist_from_sms;
    public static final int b_layout_restore_delete_cancel_cancel = 0x7f080093;
    public static final int b_layout_restore_delete_cancel_delete = 0x7f080094;
    public static final int b_layout_restore_delete_cancel_restore = 0x7f080095;
    public static final int b_view_call_spam_cup = 0x7f080097;
    public static final int b_view_call_spam_select_type_cancel = 0x7f080098;
    public static final int b_view_call_spam_select_type_ok = 0x7f080099;
    public static final int back_multi_log = 0x7f08009e;
    public static final int back_sms_spam_th;
    public static final int blacklist_button = 0x7f0800b5;
    public static final int blacklistbuttontextview = 0x7f0800b6;
    public static final int block_content_button = 0x7f0800b7;
    /**
     * From block_time_button down to blocktimebuttontextview, the values run without a gap from
     * 0x7f0800b8 to 0x7f0800c0, nine consecutive numbers. Only blockcontentbuttontextview
     * (0x7f0800bd) and blocking (0x7f0800be) in that run are initialized constants.
     */
    public static final int block_time_button;
    public static final int block_timename_edit;
    public static final int block_unknown_checkbox;
    public static final int block_wappush;
    public static final int blockcall_blacklist_checkbox1;
    public static final int blockcontentbuttontextview = 0x7f0800bd;
    public static final int blocking = 0x7f0800be;
    public static final int blocksms_blacklist_checkbox1;
    public static final int blocktimebuttontextview;
    public static final int bmsMainLayout = 0x7f0800c1;
    public static final int bold = 0x7f0800c2;
    public static final int bottom = 0x7f0800c4;
    public static final int bottomtext;
    public static final int bt_cancel = 0x7f0800ca;
    public static final int bt_ok = 0x7f0800cf;
    public static final int btnCreateMsg = 0x7f0800d5;
    public static final int button = 0x7f0800e2;
    public static final int buttonPanel = 0x7f0800e3;
    public static final int button_ok = 0x7f0800ee;
    public static final int buy_button;
    public static final int cancel_action = 0x7f0800ff;
    public static final int cancel_button = 0x7f080100;
    /**
     * The numbered dialog checkboxes are consecutive, 0x7f08010d to 0x7f08010f, and so are the
     * three radio buttons below at 0x7f080111 to 0x7f080113. No field here holds 0x7f080110, so
     * the two runs do not form one sequence.
     */
    public static final int cb_dialog_checkbox_layout_checkbox_1 = 0x7f08010d;
    public static final int cb_dialog_checkbox_layout_checkbox_2 = 0x7f08010e;
    public static final int cb_dialog_checkbox_layout_checkbox_3 = 0x7f08010f;
    public static final int cb_dialog_radio_choose_layout_radio_button_1 = 0x7f080111;
    public static final int cb_dialog_radio_choose_layout_radio_button_2 = 0x7f080112;
    public static final int cb_dialog_radio_choose_layout_radio_button_3 = 0x7f080113;
    /**
     * The four cb_fragment_spam_ blank finals get 0x7f080114 to 0x7f080117 in the static block.
     * They sit directly ahead of the initialized cb_fragment_spam_white_list_content at
     * 0x7f080118.
     */
    public static final int cb_fragment_spam_blacklist_block_call;
    public static final int cb_fragment_spam_blacklist_block_sms;
    public static final int cb_fragment_spam_show_blacklist_notification;
    public static final int cb_fragment_spam_show_content_block_notification;
    public static final int cb_fragment_spam_white_list_content = 0x7f080118;
    public static final int cb_fragment_spam_white_list_phone_number = 0x7f080119;
    public static final int cb_row_contact_info_check = 0x7f08011e;
    public static final int cb_row_main_bms_check_box = 0x7f080123;
    public static final int center = 0x7f080128;
    /**
     * chanSangNgay, chanSangNgay_But, chanTrongNgay and chanTrongNgay_But take 0x7f08012b to
     * 0x7f08012e in that order. Their capital S and T keep all four ahead of change_pass_button,
     * because uppercase sorts before the lowercase 'g' of change.
     */
    public static final int chanSangNgay;
    public static final int chanSangNgay_But;
    public static final int chanTrongNgay;
    public static final int chanTrongNgay_But;
    public static final int change_pass_button = 0x7f08012f;
    public static final int change_start_op1_button;
    public static final int check = 0x7f080133;
    /**
     * check_box_time_block_know is 0x7f080135 and sorts before checkbox at 0x7f080136. At the
     * sixth character, '_' (0x5f) precedes 'b' (0x62).
     */
    public static final int check_box_time_block_know;
    public static final int checkbox = 0x7f080136;
    public static final int checkbox_email = 0x7f08013b;
    public static final int checkbox_phone = 0x7f08013e;
    public static final int choose_time_daily;
    public static final int chronometer = 0x7f080148;
    public static final int content = 0x7f080158;
    public static final int content1 = 0x7f080159;
    public static final int contentPanel = 0x7f08015a;
    public static final int content_textview = 0x7f08015b;
    public static final int custom = 0x7f080161;
    public static final int customPanel = 0x7f080162;
    public static final int daily_cancel;
    public static final int dark = 0x7f08016b;
    public static final int day_option_layout = 0x7f08016d;
    public static final int decor_content_parent = 0x7f08016f;
    public static final int default_activity_button = 0x7f080171;
    public static final int dialog_info_btn_cancle = 0x7f080177;
    public static final int dialog_info_btnok = 0x7f080178;
    public static final int dialog_info_message = 0x7f08017d;
    public static final int edit_query = 0x7f0801a7;
    public static final int end = 0x7f0801af;
    public static final int end_padder = 0x7f0801b0;
    /**
     * endtimetextview is 0x7f0801b1, directly after end_padder at 0x7f0801b0. Both end and
     * end_padder precede it, the first as a prefix and the second because '_' sorts before 't'.
     */
    public static final int endtimetextview;
    public static final int et_app_lock_pin_input_password = 0x7f0801bb;
    public static final int et_banner_bms_back_search = 0x7f0801bc;
    public static final int et_dialog_edit_text_layout_content = 0x7f0801bd;
    public static final int et_fragment_spam_add_phone_black_list;
    public static final int except_contact_checkbox;
    public static final int expand_activities_button = 0x7f0801c5;
    public static final int expanded_menu = 0x7f0801c6;
    public static final int expired_text;
    public static final int fillRipple = 0x7f0801d0;
    public static final int float_bg1 = 0x7f0801e4;
    public static final int float_close = 0x7f0801e5;
    public static final int forever = 0x7f0801e9;
    public static final int formatted = 0x7f0801ec;
    public static final int grayscale = 0x7f0801fc;
    public static final int high_quality = 0x7f08020b;
    public static final int home = 0x7f08020e;
    public static final int homepage = 0x7f080210;
    /**
     * ib_banner_bms_back_back gets 0x7f080213 in the static block, one below the initialized
     * ib_banner_bms_notice_back at 0x7f080214.
     */
    public static final int ib_banner_bms_back_back;
    public static final int ib_banner_bms_notice_back = 0x7f080214;
    /**
     * icon is a blank final assigned 0x7f080233, while its neighbours icon_group and icon_only are
     * constants. A switch over these values can therefore name icon_group as a label but not icon.
     */
    public static final int icon;
    public static final int icon_group = 0x7f080234;
    public static final int icon_only = 0x7f080236;
    public static final int image = 0x7f08023a;
    public static final int imageView = 0x7f08023b;
    public static final int imagenotify;
    public static final int info = 0x7f080242;
    public static final int italic = 0x7f08024f;
    public static final int iv_app_lock_pattern_icon = 0x7f080257;
    public static final int iv_app_lock_pin_icon = 0x7f080258;
    public static final int iv_banner_app_lock_fingerprint = 0x7f080259;
    public static final int iv_banner_bms_logo_fingerprint = 0x7f08025a;
    public static final int iv_banner_bms_notice_bg_title = 0x7f08025b;
    public static final int iv_close_but = 0x7f08025d;
    /**
     * The iv_fragment_spam_add_ trio takes 0x7f08026d, 0x7f08026e and 0x7f08026f in the static
     * block, well below iv_popup_windows_icon at 0x7f080288.
     */
    public static final int iv_fragment_spam_add_new_word;
    public static final int iv_fragment_spam_add_phone_black_list;
    public static final int iv_fragment_spam_add_phone_white_list;
    public static final int iv_popup_windows_icon = 0x7f080288;
    public static final int iv_row_contact_info_icon = 0x7f08028d;
    public static final int iv_row_main_bms_icon;
    public static final int iv_row_rule_info_icon;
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
    public static final int layoutReportGen = 0x7f0802b9;
    public static final int layout_add = 0x7f0802bb;
    public static final int left = 0x7f0802cd;
    public static final int light = 0x7f0802d0;
    public static final int line1 = 0x7f0802d1;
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
     * All nine ll_fragment_spam_ fields are blank finals, assigned 0x7f08031a through 0x7f080322
     * without a gap. Code choosing among them must compare values with if-else tests rather than a
     * switch that names these fields as labels.
     */
    public static final int ll_fragment_spam_black_list_layout;
    public static final int ll_fragment_spam_black_list_select;
    public static final int ll_fragment_spam_block_content_select;
    public static final int ll_fragment_spam_content_block_layout;
    public static final int ll_fragment_spam_diary_select;
    public static final int ll_fragment_spam_private_select;
    public static final int ll_fragment_spam_time_block_layout;
    public static final int ll_fragment_spam_white_list_layout;
    public static final int ll_fragment_spam_white_list_select;
    public static final int ll_layout_restore_delete_cancel = 0x7f080324;
    public static final int ll_popup_windows_content = 0x7f080328;
    public static final int ll_popup_windows_item = 0x7f080329;
    public static final int ll_row_main_bms = 0x7f08032c;
    public static final int ll_tag = 0x7f08032e;
    public static final int ll_view_call_spam_close = 0x7f08032f;
    public static final int ll_view_call_spam_select_type_button = 0x7f080330;
    public static final int ll_view_call_spam_select_type_button_ok_cancel = 0x7f080331;
    public static final int ll_view_call_spam_select_type_info = 0x7f080332;
    public static final int load_more_footer = 0x7f080333;
    /**
     * load_more_progressBar is 0x7f080334, one above the constant load_more_footer at 0x7f080333.
     */
    public static final int load_more_progressBar;
    public static final int lock_height = 0x7f080337;
    public static final int lock_width = 0x7f080339;
    public static final int logo = 0x7f080345;
    public static final int low_quality = 0x7f080347;
    public static final int lstThreads = 0x7f080348;
    public static final int lv_activity_access_active_list_default = 0x7f080349;
    public static final int lv_activity_contacts_list_content = 0x7f08034a;
    public static final int lv_activity_list_rule_spam_content;
    public static final int lv_activity_notify_active_list_default = 0x7f08034e;
    public static final int lv_listview_layout_content;
    public static final int media_actions = 0x7f080362;
    public static final int menu_button = 0x7f080363;
    public static final int message = 0x7f080366;
    public static final int multiply = 0x7f080387;
    public static final int nameruletextview;
    public static final int no_cache = 0x7f080390;
    public static final int none = 0x7f080391;
    public static final int normal = 0x7f080392;
    public static final int notice_title_textview;
    public static final int notification_background = 0x7f08039d;
    public static final int notification_main_column = 0x7f0803a0;
    public static final int notification_main_column_container = 0x7f0803a1;
    public static final int ok_malware_report = 0x7f0803ad;
    /**
     * The op1_tN_checkbox and op1_tN_textview pairs, for N from 2 to 8, fill 0x7f0803ae to
     * 0x7f0803bb in pairs. Each checkbox is 0x7f0803ae plus 2 times (N minus 2), and its textview
     * is one more. For N = 5 that gives 0x7f0803b4 and 0x7f0803b5.
     */
    public static final int op1_t2_checkbox;
    public static final int op1_t2_textview;
    public static final int op1_t3_checkbox;
    public static final int op1_t3_textview;
    public static final int op1_t4_checkbox;
    public static final int op1_t4_textview;
    public static final int op1_t5_checkbox;
    public static final int op1_t5_textview;
    public static final int op1_t6_checkbox;
    public static final int op1_t6_textview;
    public static final int op1_t7_checkbox;
    public static final int op1_t7_textview;
    public static final int op1_t8_checkbox;
    public static final int op1_t8_textview;
    public static final int option_block_layout = 0x7f0803bf;
    public static final int padding_textview = 0x7f0803c5;
    public static final int parentPanel = 0x7f0803c7;
    public static final int pb_activity_service_advance_active_step_complete = 0x7f0803ca;
    public static final int photo_view = 0x7f0803cf;
    public static final int plain = 0x7f0803d2;
    /**
     * privateDiaryListView sorts ahead of private_layout because uppercase 'D' precedes '_'. Its
     * value, 0x7f0803db, is likewise below private_layout's 0x7f0803e2.
     */
    public static final int privateDiaryListView;
    public static final int private_layout;
    /**
     * private_layout1 is an initialized constant at 0x7f0803e3, while private_layout just above it
     * is a blank final at 0x7f0803e2. The two similar names therefore differ in whether they can
     * be inlined or used as case labels.
     */
    public static final int private_layout1 = 0x7f0803e3;
    public static final int privatemode_layout_main;
    public static final int progress_circular = 0x7f0803e6;
    public static final int progress_horizontal = 0x7f0803ef;
    public static final int progressbar_circle = 0x7f0803f1;
    public static final int pv_app_lock_pattern_board = 0x7f080402;
    public static final int radio = 0x7f080403;
    public static final int rb_view_call_spam_select_type_not_spam = 0x7f08040e;
    public static final int rb_view_call_spam_select_type_spam = 0x7f08040f;
    public static final int recommend_details = 0x7f080413;
    public static final int recommend_ok = 0x7f080414;
    public static final int recommend_title = 0x7f080415;
    public static final int report_general_ok_malware_title = 0x7f08041d;
    public static final int report_malware_detail_ok = 0x7f080421;
    public static final int right = 0x7f08042d;
    public static final int right_icon = 0x7f08042f;
    public static final int right_side = 0x7f080430;
    public static final int ripple_content = 0x7f080431;
    public static final int rl_float_top = 0x7f08043a;
    public static final int rl_icon = 0x7f080440;
    public static final int rl_tag = 0x7f080463;
    public static final int rl_tag_sub = 0x7f080464;
    public static final int rl_time_block_rule_content_1 = 0x7f080465;
    public static final int rl_time_block_rule_content_2 = 0x7f080466;
    public static final int rl_time_block_rule_content_3 = 0x7f080467;
    public static final int rl_title_bar_info = 0x7f080468;
    /**
     * root_daily_alarm_dialog receives 0x7f08046c in the static block, one below the constant
     * root_layout_row_sms_list.
     */
    public static final int root_daily_alarm_dialog;
    public static final int root_layout_row_sms_list = 0x7f08046d;
    public static final int root_spam_diary_row = 0x7f08046e;
    /**
     * The rule1 to rule3 fields alternate Checkbox and Layout over 0x7f080476 to 0x7f08047b. For
     * rule N, the Checkbox is 0x7f080476 plus 2 times (N minus 1) and the Layout is one more, so
     * rule2Layout is 0x7f080479.
     */
    public static final int rule1Checkbox;
    public static final int rule1Layout;
    public static final int rule2Checkbox;
    public static final int rule2Layout;
    public static final int rule3Checkbox;
    public static final int rule3Layout;
    public static final int screen = 0x7f080495;
    public static final int scrollIndicatorDown = 0x7f080498;
    public static final int scrollIndicatorUp = 0x7f080499;
    public static final int scrollView = 0x7f08049a;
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
    /**
     * set_time_daily is 0x7f0804bf, placed between select_dialog_listview at 0x7f0804b9 and
     * shortcut at 0x7f0804c9.
     */
    public static final int set_time_daily;
    public static final int shortcut = 0x7f0804c9;
    public static final int spacer = 0x7f0804d6;
    /**
     * spam_layout_main and spam_menu_layout take 0x7f0804d7 and 0x7f0804d8, right after the
     * constant spacer at 0x7f0804d6.
     */
    public static final int spam_layout_main;
    public static final int spam_menu_layout;
    public static final int split_action_bar = 0x7f0804da;
    public static final int square = 0x7f0804db;
    public static final int src_atop = 0x7f0804dc;
    public static final int src_in = 0x7f0804dd;
    public static final int src_over = 0x7f0804de;
    public static final int standard = 0x7f0804df;
    public static final int start = 0x7f0804e0;
    public static final int starttimetextview;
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
    public static final int text2 = 0x7f0804fb;
    public static final int textSpacerNoButtons = 0x7f0804ff;
    public static final int textSpacerNoTitle = 0x7f080500;
    /**
     * textView_rule1 to textView_rule3 take 0x7f080507 to 0x7f080509. They precede text_content
     * (0x7f08050a) because uppercase 'V' sorts before '_'.
     */
    public static final int textView_rule1;
    public static final int textView_rule2;
    public static final int textView_rule3;
    public static final int text_content = 0x7f08050a;
    public static final int text_title = 0x7f08050c;
    /**
     * textnotify and texttitnotify take 0x7f080511 and 0x7f080512. The similarly named
     * timetexttitnotify further down is an initialized constant, so related names do not imply the
     * same kind of field.
     */
    public static final int textnotify;
    public static final int texttitnotify;
    public static final int textview_content = 0x7f080515;
    public static final int textview_privateMainLayout = 0x7f080519;
    public static final int time = 0x7f080522;
    public static final int time_block_layout;
    public static final int time_option_layout = 0x7f080525;
    public static final int timetexttitnotify = 0x7f080527;
    public static final int title = 0x7f080528;
    public static final int titleDividerNoCustom = 0x7f080529;
    public static final int title_template = 0x7f08052a;
    public static final int toast_layout_root = 0x7f08052b;
    public static final int tool_bar = 0x7f08052d;
    public static final int top = 0x7f080530;
    public static final int topPanel = 0x7f080531;
    public static final int top_line = 0x7f080532;
    /**
     * toptext at 0x7f080533 follows top_line at 0x7f080532, since '_' sorts before 't'.
     */
    public static final int toptext;
    public static final int tvTitle = 0x7f08053c;
    public static final int tv_accessibility_tooltip = 0x7f08053e;
    public static final int tv_activity_contacts_list_empty = 0x7f080548;
    public static final int tv_activity_list_rule_spam_empty;
    public static final int tv_activity_permission_access_content = 0x7f08055a;
    public static final int tv_activity_service_advance_active_content = 0x7f08055d;
    public static final int tv_activity_service_advance_active_step = 0x7f08055e;
    public static final int tv_activity_service_advance_active_step_complete = 0x7f08055f;
    public static final int tv_activity_service_advance_active_title = 0x7f080560;
    public static final int tv_activity_service_advance_active_title_2 = 0x7f080561;
    public static final int tv_app_lock_pattern_note = 0x7f080564;
    public static final int tv_app_lock_pin_login = 0x7f080565;
    public static final int tv_banner_bms_back_title;
    public static final int tv_banner_bms_notice_title = 0x7f080568;
    public static final int tv_calllog_time = 0x7f080569;
    public static final int tv_contacts_empty = 0x7f08056e;
    public static final int tv_content = 0x7f08056f;
    public static final int tv_dialog_checkbox_layout_content_info = 0x7f080574;
    public static final int tv_dialog_checkbox_layout_title = 0x7f080575;
    public static final int tv_dialog_edit_text_layout_content_info = 0x7f080576;
    public static final int tv_dialog_edit_text_layout_title = 0x7f080577;
    public static final int tv_dialog_info_content_info = 0x7f080578;
    public static final int tv_dialog_info_title = 0x7f080579;
    public static final int tv_dialog_radio_choose_layout_content_info = 0x7f08057d;
    public static final int tv_dialog_radio_choose_layout_title = 0x7f08057e;
    public static final int tv_dumb = 0x7f080582;
    public static final int tv_fragment_spam_add_from_contacts = 0x7f080591;
    public static final int tv_location = 0x7f0805b5;
    public static final int tv_number = 0x7f0805c0;
    public static final int tv_number_name = 0x7f0805c1;
    public static final int tv_number_name_2 = 0x7f0805c2;
    public static final int tv_operator = 0x7f0805c3;
    public static final int tv_popup_windows_title = 0x7f0805c6;
    public static final int tv_row_contact_info_content = 0x7f0805ce;
    public static final int tv_row_contact_info_title = 0x7f0805cf;
    /**
     * The tv_row_main_bms_ and tv_row_rule_info_ content and title pairs are blank finals at
     * 0x7f0805d6, 0x7f0805d7, 0x7f0805da and 0x7f0805db. The tv_row_contact_info_ and
     * tv_row_sms_calllog_info_ pairs around them are constants.
     */
    public static final int tv_row_main_bms_content;
    public static final int tv_row_main_bms_title;
    public static final int tv_row_rule_info_content;
    public static final int tv_row_rule_info_title;
    public static final int tv_row_sms_calllog_info_content = 0x7f0805dc;
    public static final int tv_row_sms_calllog_info_title = 0x7f0805dd;
    public static final int tv_service_access_active_bot = 0x7f0805e7;
    public static final int tv_service_access_active_custom_bot = 0x7f0805e8;
    public static final int tv_service_access_active_scroll_view = 0x7f0805e9;
    public static final int tv_service_notify_active_bot = 0x7f0805ea;
    public static final int tv_service_usage_access_active = 0x7f0805eb;
    public static final int tv_tag_main = 0x7f0805ec;
    public static final int tv_tag_sub = 0x7f0805ed;
    public static final int tv_top = 0x7f0805f0;
    public static final int tv_type = 0x7f0805f1;
    public static final int tv_view_call_spam_content = 0x7f0805f7;
    public static final int tv_view_call_spam_info = 0x7f0805f8;
    public static final int tv_view_call_spam_number = 0x7f0805f9;
    public static final int tv_view_call_spam_select_type_content_info = 0x7f0805fa;
    public static final int tv_view_call_spam_select_type_title = 0x7f0805fb;
    public static final int underline = 0x7f080606;
    public static final int uniform = 0x7f080607;
    public static final int up = 0x7f08060c;
    /**
     * view_blacklist_button (blank, 0x7f080616), view_block_button (constant, 0x7f080617) and
     * view_block_button1 (blank, 0x7f080618) are consecutive in value but alternate in kind.
     */
    public static final int view_blacklist_button;
    public static final int view_block_button = 0x7f080617;
    public static final int view_block_button1;
    public static final int view_list_word;
    public static final int view_time_rule_button;
    public static final int view_whitelist_button;
    public static final int viewblocklogbuttontextview = 0x7f08061d;
    /**
     * viewblocklogbuttontextview1 is a blank final at 0x7f08061e, while viewblocklogbuttontextview
     * just above it is a constant at 0x7f08061d.
     */
    public static final int viewblocklogbuttontextview1;
    public static final int whitelist_button = 0x7f080623;
    public static final int whitelistbuttontextview = 0x7f080624;
    public static final int wide = 0x7f080625;
    public static final int widget_layout = 0x7f080626;
    /**
     * wrap_content holds the largest value in the class, 0x7f080628, matching its place last in
     * name order.
     */
    public static final int wrap_content = 0x7f080628;

    static {
        // Java requires each blank static final above to be definitely assigned here exactly once.
        // Deleting one of these assignments, or repeating one, is a compile error rather than a
        // runtime fault. The block runs once, when the class is first initialized, and
        // class-initialization locking makes the assigned values visible to any thread that reads
        // the fields afterwards. Assignments follow the same name order as the declarations.
        add_blacklist_from_call_log = 0x7f08003a;
        add_blacklist_from_contacts = 0x7f08003c;
        add_blacklist_from_sms = 0x7f08003d;
        // Each value fills a gap between the initialized neighbours of its declaration. For
        // example, 0x7f080041 lies between add_blacklist_from_sms_textview at 0x7f08003e and
        // addnewwordtextview at 0x7f080044.
        add_new_word_editbox = 0x7f080041;
        add_time_rule_button = 0x7f080042;
        add_whitelist_editbox = 0x7f080043;
        b_banner_bms_logo = 0x7f080075;
        b_fragment_spam_add_whitelist_from_call_log = 0x7f08008e;
        b_fragment_spam_add_whitelist_from_contacts = 0x7f08008f;
        b_fragment_spam_add_whitelist_from_sms = 0x7f080090;
        back_sms_spam_th = 0x7f08009f;
        // These seven assignments skip 0x7f0800bd and 0x7f0800be, which the constants
        // blockcontentbuttontextview and blocking already hold.
        block_time_button = 0x7f0800b8;
        block_timename_edit = 0x7f0800b9;
        block_unknown_checkbox = 0x7f0800ba;
        block_wappush = 0x7f0800bb;
        blockcall_blacklist_checkbox1 = 0x7f0800bc;
        blocksms_blacklist_checkbox1 = 0x7f0800bf;
        blocktimebuttontextview = 0x7f0800c0;
        bottomtext = 0x7f0800c8;
        buy_button = 0x7f0800f5;
        cb_fragment_spam_blacklist_block_call = 0x7f080114;
        cb_fragment_spam_blacklist_block_sms = 0x7f080115;
        cb_fragment_spam_show_blacklist_notification = 0x7f080116;
        cb_fragment_spam_show_content_block_notification = 0x7f080117;
        chanSangNgay = 0x7f08012b;
        chanSangNgay_But = 0x7f08012c;
        chanTrongNgay = 0x7f08012d;
        chanTrongNgay_But = 0x7f08012e;
        change_start_op1_button = 0x7f080130;
        check_box_time_block_know = 0x7f080135;
        choose_time_daily = 0x7f080146;
        daily_cancel = 0x7f080169;
        endtimetextview = 0x7f0801b1;
        et_fragment_spam_add_phone_black_list = 0x7f0801be;
        except_contact_checkbox = 0x7f0801c3;
        expired_text = 0x7f0801c7;
        ib_banner_bms_back_back = 0x7f080213;
        // icon's 0x7f080233 sits directly below the constant icon_group's 0x7f080234.
        icon = 0x7f080233;
        imagenotify = 0x7f080241;
        iv_fragment_spam_add_new_word = 0x7f08026d;
        iv_fragment_spam_add_phone_black_list = 0x7f08026e;
        iv_fragment_spam_add_phone_white_list = 0x7f08026f;
        iv_row_main_bms_icon = 0x7f080294;
        iv_row_rule_info_icon = 0x7f080295;
        // A value changed in this block reaches every caller at run time without recompiling them,
        // because these fields are read rather than inlined. A change to an initialized constant
        // above does not behave this way.
        ll_fragment_spam_black_list_layout = 0x7f08031a;
        ll_fragment_spam_black_list_select = 0x7f08031b;
        ll_fragment_spam_block_content_select = 0x7f08031c;
        ll_fragment_spam_content_block_layout = 0x7f08031d;
        ll_fragment_spam_diary_select = 0x7f08031e;
        ll_fragment_spam_private_select = 0x7f08031f;
        ll_fragment_spam_time_block_layout = 0x7f080320;
        ll_fragment_spam_white_list_layout = 0x7f080321;
        ll_fragment_spam_white_list_select = 0x7f080322;
        load_more_progressBar = 0x7f080334;
        lv_activity_list_rule_spam_content = 0x7f08034c;
        lv_listview_layout_content = 0x7f080352;
        nameruletextview = 0x7f08038c;
        notice_title_textview = 0x7f08039c;
        // Fourteen assignments, two for each N from 2 to 8, cover every value from 0x7f0803ae to
        // 0x7f0803bb with no gap. Each checkbox comes before its textview.
        op1_t2_checkbox = 0x7f0803ae;
        op1_t2_textview = 0x7f0803af;
        op1_t3_checkbox = 0x7f0803b0;
        op1_t3_textview = 0x7f0803b1;
        op1_t4_checkbox = 0x7f0803b2;
        op1_t4_textview = 0x7f0803b3;
        op1_t5_checkbox = 0x7f0803b4;
        op1_t5_textview = 0x7f0803b5;
        op1_t6_checkbox = 0x7f0803b6;
        op1_t6_textview = 0x7f0803b7;
        op1_t7_checkbox = 0x7f0803b8;
        op1_t7_textview = 0x7f0803b9;
        op1_t8_checkbox = 0x7f0803ba;
        op1_t8_textview = 0x7f0803bb;
        // These three take 0x7f0803db, 0x7f0803e2 and 0x7f0803e4. The 0x7f0803e3 between the last
        // two already belongs to the constant private_layout1.
        privateDiaryListView = 0x7f0803db;
        private_layout = 0x7f0803e2;
        privatemode_layout_main = 0x7f0803e4;
        root_daily_alarm_dialog = 0x7f08046c;
        // Six consecutive values, 0x7f080476 to 0x7f08047b, pairing each rule's Checkbox with its
        // Layout.
        rule1Checkbox = 0x7f080476;
        rule1Layout = 0x7f080477;
        rule2Checkbox = 0x7f080478;
        rule2Layout = 0x7f080479;
        rule3Checkbox = 0x7f08047a;
        rule3Layout = 0x7f08047b;
        set_time_daily = 0x7f0804bf;
        spam_layout_main = 0x7f0804d7;
        spam_menu_layout = 0x7f0804d8;
        starttimetextview = 0x7f0804e1;
        textView_rule1 = 0x7f080507;
        textView_rule2 = 0x7f080508;
        textView_rule3 = 0x7f080509;
        textnotify = 0x7f080511;
        texttitnotify = 0x7f080512;
        // time_block_layout gets 0x7f080523, one above the constant time at 0x7f080522 and below
        // time_option_layout at 0x7f080525.
        time_block_layout = 0x7f080523;
        toptext = 0x7f080533;
        tv_activity_list_rule_spam_empty = 0x7f08054b;
        tv_banner_bms_back_title = 0x7f080567;
        tv_row_main_bms_content = 0x7f0805d6;
        tv_row_main_bms_title = 0x7f0805d7;
        tv_row_rule_info_content = 0x7f0805da;
        tv_row_rule_info_title = 0x7f0805db;
        // The last assignments skip 0x7f080617 and 0x7f08061d, which the constants
        // view_block_button and viewblocklogbuttontextview hold. They also skip 0x7f080619, which
        // no field here uses.
        view_blacklist_button = 0x7f080616;
        view_block_button1 = 0x7f080618;
        view_list_word = 0x7f08061a;
        view_time_rule_button = 0x7f08061b;
        view_whitelist_button = 0x7f08061c;
        // Last assignment in the block. Once it completes, class initialization finishes and every
        // blank final holds its value.
        viewblocklogbuttontextview1 = 0x7f08061e;
    }
}
