/*
 * Holds a flat table of 328 named int constants and nothing else, so there are no methods, no
 * changing state and no calls between members. Other code reads a field by name to get its number,
 * so the only rule the class keeps is that each name maps to one fixed value. The values rise
 * strictly in declaration order and no two are equal. The order follows the names sorted by
 * character code, so a name's place in the list also tells where its number falls.
 */
package unnamed;

/**
 * Every member is static and final, so callers read the numbers through the class name and never
 * need an instance. The final modifier blocks subclasses, and with no mutable state nothing has to
 * be set up in any order before a field is read.
 */
public final class ViewIds4 {
    /**
     * As the first field, action0 holds the smallest value in the class, 2131230752, and each
     * later field is larger than the one before it. These are constant variables, so javac copies
     * the literal into every class that reads them. A changed number therefore reaches other
     * classes only when they are recompiled. Any of these fields may also serve as a case label in
     * a switch.
     */
    public static final int action0 = 2131230752;
    public static final int action_bar = 2131230753;
    public static final int action_bar_activity_content = 2131230754;
    /**
     * The step from action_bar_activity_content at 2131230754 to this field is 3, so no field
     * holds 2131230755 or 2131230756. A switch whose labels are these constants sends such numbers
     * to its default branch.
     */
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
    /**
     * The value add, 2131230777, sits 3 above activity_chooser_view_content, and the next field
     * jumps 17 to 2131230794. The values are not packed, so a neighbour's number can never be
     * found by adding 1 to a field.
     */
    public static final int add = 2131230777;
    public static final int adjust_height = 2131230794;
    public static final int adjust_width = 2131230795;
    public static final int alertTitle = 2131230796;
    public static final int alert_message_layout = 2131230797;
    public static final int async = 2131230806;
    public static final int auto = 2131230807;
    public static final int auto_protect_logo = 2131230812;
    public static final int auto_quality = 2131230813;
    public static final int b_activity_permission_access_cancel = 2131230824;
    public static final int b_activity_permission_access_ok = 2131230825;
    public static final int b_activity_service_advance_active_cancel = 2131230830;
    public static final int b_activity_service_advance_active_ok = 2131230831;
    public static final int b_banner_bms_back_on_off = 2131230836;
    public static final int b_banner_bms_logo = 2131230837;
    /**
     * From here through b_dialog_info_close the values run unbroken from 2131230838 to 2131230851,
     * fourteen fields in a row. No field holds 2131230852, and the next field resumes at
     * 2131230853.
     */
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
    public static final int b_dialog_info_close = 2131230851;
    public static final int b_dialog_radio_choose_layout_button_cancel = 2131230853;
    public static final int b_dialog_radio_choose_layout_button_ok = 2131230854;
    public static final int b_dialog_radio_choose_layout_button_ok_ll_ok = 2131230855;
    public static final int b_layout_restore_delete_cancel_cancel = 2131230867;
    public static final int b_layout_restore_delete_cancel_delete = 2131230868;
    public static final int b_layout_restore_delete_cancel_restore = 2131230869;
    public static final int b_view_call_spam_cup = 2131230871;
    public static final int b_view_call_spam_select_type_cancel = 2131230872;
    public static final int b_view_call_spam_select_type_ok = 2131230873;
    /**
     * This field jumps 37 from b_view_call_spam_select_type_ok at 2131230873 to 2131230910. It
     * lands right after the b_ block because '_' (code 95) sorts below 'l' (code 108).
     */
    public static final int blocking = 2131230910;
    public static final int bold = 2131230914;
    public static final int bottom = 2131230916;
    public static final int bt_cancel = 2131230922;
    public static final int bt_ok = 2131230927;
    /**
     * The fields button, buttonPanel and button_ok show the ordering rule. A bare prefix comes
     * first, then uppercase 'P' (code 80) sorts before underscore (code 95), which gives
     * 2131230946, 2131230947 and 2131230958 in that order.
     */
    public static final int button = 2131230946;
    public static final int buttonPanel = 2131230947;
    public static final int button_ok = 2131230958;
    public static final int cancel_action = 2131230975;
    public static final int cancel_button = 2131230976;
    /**
     * The three checkbox fields take 2131230989 to 2131230991 and the three radio button fields
     * take 2131230993 to 2131230995. No field holds 2131230992, which lies between the two groups.
     */
    public static final int cb_dialog_checkbox_layout_checkbox_1 = 2131230989;
    public static final int cb_dialog_checkbox_layout_checkbox_2 = 2131230990;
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
    public static final int chronometer = 2131231048;
    public static final int contentPanel = 2131231066;
    public static final int content_textview = 2131231067;
    public static final int custom = 2131231073;
    public static final int customPanel = 2131231074;
    public static final int dark = 2131231083;
    public static final int decor_content_parent = 2131231087;
    public static final int default_activity_button = 2131231089;
    /**
     * edit_query at 2131231143 is 54 above default_activity_button at 2131231089. That is the
     * second widest step between neighbouring fields in this class.
     */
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
    public static final int forever = 2131231209;
    public static final int formatted = 2131231212;
    public static final int grayscale = 2131231228;
    public static final int high_quality = 2131231243;
    public static final int home = 2131231246;
    public static final int homepage = 2131231248;
    public static final int ib_banner_bms_back_back = 2131231251;
    public static final int ib_banner_bms_notice_back = 2131231252;
    /**
     * The fields icon and icon_group are consecutive, while icon_only skips one to 2131231286, so
     * no field holds 2131231285.
     */
    public static final int icon = 2131231283;
    public static final int icon_group = 2131231284;
    public static final int icon_only = 2131231286;
    public static final int image = 2131231290;
    public static final int imageView = 2131231291;
    public static final int imagenotify = 2131231297;
    public static final int info = 2131231298;
    public static final int italic = 2131231311;
    public static final int iv_app_lock_pattern_icon = 2131231319;
    public static final int iv_app_lock_pin_icon = 2131231320;
    public static final int iv_banner_app_lock_fingerprint = 2131231321;
    public static final int iv_banner_bms_logo_fingerprint = 2131231322;
    public static final int iv_banner_bms_notice_bg_title = 2131231323;
    public static final int iv_popup_windows_icon = 2131231368;
    public static final int iv_row_contact_info_icon = 2131231373;
    public static final int iv_row_main_bms_icon = 2131231380;
    public static final int iv_row_sms_calllog_info_icon = 2131231382;
    /**
     * The eight fields from here to iv_service_usage_access_active_close hold 2131231386 to
     * 2131231393 without a break. iv_tag then resumes at 2131231395, so no field holds 2131231394.
     */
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
    public static final int left = 2131231437;
    public static final int light = 2131231440;
    /**
     * The fields line1 and line3 take the consecutive values 2131231441 and 2131231442, and no
     * field between them is named line2. The digits in a name therefore say nothing about its
     * number.
     */
    public static final int line1 = 2131231441;
    public static final int line3 = 2131231442;
    public static final int listMode = 2131231447;
    public static final int list_item = 2131231449;
    public static final int ll_activity_access_active_category = 2131231453;
    public static final int ll_activity_access_active_content = 2131231454;
    public static final int ll_activity_access_active_switch = 2131231455;
    public static final int ll_activity_notify_active_content = 2131231458;
    public static final int ll_activity_service_advance_active_button = 2131231462;
    public static final int ll_activity_service_advance_active_progress = 2131231463;
    public static final int ll_activity_usage_access_active_content = 2131231464;
    public static final int ll_app_lock_pattern_background = 2131231468;
    public static final int ll_app_lock_pin_background = 2131231469;
    public static final int ll_banner_bms_back = 2131231470;
    public static final int ll_banner_bms_back_title = 2131231471;
    public static final int ll_banner_bms_notice = 2131231472;
    public static final int ll_banner_bms_notice_title = 2131231473;
    /**
     * The fields from here through ll_dialog_info_content_info cover 2131231475 to 2131231487,
     * thirteen in a row. The radio choose group then starts at 2131231489, after one value that no
     * field holds.
     */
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
    /**
     * The fields lock_height and lock_width are two apart, 2131231543 and 2131231545, even though
     * they sit next to each other in the list.
     */
    public static final int lock_height = 2131231543;
    public static final int lock_width = 2131231545;
    public static final int logo = 2131231557;
    public static final int low_quality = 2131231559;
    public static final int lv_activity_access_active_list_default = 2131231561;
    public static final int lv_activity_contacts_list_content = 2131231562;
    public static final int lv_activity_notify_active_list_default = 2131231566;
    public static final int lv_listview_layout_content = 2131231570;
    public static final int media_actions = 2131231586;
    public static final int message = 2131231590;
    public static final int multiply = 2131231623;
    public static final int no_cache = 2131231632;
    public static final int none = 2131231633;
    public static final int normal = 2131231634;
    public static final int notification_background = 2131231645;
    public static final int notification_main_column = 2131231648;
    public static final int notification_main_column_container = 2131231649;
    public static final int parentPanel = 2131231687;
    public static final int pb_activity_service_advance_active_step_complete = 2131231690;
    public static final int photo_view = 2131231695;
    public static final int plain = 2131231698;
    public static final int progress_circular = 2131231718;
    public static final int progress_horizontal = 2131231727;
    public static final int progressbar_circle = 2131231729;
    public static final int pv_app_lock_pattern_board = 2131231746;
    public static final int radio = 2131231747;
    public static final int rb_view_call_spam_select_type_not_spam = 2131231758;
    public static final int rb_view_call_spam_select_type_spam = 2131231759;
    public static final int recommend_details = 2131231763;
    public static final int recommend_ok = 2131231764;
    public static final int recommend_title = 2131231765;
    public static final int right = 2131231789;
    public static final int right_icon = 2131231791;
    public static final int right_side = 2131231792;
    public static final int ripple_content = 2131231793;
    public static final int rl_float_top = 2131231802;
    public static final int rl_icon = 2131231808;
    public static final int rl_tag = 2131231843;
    public static final int rl_tag_sub = 2131231844;
    public static final int rl_title_bar_info = 2131231848;
    public static final int root_layout_row_sms_list = 2131231853;
    public static final int screen = 2131231893;
    public static final int scrollIndicatorDown = 2131231896;
    public static final int scrollIndicatorUp = 2131231897;
    public static final int scrollView = 2131231898;
    /**
     * The ten search_ fields are consecutive, 2131231906 through 2131231915. A new name sorted
     * into this block could not get a number between its neighbours without renumbering them and
     * keep the strict rise.
     */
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
    public static final int shortcut = 2131231945;
    public static final int spacer = 2131231958;
    /**
     * The fields from split_action_bar through start hold seven consecutive values, 2131231962 to
     * 2131231968.
     */
    public static final int split_action_bar = 2131231962;
    public static final int square = 2131231963;
    public static final int src_atop = 2131231964;
    public static final int src_in = 2131231965;
    public static final int src_over = 2131231966;
    public static final int standard = 2131231967;
    public static final int start = 2131231968;
    public static final int status_bar_latest_event_content = 2131231970;
    public static final int status_widget = 2131231971;
    public static final int strikeThru = 2131231976;
    public static final int strokeRipple = 2131231977;
    public static final int submenuarrow = 2131231978;
    public static final int submit_area = 2131231979;
    public static final int sv_popup_windows = 2131231988;
    public static final int tabMode = 2131231990;
    public static final int tag_transition_group = 2131231991;
    public static final int text = 2131231994;
    /**
     * text2 (2131231995) comes before textSpacerNoButtons (2131231999) because '2' is code 50 and
     * 'S' is code 83. Both precede text_content (2131232010), since '_' is code 95. The sort is by
     * character code and is not case-blind.
     */
    public static final int text2 = 2131231995;
    public static final int textSpacerNoButtons = 2131231999;
    public static final int textSpacerNoTitle = 2131232000;
    public static final int text_content = 2131232010;
    public static final int text_title = 2131232012;
    public static final int textnotify = 2131232017;
    public static final int texttitnotify = 2131232018;
    public static final int textview_content = 2131232021;
    public static final int time = 2131232034;
    public static final int timetexttitnotify = 2131232039;
    public static final int title = 2131232040;
    public static final int titleDividerNoCustom = 2131232041;
    public static final int title_template = 2131232042;
    public static final int toast_layout_root = 2131232043;
    public static final int top = 2131232048;
    public static final int topPanel = 2131232049;
    /**
     * tvTitle at 2131232060 comes before every tv_ field for the same reason, since 'T' at code 84
     * sorts below '_' at code 95. The next field, tv_activity_contacts_list_empty, is 12 higher.
     */
    public static final int tvTitle = 2131232060;
    public static final int tv_activity_contacts_list_empty = 2131232072;
    public static final int tv_activity_permission_access_content = 2131232090;
    public static final int tv_activity_service_advance_active_content = 2131232093;
    public static final int tv_activity_service_advance_active_step = 2131232094;
    public static final int tv_activity_service_advance_active_step_complete = 2131232095;
    public static final int tv_activity_service_advance_active_title = 2131232096;
    public static final int tv_activity_service_advance_active_title_2 = 2131232097;
    public static final int tv_app_lock_pattern_note = 2131232100;
    public static final int tv_app_lock_pin_login = 2131232101;
    public static final int tv_banner_bms_back_title = 2131232103;
    public static final int tv_banner_bms_notice_title = 2131232104;
    public static final int tv_calllog_time = 2131232105;
    public static final int tv_content = 2131232111;
    public static final int tv_dialog_checkbox_layout_content_info = 2131232116;
    public static final int tv_dialog_checkbox_layout_title = 2131232117;
    public static final int tv_dialog_edit_text_layout_content_info = 2131232118;
    public static final int tv_dialog_edit_text_layout_title = 2131232119;
    public static final int tv_dialog_info_content_info = 2131232120;
    public static final int tv_dialog_info_title = 2131232121;
    public static final int tv_dialog_radio_choose_layout_content_info = 2131232125;
    public static final int tv_dialog_radio_choose_layout_title = 2131232126;
    /**
     * tv_location at 2131232181 lies 55 above tv_dialog_radio_choose_layout_title at 2131232126.
     * That is the widest step between neighbouring fields in this class.
     */
    public static final int tv_location = 2131232181;
    public static final int tv_number = 2131232192;
    public static final int tv_number_name = 2131232193;
    public static final int tv_number_name_2 = 2131232194;
    public static final int tv_operator = 2131232195;
    public static final int tv_popup_windows_title = 2131232198;
    public static final int tv_row_contact_info_content = 2131232206;
    public static final int tv_row_contact_info_title = 2131232207;
    public static final int tv_row_main_bms_content = 2131232214;
    public static final int tv_row_main_bms_title = 2131232215;
    public static final int tv_row_sms_calllog_info_content = 2131232220;
    public static final int tv_row_sms_calllog_info_title = 2131232221;
    /**
     * The seven fields from here through tv_tag_sub hold 2131232231 to 2131232237 without a break.
     */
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
    public static final int underline = 2131232262;
    public static final int uniform = 2131232263;
    public static final int up = 2131232268;
    public static final int wide = 2131232293;
    public static final int widget_layout = 2131232294;
    /**
     * wrap_content holds the largest value, 2131232296, which is 1544 above action0, so 328 fields
     * are spread over 1545 possible numbers. The value is still 16251351 below Integer.MAX_VALUE,
     * so every constant fits an int with room to spare and none is negative.
     */
    public static final int wrap_content = 2131232296;
}
