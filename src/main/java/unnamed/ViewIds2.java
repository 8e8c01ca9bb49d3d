/*
 * Maps names to fixed int values and holds no other state or behavior, so callers only read its
 * fields. There are two kinds of field. The first block gives each value in its declaration, which
 * makes those fields compile-time constants. The second block declares blank finals that the
 * static initializer fills in when the class is initialized. Both blocks draw on one numeric range
 * and their values interleave, so the full set of values in use appears only by reading both.
 */
package unnamed;

/**
 * Being final and holding only static fields, the class is used through its name, as in
 * ViewIds2.title, and no instance carries any state. Every field is public, so code in any package
 * can read it.
 */
public final class ViewIds2 {
    /**
     * Each field in this run is a constant variable because it is static, final, primitive and
     * initialized with a constant expression. Java copies such values into every class that reads
     * them. After a value changes here, each reader must be rebuilt or it keeps the old number.
     * Reading one of these fields also does not trigger initialization of ViewIds2.
     */
    public static final int LinearLayout01 = 2131230730;
    /**
     * LinearLayout01 at 2131230730 comes before action0 at 2131230752 because uppercase letters
     * have lower character codes than lowercase ones. ThreatList, assigned 2131230739 in the
     * static block, fits between the two in both name and value.
     */
    public static final int action0 = 2131230752;
    public static final int action_bar = 2131230753;
    /**
     * Only fields from this first block can serve as switch case labels or annotation values. If
     * two of them held the same number and both were used as labels in one switch, compilation
     * would fail on the duplicate label. Second-block fields get no such check, because they
     * cannot be labels at all.
     */
    public static final int action_bar_activity_content = 2131230754;
    public static final int action_bar_container = 2131230757;
    public static final int action_bar_root = 2131230759;
    public static final int action_bar_spinner = 2131230760;
    public static final int action_bar_subtitle = 2131230761;
    public static final int action_bar_title = 2131230762;
    public static final int action_container = 2131230763;
    public static final int action_context_bar = 2131230764;
    public static final int action_divider = 2131230765;
    public static final int action_image = 2131230766;
    public static final int action_menu_divider = 2131230767;
    public static final int action_menu_presenter = 2131230768;
    public static final int action_mode_bar = 2131230769;
    public static final int action_mode_bar_stub = 2131230770;
    public static final int action_mode_close_button = 2131230771;
    public static final int action_text = 2131230772;
    public static final int actions = 2131230773;
    public static final int activity_chooser_view_content = 2131230774;
    public static final int add = 2131230777;
    public static final int adjust_height = 2131230794;
    public static final int adjust_width = 2131230795;
    public static final int alertTitle = 2131230796;
    public static final int alert_message_layout = 2131230797;
    public static final int async = 2131230806;
    /**
     * Neighboring values cross between the blocks. auto is 2131230807, auto_need_license_type is
     * 2131230808 in the static block, and auto_protect_banner is 2131230809. auto_protect_checkbox
     * is back in the static block at 2131230810, then auto_protect_logo is 2131230812. A value
     * chosen by looking at this block alone could already be taken in the other.
     */
    public static final int auto = 2131230807;
    public static final int auto_protect_banner = 2131230809;
    public static final int auto_protect_logo = 2131230812;
    public static final int auto_quality = 2131230813;
    /**
     * This value follows b_activity_manual_scan_warning_info_button_ok_ll_ok at 2131230823, which
     * is assigned in the static block. After 2131230825, the values 2131230826 to 2131230828 also
     * belong to that block, before b_activity_service_advance_active_cancel continues here at
     * 2131230830.
     */
    public static final int b_activity_permission_access_cancel = 2131230824;
    public static final int b_activity_permission_access_ok = 2131230825;
    public static final int b_activity_service_advance_active_cancel = 2131230830;
    public static final int b_activity_service_advance_active_ok = 2131230831;
    /**
     * b_banner_bms_logo, assigned 2131230837 in the static block, sits between this field at
     * 2131230836 and the next one at 2131230838, matching the order of their names.
     */
    public static final int b_banner_bms_back_on_off = 2131230836;
    public static final int b_dialog_checkbox_layout_button_cancel = 2131230838;
    public static final int b_dialog_checkbox_layout_button_ok = 2131230839;
    public static final int b_dialog_checkbox_layout_button_ok_ll_ok = 2131230840;
    public static final int b_dialog_edit_text_layout_button_add_add = 2131230841;
    public static final int b_dialog_edit_text_layout_button_cancel = 2131230842;
    public static final int b_dialog_edit_text_layout_button_ok = 2131230843;
    public static final int b_dialog_edit_text_layout_button_ok_add = 2131230844;
    public static final int b_dialog_edit_text_layout_button_ok_ll_ok = 2131230845;
    public static final int b_dialog_info_button_cancel = 2131230846;
    public static final int b_dialog_info_button_ok = 2131230847;
    public static final int b_dialog_info_button_ok_cancel_add_add = 2131230848;
    public static final int b_dialog_info_button_ok_cancel_add_ok = 2131230849;
    public static final int b_dialog_info_button_ok_ll_ok = 2131230850;
    /**
     * The value just above this one, 2131230852, goes to
     * b_dialog_manual_scan_warning_info_button_ok_ll_ok in the static block, and 2131230853 then
     * continues here.
     */
    public static final int b_dialog_info_close = 2131230851;
    public static final int b_dialog_radio_choose_layout_button_cancel = 2131230853;
    public static final int b_dialog_radio_choose_layout_button_ok = 2131230854;
    public static final int b_dialog_radio_choose_layout_button_ok_ll_ok = 2131230855;
    /**
     * The three b_fragment_scan_schedule fields, at 2131230859 to 2131230861 in the static block,
     * fall between 2131230855 above and 2131230867 on this line.
     */
    public static final int b_layout_restore_delete_cancel_cancel = 2131230867;
    public static final int b_layout_restore_delete_cancel_delete = 2131230868;
    public static final int b_layout_restore_delete_cancel_restore = 2131230869;
    public static final int b_view_call_spam_cup = 2131230871;
    public static final int b_view_call_spam_select_type_cancel = 2131230872;
    public static final int b_view_call_spam_select_type_ok = 2131230873;
    public static final int banner_tit = 2131230896;
    public static final int blocking = 2131230910;
    public static final int bold = 2131230914;
    public static final int bottom = 2131230916;
    public static final int bt_cancel = 2131230922;
    public static final int bt_ok = 2131230927;
    /**
     * btn_order_liecense at 2131230942 falls between btalk_invite at 2131230930 and button at
     * 2131230946, since "btal" sorts before "btn" and "btn" before "but".
     */
    public static final int btalk_invite = 2131230930;
    public static final int button = 2131230946;
    public static final int buttonPanel = 2131230947;
    public static final int button_ok = 2131230958;
    public static final int cancel_action = 2131230975;
    public static final int cancel_button = 2131230976;
    /**
     * From 2131230977 to 2131230981 the values alternate between blocks. cancel_weekly,
     * caution_if_nothave_pro and caution_if_notpro_dinary take 2131230977 to 2131230979 in the
     * static block, this field has 2131230980, and caution_need_pro_malware_list returns to the
     * static block at 2131230981.
     */
    public static final int caution_layout = 2131230980;
    public static final int cb_dialog_checkbox_layout_checkbox_1 = 2131230989;
    public static final int cb_dialog_checkbox_layout_checkbox_2 = 2131230990;
    /**
     * cb_dialog_checkbox_layout_until_completely takes 2131230992, between this field's 2131230991
     * and the radio button's 2131230993.
     */
    public static final int cb_dialog_checkbox_layout_checkbox_3 = 2131230991;
    public static final int cb_dialog_radio_choose_layout_radio_button_1 = 2131230993;
    public static final int cb_dialog_radio_choose_layout_radio_button_2 = 2131230994;
    public static final int cb_dialog_radio_choose_layout_radio_button_3 = 2131230995;
    public static final int cb_row_contact_info_check = 2131231006;
    public static final int cb_row_main_bms_check_box = 2131231011;
    public static final int center = 2131231016;
    public static final int change_pass_button = 2131231023;
    public static final int checkbox = 2131231030;
    public static final int checkbox_email = 2131231035;
    public static final int checkbox_phone = 2131231038;
    /**
     * chronometer at 2131231048 comes right after three static-block values, 2131231045 to
     * 2131231047. Those in turn follow checkbox_phone at 2131231038 and checkbox_scan_advanced at
     * 2131231040.
     */
    public static final int chronometer = 2131231048;
    public static final int close_mess = 2131231052;
    public static final int contentPanel = 2131231066;
    public static final int content_textview = 2131231067;
    public static final int continue_report_malware = 2131231068;
    public static final int continue_stop_scan_malware = 2131231069;
    public static final int custom = 2131231073;
    public static final int customPanel = 2131231074;
    /**
     * daily_cancel at 2131231081 precedes dark. deep_scan_checkbox at 2131231088 sits between
     * decor_content_parent and default_activity_button below, because "dee" sorts between "dec"
     * and "def".
     */
    public static final int dark = 2131231083;
    public static final int decor_content_parent = 2131231087;
    public static final int default_activity_button = 2131231089;
    public static final int detail_malware_list_item = 2131231093;
    public static final int edit_query = 2131231143;
    public static final int end = 2131231151;
    public static final int end_padder = 2131231152;
    public static final int et_app_lock_pin_input_password = 2131231163;
    public static final int et_banner_bms_back_search = 2131231164;
    public static final int et_dialog_edit_text_layout_content = 2131231165;
    public static final int expand_activities_button = 2131231173;
    public static final int expanded_menu = 2131231174;
    public static final int fillRipple = 2131231184;
    public static final int float_bg1 = 2131231204;
    public static final int float_close = 2131231205;
    /**
     * Between float_close at 2131231205 and grayscale at 2131231228, the static block adds
     * found_detail_ignored, found_detail_needpro and found_num at 2131231213 to 2131231215, and
     * fullScan_Radio at 2131231218.
     */
    public static final int forever = 2131231209;
    public static final int formatted = 2131231212;
    public static final int grayscale = 2131231228;
    public static final int header_layout = 2131231233;
    /**
     * high_quality at 2131231243 is flanked by help_title_autoprotect_scan at 2131231242 and
     * history_button_main_textview at 2131231244, both in the static block.
     */
    public static final int high_quality = 2131231243;
    public static final int home = 2131231246;
    public static final int homepage = 2131231248;
    /**
     * ib_banner_bms_back_back, assigned 2131231251 in the static block, holds the value just below
     * this one.
     */
    public static final int ib_banner_bms_notice_back = 2131231252;
    public static final int icon = 2131231283;
    public static final int icon_group = 2131231284;
    public static final int icon_only = 2131231286;
    public static final int image = 2131231290;
    public static final int imageView = 2131231291;
    public static final int info = 2131231298;
    public static final int italic = 2131231311;
    public static final int iv_app_lock_pattern_icon = 2131231319;
    public static final int iv_app_lock_pin_icon = 2131231320;
    public static final int iv_banner_app_lock_fingerprint = 2131231321;
    public static final int iv_banner_bms_logo_fingerprint = 2131231322;
    public static final int iv_banner_bms_notice_bg_title = 2131231323;
    public static final int iv_popup_windows_icon = 2131231368;
    public static final int iv_row_contact_info_icon = 2131231373;
    public static final int iv_row_sms_calllog_info_icon = 2131231382;
    public static final int iv_service_access_active_bot_close = 2131231386;
    public static final int iv_service_access_active_custom_close = 2131231387;
    public static final int iv_service_access_active_scroll_close = 2131231388;
    public static final int iv_service_access_active_scroll_down = 2131231389;
    public static final int iv_service_access_active_scroll_hand = 2131231390;
    public static final int iv_service_notify_active_close = 2131231391;
    public static final int iv_service_tooltip_notifi_bot_close = 2131231392;
    public static final int iv_service_usage_access_active_close = 2131231393;
    public static final int iv_tag = 2131231395;
    public static final int iv_tag_sub = 2131231396;
    public static final int iv_title_bar_not_home_logo = 2131231397;
    public static final int iv_view_call_spam_close = 2131231398;
    public static final int justified = 2131231402;
    public static final int keyboard_app_lock_pin = 2131231408;
    public static final int layout = 2131231415;
    public static final int layoutListView = 2131231416;
    public static final int layoutReportGen = 2131231417;
    public static final int layoutScanManualOption = 2131231418;
    public static final int left = 2131231437;
    public static final int light = 2131231440;
    public static final int line1 = 2131231441;
    public static final int line3 = 2131231442;
    public static final int line_ngan_cach_lisence_expire = 2131231444;
    /**
     * listMode sorts before list_item because 'M' has a lower code than '_'. From here to
     * 2131231452 the blocks alternate: list_ignored_apps takes 2131231448, and
     * list_item_malware_needpro_name, list_need_pro and list_removed_apps take 2131231450 to
     * 2131231452, all in the static block.
     */
    public static final int listMode = 2131231447;
    public static final int list_item = 2131231449;
    public static final int ll_activity_access_active_category = 2131231453;
    public static final int ll_activity_access_active_content = 2131231454;
    public static final int ll_activity_access_active_switch = 2131231455;
    public static final int ll_activity_manual_scan_warning_info_button_ok = 2131231457;
    public static final int ll_activity_notify_active_content = 2131231458;
    /**
     * The two values just below this one, 2131231459 and 2131231460, are
     * ll_activity_report_scan_virus_button_ok and its _ok_cancel variant in the static block.
     */
    public static final int ll_activity_report_scan_virus_content_info = 2131231461;
    public static final int ll_activity_service_advance_active_button = 2131231462;
    public static final int ll_activity_service_advance_active_progress = 2131231463;
    public static final int ll_activity_usage_access_active_content = 2131231464;
    public static final int ll_app_lock_pattern_background = 2131231468;
    public static final int ll_app_lock_pin_background = 2131231469;
    public static final int ll_banner_bms_back = 2131231470;
    public static final int ll_banner_bms_back_title = 2131231471;
    public static final int ll_banner_bms_notice = 2131231472;
    public static final int ll_banner_bms_notice_title = 2131231473;
    public static final int ll_dialog_banner_2018 = 2131231475;
    public static final int ll_dialog_checkbox_layout_button_ok = 2131231476;
    public static final int ll_dialog_checkbox_layout_button_ok_cancel = 2131231477;
    public static final int ll_dialog_checkbox_layout_checkbox = 2131231478;
    public static final int ll_dialog_checkbox_layout_content_info = 2131231479;
    public static final int ll_dialog_edit_text_layout_button_ok = 2131231480;
    public static final int ll_dialog_edit_text_layout_button_ok_cancel = 2131231481;
    public static final int ll_dialog_edit_text_layout_button_ok_cancel_add = 2131231482;
    public static final int ll_dialog_edit_text_layout_content_info = 2131231483;
    public static final int ll_dialog_info_button_ok = 2131231484;
    public static final int ll_dialog_info_button_ok_cancel = 2131231485;
    public static final int ll_dialog_info_button_ok_cancel_add = 2131231486;
    public static final int ll_dialog_info_content_info = 2131231487;
    public static final int ll_dialog_radio_choose_layout_button_ok = 2131231489;
    public static final int ll_dialog_radio_choose_layout_button_ok_cancel = 2131231490;
    public static final int ll_dialog_radio_choose_layout_content_info = 2131231491;
    public static final int ll_dialog_radio_choose_layout_radio_button = 2131231492;
    public static final int ll_layout_restore_delete_cancel = 2131231524;
    public static final int ll_popup_windows_content = 2131231528;
    public static final int ll_popup_windows_item = 2131231529;
    public static final int ll_row_main_bms = 2131231532;
    public static final int ll_tag = 2131231534;
    public static final int ll_view_call_spam_close = 2131231535;
    public static final int ll_view_call_spam_select_type_button = 2131231536;
    public static final int ll_view_call_spam_select_type_button_ok_cancel = 2131231537;
    public static final int ll_view_call_spam_select_type_info = 2131231538;
    public static final int lock_height = 2131231543;
    public static final int lock_width = 2131231545;
    public static final int logo = 2131231557;
    public static final int low_quality = 2131231559;
    public static final int lv_activity_access_active_list_default = 2131231561;
    public static final int lv_activity_contacts_list_content = 2131231562;
    public static final int lv_activity_notify_active_list_default = 2131231566;
    /**
     * Values 2131231572 to 2131231584 form one run split between the blocks. This field and
     * malware_info_banner_and_tit at 2131231576 are here. malware_info, malware_info_icon,
     * malware_name and the file name, package name, type and version name fields with their _tit
     * partners take the rest in the static block.
     */
    public static final int malware_basic_str_info_layout = 2131231572;
    public static final int malware_info_banner_and_tit = 2131231576;
    public static final int media_actions = 2131231586;
    public static final int message = 2131231590;
    /**
     * more_info_mal_btns at 2131231616 sorts before more_infomal_ignore at 2131231617 because '_'
     * has a lower code than 'm'. The three more_infomal fields run to 2131231619, before multiply
     * at 2131231623.
     */
    public static final int more_info_mal_btns = 2131231616;
    public static final int multiply = 2131231623;
    public static final int myprogress = 2131231624;
    public static final int no_cache = 2131231632;
    public static final int none = 2131231633;
    public static final int normal = 2131231634;
    public static final int notification_background = 2131231645;
    public static final int notification_main_column = 2131231648;
    public static final int notification_main_column_container = 2131231649;
    public static final int ok_malware_report = 2131231661;
    public static final int order_button = 2131231680;
    public static final int order_info_textview = 2131231681;
    public static final int order_title = 2131231684;
    public static final int parentPanel = 2131231687;
    public static final int pb_activity_service_advance_active_step_complete = 2131231690;
    public static final int photo_view = 2131231695;
    public static final int plain = 2131231698;
    public static final int progress_circular = 2131231718;
    /**
     * progress_area_layout at 2131231717 precedes progress_circular. progressbar_autoprotect_scan
     * at 2131231728 sits between this field at 2131231727 and progressbar_circle at 2131231729,
     * and progressbar_scan_Horizontal follows at 2131231731.
     */
    public static final int progress_horizontal = 2131231727;
    public static final int progressbar_circle = 2131231729;
    public static final int pv_app_lock_pattern_board = 2131231746;
    public static final int radio = 2131231747;
    public static final int radio_scan_installed_apps = 2131231752;
    public static final int radio_scan_sdcard = 2131231753;
    public static final int rb_view_call_spam_select_type_not_spam = 2131231758;
    public static final int rb_view_call_spam_select_type_spam = 2131231759;
    public static final int recommend_activity_details = 2131231760;
    public static final int recommend_activity_ok = 2131231761;
    public static final int recommend_activity_title = 2131231762;
    public static final int recommend_details = 2131231763;
    public static final int recommend_ok = 2131231764;
    public static final int recommend_title = 2131231765;
    public static final int register_button = 2131231767;
    public static final int relativeLayoutLogin = 2131231768;
    public static final int remove_and_ignore_buttons = 2131231771;
    public static final int report_general_continue_title = 2131231772;
    /**
     * report_malware and report_malware_detail, at 2131231774 and 2131231775, come between this
     * field and report_malware_detail_contine. report_safe_layout at 2131231778 follows
     * report_malware_detail_ok.
     */
    public static final int report_general_ok_malware_title = 2131231773;
    public static final int report_malware_detail_contine = 2131231776;
    public static final int report_malware_detail_ok = 2131231777;
    public static final int right = 2131231789;
    public static final int right_icon = 2131231791;
    public static final int right_side = 2131231792;
    public static final int ripple_content = 2131231793;
    public static final int rl_float_top = 2131231802;
    public static final int rl_icon = 2131231808;
    public static final int rl_tag = 2131231843;
    public static final int rl_tag_sub = 2131231844;
    public static final int rl_title_bar_info = 2131231848;
    /**
     * root_daily_alarm_dialog at 2131231852 and root_weekly_alarm_dialog at 2131231855 bracket
     * this value.
     */
    public static final int root_layout_row_sms_list = 2131231853;
    /**
     * Every value from 2131231873 through 2131231893 is taken, split between the blocks.
     * scanInstalled_Radio to scanVirus_button hold 873–876 in the static block. This field and
     * scan_btn_radio_layout are here. The scan_button fields (879–881) are there, and two
     * scan_manual fields are here. Nine fields from scan_menu_layout to
     * scheduler_button_main_textview (884–892) are in the static block, and screen is here.
     */
    public static final int scan_advanced_checkbox_layout = 2131231877;
    public static final int scan_btn_radio_layout = 2131231878;
    public static final int scan_manual_malware_title = 2131231882;
    public static final int scan_manual_option_OK = 2131231883;
    public static final int screen = 2131231893;
    public static final int scrollIndicatorDown = 2131231896;
    public static final int scrollIndicatorUp = 2131231897;
    public static final int scrollView = 2131231898;
    public static final int scroll_1 = 2131231899;
    public static final int scroll_2 = 2131231900;
    public static final int scroll_3 = 2131231901;
    /**
     * sdcard_scan_checkbox, assigned 2131231905, lies between scroll_view at 2131231902 and
     * search_badge at 2131231906.
     */
    public static final int scroll_view = 2131231902;
    public static final int search_badge = 2131231906;
    public static final int search_bar = 2131231907;
    public static final int search_button = 2131231908;
    public static final int search_close_btn = 2131231909;
    public static final int search_edit_frame = 2131231910;
    public static final int search_go_btn = 2131231911;
    public static final int search_mag_icon = 2131231912;
    public static final int search_plate = 2131231913;
    public static final int search_src_text = 2131231914;
    public static final int search_voice_btn = 2131231915;
    public static final int select_dialog_listview = 2131231929;
    /**
     * set_time_daily and set_time_weekly take 2131231935 and 2131231936, between
     * select_dialog_listview and this field.
     */
    public static final int shortcut = 2131231945;
    /**
     * From 2131231949 to 2131231955 the skip fields alternate. skip_autoprotect_scan, skip_safe,
     * the two skip_uninstall_malware fields and smart_scan_checkbox are in the static block. This
     * field at 2131231950 and skip_stop_scan_malware at 2131231952 are here.
     */
    public static final int skip_report_malware = 2131231950;
    public static final int skip_stop_scan_malware = 2131231952;
    public static final int spacer = 2131231958;
    public static final int split_action_bar = 2131231962;
    public static final int square = 2131231963;
    public static final int src_atop = 2131231964;
    public static final int src_in = 2131231965;
    public static final int src_over = 2131231966;
    public static final int standard = 2131231967;
    public static final int start = 2131231968;
    public static final int status_bar_latest_event_content = 2131231970;
    public static final int status_widget = 2131231971;
    public static final int stop_scan_virus_title = 2131231974;
    public static final int strikeThru = 2131231976;
    public static final int strokeRipple = 2131231977;
    public static final int submenuarrow = 2131231978;
    public static final int submit_area = 2131231979;
    public static final int sv_popup_windows = 2131231988;
    public static final int tabMode = 2131231990;
    public static final int tag_transition_group = 2131231991;
    public static final int text = 2131231994;
    public static final int text2 = 2131231995;
    public static final int textSpacerNoButtons = 2131231999;
    public static final int textSpacerNoTitle = 2131232000;
    public static final int text_content = 2131232010;
    public static final int text_title = 2131232012;
    /**
     * text_view_scan_advanced at 2131232014 comes just before this value. textnotify and
     * texttitnotify, at 2131232017 and 2131232018, come before textview_content.
     */
    public static final int text_virus_info = 2131232015;
    public static final int textview_content = 2131232021;
    public static final int time = 2131232034;
    /**
     * time_scan, set to 2131232038 in the static block, sorts after time_layout because 'l' is
     * below 's'. It sorts before timetexttitnotify because '_' is below 't'.
     */
    public static final int time_layout = 2131232036;
    public static final int timetexttitnotify = 2131232039;
    public static final int title = 2131232040;
    public static final int titleDividerNoCustom = 2131232041;
    public static final int title_template = 2131232042;
    public static final int toast_layout_root = 2131232043;
    public static final int top = 2131232048;
    public static final int topPanel = 2131232049;
    public static final int tvTitle = 2131232060;
    public static final int tv_activity_contacts_list_empty = 2131232072;
    /**
     * The blocks alternate in small groups from 2131232087 to 2131232093. The manual scan warning
     * virus name and path take 2131232088 and 2131232089, and the report scan virus content and
     * title take 2131232091 and 2131232092, both pairs in the static block.
     */
    public static final int tv_activity_manual_scan_warning_title = 2131232087;
    public static final int tv_activity_permission_access_content = 2131232090;
    public static final int tv_activity_service_advance_active_content = 2131232093;
    public static final int tv_activity_service_advance_active_step = 2131232094;
    public static final int tv_activity_service_advance_active_step_complete = 2131232095;
    public static final int tv_activity_service_advance_active_title = 2131232096;
    public static final int tv_activity_service_advance_active_title_2 = 2131232097;
    public static final int tv_app_lock_pattern_note = 2131232100;
    public static final int tv_app_lock_pin_login = 2131232101;
    public static final int tv_calllog_time = 2131232105;
    public static final int tv_content = 2131232111;
    public static final int tv_dialog_checkbox_layout_content_info = 2131232116;
    public static final int tv_dialog_checkbox_layout_title = 2131232117;
    public static final int tv_dialog_edit_text_layout_content_info = 2131232118;
    public static final int tv_dialog_edit_text_layout_title = 2131232119;
    public static final int tv_dialog_info_content_info = 2131232120;
    /**
     * tv_dialog_manual_scan_warning_title, virus_name and virus_path occupy 2131232122 to
     * 2131232124 in the static block. They sit between this field and the radio choose content
     * field at 2131232125.
     */
    public static final int tv_dialog_info_title = 2131232121;
    public static final int tv_dialog_radio_choose_layout_content_info = 2131232125;
    /**
     * tv_ignore_apps_list_layout_empty at 2131232149 lies between this field at 2131232126 and
     * tv_location at 2131232181.
     */
    public static final int tv_dialog_radio_choose_layout_title = 2131232126;
    public static final int tv_location = 2131232181;
    public static final int tv_number = 2131232192;
    public static final int tv_number_name = 2131232193;
    public static final int tv_number_name_2 = 2131232194;
    public static final int tv_operator = 2131232195;
    public static final int tv_popup_windows_title = 2131232198;
    public static final int tv_row_contact_info_content = 2131232206;
    /**
     * tv_row_main_bms_content and tv_row_main_bms_title, at 2131232214 and 2131232215, sit between
     * this field and the sms calllog content field.
     */
    public static final int tv_row_contact_info_title = 2131232207;
    public static final int tv_row_sms_calllog_info_content = 2131232220;
    public static final int tv_row_sms_calllog_info_title = 2131232221;
    public static final int tv_service_access_active_bot = 2131232231;
    public static final int tv_service_access_active_custom_bot = 2131232232;
    public static final int tv_service_access_active_scroll_view = 2131232233;
    public static final int tv_service_notify_active_bot = 2131232234;
    public static final int tv_service_usage_access_active = 2131232235;
    public static final int tv_tag_main = 2131232236;
    public static final int tv_tag_sub = 2131232237;
    public static final int tv_type = 2131232241;
    public static final int tv_view_call_spam_content = 2131232247;
    public static final int tv_view_call_spam_info = 2131232248;
    public static final int tv_view_call_spam_number = 2131232249;
    public static final int tv_view_call_spam_select_type_content_info = 2131232250;
    public static final int tv_view_call_spam_select_type_title = 2131232251;
    /**
     * Just below this value, type_scan and un_disinfected hold 2131232259 and 2131232260.
     * un_disinfected sorts before underline because '_' is below 'd'.
     */
    public static final int underline = 2131232262;
    public static final int uniform = 2131232263;
    /**
     * The three uninstall fields hold 2131232264 to 2131232266, between uniform and up.
     */
    public static final int up = 2131232268;
    public static final int wide = 2131232293;
    public static final int widget_layout = 2131232294;
    /**
     * 2131232296 is the largest value in either block, and the int maximum of 2147483647 is
     * 16251351 higher. Adding two of these values overflows int: 2131230730 + 2131230730 =
     * 4262461460, which wraps to -32505836.
     */
    public static final int wrap_content = 2131232296;
    /**
     * From here down each field is a blank final with no initializer. Java requires exactly one
     * assignment to each in the static block, and a missing or repeated assignment fails to
     * compile. These are not constant variables: readers fetch them at run time, and a first read
     * from another class initializes ViewIds2.
     */
    public static final int ThreatList;
    public static final int app_name_autoprotect_scan;
    public static final int auto_need_license_type;
    public static final int auto_protect_checkbox;
    public static final int auto_scan_animation_layout;
    public static final int b_activity_manual_scan_warning_info_button_ok_ll_ok;
    public static final int b_activity_report_scan_virus_button_cancel;
    public static final int b_activity_report_scan_virus_button_ok;
    public static final int b_activity_report_scan_virus_button_ok_ll_ok;
    public static final int b_banner_bms_logo;
    public static final int b_dialog_manual_scan_warning_info_button_ok_ll_ok;
    public static final int b_fragment_scan_schedule_daily_hour;
    public static final int b_fragment_scan_schedule_weekly_day;
    public static final int b_fragment_scan_schedule_weekly_hour;
    public static final int btn_order_liecense;
    public static final int cancel_weekly;
    public static final int caution_if_nothave_pro;
    public static final int caution_if_notpro_dinary;
    public static final int caution_need_pro_malware_list;
    public static final int cb_dialog_checkbox_layout_until_completely;
    public static final int checkbox_scan_advanced;
    public static final int choice_day_scan_weekly;
    public static final int choose_time_daily;
    public static final int choose_time_weekly;
    public static final int cloud_scan_checkbox;
    public static final int daily_cancel;
    public static final int deep_scan_checkbox;
    public static final int disinfect_textview;
    public static final int disinfected;
    public static final int fileScaning_textview;
    public static final int found_detail_ignored;
    public static final int found_detail_needpro;
    public static final int found_num;
    public static final int fullScan_Radio;
    public static final int help_title;
    public static final int help_title_autoprotect_scan;
    public static final int history_button_main_textview;
    public static final int history_virus_button;
    public static final int ib_banner_bms_back_back;
    public static final int icon_type_malware;
    public static final int imagenotify;
    public static final int iv_activity_manual_scan_warning_icon;
    public static final int iv_dialog_manual_scan_warning_icon;
    public static final int iv_row_main_bms_icon;
    public static final int list_ignored_apps;
    public static final int list_item_malware_needpro_name;
    public static final int list_need_pro;
    public static final int list_removed_apps;
    public static final int ll_activity_report_scan_virus_button_ok;
    public static final int ll_activity_report_scan_virus_button_ok_cancel;
    public static final int ll_dialog_manual_scan_warning_info_button_ok;
    public static final int lv_ignore_apps_list_layout_content;
    public static final int lv_listview_layout_content;
    public static final int malware_file_name;
    public static final int malware_file_name_tit;
    public static final int malware_info;
    public static final int malware_info_icon;
    public static final int malware_name;
    public static final int malware_package_name;
    public static final int malware_package_name_tit;
    public static final int malware_type;
    public static final int malware_type_tit;
    public static final int malware_version_name;
    public static final int malware_version_name_tit;
    public static final int more_infomal_ignore;
    public static final int more_infomal_moreinfo_cancel;
    public static final int more_infomal_uninstall;
    public static final int need_license_type;
    public static final int notsche_radio;
    public static final int progress_area_layout;
    public static final int progressbar_autoprotect_scan;
    public static final int progressbar_scan_Horizontal;
    public static final int report_malware;
    public static final int report_malware_detail;
    public static final int report_safe_layout;
    public static final int root_daily_alarm_dialog;
    public static final int root_weekly_alarm_dialog;
    public static final int scanInstalled_Radio;
    public static final int scanSche_daily_radio;
    public static final int scanSche_weekly_radio;
    public static final int scanVirus_button;
    public static final int scan_button;
    public static final int scan_button_layout;
    public static final int scan_button_main_textview;
    public static final int scan_menu_layout;
    public static final int scan_mode;
    public static final int scan_schedule_button;
    public static final int scan_technology_button;
    public static final int scan_technology_button_layout;
    public static final int scan_technology_button_main_textview;
    public static final int scanning_info_layout;
    public static final int schedule_button_layout;
    public static final int scheduler_button_main_textview;
    public static final int sdcard_scan_checkbox;
    public static final int set_time_daily;
    public static final int set_time_weekly;
    public static final int skip_autoprotect_scan;
    public static final int skip_safe;
    public static final int skip_uninstall_malware;
    public static final int skip_uninstall_malware_list;
    public static final int smart_scan_checkbox;
    public static final int text_view_scan_advanced;
    public static final int textnotify;
    public static final int texttitnotify;
    public static final int time_scan;
    public static final int tv_activity_manual_scan_warning_virus_name;
    public static final int tv_activity_manual_scan_warning_virus_path;
    public static final int tv_activity_report_scan_virus_content_info;
    public static final int tv_activity_report_scan_virus_title;
    public static final int tv_banner_bms_back_title;
    public static final int tv_banner_bms_notice_title;
    public static final int tv_dialog_manual_scan_warning_title;
    public static final int tv_dialog_manual_scan_warning_virus_name;
    public static final int tv_dialog_manual_scan_warning_virus_path;
    public static final int tv_ignore_apps_list_layout_empty;
    public static final int tv_row_main_bms_content;
    public static final int tv_row_main_bms_title;
    public static final int type_scan;
    public static final int un_disinfected;
    public static final int uninstall_malware;
    public static final int uninstall_malware_list;
    public static final int uninstall_option;
    public static final int view_ignore_apps_list_btn;
    public static final int virusFound_textview;

