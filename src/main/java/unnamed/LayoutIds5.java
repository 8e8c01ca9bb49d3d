/*
 * Holds named int constants, one per layout name, in a single final class so other code can refer
 * to each value by name instead of by raw number. The fields are in alphabetical order of name,
 * and their values rise strictly from top to bottom, so no two fields share a value. Each field is
 * a compile-time constant, so javac copies its value into every class that reads it. Changing a
 * value here only takes effect in those classes after they are recompiled too.
 */
package unnamed;

/**
 * Declared final so it cannot be subclassed. It has no methods and no instance state, and every
 * member is static, so callers read the values straight from the class.
 */
public final class LayoutIds5 {
  /**
   * Lowest value in the class. Every field below is larger, so a number below 2131361792 or above
   * widgetlayout's 2131362141 matches no field here.
   */
  public static final int a_banner_layout = 2131361792;

  /**
   * Neighbouring values do not always differ by one: 2131361794 minus 2131361792 is 2. A field's
   * value therefore cannot be worked out by counting rows from the top.
   */
  public static final int abc_action_bar_title_item = 2131361794;

  public static final int abc_action_bar_up_container = 2131361795;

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
   * Sits 2 above abc_tooltip at 2131361820. A new name placed alphabetically between these two
   * would need 2131361821 to keep the ascending order, since that is the only value between them.
   */
  public static final int activity_access_active = 2131361822;

  /**
   * Jumps by 5, from 2131361822 to 2131361827. The next entry, activity_notify_active, jumps a
   * further 12 to 2131361839.
   */
  public static final int activity_contacts_list = 2131361827;

  public static final int activity_notify_active = 2131361839;

  public static final int activity_permission_access = 2131361841;

  public static final int activity_service_advance_active = 2131361846;

  public static final int activity_sms_calllog_list = 2131361847;

  public static final int activity_usage_access_active = 2131361849;

  public static final int app_lock_pattern_setting = 2131361857;

  public static final int app_lock_pin_setting = 2131361859;

  /**
   * From banner_bms_back at 2131361864 to banner_bms_notice_not_home_lock at 2131361879, sixteen
   * fields take sixteen consecutive values. No free value is left inside this run, so a new entry
   * in it could not keep the ascending order without moving others.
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

  /**
   * Follows banner_bms_notice_not_home_lock at 2131361879 with a gap of 25.
   */
  public static final int dialog_alert_message_layout = 2131361904;

  public static final int dialog_banner_2018 = 2131361905;

  public static final int dialog_banner_not_close_2018 = 2131361906;

  public static final int dialog_checkbox_layout = 2131361907;

  public static final int dialog_confirmation = 2131361909;

  public static final int dialog_confirmation_v2 = 2131361910;

  public static final int dialog_edit_text_layout = 2131361911;

  public static final int dialog_info_layout = 2131361914;

  public static final int dialog_progress_bar = 2131361920;

  public static final int dialog_radio_choose_layout = 2131361924;

  public static final int dialog_reset_pass_layout = 2131361925;

  public static final int fragment_titlebar = 2131361952;

  public static final int layout_restore_delete_cancel = 2131361986;

  public static final int listview_layout_diary = 2131361995;

  public static final int listview_layout_not_home = 2131361996;

  public static final int listview_layout_on_off = 2131361997;

  public static final int listview_layout_search = 2131361998;

  /**
   * The notification entries run from 2131362014 to 2131362029 with a single hole at 2131362018.
   * That hole falls between notification_media_cancel_action and notification_template_big_media.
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

  /**
   * notify through notify_old_version use five consecutive values, 2131362031 to 2131362035.
   */
  public static final int notify = 2131362031;

  public static final int notify_bphone = 2131362032;

  public static final int notify_buy = 2131362033;

  public static final int notify_buy_old_version = 2131362034;

  public static final int notify_old_version = 2131362035;

  public static final int popup_windows_menu = 2131362039;

  public static final int popup_windows_menu_item = 2131362040;

  public static final int recommend_popup = 2131362051;

  public static final int row_contact_info = 2131362055;

  public static final int row_main_bms = 2131362062;

  public static final int row_main_bms_2 = 2131362063;

  public static final int row_main_bms_check_box = 2131362064;

  public static final int row_sms_calllog_info = 2131362069;

  /**
   * Sits 17 above row_sms_calllog_info at 2131362069.
   */
  public static final int select_dialog_item_material = 2131362086;

  public static final int select_dialog_multichoice_material = 2131362087;

  public static final int select_dialog_singlechoice_material = 2131362088;

  /**
   * From here down to service_usage_access_active_top at 2131362108, nineteen fields take nineteen
   * consecutive values starting at 2131362090, with no gap between the access, notify, tooltip and
   * usage groups.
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

  /**
   * Sits 8 above service_usage_access_active_top, at 2131362116.
   * support_simple_spinner_dropdown_item follows directly at 2131362117.
   */
  public static final int spinner_item = 2131362116;

  public static final int support_simple_spinner_dropdown_item = 2131362117;

  public static final int title_bar_not_home = 2131362119;

  public static final int toast = 2131362120;

  /**
   * The three view entries take 2131362134, 2131362135 and 2131362136, one after another.
   */
  public static final int view_call_spam = 2131362134;

  public static final int view_call_spam_select_type = 2131362135;

  public static final int view_popup_float = 2131362136;

  /**
   * Highest value in the class, 2131362141, which is 5 above view_popup_float at 2131362136. A
   * field added after it alphabetically would need a larger value to keep the order.
   */
  public static final int widgetlayout = 2131362141;
}
