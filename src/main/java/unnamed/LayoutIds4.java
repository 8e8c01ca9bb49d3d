/*
 * Declares a flat table of named int constants with no behaviour: each field holds one fixed
 * number, and other code reads them by name. Most are assigned inline as compile-time constants.
 * Four are blank finals filled in the static initializer at the end, which changes how other
 * classes see them. Values run from 2131361792 to 2131362141, a span of 349, with gaps, and no two
 * fields share a value. Declaration order does not always follow value order.
 */
package unnamed;

/**
 * Final with only static members, so it cannot be extended; the implicit public constructor still
 * allows an instance, but an instance carries no state of its own.
 */
public final class LayoutIds4{
  /**
   * Smallest value in the table; the next field is 2131361794, so 2131361793 belongs to no name
   * here. A static final int initialized with a constant expression is a constant variable in
   * Java, so classes that read it take in its value when they are compiled; change a number here
   * and those classes must be rebuilt to see it.
   */
  public final static int a_banner_layout = 2131361792;
  public final static int abc_action_bar_title_item = 2131361794;
  public final static int abc_action_bar_up_container = 2131361795;
  public final static int abc_action_menu_item_layout = 2131361796;
  public final static int abc_action_menu_layout = 2131361797;
  public final static int abc_action_mode_bar = 2131361798;
  public final static int abc_action_mode_close_item_material = 2131361799;
  public final static int abc_activity_chooser_view = 2131361800;
  public final static int abc_activity_chooser_view_list_item = 2131361801;
  public final static int abc_alert_dialog_button_bar_material = 2131361802;
  public final static int abc_alert_dialog_material = 2131361803;
  public final static int abc_alert_dialog_title_material = 2131361804;
  public final static int abc_dialog_title_material = 2131361805;
  public final static int abc_expanded_menu_layout = 2131361806;
  public final static int abc_list_menu_item_checkbox = 2131361807;
  public final static int abc_list_menu_item_icon = 2131361808;
  public final static int abc_list_menu_item_layout = 2131361809;
  public final static int abc_list_menu_item_radio = 2131361810;
  public final static int abc_popup_menu_header_item_layout = 2131361811;
  public final static int abc_popup_menu_item_layout = 2131361812;
  public final static int abc_screen_content_include = 2131361813;
  public final static int abc_screen_simple = 2131361814;
  public final static int abc_screen_simple_overlay_action_mode = 2131361815;
  public final static int abc_screen_toolbar = 2131361816;
  public final static int abc_search_dropdown_item_icons_2line = 2131361817;
  public final static int abc_search_view = 2131361818;
  public final static int abc_select_dialog_material = 2131361819;
  public final static int abc_tooltip = 2131361820;
  /**
   * Declared among the abc_ entries, but its value, 2131362015, falls between notification_action
   * (2131362014) and notification_media_action (2131362016), so sorting by value would place it
   * there; lookups by name are unaffected.
   */
  public final static int notification_action_tombstone = 2131362015;
  public final static int activity_access_active = 2131361822;
  public final static int activity_contacts_list = 2131361827;
  /**
   * Blank final with no initializer here; its value, 2131361831, arrives in the static block.
   * Unlike the inline fields it is not a constant variable, so it cannot serve as a switch case
   * label, and readers get the value when this class is initialized rather than when they are
   * compiled.
   */
  public final static int activity_list_notifications;
  public final static int activity_notify_active = 2131361839;
  public final static int activity_permission_access = 2131361841;
  public final static int activity_service_advance_active = 2131361846;
  public final static int activity_sms_calllog_list = 2131361847;
  public final static int activity_usage_access_active = 2131361849;
  public final static int app_lock_pattern_setting = 2131361857;
  public final static int app_lock_pin_setting = 2131361859;
  public final static int banner_bms_back = 2131361864;
  public final static int banner_bms_back_delete = 2131361865;
  public final static int banner_bms_back_on_off = 2131361866;
  public final static int banner_bms_back_search = 2131361867;
  public final static int banner_bms_logo_app_lock = 2131361868;
  public final static int banner_bms_logo_delete = 2131361869;
  public final static int banner_bms_logo_fingerprint = 2131361870;
  public final static int banner_bms_logo_home = 2131361871;
  public final static int banner_bms_logo_not_home = 2131361872;
  public final static int banner_bms_logo_on_off = 2131361873;
  public final static int banner_bms_notice_back_fingerprint = 2131361874;
  public final static int banner_bms_notice_back_home = 2131361875;
  public final static int banner_bms_notice_back_not_home = 2131361876;
  public final static int banner_bms_notice_home = 2131361877;
  public final static int banner_bms_notice_not_home = 2131361878;
  public final static int banner_bms_notice_not_home_lock = 2131361879;
  public final static int dialog_alert_message_layout = 2131361904;
  public final static int dialog_banner_2018 = 2131361905;
  public final static int dialog_banner_not_close_2018 = 2131361906;
  public final static int dialog_checkbox_layout = 2131361907;
  public final static int dialog_confirmation = 2131361909;
  public final static int dialog_confirmation_v2 = 2131361910;
  public final static int dialog_edit_text_layout = 2131361911;
  public final static int dialog_info_layout = 2131361914;
  public final static int dialog_progress_bar = 2131361920;
  public final static int dialog_radio_choose_layout = 2131361924;
  public final static int dialog_reset_pass_layout = 2131361925;
  /**
   * Also a blank final, set to 2131361940 in the static block, with the same consequences as
   * activity_list_notifications.
   */
  public final static int fragment_disturb_block;
  public final static int fragment_titlebar = 2131361952;
  /**
   * Blank final set to 2131361994 in the static block, one below listview_layout_diary's
   * 2131361995.
   */
  public final static int list_item_notification;
  public final static int layout_restore_delete_cancel = 2131361986;
  public final static int listview_layout_diary = 2131361995;
  public final static int listview_layout_not_home = 2131361996;
  public final static int listview_layout_on_off = 2131361997;
  public final static int listview_layout_search = 2131361998;
  public final static int notification_action = 2131362014;
  public final static int notification_media_action = 2131362016;
  public final static int notification_media_cancel_action = 2131362017;
  public final static int notification_template_big_media_custom = 2131362020;
  public final static int notification_template_big_media_narrow = 2131362021;
  public final static int notification_template_big_media_narrow_custom = 2131362022;
  public final static int notification_template_custom_big = 2131362023;
  public final static int notification_template_icon_group = 2131362024;
  public final static int notification_template_lines_media = 2131362025;
  public final static int notification_template_media = 2131362026;
  public final static int notification_template_media_custom = 2131362027;
  public final static int notification_template_part_chronometer = 2131362028;
  public final static int notification_template_part_time = 2131362029;
  /**
   * Value 2131362019 comes just before notification_template_big_media_custom (2131362020),
   * although it is declared after notification_template_part_time (2131362029).
   */
  public final static int notification_template_big_media = 2131362019;
  /**
   * Last of the four blank finals, set to 2131362030 in the static block, one below notify's
   * 2131362031.
   */
  public final static int notifications_layout;
  public final static int notify = 2131362031;
  public final static int notify_bphone = 2131362032;
  public final static int notify_buy = 2131362033;
  public final static int notify_buy_old_version = 2131362034;
  public final static int notify_old_version = 2131362035;
  public final static int popup_windows_menu = 2131362039;
  public final static int popup_windows_menu_item = 2131362040;
  public final static int recommend_popup = 2131362051;
  public final static int row_contact_info = 2131362055;
  public final static int row_main_bms = 2131362062;
  public final static int row_main_bms_2 = 2131362063;
  public final static int row_main_bms_check_box = 2131362064;
  public final static int row_sms_calllog_info = 2131362069;
  public final static int select_dialog_item_material = 2131362086;
  public final static int select_dialog_multichoice_material = 2131362087;
  public final static int select_dialog_singlechoice_material = 2131362088;
  public final static int service_access_active_block = 2131362090;
  public final static int service_access_active_bot = 2131362091;
  public final static int service_access_active_custom_block = 2131362092;
  public final static int service_access_active_custom_bot = 2131362093;
  public final static int service_access_active_mid = 2131362094;
  public final static int service_access_active_scroll = 2131362095;
  public final static int service_access_active_scroll_block = 2131362096;
  public final static int service_access_active_top = 2131362097;
  public final static int service_notify_active_block = 2131362098;
  public final static int service_notify_active_bot = 2131362099;
  public final static int service_notify_active_mid = 2131362100;
  public final static int service_notify_active_top = 2131362101;
  public final static int service_tooltip_notifi_bot = 2131362102;
  public final static int service_tooltip_notifi_mid = 2131362103;
  public final static int service_tooltip_notifi_top = 2131362104;
  public final static int service_usage_access_active_block = 2131362105;
  public final static int service_usage_access_active_bot = 2131362106;
  public final static int service_usage_access_active_mid = 2131362107;
  public final static int service_usage_access_active_top = 2131362108;
  public final static int spinner_item = 2131362116;
  public final static int support_simple_spinner_dropdown_item = 2131362117;
  public final static int title_bar_not_home = 2131362119;
  public final static int toast = 2131362120;
  public final static int view_call_spam = 2131362134;
  public final static int view_call_spam_select_type = 2131362135;
  public final static int view_popup_float = 2131362136;
  public final static int view_waring_ads = 2131362137;
  /**
   * Largest value in the table; together with a_banner_layout's 2131361792 it bounds the 349-wide
   * range that every field, inline or static, falls within.
   */
  public final static int widgetlayout = 2131362141;

  static {
    // Runs once when the class is initialized and gives each blank final its single assignment.
    // Java requires each of them to be assigned exactly once here, so removing a line here or
    // adding a second assignment fails compilation.
    activity_list_notifications = 2131361831;
    fragment_disturb_block = 2131361940;
    list_item_notification = 2131361994;
    notifications_layout = 2131362030;
  }
}
