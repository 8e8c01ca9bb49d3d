/*
 * Over a hundred named int constants, all compile-time constants. Their values rise strictly in
 * declaration order, from 2131361792 to 2131362142. The values are not consecutive, so code must
 * use the names and never step from one value to the next. None of these values falls in the
 * 2130837504 to 2130837521 range used by ArrayIds, so no constant here equals one of those.
 */
package unnamed;

/**
 * Has static members only. Its values are copied into callers when they compile. If a number here
 * changes, any class compiled against the old number keeps it until that class is recompiled too.
 */
public final class LayoutIds7 {
    public static final int a_banner_layout = 2131361792;
    /**
     * The step from a_banner_layout is two, 2131361792 to 2131361794. Adding 1 to one constant
     * does not reliably give the next one.
     */
    public static final int abc_action_bar_title_item = 2131361794;
    public static final int abc_action_bar_up_container = 2131361795;

    /**
     * The abc_ constants cover 2131361794 through 2131361820 with no breaks. Each adjacent pair
     * differs by exactly one.
     */
    public static final int abc_action_menu_item_layout = 2131361796;
    public static final int abc_action_menu_layout = 2131361797;
    public static final int abc_action_mode_bar = 2131361798;
    public static final int abc_action_mode_close_item_material = 2131361799;
    public static final int abc_activity_chooser_view = 2131361800;
    public static final int abc_activity_chooser_view_list_item = 2131361801;
    public static final int abc_alert_dialog_button_bar_material = 2131361802;
    public static final int abc_alert_dialog_material = 2131361803;
    public static final int abc_alert_dialog_title_material = 2131361804;
    public static final int abc_dialog_title_material = 2131361805;
    public static final int abc_expanded_menu_layout = 2131361806;

    public static final int abc_list_menu_item_checkbox = 2131361807;
    public static final int abc_list_menu_item_icon = 2131361808;
    public static final int abc_list_menu_item_layout = 2131361809;
    public static final int abc_list_menu_item_radio = 2131361810;

    public static final int abc_popup_menu_header_item_layout = 2131361811;
    public static final int abc_popup_menu_item_layout = 2131361812;

    public static final int abc_screen_content_include = 2131361813;
    public static final int abc_screen_simple = 2131361814;
    public static final int abc_screen_simple_overlay_action_mode = 2131361815;
    public static final int abc_screen_toolbar = 2131361816;

    public static final int abc_search_dropdown_item_icons_2line = 2131361817;
    public static final int abc_search_view = 2131361818;
    public static final int abc_select_dialog_material = 2131361819;
    public static final int abc_tooltip = 2131361820;

    /**
     * Here the steps widen. activity_access_active is 2131361822 but activity_contacts_list is
     * 2131361827, so any range or ordering check must use these exact endpoints.
     */
    public static final int activity_access_active = 2131361822;
    public static final int activity_contacts_list = 2131361827;

    public static final int activity_notify_active = 2131361839;

    public static final int activity_permission_access = 2131361841;

    public static final int activity_service_advance_active = 2131361846;
    public static final int activity_sms_calllog_list = 2131361847;

    public static final int activity_usage_access_active = 2131361849;

    public static final int app_lock_pattern_setting = 2131361857;

    public static final int app_lock_pin_setting = 2131361859;

    /**
     * The banner_bms_ constants run one apart, from 2131361864 to 2131361879, before
     * bms_row_security_list jumps to 2131361884.
     */
    public static final int banner_bms_back = 2131361864;
    public static final int banner_bms_back_delete = 2131361865;

    public static final int banner_bms_back_on_off = 2131361866;
    public static final int banner_bms_back_search = 2131361867;
    public static final int banner_bms_logo_app_lock = 2131361868;
    public static final int banner_bms_logo_delete = 2131361869;

    public static final int banner_bms_logo_fingerprint = 2131361870;
    public static final int banner_bms_logo_home = 2131361871;
    public static final int banner_bms_logo_not_home = 2131361872;
    public static final int banner_bms_logo_on_off = 2131361873;
    public static final int banner_bms_notice_back_fingerprint = 2131361874;
    public static final int banner_bms_notice_back_home = 2131361875;
    public static final int banner_bms_notice_back_not_home = 2131361876;
    public static final int banner_bms_notice_home = 2131361877;
    public static final int banner_bms_notice_not_home = 2131361878;
    public static final int banner_bms_notice_not_home_lock = 2131361879;
    public static final int bms_row_security_list = 2131361884;
    public static final int bms_row_sms_list = 2131361885;
    public static final int child_item = 2131361895;

    public static final int dialog_alert_message_layout = 2131361904;
    public static final int dialog_banner_2018 = 2131361905;
    public static final int dialog_banner_not_close_2018 = 2131361906;
    public static final int dialog_checkbox_layout = 2131361907;
    /**
     * dialog_confirmation and dialog_confirmation_v2 have different values, 2131361909 and
     * 2131361910. Swapping one name for the other in a caller changes the value it passes.
     */
    public static final int dialog_confirmation = 2131361909;
    public static final int dialog_confirmation_v2 = 2131361910;
    public static final int dialog_edit_text_layout = 2131361911;
    public static final int dialog_info_layout = 2131361914;
    public static final int dialog_progress_bar = 2131361920;
    public static final int dialog_radio_choose_layout = 2131361924;
    public static final int dialog_reset_pass_layout = 2131361925;

