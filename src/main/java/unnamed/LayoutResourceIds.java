/*
 * Maps names to fixed int identifiers through public static final fields, one per name, with no
 * methods or state beyond these values. Every value shares the upper half 0x7f0a, and the lower
 * half rises in declaration order, which here also follows the alphabetical order of the names,
 * while skipping some numbers. Each field is a constant variable initialized by a literal, so
 * javac copies its value into every class that reads it, and a change here reaches those classes
 * only after they are recompiled as well. Nothing checks that values stay distinct; keeping them
 * unique is up to whoever edits the list.
 */
package unnamed;

/**
 * Final, so no subclass can add or shadow entries; the class holds nothing but the constants
 * below.
 */
public final class LayoutResourceIds {
  /**
   * Lowest value here: 0x7f0a0000 is 2131361792 in decimal, and because the top byte 0x7f is below
   * 0x80 the sign bit is clear, so every value in this class is a positive int.
   */
  public static final int a_banner_layout = 0x7f0a0000;
  /**
   * The lower half jumps from 0x0000 to 0x0002, so 0x7f0a0001 belongs to no field; gaps like this
   * recur throughout, for example from 0x001c to 0x001e below.
   */
  public static final int abc_action_bar_title_item = 0x7f0a0002;
  public static final int abc_action_bar_up_container = 0x7f0a0003;
  public static final int abc_action_menu_item_layout = 0x7f0a0004;
  public static final int abc_action_menu_layout = 0x7f0a0005;
  public static final int abc_action_mode_bar = 0x7f0a0006;
  public static final int abc_action_mode_close_item_material = 0x7f0a0007;
  public static final int abc_activity_chooser_view = 0x7f0a0008;
  public static final int abc_activity_chooser_view_list_item = 0x7f0a0009;
  public static final int abc_alert_dialog_button_bar_material = 0x7f0a000a;
  public static final int abc_alert_dialog_material = 0x7f0a000b;
  public static final int abc_alert_dialog_title_material = 0x7f0a000c;
  public static final int abc_dialog_title_material = 0x7f0a000d;
  public static final int abc_expanded_menu_layout = 0x7f0a000e;
  public static final int abc_list_menu_item_checkbox = 0x7f0a000f;
  public static final int abc_list_menu_item_icon = 0x7f0a0010;
  public static final int abc_list_menu_item_layout = 0x7f0a0011;
  public static final int abc_list_menu_item_radio = 0x7f0a0012;
  public static final int abc_popup_menu_header_item_layout = 0x7f0a0013;
  public static final int abc_popup_menu_item_layout = 0x7f0a0014;
  public static final int abc_screen_content_include = 0x7f0a0015;
  public static final int abc_screen_simple = 0x7f0a0016;
  public static final int abc_screen_simple_overlay_action_mode = 0x7f0a0017;
  public static final int abc_screen_toolbar = 0x7f0a0018;
  public static final int abc_search_dropdown_item_icons_2line = 0x7f0a0019;
  public static final int abc_search_view = 0x7f0a001a;
  public static final int abc_select_dialog_material = 0x7f0a001b;
  public static final int abc_tooltip = 0x7f0a001c;
  /**
   * From here the steps widen: 0x001e to 0x0023 is a step of five, so a value cannot be worked out
   * from a field's position in the list.
   */
  public static final int activity_access_active = 0x7f0a001e;
  public static final int activity_contacts_list = 0x7f0a0023;
  public static final int activity_notify_active = 0x7f0a002f;
  public static final int activity_permission_access = 0x7f0a0031;
  public static final int activity_service_advance_active = 0x7f0a0036;
  public static final int activity_sms_calllog_list = 0x7f0a0037;
  public static final int activity_usage_access_active = 0x7f0a0039;
  public static final int app_lock_pattern_setting = 0x7f0a0041;
  public static final int app_lock_pin_setting = 0x7f0a0043;
  /**
   * A consecutive run, 0x0048 through 0x0057, covers the sixteen banner_bms fields that start
   * here.
   */
  public static final int banner_bms_back = 0x7f0a0048;
  public static final int banner_bms_back_delete = 0x7f0a0049;
  public static final int banner_bms_back_on_off = 0x7f0a004a;
  public static final int banner_bms_back_search = 0x7f0a004b;
  public static final int banner_bms_logo_app_lock = 0x7f0a004c;
  public static final int banner_bms_logo_delete = 0x7f0a004d;
  public static final int banner_bms_logo_fingerprint = 0x7f0a004e;
  public static final int banner_bms_logo_home = 0x7f0a004f;
  public static final int banner_bms_logo_not_home = 0x7f0a0050;
  public static final int banner_bms_logo_on_off = 0x7f0a0051;
  public static final int banner_bms_notice_back_fingerprint = 0x7f0a0052;
  public static final int banner_bms_notice_back_home = 0x7f0a0053;
  public static final int banner_bms_notice_back_not_home = 0x7f0a0054;
  public static final int banner_bms_notice_home = 0x7f0a0055;
  public static final int banner_bms_notice_not_home = 0x7f0a0056;
  public static final int banner_bms_notice_not_home_lock = 0x7f0a0057;
  /**
   * Jumps to 0x005c, then to 0x0070 on the next line, a difference of 0x14, or 20.
   */
  public static final int bms_row_security_list = 0x7f0a005c;
  public static final int dialog_alert_message_layout = 0x7f0a0070;
  public static final int dialog_banner_2018 = 0x7f0a0071;
  public static final int dialog_banner_not_close_2018 = 0x7f0a0072;
  public static final int dialog_checkbox_layout = 0x7f0a0073;
  public static final int dialog_confirmation = 0x7f0a0075;
  public static final int dialog_confirmation_v2 = 0x7f0a0076;
  public static final int dialog_edit_text_layout = 0x7f0a0077;
  public static final int dialog_info_layout = 0x7f0a007a;
  public static final int dialog_progress_bar = 0x7f0a0080;
  public static final int dialog_radio_choose_layout = 0x7f0a0084;
  public static final int dialog_reset_pass_layout = 0x7f0a0085;
  /**
   * 0x00a0 follows 0x0085, a step of 27; any constant inserted between them must still avoid every
   * value already used in the class.
   */
  public static final int fragment_titlebar = 0x7f0a00a0;
  public static final int layout_restore_delete_cancel = 0x7f0a00c2;
  public static final int listview_layout_diary = 0x7f0a00cb;
  public static final int listview_layout_not_home = 0x7f0a00cc;
  public static final int listview_layout_on_off = 0x7f0a00cd;
  public static final int listview_layout_search = 0x7f0a00ce;
  /**
   * 0x00de sits 16 above 0x00ce; further on, 0x00e2 is skipped between the media cancel action and
   * the big media template.
   */
  public static final int notification_action = 0x7f0a00de;
  public static final int notification_action_tombstone = 0x7f0a00df;
  public static final int notification_media_action = 0x7f0a00e0;
  public static final int notification_media_cancel_action = 0x7f0a00e1;
  public static final int notification_template_big_media = 0x7f0a00e3;
  public static final int notification_template_big_media_custom = 0x7f0a00e4;
  public static final int notification_template_big_media_narrow = 0x7f0a00e5;
  public static final int notification_template_big_media_narrow_custom = 0x7f0a00e6;
  public static final int notification_template_custom_big = 0x7f0a00e7;
  public static final int notification_template_icon_group = 0x7f0a00e8;
  public static final int notification_template_lines_media = 0x7f0a00e9;
  public static final int notification_template_media = 0x7f0a00ea;
  public static final int notification_template_media_custom = 0x7f0a00eb;
  public static final int notification_template_part_chronometer = 0x7f0a00ec;
  public static final int notification_template_part_time = 0x7f0a00ed;
  /**
   * 0x00ee is skipped before this value, and the five notify fields then run consecutively from
   * 0x00ef to 0x00f3.
   */
  public static final int notify = 0x7f0a00ef;
  public static final int notify_bphone = 0x7f0a00f0;
  public static final int notify_buy = 0x7f0a00f1;
  public static final int notify_buy_old_version = 0x7f0a00f2;
  public static final int notify_old_version = 0x7f0a00f3;
  public static final int popup_windows_menu = 0x7f0a00f7;
  public static final int popup_windows_menu_item = 0x7f0a00f8;
  public static final int recommend_fix_activity = 0x7f0a0102;
  public static final int recommend_popup = 0x7f0a0103;
  public static final int row_contact_info = 0x7f0a0107;
  public static final int row_main_bms = 0x7f0a010e;
  public static final int row_main_bms_2 = 0x7f0a010f;
  public static final int row_main_bms_check_box = 0x7f0a0110;
  public static final int row_sms_calllog_info = 0x7f0a0115;
  /**
   * 0x0125 comes 16 after 0x0115; the three select_dialog fields that follow continue
   * consecutively up to 0x0128.
   */
  public static final int security_warning_activity = 0x7f0a0125;
  public static final int select_dialog_item_material = 0x7f0a0126;
  public static final int select_dialog_multichoice_material = 0x7f0a0127;
  public static final int select_dialog_singlechoice_material = 0x7f0a0128;
  /**
   * The service fields fill 0x012a through 0x013c with no gaps, nineteen values in a row.
   */
  public static final int service_access_active_block = 0x7f0a012a;
  public static final int service_access_active_bot = 0x7f0a012b;
  public static final int service_access_active_custom_block = 0x7f0a012c;
  public static final int service_access_active_custom_bot = 0x7f0a012d;
  public static final int service_access_active_mid = 0x7f0a012e;
  public static final int service_access_active_scroll = 0x7f0a012f;
  public static final int service_access_active_scroll_block = 0x7f0a0130;
  public static final int service_access_active_top = 0x7f0a0131;
  public static final int service_notify_active_block = 0x7f0a0132;
  public static final int service_notify_active_bot = 0x7f0a0133;
  public static final int service_notify_active_mid = 0x7f0a0134;
  public static final int service_notify_active_top = 0x7f0a0135;
  public static final int service_tooltip_notifi_bot = 0x7f0a0136;
  public static final int service_tooltip_notifi_mid = 0x7f0a0137;
  public static final int service_tooltip_notifi_top = 0x7f0a0138;
  public static final int service_usage_access_active_block = 0x7f0a0139;
  public static final int service_usage_access_active_bot = 0x7f0a013a;
  public static final int service_usage_access_active_mid = 0x7f0a013b;
  public static final int service_usage_access_active_top = 0x7f0a013c;
  /**
   * Seven numbers, 0x013d through 0x0143, lie unused between the last service field and this one.
   */
  public static final int spinner_item = 0x7f0a0144;
  public static final int support_simple_spinner_dropdown_item = 0x7f0a0145;
  public static final int title_bar_not_home = 0x7f0a0147;
  public static final int toast = 0x7f0a0148;
  public static final int view_call_spam = 0x7f0a0156;
  public static final int view_call_spam_select_type = 0x7f0a0157;
  public static final int view_popup_float = 0x7f0a0158;
  /**
   * 0x015d follows 0x0158, skipping 0x0159 through 0x015c.
   */
  public static final int widgetlayout = 0x7f0a015d;
  /**
   * Highest value in the class, 0x7f0a015e or 2131362142 in decimal.
   */
  public static final int wifi_detail_dialog = 0x7f0a015e;
}
