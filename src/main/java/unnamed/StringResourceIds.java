/*
 * Supplies a fixed table of named int constants, so callers refer to each value by name rather
 * than by its number. The first block holds compile-time constants. The second block declares
 * blank finals that the static initializer fills in. Every value shares the upper half 0x7f0e, and
 * down the first block the values rise strictly from 0x7f0e0001 to 0x7f0e0532. The second block's
 * values all land in gaps of that sequence, so no two fields in the class share a value.
 */
package unnamed;

public final class StringResourceIds {
    /**
     * Because this is static final and set from a constant expression, javac copies the number
     * into every class that reads it. Changing it here has no effect on already compiled callers
     * until they are recompiled too. Such a constant is also legal as a switch case label.
     */
    public static final int Account_mis_password = 0x7f0e0001;
    public static final int NEW_FEATURE_CONTENT = 0x7f0e001b;
    /**
     * A leading underscore followed by digits is a legal Java identifier, so this name compiles as
     * written. Its value 0x7f0e002a sits between NEW_FEATURE_CONTENT at 0x7f0e001b and the next
     * entry at 0x7f0e0030. The names so far sort by character code, which puts uppercase letters
     * before the underscore and the underscore before lowercase letters.
     */
    public static final int _84 = 0x7f0e002a;
    /**
     * The entries from here through abc_toolbar_collapse_description take every value from
     * 0x7f0e0030 to 0x7f0e004c with no gap: 29 names for 29 values.
     */
    public static final int abc_action_bar_home_description = 0x7f0e0030;
    public static final int abc_action_bar_up_description = 0x7f0e0031;
    public static final int abc_action_menu_overflow_description = 0x7f0e0032;
    public static final int abc_action_mode_done = 0x7f0e0033;
    public static final int abc_activity_chooser_view_see_all = 0x7f0e0034;
    public static final int abc_activitychooserview_choose_application = 0x7f0e0035;
    public static final int abc_capital_off = 0x7f0e0036;
    public static final int abc_capital_on = 0x7f0e0037;
    public static final int abc_font_family_body_1_material = 0x7f0e0038;
    public static final int abc_font_family_body_2_material = 0x7f0e0039;
    public static final int abc_font_family_button_material = 0x7f0e003a;
    public static final int abc_font_family_caption_material = 0x7f0e003b;
    public static final int abc_font_family_display_1_material = 0x7f0e003c;
    public static final int abc_font_family_display_2_material = 0x7f0e003d;
    public static final int abc_font_family_display_3_material = 0x7f0e003e;
    public static final int abc_font_family_display_4_material = 0x7f0e003f;
    public static final int abc_font_family_headline_material = 0x7f0e0040;
    public static final int abc_font_family_menu_material = 0x7f0e0041;
    public static final int abc_font_family_subhead_material = 0x7f0e0042;
    public static final int abc_font_family_title_material = 0x7f0e0043;
    public static final int abc_search_hint = 0x7f0e0044;
    public static final int abc_searchview_description_clear = 0x7f0e0045;
    public static final int abc_searchview_description_query = 0x7f0e0046;
    public static final int abc_searchview_description_search = 0x7f0e0047;
    public static final int abc_searchview_description_submit = 0x7f0e0048;
    public static final int abc_searchview_description_voice = 0x7f0e0049;
    public static final int abc_shareactionprovider_share_with = 0x7f0e004a;
    public static final int abc_shareactionprovider_share_with_application = 0x7f0e004b;
    public static final int abc_toolbar_collapse_description = 0x7f0e004c;
    /**
     * Values jump from 0x7f0e004c to 0x7f0e0052 here. The list is not contiguous, so a value
     * cannot be worked out from a neighbour's value by counting lines.
     */
    public static final int account_create_passsword = 0x7f0e0052;
    public static final int account_mis_pass_short = 0x7f0e0053;
    public static final int account_mis_repassword = 0x7f0e0054;
    public static final int account_name = 0x7f0e0055;
    public static final int account_note = 0x7f0e0056;
    public static final int account_pass_weak = 0x7f0e0057;
    public static final int account_password = 0x7f0e0058;
    public static final int account_repass_mis_match = 0x7f0e0059;
    public static final int account_repassword = 0x7f0e005a;
    public static final int active = 0x7f0e005d;
    public static final int active_access_notifi = 0x7f0e005e;
    public static final int add = 0x7f0e005f;
    public static final int add_from_call_log = 0x7f0e0060;
    public static final int add_from_contact = 0x7f0e0061;
    public static final int add_from_sms = 0x7f0e0062;
    public static final int address_required = 0x7f0e006c;
    public static final int alert_same_number = 0x7f0e006e;
    public static final int allow_permission_notification = 0x7f0e006f;
    public static final int anti_theft_safe_box_pass_new = 0x7f0e0073;
    public static final int anti_theft_safe_box_pass_pattern = 0x7f0e0074;
    public static final int anti_theft_safe_box_pass_pin = 0x7f0e0075;
    public static final int anti_virus_title = 0x7f0e0076;
    public static final int antithief = 0x7f0e0077;
    /**
     * Every value is positive as a Java int, because the top byte 0x7f leaves the sign bit clear.
     * For example, 0x7f0e0001 is 2131623937 in decimal, and this one, 0x7f0e0079, is 2131624057.
     */
    public static final int app_name = 0x7f0e0079;
    public static final int backup_data = 0x7f0e008b;
    public static final int backup_private_content_title = 0x7f0e0095;
    public static final int backup_remind = 0x7f0e0096;
    public static final int backupdata_tit = 0x7f0e00a7;
    public static final int bill_total = 0x7f0e00a8;
    public static final int bkav_saleoff_buy2_get1 = 0x7f0e00af;
    public static final int bkav_saleoff_buy2_get2 = 0x7f0e00b0;
    public static final int bloc_spam_recommend = 0x7f0e00b4;
    public static final int block_ott_congratuation = 0x7f0e00bc;
    public static final int block_ott_recommend_1 = 0x7f0e00bd;
    public static final int block_ott_recommend_1_datal = 0x7f0e00be;
    public static final int block_ott_recommend_2 = 0x7f0e00bf;
    public static final int block_ott_recomment_detal_2 = 0x7f0e00c0;
    public static final int block_ott_step = 0x7f0e00c1;
    public static final int btalk_free = 0x7f0e00d8;
    public static final int button_cancel = 0x7f0e00e2;
    public static final int button_delete = 0x7f0e00e3;
    public static final int button_import = 0x7f0e00e4;
    public static final int button_restore = 0x7f0e00e5;
    public static final int buy_error = 0x7f0e00e7;
    public static final int buy_online_lable = 0x7f0e00e8;
    public static final int buy_online_title = 0x7f0e00e9;
    public static final int buy_success = 0x7f0e00ea;
    public static final int call_spam_button_hanging_up = 0x7f0e0104;
    public static final int cancel = 0x7f0e0105;
    public static final int cannot_make_account = 0x7f0e0106;
    public static final int chage_infomation = 0x7f0e0108;
    public static final int change = 0x7f0e0109;
    public static final int change_2phone_success = 0x7f0e010a;
    public static final int change_content_screen_lock_success = 0x7f0e010b;
    public static final int change_email_success = 0x7f0e010d;
    public static final int change_pass_success = 0x7f0e010e;
    public static final int change_pass_title = 0x7f0e010f;
    public static final int changing = 0x7f0e0110;
    public static final int check_exist_user_later = 0x7f0e0112;
    public static final int check_user = 0x7f0e0113;
    public static final int cleaner_title = 0x7f0e011c;
    public static final int clear_log = 0x7f0e011d;
    /**
     * The common_google_play_services entries and the two common_ entries after them run
     * contiguously from 0x7f0e0125 to 0x7f0e0135: 17 names for 17 values.
     */
    public static final int common_google_play_services_enable_button = 0x7f0e0125;
    public static final int common_google_play_services_enable_text = 0x7f0e0126;
    public static final int common_google_play_services_enable_title = 0x7f0e0127;
    public static final int common_google_play_services_install_button = 0x7f0e0128;
    public static final int common_google_play_services_install_text = 0x7f0e0129;
    public static final int common_google_play_services_install_title = 0x7f0e012a;
    public static final int common_google_play_services_notification_ticker = 0x7f0e012b;
    public static final int common_google_play_services_unknown_issue = 0x7f0e012c;
    public static final int common_google_play_services_unsupported_text = 0x7f0e012d;
    public static final int common_google_play_services_update_button = 0x7f0e012e;
    public static final int common_google_play_services_update_text = 0x7f0e012f;
    public static final int common_google_play_services_update_title = 0x7f0e0130;
    public static final int common_google_play_services_updating_text = 0x7f0e0131;
    public static final int common_google_play_services_wear_update_text = 0x7f0e0132;
    public static final int common_open_on_phone = 0x7f0e0133;
    public static final int common_signin_button_text = 0x7f0e0134;
    public static final int common_signin_button_text_long = 0x7f0e0135;
    public static final int completed = 0x7f0e0136;
    public static final int con = 0x7f0e0137;
    public static final int confirm_pattern = 0x7f0e0141;
    public static final int conflictBlackList = 0x7f0e0142;
    public static final int conflictWhiteList = 0x7f0e0143;
    public static final int connection_error = 0x7f0e0144;
    public static final int contact = 0x7f0e0145;
    public static final int content_active_advance_accessibility = 0x7f0e0178;
    public static final int content_active_advance_app_usage_access = 0x7f0e0179;
    public static final int content_active_advance_notification = 0x7f0e017a;
    public static final int content_call_spam_select_type_not_spam = 0x7f0e017b;
    public static final int content_call_spam_select_type_spam = 0x7f0e017c;
    /**
     * The bare word continue is a reserved keyword in Java and cannot name a field, so the
     * trailing underscore is required for this identifier to compile.
     */
    public static final int continue_ = 0x7f0e017f;
    public static final int create_new_password = 0x7f0e0181;
    public static final int create_pattern = 0x7f0e0182;
    public static final int custimer_pro_info_address = 0x7f0e0183;
    public static final int customer_pro_info_card = 0x7f0e0184;
    public static final int customer_pro_info_date_end = 0x7f0e0185;
    public static final int customer_pro_info_email = 0x7f0e0186;
    public static final int customer_pro_info_name = 0x7f0e0187;
    public static final int customer_pro_info_phonenumber = 0x7f0e0188;
    public static final int customer_pro_info_title = 0x7f0e0189;
    public static final int dang_ky = 0x7f0e018b;
    public static final int dang_ky_mua_the = 0x7f0e018c;
    public static final int dang_ky_theo_nam = 0x7f0e018d;
    public static final int dang_ky_theo_thang = 0x7f0e018e;
    public static final int datmua = 0x7f0e0190;
    public static final int diachi = 0x7f0e0198;
    public static final int disturb_block_ads_title = 0x7f0e019b;
    public static final int disturb_block_notify_title = 0x7f0e019c;
    public static final int disturb_block_title = 0x7f0e019d;
    public static final int dont_have_contact = 0x7f0e019f;
    public static final int dont_have_log = 0x7f0e01a0;
    public static final int email_ = 0x7f0e01a4;
    public static final int email_enter_remind = 0x7f0e01a5;
    public static final int email_note_bphone = 0x7f0e01a6;
    public static final int email_order_card = 0x7f0e01a7;
    public static final int email_support = 0x7f0e01a8;
    /**
     * emptty_list and empty_list are separate fields with different values, 0x7f0e01a9 and
     * 0x7f0e01aa. Swapping one name for the other changes which number a caller gets.
     */
    public static final int emptty_list = 0x7f0e01a9;
    public static final int empty_list = 0x7f0e01aa;
    public static final int empty_list_2 = 0x7f0e01ab;
    public static final int enable_access_notifi = 0x7f0e01ac;
    public static final int enter_for_more_secure = 0x7f0e01b2;
    public static final int enter_key_ok = 0x7f0e01b3;
    public static final int enter_new_email = 0x7f0e01b4;
    public static final int enter_new_pass_again_title = 0x7f0e01b5;
    public static final int enter_new_pass_title = 0x7f0e01b6;
    public static final int enter_new_phone = 0x7f0e01b7;
    public static final int enter_new_phone_number = 0x7f0e01b8;
    public static final int enter_num_to_verify = 0x7f0e01b9;
    public static final int enter_num_to_verify_again = 0x7f0e01ba;
    public static final int enter_pass_for_access = 0x7f0e01bb;
    public static final int enter_pass_login_remind = 0x7f0e01bc;
    public static final int enter_phonenumber_remind = 0x7f0e01be;
    public static final int enter_setup_key = 0x7f0e01bf;
    public static final int enter_wrong_key = 0x7f0e01c1;
    public static final int enter_your_pass = 0x7f0e01c2;
    public static final int enter_your_phone_num = 0x7f0e01c3;
    public static final int enterwrongkey = 0x7f0e01c4;
    public static final int especially_3card = 0x7f0e01c5;
    public static final int especially_6card = 0x7f0e01c6;
    public static final int especially_9card = 0x7f0e01c7;
    public static final int eula_url = 0x7f0e01c8;
    public static final int fetchInfo = 0x7f0e01cc;
    public static final int find_contact = 0x7f0e01dc;
    public static final int firewall_config_title = 0x7f0e01de;
    public static final int firewall_title = 0x7f0e01df;
    public static final int foot_cont = 0x7f0e01e8;
    public static final int foot_title = 0x7f0e01e9;
    public static final int forgot_pass = 0x7f0e01ea;
    public static final int fpt_integerate_title = 0x7f0e01ed;
    public static final int fpt_integrate_btalk = 0x7f0e01ee;
    public static final int fpt_integrate_safebox = 0x7f0e01ef;
    public static final int fullname_order = 0x7f0e01f2;
    public static final int fullname_required = 0x7f0e01f3;
    public static final int get_phonenumber_note = 0x7f0e01f5;
    public static final int gia_han_messsage = 0x7f0e01f6;
    public static final int gia_han_title = 0x7f0e01f7;
    public static final int have = 0x7f0e01fb;
    public static final int help = 0x7f0e01fe;
    public static final int het_han = 0x7f0e020e;
    public static final int het_han_online = 0x7f0e020f;
    public static final int hide_private_content_title = 0x7f0e0210;
    public static final int insert_sim_remind = 0x7f0e0234;
    public static final int install = 0x7f0e0236;
    public static final int is = 0x7f0e023a;
    public static final int is_protected = 0x7f0e023e;
    public static final int key_Invalid = 0x7f0e0243;
    public static final int key_duplicated = 0x7f0e0245;
    public static final int key_not_accept = 0x7f0e0246;
    public static final int key_preference_lock_type = 0x7f0e0247;
    public static final int language = 0x7f0e0250;
    public static final int license_active = 0x7f0e0252;
    public static final int license_active_bphone = 0x7f0e0253;
    public static final int license_buy_online = 0x7f0e0254;
    public static final int license_device_base = 0x7f0e0255;
    public static final int license_key = 0x7f0e0256;
    public static final int lience = 0x7f0e0257;
    public static final int lience_bphone = 0x7f0e0258;
    public static final int lock_screen_content = 0x7f0e0270;
    public static final int lock_screen_content_hint = 0x7f0e0271;
    public static final int logging = 0x7f0e0281;
    public static final int login = 0x7f0e0282;
    public static final int login_failed = 0x7f0e028e;
    public static final int login_input_pass = 0x7f0e0290;
    public static final int login_login = 0x7f0e0291;
    public static final int login_note = 0x7f0e0293;
    public static final int login_password_not_match = 0x7f0e0294;
    public static final int login_re_enter_pass = 0x7f0e0295;
    public static final int login_re_enter_password = 0x7f0e0296;
    public static final int login_success = 0x7f0e0297;
    public static final int lua_chon_thanh_toan = 0x7f0e029b;
    public static final int luu_y_2 = 0x7f0e029c;
    public static final int luu_y_scan_advanced = 0x7f0e029d;
    public static final int luu_y_viettel = 0x7f0e029e;
    public static final int luu_y_viettel_2 = 0x7f0e029f;
    public static final int luy_y_0 = 0x7f0e02a0;
    public static final int make_call = 0x7f0e02a1;
    public static final int mobile_network = 0x7f0e02cc;
    public static final int monthly_register_recommend = 0x7f0e02ce;
    public static final int must_login_before_enter_key = 0x7f0e02d7;
    public static final int name_enter_remind = 0x7f0e02db;
    public static final int need_network_for_access = 0x7f0e02de;
    public static final int need_pass_for_save = 0x7f0e02df;
    /**
     * newVersion1 and newVersion2 come before new_feature_title because V has a lower character
     * code than the underscore. Their values, 0x7f0e02e1 and 0x7f0e02e2, stay below its
     * 0x7f0e02e3, in line with the rising order.
     */
    public static final int newVersion1 = 0x7f0e02e1;
    public static final int newVersion2 = 0x7f0e02e2;
    public static final int new_feature_title = 0x7f0e02e3;
    public static final int new_reset_pass_notify = 0x7f0e02e4;
    public static final int new_version = 0x7f0e02e5;
    public static final int next = 0x7f0e02e6;
    public static final int nhap = 0x7f0e02e7;
    public static final int nhapemail = 0x7f0e02ea;
    public static final int nhapten = 0x7f0e02eb;
    public static final int no_network = 0x7f0e02f4;
    public static final int no_network_connection = 0x7f0e02f5;
    public static final int not_choose_reset_pass_remind = 0x7f0e02fd;
    public static final int not_detect_new_version = 0x7f0e02fe;
    public static final int not_network_for_verify = 0x7f0e02ff;
    public static final int not_set = 0x7f0e0301;
    public static final int note_active_service = 0x7f0e0303;
    public static final int note_active_service_notification = 0x7f0e0304;
    public static final int notify1 = 0x7f0e030f;
    public static final int notify_detect_security_proplem = 0x7f0e0311;
    public static final int notify_fo_installing_on_bphone = 0x7f0e0312;
    public static final int number_not_valid = 0x7f0e0319;
    public static final int ok = 0x7f0e031c;
    public static final int old_pass_title = 0x7f0e031d;
    public static final int one_card_pree = 0x7f0e031e;
    public static final int order_bkav = 0x7f0e032d;
    public static final int order_note = 0x7f0e032e;
    public static final int pass_present = 0x7f0e0330;
    public static final int password = 0x7f0e0331;
    public static final int password_fingerprint = 0x7f0e0332;
    public static final int password_pattern = 0x7f0e0333;
    public static final int password_pin = 0x7f0e0334;
    public static final int pattern_not_math = 0x7f0e0335;
    public static final int permission_accessibility = 0x7f0e0338;
    public static final int permission_app_usage_access = 0x7f0e0339;
    public static final int permission_camera = 0x7f0e033a;
    public static final int permission_cancel = 0x7f0e033b;
    public static final int permission_cancel_ggp = 0x7f0e033c;
    public static final int permission_contacts = 0x7f0e033d;
    public static final int permission_draw_overlay = 0x7f0e033e;
    public static final int permission_file = 0x7f0e033f;
    public static final int permission_location = 0x7f0e0340;
    public static final int permission_notification_listener = 0x7f0e0341;
    public static final int permission_ok = 0x7f0e0342;
    public static final int permission_ok_ggp = 0x7f0e0343;
    public static final int permission_phone = 0x7f0e0344;
    public static final int permission_sms = 0x7f0e0345;
    public static final int permission_title = 0x7f0e0346;
    public static final int permission_title_2 = 0x7f0e0347;
    public static final int permission_title_ggp = 0x7f0e0348;
    public static final int permission_title_ggp_advance = 0x7f0e0349;
    public static final int permission_write_setting = 0x7f0e034a;
    public static final int phone = 0x7f0e034b;
    public static final int phone_tech = 0x7f0e034d;
    public static final int phonenumber_required = 0x7f0e034e;
    /**
     * The pl_ entries run from 0x7f0e034f to 0x7f0e0364. They are not contiguous: after
     * pl_draw_pattern_to_unlock at 0x7f0e035a the next value is 0x7f0e035e, so 19 names cover a
     * span of 22 values.
     */
    public static final int pl_access_pattern_area = 0x7f0e034f;
    public static final int pl_access_pattern_cell_added = 0x7f0e0350;
    public static final int pl_access_pattern_cell_added_verbose = 0x7f0e0351;
    public static final int pl_access_pattern_cleared = 0x7f0e0352;
    public static final int pl_access_pattern_detected = 0x7f0e0353;
    public static final int pl_access_pattern_start = 0x7f0e0354;
    public static final int pl_cancel = 0x7f0e0355;
    public static final int pl_confirm = 0x7f0e0356;
    public static final int pl_confirm_pattern = 0x7f0e0357;
    public static final int pl_continue = 0x7f0e0358;
    public static final int pl_draw_pattern = 0x7f0e0359;
    public static final int pl_draw_pattern_to_unlock = 0x7f0e035a;
    public static final int pl_forgot_pattern = 0x7f0e035e;
    public static final int pl_pattern_confirmed = 0x7f0e035f;
    public static final int pl_pattern_recorded = 0x7f0e0360;
    public static final int pl_pattern_too_short = 0x7f0e0361;
    public static final int pl_recording_pattern = 0x7f0e0362;
    public static final int pl_redraw = 0x7f0e0363;
    public static final int pl_wrong_pattern = 0x7f0e0364;
    public static final int privacy = 0x7f0e0367;
    public static final int privatemode_tit = 0x7f0e036a;
    public static final int progress = 0x7f0e036c;
    public static final int promotion_30_percent = 0x7f0e036d;
    public static final int promotion_50_percent = 0x7f0e036e;
    public static final int quantity_lable = 0x7f0e0379;
    public static final int re_enter_pass = 0x7f0e037a;
    public static final int read_more = 0x7f0e037c;
    public static final int recommendation = 0x7f0e0383;
    public static final int recover_pass_sent = 0x7f0e0384;
    public static final int recover_pass_sent_email = 0x7f0e0385;
    public static final int register = 0x7f0e0389;
    public static final int register_account = 0x7f0e038c;
    public static final int register_error = 0x7f0e0393;
    public static final int register_failed_notification = 0x7f0e0394;
    public static final int register_notification = 0x7f0e039a;
    public static final int register_success = 0x7f0e03a3;
    public static final int register_thailand_successfull = 0x7f0e03a4;
    public static final int register_user_later = 0x7f0e03a5;
    public static final int registered_anthoer_device = 0x7f0e03a7;
    public static final int registering = 0x7f0e03a8;
    public static final int remind_enter_for_more_secure = 0x7f0e03a9;
    public static final int remind_enter_new_phone_number = 0x7f0e03aa;
    public static final int remind_second_number = 0x7f0e03ab;
    public static final int remind_select_country = 0x7f0e03ac;
    public static final int renew_failed = 0x7f0e03b3;
    public static final int renew_success = 0x7f0e03b4;
    public static final int renew_thailand = 0x7f0e03b5;
    public static final int reset_pass = 0x7f0e03c1;
    public static final int reset_pass_notify = 0x7f0e03c2;
    public static final int reset_pass_supporter = 0x7f0e03c3;
    public static final int reset_pass_supporter_internal = 0x7f0e03c4;
    public static final int restore_data = 0x7f0e03c6;
    public static final int scan_button = 0x7f0e03d5;
    public static final int search_menu_title = 0x7f0e03e9;
    public static final int second_number_change_error_otp = 0x7f0e03ea;
    public static final int second_number_exist = 0x7f0e03eb;
    public static final int second_number_not_change = 0x7f0e03ec;
    public static final int second_number_note = 0x7f0e03ed;
    public static final int second_number_note_bphone = 0x7f0e03ee;
    public static final int second_number_note_bphone_otp_add = 0x7f0e03ef;
    public static final int second_number_note_bphone_otp_change = 0x7f0e03f0;
    public static final int second_number_otp = 0x7f0e03f1;
    public static final int seconds = 0x7f0e03f2;
    public static final int security_canhbao_title = 0x7f0e03f3;
    public static final int security_khuyencao_title = 0x7f0e03f4;
    public static final int selectnew2number = 0x7f0e03fe;
    public static final int send_by_email = 0x7f0e03ff;
    public static final int send_by_trusted_phone = 0x7f0e0400;
    public static final int send_log_failed = 0x7f0e0402;
    public static final int send_log_file = 0x7f0e0403;
    public static final int send_log_success = 0x7f0e0404;
    public static final int send_sms_notify = 0x7f0e0405;
    public static final int sercurity_thongbao_title = 0x7f0e0407;
    public static final int service_advance_active_cancel = 0x7f0e0408;
    public static final int service_advance_active_content = 0x7f0e0409;
    public static final int service_advance_active_ok = 0x7f0e040a;
    public static final int service_advance_active_step = 0x7f0e040b;
    public static final int service_advance_active_title = 0x7f0e040c;
    public static final int service_advance_active_title_2 = 0x7f0e040d;
    public static final int set_time = 0x7f0e040f;
    /**
     * The largest jump in the first block happens here, from set_time at 0x7f0e040f to settings at
     * 0x7f0e046b: a gap of 0x5c, or 92, unused values.
     */
    public static final int settings = 0x7f0e046b;
    public static final int settings_information = 0x7f0e046c;
    public static final int sgtc_message = 0x7f0e046d;
    public static final int skip = 0x7f0e0470;
    public static final int sms_private_content_title = 0x7f0e047f;
    public static final int spam_blocker_discription = 0x7f0e0483;
    public static final int spam_request_title = 0x7f0e0487;
    public static final int spam_title = 0x7f0e0488;
    public static final int status_bar_notification_info_overflow = 0x7f0e048a;
    public static final int stop = 0x7f0e048f;
    public static final int store_main_textview = 0x7f0e0493;
    public static final int string_xac_thuc_chua_co_pass = 0x7f0e0494;
    public static final int support = 0x7f0e0495;
    public static final int support_email = 0x7f0e0496;
    public static final int support_email_content = 0x7f0e0497;
    public static final int support_phone = 0x7f0e049a;
    public static final int support_phone_actived = 0x7f0e049b;
    public static final int support_phone_unactive = 0x7f0e049f;
    public static final int support_web = 0x7f0e04a1;
    public static final int support_web_content = 0x7f0e04a2;
    public static final int ten = 0x7f0e04a5;
    public static final int thanks_for_buy_license_key_1 = 0x7f0e04ad;
    public static final int thanks_for_buy_license_key_2 = 0x7f0e04ae;
    public static final int thanks_for_buy_license_viettel = 0x7f0e04af;
    public static final int thu2 = 0x7f0e04b1;
    public static final int thu3 = 0x7f0e04b2;
    public static final int thu4 = 0x7f0e04b3;
    public static final int thu5 = 0x7f0e04b4;
    public static final int thu6 = 0x7f0e04b5;
    public static final int thu7 = 0x7f0e04b6;
    public static final int thu8 = 0x7f0e04b7;
    public static final int title = 0x7f0e04ba;
    public static final int title_active_advance_accessibility = 0x7f0e04bb;
    public static final int title_active_advance_app_usage_access = 0x7f0e04bc;
    public static final int title_active_advance_notification = 0x7f0e04bd;
    public static final int title_call_spam_select_type_spam = 0x7f0e04c0;
    public static final int title_password_type = 0x7f0e04c2;
    public static final int title_personal_information = 0x7f0e04c3;
    public static final int todo = 0x7f0e04c9;
    public static final int try_again = 0x7f0e04d1;
    public static final int two_card_pree = 0x7f0e04d2;
    public static final int under_foot = 0x7f0e04d5;
    public static final int uninstall = 0x7f0e04d6;
    public static final int unit_price = 0x7f0e04d7;
    public static final int unsuccess = 0x7f0e04dc;
    public static final int update_now = 0x7f0e04df;
    public static final int update_success = 0x7f0e04e0;
    public static final int updating = 0x7f0e04e2;
    public static final int url_home = 0x7f0e04ea;
    public static final int use_days = 0x7f0e04ec;
    public static final int use_location = 0x7f0e04ed;
    public static final int user_existed = 0x7f0e04ee;
    public static final int verify = 0x7f0e04f0;
    public static final int verify_ = 0x7f0e04f1;
    public static final int verify_again = 0x7f0e04f2;
    public static final int verify_again_notification = 0x7f0e04f3;
    public static final int verify_again_title = 0x7f0e04f4;
    public static final int verify_error = 0x7f0e04f5;
    public static final int verify_failed = 0x7f0e04f6;
    public static final int verify_later = 0x7f0e04f7;
    public static final int verify_sms = 0x7f0e04f8;
    public static final int verify_succ = 0x7f0e04f9;
    public static final int verifying = 0x7f0e04fa;
    public static final int verifying_notify = 0x7f0e04fb;
    public static final int version = 0x7f0e04fc;
    public static final int versionC = 0x7f0e04fd;
    public static final int version_checking = 0x7f0e04fe;
    /**
     * Values skip from version_checking at 0x7f0e04fe to 0x7f0e0516 here, a gap of 24. No field in
     * either block uses anything in between.
     */
    public static final int virus_found = 0x7f0e0516;
    public static final int warning_short_pass = 0x7f0e0518;
    public static final int welcome = 0x7f0e051a;
    public static final int welcome_first_guide_agreement = 0x7f0e051b;
    public static final int welcome_tt = 0x7f0e051c;
    public static final int wifi = 0x7f0e0520;
    public static final int wifi_not_trust_detail = 0x7f0e0523;
    public static final int wifi_untrust_info = 0x7f0e0526;
    public static final int wrong_confirm_pass = 0x7f0e0527;
    public static final int wrong_cooperate_version = 0x7f0e0528;
    public static final int wrong_pass = 0x7f0e0529;
    public static final int xac_thuc_lai_tai_khoan = 0x7f0e052c;
    public static final int you_haven_t_yet_setupa = 0x7f0e0530;
    public static final int you_need = 0x7f0e0531;
    /**
     * This is the highest value in the class, 0x7f0e0532. Every blank final below is assigned a
     * number lower than this.
     */
    public static final int your_second_number = 0x7f0e0532;
    