    static {
        // The block runs once, at class initialization, and assigns the fields in the listed
        // order. Each assignment is a plain literal that reads no other field, so no line depends
        // on another. ThreatList at 2131230739 falls between LinearLayout01 at 2131230730 and
        // action0 at 2131230752 from the first block.
        ThreatList = 2131230739;
        // app_name_autoprotect_scan at 2131230804 comes after alert_message_layout at 2131230797
        // and before async at 2131230806, since "ale" sorts before "app" and "app" before "asy".
        app_name_autoprotect_scan = 2131230804;
        auto_need_license_type = 2131230808;
        auto_protect_checkbox = 2131230810;
        auto_scan_animation_layout = 2131230814;
        b_activity_manual_scan_warning_info_button_ok_ll_ok = 2131230823;
        b_activity_report_scan_virus_button_cancel = 2131230826;
        b_activity_report_scan_virus_button_ok = 2131230827;
        b_activity_report_scan_virus_button_ok_ll_ok = 2131230828;
        b_banner_bms_logo = 2131230837;
        b_dialog_manual_scan_warning_info_button_ok_ll_ok = 2131230852;
        b_fragment_scan_schedule_daily_hour = 2131230859;
        b_fragment_scan_schedule_weekly_day = 2131230860;
        b_fragment_scan_schedule_weekly_hour = 2131230861;
        btn_order_liecense = 2131230942;
        cancel_weekly = 2131230977;
        caution_if_nothave_pro = 2131230978;
        caution_if_notpro_dinary = 2131230979;
        caution_need_pro_malware_list = 2131230981;
        cb_dialog_checkbox_layout_until_completely = 2131230992;
        checkbox_scan_advanced = 2131231040;
        choice_day_scan_weekly = 2131231045;
        choose_time_daily = 2131231046;
        choose_time_weekly = 2131231047;
        cloud_scan_checkbox = 2131231053;
        daily_cancel = 2131231081;
        deep_scan_checkbox = 2131231088;
        disinfect_textview = 2131231119;
        disinfected = 2131231120;
        fileScaning_textview = 2131231179;
        found_detail_ignored = 2131231213;
        found_detail_needpro = 2131231214;
        found_num = 2131231215;
        fullScan_Radio = 2131231218;
        help_title = 2131231241;
        help_title_autoprotect_scan = 2131231242;
        history_button_main_textview = 2131231244;
        history_virus_button = 2131231245;
        ib_banner_bms_back_back = 2131231251;
        // icon_type_malware at 2131231287 sits between icon_only at 2131231286 and image at
        // 2131231290 in the first block.
        icon_type_malware = 2131231287;
        // imagenotify at 2131231297 follows imageView at 2131231291 because 'V' has a lower code
        // than 'n', and it precedes info at 2131231298.
        imagenotify = 2131231297;
        iv_activity_manual_scan_warning_icon = 2131231317;
        iv_dialog_manual_scan_warning_icon = 2131231326;
        // iv_row_main_bms_icon at 2131231380 falls between iv_row_contact_info_icon at 2131231373
        // and iv_row_sms_calllog_info_icon at 2131231382 in the first block.
        iv_row_main_bms_icon = 2131231380;
        list_ignored_apps = 2131231448;
        list_item_malware_needpro_name = 2131231450;
        list_need_pro = 2131231451;
        list_removed_apps = 2131231452;
        ll_activity_report_scan_virus_button_ok = 2131231459;
        ll_activity_report_scan_virus_button_ok_cancel = 2131231460;
        ll_dialog_manual_scan_warning_info_button_ok = 2131231488;
        // These two lv fields, 2131231568 and 2131231570, lie between
        // lv_activity_notify_active_list_default at 2131231566 and malware_basic_str_info_layout
        // at 2131231572.
        lv_ignore_apps_list_layout_content = 2131231568;
        lv_listview_layout_content = 2131231570;
        malware_file_name = 2131231573;
        malware_file_name_tit = 2131231574;
        malware_info = 2131231575;
        malware_info_icon = 2131231577;
        malware_name = 2131231578;
        malware_package_name = 2131231579;
        malware_package_name_tit = 2131231580;
        malware_type = 2131231581;
        malware_type_tit = 2131231582;
        malware_version_name = 2131231583;
        malware_version_name_tit = 2131231584;
        more_infomal_ignore = 2131231617;
        more_infomal_moreinfo_cancel = 2131231618;
        more_infomal_uninstall = 2131231619;
        // need_license_type at 2131231629 is a separate field from auto_need_license_type at
        // 2131230808. It falls between myprogress at 2131231624 and no_cache at 2131231632.
        need_license_type = 2131231629;
        // notsche_radio at 2131231653 follows notification_main_column_container at 2131231649
        // from the first block.
        notsche_radio = 2131231653;
        progress_area_layout = 2131231717;
        progressbar_autoprotect_scan = 2131231728;
        progressbar_scan_Horizontal = 2131231731;
        report_malware = 2131231774;
        report_malware_detail = 2131231775;
        report_safe_layout = 2131231778;
        root_daily_alarm_dialog = 2131231852;
        root_weekly_alarm_dialog = 2131231855;
        scanInstalled_Radio = 2131231873;
        scanSche_daily_radio = 2131231874;
        scanSche_weekly_radio = 2131231875;
        scanVirus_button = 2131231876;
        scan_button = 2131231879;
        scan_button_layout = 2131231880;
        scan_button_main_textview = 2131231881;
        scan_menu_layout = 2131231884;
        scan_mode = 2131231885;
        scan_schedule_button = 2131231886;
        scan_technology_button = 2131231887;
        scan_technology_button_layout = 2131231888;
        scan_technology_button_main_textview = 2131231889;
        scanning_info_layout = 2131231890;
        schedule_button_layout = 2131231891;
        scheduler_button_main_textview = 2131231892;
        sdcard_scan_checkbox = 2131231905;
        set_time_daily = 2131231935;
        set_time_weekly = 2131231936;
        skip_autoprotect_scan = 2131231949;
        skip_safe = 2131231951;
        skip_uninstall_malware = 2131231953;
        skip_uninstall_malware_list = 2131231954;
        smart_scan_checkbox = 2131231955;
        text_view_scan_advanced = 2131232014;
        textnotify = 2131232017;
        texttitnotify = 2131232018;
        time_scan = 2131232038;
        tv_activity_manual_scan_warning_virus_name = 2131232088;
        tv_activity_manual_scan_warning_virus_path = 2131232089;
        tv_activity_report_scan_virus_content_info = 2131232091;
        tv_activity_report_scan_virus_title = 2131232092;
        tv_banner_bms_back_title = 2131232103;
        tv_banner_bms_notice_title = 2131232104;
        tv_dialog_manual_scan_warning_title = 2131232122;
        tv_dialog_manual_scan_warning_virus_name = 2131232123;
        tv_dialog_manual_scan_warning_virus_path = 2131232124;
        tv_ignore_apps_list_layout_empty = 2131232149;
        tv_row_main_bms_content = 2131232214;
        tv_row_main_bms_title = 2131232215;
        type_scan = 2131232259;
        un_disinfected = 2131232260;
        uninstall_malware = 2131232264;
        uninstall_malware_list = 2131232265;
        uninstall_option = 2131232266;
        // view_ignore_apps_list_btn at 2131232281 follows up at 2131232268 in the first block.
        view_ignore_apps_list_btn = 2131232281;
        // At 2131232288, virusFound_textview is the highest value in this block, still below wide
        // at 2131232293 and wrap_content at 2131232296 in the first block.
        virusFound_textview = 2131232288;
    }
}
