/*
 * Maps each named string entry to a fixed int identifier, held as public static final int
 * constants that other code reads by name rather than by literal value. Every field is a
 * compile-time constant, so javac copies the number into each class that reads it, and a class
 * compiled against an earlier value keeps that earlier number until it is recompiled. The values
 * are distinct and rise strictly from the first constant to the last. They follow the same order
 * as the names sorted by character code, with gaps between many neighbours. There are no methods,
 * no mutable state and no call order to respect.
 */
package com.braverex.mobile.bms.batman;

/**
 * Declared final, so it cannot be subclassed. It holds no instance fields, and every member is a
 * static constant read as R$string.name without creating an object.
 */
public final class R$string {
    /**
     * Names sort by character code, so the capitalised Account_mis_password (A = 65) comes before
     * NEW_FEATURE_CONTENT (N = 78), which comes before _84 (underscore = 95). All three precede
     * every lowercase name, and their ids rise in the same order: 2131623937, 2131623963,
     * 2131623978.
     */
    public static final int Account_mis_password = 2131623937;
    /**
     * Adjacent constants are not adjacent ids: 2131623963 minus 2131623937 is 26. Across the whole
     * class, 509 constants spread over the 1330 values from 2131623937 to 2131625266, leaving 821
     * values that no constant here takes. No code may derive one id by adding an offset to
     * another.
     */
    public static final int NEW_FEATURE_CONTENT = 2131623963;
    /**
     * _84 is a legal Java identifier only because it begins with an underscore rather than a
     * digit, and it must be referenced exactly as _84.
     */
    public static final int _84 = 2131623978;
    /**
     * The abc_ constants form one unbroken run of 29 ids, from 2131623984 to 2131624012, one apart
     * each. The next constant then jumps by 6 to 2131624018, so even a contiguous run gives no
     * rule for guessing the id that follows it.
     */
    public static final int abc_action_bar_home_description = 2131623984;
    public static final int abc_action_bar_up_description = 2131623985;
    public static final int abc_action_menu_overflow_description = 2131623986;
    public static final int abc_action_mode_done = 2131623987;
    public static final int abc_activity_chooser_view_see_all = 2131623988;
    public static final int abc_activitychooserview_choose_application = 2131623989;
    public static final int abc_capital_off = 2131623990;
    public static final int abc_capital_on = 2131623991;
    public static final int abc_font_family_body_1_material = 2131623992;
    public static final int abc_font_family_body_2_material = 2131623993;
    public static final int abc_font_family_button_material = 2131623994;
    public static final int abc_font_family_caption_material = 2131623995;
    public static final int abc_font_family_display_1_material = 2131623996;
    public static final int abc_font_family_display_2_material = 2131623997;
    public static final int abc_font_family_display_3_material = 2131623998;
    public static final int abc_font_family_display_4_material = 2131623999;
    public static final int abc_font_family_headline_material = 2131624000;
    public static final int abc_font_family_menu_material = 2131624001;
    public static final int abc_font_family_subhead_material = 2131624002;
    public static final int abc_font_family_title_material = 2131624003;
    public static final int abc_search_hint = 2131624004;
    public static final int abc_searchview_description_clear = 2131624005;
    public static final int abc_searchview_description_query = 2131624006;
    public static final int abc_searchview_description_search = 2131624007;
    public static final int abc_searchview_description_submit = 2131624008;
    public static final int abc_searchview_description_voice = 2131624009;
    public static final int abc_shareactionprovider_share_with = 2131624010;
    public static final int abc_shareactionprovider_share_with_application = 2131624011;
    public static final int abc_toolbar_collapse_description = 2131624012;
    /**
     * The account_ constants start after that jump of 6 and then run consecutively, from
     * 2131624018 to 2131624027 at accuracy. From here on, the ids only rise and never repeat.
     */
    public static final int account_create_passsword = 2131624018;
    public static final int account_mis_pass_short = 2131624019;
    public static final int account_mis_repassword = 2131624020;
    public static final int account_name = 2131624021;
    public static final int account_note = 2131624022;
    public static final int account_pass_weak = 2131624023;
    public static final int account_password = 2131624024;
    public static final int account_repass_mis_match = 2131624025;
    public static final int account_repassword = 2131624026;
    public static final int accuracy = 2131624027;
    /**
     * Every value is a distinct constant variable, so any set of these ids can serve together as
     * case labels in one switch statement or as annotation values. Two equal values among the
     * chosen labels would make such a switch fail to compile.
     */
    public static final int active = 2131624029;
    public static final int active_access_notifi = 2131624030;
    public static final int add = 2131624031;
    public static final int add_from_call_log = 2131624032;
    public static final int add_from_contact = 2131624033;
    public static final int add_from_sms = 2131624034;
    public static final int address_required = 2131624044;
    public static final int alert_same_number = 2131624046;
    public static final int allow_permission_notification = 2131624047;
    public static final int anti_theft = 2131624050;
    public static final int anti_theft_safe_box_pass_new = 2131624051;
    public static final int anti_theft_safe_box_pass_pattern = 2131624052;
    public static final int anti_theft_safe_box_pass_pin = 2131624053;
    public static final int anti_virus_title = 2131624054;
    public static final int antithief = 2131624055;
    public static final int app_name = 2131624057;
    public static final int backup_data = 2131624075;
    public static final int backup_private_content_title = 2131624085;
    public static final int backup_remind = 2131624086;
    public static final int backupdata_tit = 2131624103;
    public static final int bill_total = 2131624104;
    public static final int bkav_saleoff_buy2_get1 = 2131624111;
    public static final int bkav_saleoff_buy2_get2 = 2131624112;
    /**
     * bloc_spam_recommend (2131624116) sorts before block_ott_congratuation (2131624124) because,
     * after the shared prefix bloc, the underscore (95) is lower than k (107).
     */
    public static final int bloc_spam_recommend = 2131624116;
    public static final int block_ott_congratuation = 2131624124;
    public static final int block_ott_recommend_1 = 2131624125;
    public static final int block_ott_recommend_1_datal = 2131624126;
    public static final int block_ott_recommend_2 = 2131624127;
    public static final int block_ott_recomment_detal_2 = 2131624128;
    public static final int block_ott_step = 2131624129;
    public static final int btalk_free = 2131624152;
    public static final int btn_change_pin = 2131624153;
    public static final int btn_confirm_pin = 2131624154;
    public static final int btn_create_pin = 2131624155;
    public static final int button_cancel = 2131624162;
    public static final int button_delete = 2131624163;
    public static final int button_import = 2131624164;
    public static final int button_restore = 2131624165;
    public static final int buy_error = 2131624167;
    public static final int buy_online_lable = 2131624168;
    public static final int buy_online_title = 2131624169;
    public static final int buy_success = 2131624170;
    public static final int call_spam_button_hanging_up = 2131624196;
    /**
     * Five names end in cancel: button_cancel, cancel, permission_cancel, pl_cancel and
     * service_advance_active_cancel. Each has its own id, for example 2131624162 against
     * 2131624197, so passing one never resolves to the entry named by another.
     */
    public static final int cancel = 2131624197;
    public static final int cannot_make_account = 2131624198;
    public static final int chage_infomation = 2131624200;
    public static final int change = 2131624201;
    public static final int change_2phone_success = 2131624202;
    public static final int change_content_screen_lock_success = 2131624203;
    public static final int change_email_success = 2131624205;
    public static final int change_pass_success = 2131624206;
    public static final int change_pass_title = 2131624207;
    public static final int changing = 2131624208;
    public static final int check_exist_user_later = 2131624210;
    public static final int check_user = 2131624211;
    public static final int cleaner_title = 2131624220;
    public static final int clear_log = 2131624221;
    /**
     * The common_ constants take 17 consecutive ids, from 2131624229 to 2131624245. completed
     * follows at 2131624246 with no gap, so the step between name groups is not fixed either.
     */
    public static final int common_google_play_services_enable_button = 2131624229;
    public static final int common_google_play_services_enable_text = 2131624230;
    public static final int common_google_play_services_enable_title = 2131624231;
    public static final int common_google_play_services_install_button = 2131624232;
    public static final int common_google_play_services_install_text = 2131624233;
    public static final int common_google_play_services_install_title = 2131624234;
    public static final int common_google_play_services_notification_ticker = 2131624235;
    public static final int common_google_play_services_unknown_issue = 2131624236;
    public static final int common_google_play_services_unsupported_text = 2131624237;
    public static final int common_google_play_services_update_button = 2131624238;
    public static final int common_google_play_services_update_text = 2131624239;
    public static final int common_google_play_services_update_title = 2131624240;
    public static final int common_google_play_services_updating_text = 2131624241;
    public static final int common_google_play_services_wear_update_text = 2131624242;
    public static final int common_open_on_phone = 2131624243;
    public static final int common_signin_button_text = 2131624244;
    public static final int common_signin_button_text_long = 2131624245;
    public static final int completed = 2131624246;
    public static final int con = 2131624247;
    /**
     * Names with internal capitals share one ordering with underscore names. confirm_pattern
     * (2131624257) precedes conflictBlackList (2131624258) because i (105) is lower than l (108)
     * at the fifth character.
     */
    public static final int confirm_pattern = 2131624257;
    public static final int conflictBlackList = 2131624258;
    public static final int conflictWhiteList = 2131624259;
    public static final int connection_error = 2131624260;
    public static final int contact = 2131624261;
    public static final int contact_phone_number_lockscreen = 2131624302;
    public static final int content_active_advance_accessibility = 2131624312;
    public static final int content_active_advance_app_usage_access = 2131624313;
    public static final int content_active_advance_notification = 2131624314;
    public static final int content_call_spam_select_type_not_spam = 2131624315;
    public static final int content_call_spam_select_type_spam = 2131624316;
    /**
     * continue_ is a legal field name, whereas continue is a reserved word and could not be one.
     * It sorts after content_call_spam_select_type_spam because i follows e after the shared
     * prefix cont, which gives 2131624319 against 2131624316.
     */
    public static final int continue_ = 2131624319;
    public static final int create_new_password = 2131624321;
    public static final int create_pattern = 2131624322;
    /**
     * custimer_pro_info_address (2131624323) and customer_pro_info_card (2131624324) are separate
     * entries that sort apart by i against o. Code that needs the address entry must use the
     * custimer spelling exactly as declared.
     */
    public static final int custimer_pro_info_address = 2131624323;
    public static final int customer_pro_info_card = 2131624324;
    public static final int customer_pro_info_date_end = 2131624325;
    public static final int customer_pro_info_email = 2131624326;
    public static final int customer_pro_info_name = 2131624327;
    public static final int customer_pro_info_phonenumber = 2131624328;
    public static final int customer_pro_info_title = 2131624329;
    public static final int dang_ky = 2131624331;
    public static final int dang_ky_mua_the = 2131624332;
    public static final int dang_ky_theo_nam = 2131624333;
    public static final int dang_ky_theo_thang = 2131624334;
    public static final int datmua = 2131624336;
    public static final int deactive_device_admin_nofication = 2131624338;
    public static final int delete_location_log = 2131624341;
    public static final int desc_device_admin_activation = 2131624342;
    public static final int diachi = 2131624344;
    public static final int disturb_block_ads_title = 2131624347;
    public static final int disturb_block_notify_title = 2131624348;
    public static final int disturb_block_title = 2131624349;
    public static final int dont_have_contact = 2131624351;
    public static final int dont_have_log = 2131624352;
    public static final int edit_password = 2131624355;
    public static final int email_ = 2131624356;
    public static final int email_enter_remind = 2131624357;
    public static final int email_note_bphone = 2131624358;
    public static final int email_order_card = 2131624359;
    public static final int email_support = 2131624360;
    /**
     * emptty_list (2131624361) and empty_list (2131624362) are two distinct entries one id apart,
     * and empty_list_2 follows at 2131624363. Referring to one name never yields the value behind
     * another.
     */
    public static final int emptty_list = 2131624361;
    public static final int empty_list = 2131624362;
    public static final int empty_list_2 = 2131624363;
    public static final int enable_access_notifi = 2131624364;
    public static final int enter_for_more_secure = 2131624370;
    public static final int enter_key_ok = 2131624371;
    public static final int enter_new_email = 2131624372;
    public static final int enter_new_pass_again_title = 2131624373;
    public static final int enter_new_pass_title = 2131624374;
    public static final int enter_new_phone = 2131624375;
    public static final int enter_new_phone_number = 2131624376;
    public static final int enter_num_to_verify = 2131624377;
    public static final int enter_num_to_verify_again = 2131624378;
    public static final int enter_pass_for_access = 2131624379;
    public static final int enter_pass_login_remind = 2131624380;
    public static final int enter_phonenumber_remind = 2131624382;
    public static final int enter_setup_key = 2131624383;
    public static final int enter_wrong_key = 2131624385;
    public static final int enter_your_pass = 2131624386;
    public static final int enter_your_phone_num = 2131624387;
    public static final int enterwrongkey = 2131624388;
    public static final int especially_3card = 2131624389;
    public static final int especially_6card = 2131624390;
    public static final int especially_9card = 2131624391;
    public static final int eula_url = 2131624392;
    public static final int fetchInfo = 2131624396;
    public static final int find_contact = 2131624412;
    public static final int firewall_config_title = 2131624414;
    public static final int firewall_title = 2131624415;
    public static final int foot_cont = 2131624424;
    public static final int foot_title = 2131624425;
    public static final int forgot_pass = 2131624426;
    public static final int fpt_integerate_title = 2131624429;
    public static final int fpt_integrate_btalk = 2131624430;
    public static final int fpt_integrate_safebox = 2131624431;
    public static final int fullname_order = 2131624434;
    public static final int fullname_required = 2131624435;
    public static final int get_phonenumber_note = 2131624437;
    public static final int gia_han_messsage = 2131624438;
    public static final int gia_han_title = 2131624439;
    public static final int have = 2131624443;
    public static final int help = 2131624446;
    public static final int help_anti_theft = 2131624447;
    public static final int help_anti_theft_pin = 2131624448;
    public static final int het_han = 2131624462;
    public static final int het_han_online = 2131624463;
    public static final int hide_private_content_title = 2131624464;
    public static final int hint_enter_pin = 2131624465;
    public static final int hint_re_enter_pin = 2131624466;
    public static final int incorrect_password_sms = 2131624494;
    public static final int insert_sim_remind = 2131624500;
    public static final int install = 2131624502;
    public static final int is = 2131624506;
    public static final int is_protected = 2131624510;
    /**
     * Capital letters sort before lowercase ones, so key_Invalid (I = 73, id 2131624515) comes
     * ahead of key_duplicated (d = 100, id 2131624517).
     */
    public static final int key_Invalid = 2131624515;
    public static final int key_duplicated = 2131624517;
    public static final int key_not_accept = 2131624518;
    public static final int key_preference_lock_type = 2131624519;
    public static final int language = 2131624528;
    public static final int latitude = 2131624529;
    public static final int license_active = 2131624530;
    public static final int license_active_bphone = 2131624531;
    public static final int license_buy_online = 2131624532;
    public static final int license_device_base = 2131624533;
    public static final int license_key = 2131624534;
    public static final int lience = 2131624535;
    public static final int lience_bphone = 2131624536;
    public static final int lock_screen_content = 2131624560;
    public static final int lock_screen_content_hint = 2131624561;
    public static final int logging = 2131624577;
    public static final int login = 2131624578;
    public static final int login_failed = 2131624590;
    public static final int login_input_pass = 2131624592;
    public static final int login_login = 2131624593;
    public static final int login_note = 2131624595;
    public static final int login_password_not_match = 2131624596;
    public static final int login_re_enter_pass = 2131624597;
    public static final int login_re_enter_password = 2131624598;
    public static final int login_success = 2131624599;
    public static final int longitude = 2131624602;
    public static final int lua_chon_thanh_toan = 2131624603;
    public static final int luu_y_2 = 2131624604;
    public static final int luu_y_scan_advanced = 2131624605;
    public static final int luu_y_viettel = 2131624606;
    public static final int luu_y_viettel_2 = 2131624607;
    public static final int luy_y_0 = 2131624608;
    public static final int make_call = 2131624609;
    public static final int mobile_network = 2131624652;
    public static final int monthly_register_recommend = 2131624654;
    public static final int msg_pin_changed = 2131624657;
    public static final int msg_pin_created = 2131624658;
    public static final int msg_pin_doesnt_match = 2131624659;
    public static final int msg_pin_info = 2131624660;
    public static final int msg_pin_length = 2131624661;
    public static final int msg_pin_unchanged = 2131624662;
    public static final int must_login_before_enter_key = 2131624663;
    public static final int name_enter_remind = 2131624667;
    public static final int need_network_for_access = 2131624670;
    public static final int need_pass_for_save = 2131624671;
    /**
     * newVersion1 and newVersion2 (2131624673, 2131624674) come before new_feature_title
     * (2131624675) because V (86) is lower than the underscore (95) at the fourth character.
     */
    public static final int newVersion1 = 2131624673;
    public static final int newVersion2 = 2131624674;
    public static final int new_feature_title = 2131624675;
    public static final int new_reset_pass_notify = 2131624676;
    public static final int new_version = 2131624677;
    public static final int next = 2131624678;
    public static final int nhap = 2131624679;
    public static final int nhapemail = 2131624682;
    public static final int nhapten = 2131624683;
    public static final int no = 2131624685;
    public static final int no_network = 2131624692;
    public static final int no_network_connection = 2131624693;
    public static final int not_choose_reset_pass_remind = 2131624701;
    public static final int not_detect_new_version = 2131624702;
    public static final int not_network_for_verify = 2131624703;
    public static final int not_set = 2131624705;
    public static final int note_active_service = 2131624707;
    public static final int note_active_service_notification = 2131624708;
    public static final int notify1 = 2131624719;
    public static final int notify_fo_installing_on_bphone = 2131624722;
    public static final int number_not_valid = 2131624729;
    public static final int ok = 2131624732;
    public static final int old_pass_title = 2131624733;
    public static final int one_card_pree = 2131624734;
    public static final int option_anti_uninstall = 2131624738;
    public static final int option_backup = 2131624739;
    public static final int option_capture = 2131624740;
    public static final int option_get_call_log = 2131624741;
    public static final int option_location = 2131624742;
    public static final int option_lock = 2131624743;
    public static final int option_pin_code = 2131624744;
    public static final int option_ringing = 2131624745;
    public static final int option_sim_alert_desc = 2131624746;
    public static final int option_trusted_number_desc = 2131624747;
    public static final int option_wipe_data = 2131624748;
    public static final int order_bkav = 2131624749;
    public static final int order_note = 2131624750;
    public static final int pass_present = 2131624752;
    public static final int password = 2131624753;
    public static final int password_fingerprint = 2131624754;
    public static final int password_pattern = 2131624755;
    public static final int password_pin = 2131624756;
    public static final int pattern_not_math = 2131624757;
    /**
     * The permission_ constants take 19 consecutive ids, from 2131624760 to 2131624778. phone then
     * continues at 2131624779, and phone_tech skips one value to land on 2131624781.
     */
    public static final int permission_accessibility = 2131624760;
    public static final int permission_app_usage_access = 2131624761;
    public static final int permission_camera = 2131624762;
    public static final int permission_cancel = 2131624763;
    public static final int permission_cancel_ggp = 2131624764;
    public static final int permission_contacts = 2131624765;
    public static final int permission_draw_overlay = 2131624766;
    public static final int permission_file = 2131624767;
    public static final int permission_location = 2131624768;
    public static final int permission_notification_listener = 2131624769;
    public static final int permission_ok = 2131624770;
    public static final int permission_ok_ggp = 2131624771;
    public static final int permission_phone = 2131624772;
    public static final int permission_sms = 2131624773;
    public static final int permission_title = 2131624774;
    public static final int permission_title_2 = 2131624775;
    public static final int permission_title_ggp = 2131624776;
    public static final int permission_title_ggp_advance = 2131624777;
    public static final int permission_write_setting = 2131624778;
    public static final int phone = 2131624779;
    public static final int phone_tech = 2131624781;
    public static final int phonenumber_required = 2131624782;
    /**
     * The pl_ constants run consecutively for 12 ids, from 2131624783 to 2131624794.
     * pl_forgot_pattern then jumps by 4 to 2131624798, after which the run resumes up to
     * pl_wrong_pattern at 2131624804.
     */
    public static final int pl_access_pattern_area = 2131624783;
    public static final int pl_access_pattern_cell_added = 2131624784;
    public static final int pl_access_pattern_cell_added_verbose = 2131624785;
    public static final int pl_access_pattern_cleared = 2131624786;
    public static final int pl_access_pattern_detected = 2131624787;
    public static final int pl_access_pattern_start = 2131624788;
    public static final int pl_cancel = 2131624789;
    public static final int pl_confirm = 2131624790;
    public static final int pl_confirm_pattern = 2131624791;
    public static final int pl_continue = 2131624792;
    public static final int pl_draw_pattern = 2131624793;
    public static final int pl_draw_pattern_to_unlock = 2131624794;
    public static final int pl_forgot_pattern = 2131624798;
    public static final int pl_pattern_confirmed = 2131624799;
    public static final int pl_pattern_recorded = 2131624800;
    public static final int pl_pattern_too_short = 2131624801;
    public static final int pl_recording_pattern = 2131624802;
    public static final int pl_redraw = 2131624803;
    public static final int pl_wrong_pattern = 2131624804;
    public static final int position_link = 2131624805;
    public static final int privacy = 2131624807;
    public static final int privatemode_tit = 2131624810;
    public static final int progress = 2131624812;
    public static final int promotion_30_percent = 2131624813;
    public static final int promotion_50_percent = 2131624814;
    public static final int quantity_lable = 2131624825;
    public static final int re_enter_pass = 2131624826;
    public static final int read_more = 2131624828;
    public static final int recommendation = 2131624835;
    public static final int recover_pass_sent = 2131624836;
    public static final int recover_pass_sent_email = 2131624837;
    public static final int register = 2131624841;
    public static final int register_account = 2131624844;
    public static final int register_error = 2131624851;
    public static final int register_failed_notification = 2131624852;
    public static final int register_notification = 2131624858;
    public static final int register_success = 2131624867;
    public static final int register_thailand_successfull = 2131624868;
    public static final int register_user_later = 2131624869;
    public static final int registered_anthoer_device = 2131624871;
    public static final int registering = 2131624872;
    public static final int remind_enter_for_more_secure = 2131624873;
    public static final int remind_enter_new_phone_number = 2131624874;
    public static final int remind_second_number = 2131624875;
    public static final int remind_select_country = 2131624876;
    public static final int renew_failed = 2131624883;
    public static final int renew_success = 2131624884;
    public static final int renew_thailand = 2131624885;
    /**
     * The report_ constants take 8 consecutive ids, from 2131624887 to 2131624894. reset_pass
     * follows at 2131624897, a step of 3.
     */
    public static final int report_auto_protection_success = 2131624887;
    public static final int report_capture_cmd_failed = 2131624888;
    public static final int report_capture_cmd_failed_but_will_retry = 2131624889;
    public static final int report_capture_success = 2131624890;
    public static final int report_cmd_failure = 2131624891;
    public static final int report_cmd_success = 2131624892;
    public static final int report_empty_call_log = 2131624893;
    public static final int report_new_sim = 2131624894;
    public static final int reset_pass = 2131624897;
    public static final int reset_pass_notify = 2131624898;
    public static final int reset_pass_supporter = 2131624899;
    public static final int reset_pass_supporter_internal = 2131624900;
    public static final int restore_data = 2131624902;
    public static final int scan_button = 2131624917;
    public static final int search_menu_title = 2131624937;
    public static final int second_number_change_error_otp = 2131624938;
    public static final int second_number_exist = 2131624939;
    public static final int second_number_not_change = 2131624940;
    public static final int second_number_note = 2131624941;
    public static final int second_number_note_bphone = 2131624942;
    public static final int second_number_note_bphone_otp_add = 2131624943;
    public static final int second_number_note_bphone_otp_change = 2131624944;
    public static final int second_number_otp = 2131624945;
    public static final int seconds = 2131624946;
    public static final int security_canhbao_title = 2131624947;
    public static final int security_khuyencao_title = 2131624948;
    public static final int selectnew2number = 2131624958;
    public static final int send_by_email = 2131624959;
    public static final int send_by_trusted_phone = 2131624960;
    public static final int send_log_failed = 2131624962;
    public static final int send_log_file = 2131624963;
    public static final int send_log_success = 2131624964;
    public static final int send_sms_notify = 2131624965;
    /**
     * sercurity_thongbao_title sorts after send_sms_notify, because n comes before r at the third
     * character. Its id, 2131624967, is 19 above security_khuyencao_title (2131624948), so
     * scanning for the security_ prefix does not reach it.
     */
    public static final int sercurity_thongbao_title = 2131624967;
    public static final int service_advance_active_cancel = 2131624968;
    public static final int service_advance_active_content = 2131624969;
    public static final int service_advance_active_ok = 2131624970;
    public static final int service_advance_active_step = 2131624971;
    public static final int service_advance_active_title = 2131624972;
    public static final int service_advance_active_title_2 = 2131624973;
    public static final int set_time = 2131624975;
    /**
     * settings is the largest single step in the class. It sits at 2131625067, 92 above set_time
     * (2131624975), even though the two names are adjacent here: set_ sorts before sett because
     * the underscore (95) is lower than t (116).
     */
    public static final int settings = 2131625067;
    public static final int settings_information = 2131625068;
    public static final int sgtc_message = 2131625069;
    public static final int skip = 2131625072;
    /**
     * The sms_cmd_ constants take 8 consecutive ids, from 2131625078 to 2131625085.
     * sms_private_content_title then lands on 2131625087, skipping 2131625086.
     */
    public static final int sms_cmd_backup = 2131625078;
    public static final int sms_cmd_calllog = 2131625079;
    public static final int sms_cmd_capture = 2131625080;
    public static final int sms_cmd_location = 2131625081;
    public static final int sms_cmd_lock = 2131625082;
    public static final int sms_cmd_scream = 2131625083;
    public static final int sms_cmd_unlock = 2131625084;
    public static final int sms_cmd_wipe = 2131625085;
    public static final int sms_private_content_title = 2131625087;
    public static final int smslock = 2131625088;
    public static final int spam_blocker_discription = 2131625091;
    public static final int spam_request_title = 2131625095;
    public static final int spam_title = 2131625096;
    public static final int status_bar_notification_info_overflow = 2131625098;
    public static final int stop = 2131625103;
    public static final int stop_screaming = 2131625104;
    public static final int store_main_textview = 2131625107;
    public static final int string_xac_thuc_chua_co_pass = 2131625108;
    public static final int support = 2131625109;
    public static final int support_email = 2131625110;
    public static final int support_email_content = 2131625111;
    public static final int support_phone = 2131625114;
    public static final int support_phone_actived = 2131625115;
    public static final int support_phone_unactive = 2131625119;
    public static final int support_web = 2131625121;
    public static final int support_web_content = 2131625122;
    public static final int ten = 2131625125;
    public static final int thanks_for_buy_license_key_1 = 2131625133;
    public static final int thanks_for_buy_license_key_2 = 2131625134;
    public static final int thanks_for_buy_license_viettel = 2131625135;
    /**
     * thu2 through thu8 take 7 consecutive ids, from 2131625137 to 2131625143. Each trailing
     * digit, from 2 (50) to 8 (56), sorts in the same order as its id.
     */
    public static final int thu2 = 2131625137;
    public static final int thu3 = 2131625138;
    public static final int thu4 = 2131625139;
    public static final int thu5 = 2131625140;
    public static final int thu6 = 2131625141;
    public static final int thu7 = 2131625142;
    public static final int thu8 = 2131625143;
    public static final int title = 2131625146;
    public static final int title_active_advance_accessibility = 2131625147;
    public static final int title_active_advance_app_usage_access = 2131625148;
    public static final int title_active_advance_notification = 2131625149;
    public static final int title_anti_theft_help = 2131625150;
    public static final int title_anti_theft_help_pin = 2131625151;
    public static final int title_call_spam_select_type_spam = 2131625152;
    public static final int title_password_type = 2131625154;
    public static final int title_personal_information = 2131625155;
    public static final int todo = 2131625161;
    public static final int try_again = 2131625169;
    public static final int two_card_pree = 2131625170;
    public static final int unblock = 2131625172;
    public static final int under_foot = 2131625173;
    public static final int uninstall = 2131625174;
    public static final int unit_price = 2131625175;
    public static final int unlock_notification = 2131625179;
    public static final int unsuccess = 2131625180;
    public static final int update_now = 2131625183;
    public static final int update_success = 2131625184;
    public static final int updating = 2131625186;
    public static final int url_home = 2131625194;
    public static final int use_days = 2131625196;
    public static final int use_location = 2131625197;
    public static final int user_existed = 2131625198;
    /**
     * The constants from verify to version_checking form a run of 15 consecutive ids, from
     * 2131625200 to 2131625214.
     */
    public static final int verify = 2131625200;
    public static final int verify_ = 2131625201;
    public static final int verify_again = 2131625202;
    public static final int verify_again_notification = 2131625203;
    public static final int verify_again_title = 2131625204;
    public static final int verify_error = 2131625205;
    public static final int verify_failed = 2131625206;
    public static final int verify_later = 2131625207;
    public static final int verify_sms = 2131625208;
    public static final int verify_succ = 2131625209;
    public static final int verifying = 2131625210;
    public static final int verifying_notify = 2131625211;
    /**
     * A name sorts before any longer name it prefixes, so version (2131625212) comes first.
     * versionC (2131625213) follows, then version_checking (2131625214), because C (67) is lower
     * than the underscore (95).
     */
    public static final int version = 2131625212;
    public static final int versionC = 2131625213;
    public static final int version_checking = 2131625214;
    /**
     * view_location jumps from 2131625214 to 2131625234, a gap of 20, right after the consecutive
     * run that ends at version_checking.
     */
    public static final int view_location = 2131625234;
    public static final int view_location_tracking_log = 2131625235;
    public static final int virus_found = 2131625238;
    public static final int warning_short_pass = 2131625240;
    public static final int welcome = 2131625242;
    public static final int welcome_first_guide_agreement = 2131625243;
    public static final int welcome_tt = 2131625244;
    public static final int wifi = 2131625248;
    public static final int wrong_confirm_pass = 2131625255;
    public static final int wrong_cooperate_version = 2131625256;
    public static final int wrong_pass = 2131625257;
    public static final int xac_thuc_lai_tai_khoan = 2131625260;
    public static final int yes = 2131625263;
    public static final int you_haven_t_yet_setupa = 2131625264;
    public static final int you_need = 2131625265;
    /**
     * your_second_number holds the largest id, 2131625266. That is 15858381 below
     * Integer.MAX_VALUE (2147483647), so every id here is a positive int, and plain int comparison
     * orders the ids exactly as they are listed.
     */
    public static final int your_second_number = 2131625266;
}