    // Assigned in the static initializer below
    public static final int enable_usb_debuging;
    /**
     * Unlike the constants above, these blank finals are not compile-time constants. Readers fetch
     * them at run time, and the first read triggers the static initializer. They cannot serve as
     * switch case labels.
     */
    public static final int enable_usb_debuging_note;
    public static final int enable_usb_debuging_recommend;
    public static final int fix_unknow_title;
    public static final int fix_usb_title;
    /**
     * Each blank static final must be assigned exactly once in the static block. Declaring one
     * here without assigning it, or assigning it twice, is a compile error.
     */
    public static final int no;
    public static final int security_standard;
    public static final int security_warning_notify_content;
    public static final int security_warning_title;
    public static final int unknow_source_note;
    public static final int unknow_source_recommend;
    public static final int unknown_source;
    public static final int wifi_name;
    public static final int wifi_not_trust;
    public static final int wifi_not_trust_note;
    public static final int wifi_password_required;
    public static final int yes;

    static {
        // The three enable_usb_debuging values, 0x7f0e01ad to 0x7f0e01af, fill the gap between
        // enable_access_notifi at 0x7f0e01ac and enter_for_more_secure at 0x7f0e01b2. So they keep
        // the same rising order their names would have in the first block.
        enable_usb_debuging = 0x7f0e01ad;
        enable_usb_debuging_note = 0x7f0e01ae;
        enable_usb_debuging_recommend = 0x7f0e01af;
        fix_unknow_title = 0x7f0e01e0;
        fix_usb_title = 0x7f0e01e1;
        // 0x7f0e02ed falls between nhapten at 0x7f0e02eb and no_network at 0x7f0e02f4, so no
        // constant above uses it.
        no = 0x7f0e02ed;
        security_standard = 0x7f0e03f6;
        security_warning_notify_content = 0x7f0e03f7;
        security_warning_title = 0x7f0e03f8;
        unknow_source_note = 0x7f0e04d8;
        unknow_source_recommend = 0x7f0e04d9;
        unknown_source = 0x7f0e04da;
        // The wifi values interleave with the first block. wifi_name and wifi_not_trust take
        // 0x7f0e0521 and 0x7f0e0522, wifi_not_trust_detail above keeps 0x7f0e0523, and
        // wifi_not_trust_note and wifi_password_required take 0x7f0e0524 and 0x7f0e0525. Together
        // the two blocks fill 0x7f0e0520 to 0x7f0e0526 with no gap.
        wifi_name = 0x7f0e0521;
        wifi_not_trust = 0x7f0e0522;
        wifi_not_trust_note = 0x7f0e0524;
        wifi_password_required = 0x7f0e0525;
        // 0x7f0e052f lies between xac_thuc_lai_tai_khoan at 0x7f0e052c and you_haven_t_yet_setupa
        // at 0x7f0e0530. It is the last blank final assigned, and class initialization is complete
        // once this line runs.
        yes = 0x7f0e052f;
    }
}
