/*
 * Re-exports the application's generated layout resource ids as constants of its own, one per
 * layout, each copying the matching R.layout field so callers can refer to layouts through this
 * class.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

public final class LayoutIds6 {
     
	public static final int a_banner_layout = R.layout.a_banner_layout;
	/**
	 * Entries with the abc_ prefix, like the select_dialog_ and support_simple_spinner_ entries
	 * below, name layouts supplied by the AppCompat support library.
	 */
	public static final int abc_action_bar_title_item = R.layout.abc_action_bar_title_item;
	public static final int abc_action_bar_up_container = R.layout.abc_action_bar_up_container;
	public static final int abc_action_menu_item_layout = R.layout.abc_action_menu_item_layout;
	public static final int abc_action_menu_layout = R.layout.abc_action_menu_layout;
	public static final int abc_action_mode_bar = R.layout.abc_action_mode_bar;
	public static final int abc_action_mode_close_item_material = R.layout.abc_action_mode_close_item_material;
	public static final int abc_activity_chooser_view = R.layout.abc_activity_chooser_view;
	public static final int abc_activity_chooser_view_list_item = R.layout.abc_activity_chooser_view_list_item;
	public static final int abc_alert_dialog_button_bar_material = R.layout.abc_alert_dialog_button_bar_material;
	public static final int abc_alert_dialog_material = R.layout.abc_alert_dialog_material;
	public static final int abc_alert_dialog_title_material = R.layout.abc_alert_dialog_title_material;
	public static final int abc_dialog_title_material = R.layout.abc_dialog_title_material;
	public static final int abc_expanded_menu_layout = R.layout.abc_expanded_menu_layout;
	public static final int abc_list_menu_item_checkbox = R.layout.abc_list_menu_item_checkbox;
	public static final int abc_list_menu_item_icon = R.layout.abc_list_menu_item_icon;
	public static final int abc_list_menu_item_layout = R.layout.abc_list_menu_item_layout;
	public static final int abc_list_menu_item_radio = R.layout.abc_list_menu_item_radio;
	public static final int abc_popup_menu_header_item_layout = R.layout.abc_popup_menu_header_item_layout;
	public static final int abc_popup_menu_item_layout = R.layout.abc_popup_menu_item_layout;
	public static final int abc_screen_content_include = R.layout.abc_screen_content_include;
	public static final int abc_screen_simple = R.layout.abc_screen_simple;
	public static final int abc_screen_simple_overlay_action_mode = R.layout.abc_screen_simple_overlay_action_mode;
	public static final int abc_screen_toolbar = R.layout.abc_screen_toolbar;
	public static final int abc_search_dropdown_item_icons_2line = R.layout.abc_search_dropdown_item_icons_2line;
	public static final int abc_search_view = R.layout.abc_search_view;
	public static final int abc_select_dialog_material = R.layout.abc_select_dialog_material;
	public static final int abc_tooltip = R.layout.abc_tooltip;
	/**
	 * The entries from here on, apart from the support-library groups, name the application's own
	 * layouts. Each value is whatever id the resource compiler assigns, so it can change between
	 * builds and should not be persisted.
	 */
	public static final int activity_access_active = R.layout.activity_access_active;
	public static final int activity_contacts_list = R.layout.activity_contacts_list;
	public static final int activity_notify_active = R.layout.activity_notify_active;
	public static final int activity_permission_access = R.layout.activity_permission_access;
	public static final int activity_service_advance_active = R.layout.activity_service_advance_active;
	public static final int activity_sms_calllog_list = R.layout.activity_sms_calllog_list;
	public static final int activity_usage_access_active = R.layout.activity_usage_access_active;
	public static final int app_lock_pattern_setting = R.layout.app_lock_pattern_setting;
	public static final int app_lock_pin_setting = R.layout.app_lock_pin_setting;
	public static final int banner_bms_back = R.layout.banner_bms_back;
	public static final int banner_bms_back_delete = R.layout.banner_bms_back_delete;
	public static final int banner_bms_back_on_off = R.layout.banner_bms_back_on_off;
	public static final int banner_bms_back_search = R.layout.banner_bms_back_search;
	public static final int banner_bms_logo_app_lock = R.layout.banner_bms_logo_app_lock;
	public static final int banner_bms_logo_delete = R.layout.banner_bms_logo_delete;
	public static final int banner_bms_logo_fingerprint = R.layout.banner_bms_logo_fingerprint;
	public static final int banner_bms_logo_home = R.layout.banner_bms_logo_home;
	public static final int banner_bms_logo_not_home = R.layout.banner_bms_logo_not_home;
	public static final int banner_bms_logo_on_off = R.layout.banner_bms_logo_on_off;
	public static final int banner_bms_notice_back_fingerprint = R.layout.banner_bms_notice_back_fingerprint;
	public static final int banner_bms_notice_back_home = R.layout.banner_bms_notice_back_home;
	public static final int banner_bms_notice_back_not_home = R.layout.banner_bms_notice_back_not_home;
	public static final int banner_bms_notice_home = R.layout.banner_bms_notice_home;
	public static final int banner_bms_notice_not_home = R.layout.banner_bms_notice_not_home;
	public static final int banner_bms_notice_not_home_lock = R.layout.banner_bms_notice_not_home_lock;
	public static final int dialog_alert_message_layout = R.layout.dialog_alert_message_layout;
	public static final int dialog_banner_2018 = R.layout.dialog_banner_2018;
	public static final int dialog_banner_not_close_2018 = R.layout.dialog_banner_not_close_2018;
	public static final int dialog_checkbox_layout = R.layout.dialog_checkbox_layout;
	public static final int dialog_confirmation = R.layout.dialog_confirmation;
	public static final int dialog_confirmation_v2 = R.layout.dialog_confirmation_v2;
	public static final int dialog_edit_text_layout = R.layout.dialog_edit_text_layout;
	public static final int dialog_info_layout = R.layout.dialog_info_layout;
	public static final int dialog_progress_bar = R.layout.dialog_progress_bar;
	public static final int dialog_radio_choose_layout = R.layout.dialog_radio_choose_layout;
	public static final int dialog_reset_pass_layout = R.layout.dialog_reset_pass_layout;
	public static final int fragment_cleaner = R.layout.fragment_cleaner;
	public static final int fragment_titlebar = R.layout.fragment_titlebar;
	public static final int layout_restore_delete_cancel = R.layout.layout_restore_delete_cancel;
	public static final int listview_layout_diary = R.layout.listview_layout_diary;
	public static final int listview_layout_not_home = R.layout.listview_layout_not_home;
	public static final int listview_layout_on_off = R.layout.listview_layout_on_off;
	public static final int listview_layout_search = R.layout.listview_layout_search;
	/**
	 * The notification_ entries name layouts inflated by the support library's notification
	 * compatibility code.
	 */
	public static final int notification_action = R.layout.notification_action;
	public static final int notification_action_tombstone = R.layout.notification_action_tombstone;
	public static final int notification_media_action = R.layout.notification_media_action;
	public static final int notification_media_cancel_action = R.layout.notification_media_cancel_action;
	public static final int notification_template_big_media = R.layout.notification_template_big_media;
	public static final int notification_template_big_media_custom = R.layout.notification_template_big_media_custom;
	public static final int notification_template_big_media_narrow = R.layout.notification_template_big_media_narrow;
	public static final int notification_template_big_media_narrow_custom = R.layout.notification_template_big_media_narrow_custom;
	public static final int notification_template_custom_big = R.layout.notification_template_custom_big;
	public static final int notification_template_icon_group = R.layout.notification_template_icon_group;
	public static final int notification_template_lines_media = R.layout.notification_template_lines_media;
	public static final int notification_template_media = R.layout.notification_template_media;
	public static final int notification_template_media_custom = R.layout.notification_template_media_custom;
	public static final int notification_template_part_chronometer = R.layout.notification_template_part_chronometer;
	public static final int notification_template_part_time = R.layout.notification_template_part_time;
	public static final int notify = R.layout.notify;
	public static final int notify_bphone = R.layout.notify_bphone;
	public static final int notify_buy = R.layout.notify_buy;
	public static final int notify_buy_old_version = R.layout.notify_buy_old_version;
	public static final int notify_old_version = R.layout.notify_old_version;
	public static final int popup_windows_menu = R.layout.popup_windows_menu;
	public static final int popup_windows_menu_item = R.layout.popup_windows_menu_item;
	public static final int recommend_popup = R.layout.recommend_popup;
	public static final int row_contact_info = R.layout.row_contact_info;
	public static final int row_main_bms = R.layout.row_main_bms;
	public static final int row_main_bms_2 = R.layout.row_main_bms_2;
	public static final int row_main_bms_check_box = R.layout.row_main_bms_check_box;
	public static final int row_sms_calllog_info = R.layout.row_sms_calllog_info;
	public static final int select_dialog_item_material = R.layout.select_dialog_item_material;
	public static final int select_dialog_multichoice_material = R.layout.select_dialog_multichoice_material;
	public static final int select_dialog_singlechoice_material = R.layout.select_dialog_singlechoice_material;
	public static final int service_access_active_block = R.layout.service_access_active_block;
	public static final int service_access_active_bot = R.layout.service_access_active_bot;
	public static final int service_access_active_custom_block = R.layout.service_access_active_custom_block;
	public static final int service_access_active_custom_bot = R.layout.service_access_active_custom_bot;
	public static final int service_access_active_mid = R.layout.service_access_active_mid;
	public static final int service_access_active_scroll = R.layout.service_access_active_scroll;
	public static final int service_access_active_scroll_block = R.layout.service_access_active_scroll_block;
	public static final int service_access_active_top = R.layout.service_access_active_top;
	public static final int service_notify_active_block = R.layout.service_notify_active_block;
	public static final int service_notify_active_bot = R.layout.service_notify_active_bot;
	public static final int service_notify_active_mid = R.layout.service_notify_active_mid;
	public static final int service_notify_active_top = R.layout.service_notify_active_top;
	public static final int service_tooltip_notifi_bot = R.layout.service_tooltip_notifi_bot;
	public static final int service_tooltip_notifi_mid = R.layout.service_tooltip_notifi_mid;
	public static final int service_tooltip_notifi_top = R.layout.service_tooltip_notifi_top;
	public static final int service_usage_access_active_block = R.layout.service_usage_access_active_block;
	public static final int service_usage_access_active_bot = R.layout.service_usage_access_active_bot;
	public static final int service_usage_access_active_mid = R.layout.service_usage_access_active_mid;
	public static final int service_usage_access_active_top = R.layout.service_usage_access_active_top;
	public static final int spinner_item = R.layout.spinner_item;
	public static final int support_simple_spinner_dropdown_item = R.layout.support_simple_spinner_dropdown_item;
	public static final int title_bar_not_home = R.layout.title_bar_not_home;
	public static final int toast = R.layout.toast;
	public static final int toast_view = R.layout.toast_view;
	public static final int view_call_spam = R.layout.view_call_spam;
	public static final int view_call_spam_select_type = R.layout.view_call_spam_select_type;
	public static final int view_popup_float = R.layout.view_popup_float;
	public static final int widgetlayout = R.layout.widgetlayout;
}