    public static final int fragment_firewall = 2131361941;

    public static final int fragment_privacy = 2131361944;

    public static final int fragment_titlebar = 2131361952;

    public static final int group_item = 2131361959;
    public static final int layout_restore_delete_cancel = 2131361986;

    public static final int listview_layout_diary = 2131361995;
    public static final int listview_layout_not_home = 2131361996;
    public static final int listview_layout_on_off = 2131361997;
    public static final int listview_layout_search = 2131361998;
    /**
     * networkmoniter is spelled this way, and callers must use that exact spelling. Its value
     * 2131362011 comes after listview_layout_search at 2131361998.
     */
    public static final int networkmoniter = 2131362011;

    /**
     * The notification_ constants go from 2131362014 to 2131362029. They step by one except for a
     * skip from 2131362017 to 2131362019.
     */
    public static final int notification_action = 2131362014;
    public static final int notification_action_tombstone = 2131362015;
    public static final int notification_media_action = 2131362016;
    public static final int notification_media_cancel_action = 2131362017;
    public static final int notification_template_big_media = 2131362019;
    public static final int notification_template_big_media_custom = 2131362020;

    public static final int notification_template_big_media_narrow = 2131362021;
    public static final int notification_template_big_media_narrow_custom = 2131362022;
    public static final int notification_template_custom_big = 2131362023;
    public static final int notification_template_icon_group = 2131362024;
    public static final int notification_template_lines_media = 2131362025;
    public static final int notification_template_media = 2131362026;
    public static final int notification_template_media_custom = 2131362027;
    public static final int notification_template_part_chronometer = 2131362028;
    public static final int notification_template_part_time = 2131362029;
    public static final int notify = 2131362031;

    public static final int notify_bphone = 2131362032;
    public static final int notify_buy = 2131362033;
    public static final int notify_buy_old_version = 2131362034;
    public static final int notify_old_version = 2131362035;
    public static final int popup_windows_menu = 2131362039;
    public static final int popup_windows_menu_item = 2131362040;
    public static final int privacy = 2131362044;
    public static final int recommend_fix_activity = 2131362050;
    public static final int recommend_popup = 2131362051;
    public static final int row_contact_info = 2131362055;
    public static final int row_main_bms = 2131362062;
    /**
     * row_main_bms and row_main_bms_2 are consecutive distinct values, 2131362062 and 2131362063,
     * not one shared id.
     */
    public static final int row_main_bms_2 = 2131362063;

    public static final int row_main_bms_check_box = 2131362064;
    public static final int row_sms_calllog_info = 2131362069;
    public static final int security_warning_activity = 2131362085;
    public static final int select_dialog_item_material = 2131362086;

    public static final int select_dialog_multichoice_material = 2131362087;
    public static final int select_dialog_singlechoice_material = 2131362088;
    /**
     * The 23 constants from here to spinner_item run from 2131362090 to 2131362108, one apart.
     * They are grouped by name prefix, so a new one would need an unused value to keep the order
     * intact.
     */
    public static final int service_access_active_block = 2131362090;
    public static final int service_access_active_bot = 2131362091;
    public static final int service_access_active_custom_block = 2131362092;
    public static final int service_access_active_custom_bot = 2131362093;
    public static final int service_access_active_mid = 2131362094;
    public static final int service_access_active_scroll = 2131362095;
    public static final int service_access_active_scroll_block = 2131362096;
    public static final int service_access_active_top = 2131362097;
    public static final int service_notify_active_block = 2131362098;
    public static final int service_notify_active_bot = 2131362099;
    public static final int service_notify_active_mid = 2131362100;
    public static final int service_notify_active_top = 2131362101;
    public static final int service_tooltip_notifi_bot = 2131362102;
    public static final int service_tooltip_notifi_mid = 2131362103;
    public static final int service_tooltip_notifi_top = 2131362104;
    public static final int service_usage_access_active_block = 2131362105;
    public static final int service_usage_access_active_bot = 2131362106;
    public static final int service_usage_access_active_mid = 2131362107;
    public static final int service_usage_access_active_top = 2131362108;
    public static final int spinner_item = 2131362116;
    public static final int support_simple_spinner_dropdown_item = 2131362117;

    public static final int title_bar_not_home = 2131362119;
    public static final int toast = 2131362120;

    public static final int view_call_spam = 2131362134;
    public static final int view_call_spam_select_type = 2131362135;
    public static final int view_popup_float = 2131362136;
    public static final int widgetlayout = 2131362141;
    /**
     * This is the highest value, 2131362142. A new constant added after it with a larger value
     * keeps the rising order.
     */
    public static final int wifi_detail_dialog = 2131362142;
}
