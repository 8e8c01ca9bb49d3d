/*
 * Maps view names to fixed int identifiers, one per public static final int field, and callers
 * read each value as ViewIds5.<field>. The fields come in two groups. Those given a literal inline
 * are constant variables, and javac copies their values into any class that uses them. Those
 * declared without a value get it from the static block at the end, which the JVM runs once, under
 * its initialization lock, before any of them can be read. No field changes after that, so the
 * class has no mutable shared state and needs no order of calls.
 */
package unnamed;

/** View identifiers. */
public final class ViewIds5 {

	/**
	 * action0 holds 0x7f080020, the smallest value in the class. In decimal that is 2131230720 +
	 * 32 = 2131230752, below Integer.MAX_VALUE 2147483647, so the hex literal gives a positive int
	 * and does not wrap to a negative one.
	 */
	public static final int action0 = 0x7f080020;

	/**
	 * action_bar is a constant variable because it has a literal initializer. A caller compiled
	 * against 0x7f080021 keeps that number in its own class file, so changing the value here also
	 * requires recompiling the callers, or they keep the old number.
	 */
	public static final int action_bar = 0x7f080021;

	/**
	 * A read of an inline constant such as this one from another class does not trigger
	 * initialization of ViewIds5. The compiler has already put 0x7f080022 in its place, so the
	 * static block at the end does not run because of that read.
	 */
	public static final int action_bar_activity_content = 0x7f080022;

	/**
	 * action_bar_avatar has no initializer and gets 0x7f080023 from the static block. That value
	 * lies between action_bar_activity_content (0x7f080022) and action_bar_container (0x7f080025),
	 * with action_bar_call taking 0x7f080024.
	 */
	public static final int action_bar_avatar;

	/**
	 * As a blank final, action_bar_call is not a constant expression. It cannot serve as a switch
	 * case label or an annotation element value, although action_bar (0x7f080021) can. Code that
	 * branches on it has to compare with if/else instead.
	 */
	public static final int action_bar_call;

	/**
	 * action_bar_container is 0x7f080025, and the next number, 0x7f080026, goes to
	 * action_bar_phone_number in the static block. A new literal has to avoid the values assigned
	 * further down as well as the inline ones.
	 */
	public static final int action_bar_container = 0x7f080025;

	/**
	 * The first read of action_bar_phone_number from another class triggers class initialization,
	 * which runs every assignment in the static block once. From then on the field reads
	 * 0x7f080026.
	 */
	public static final int action_bar_phone_number;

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
	 * add is 0x7f080039, while the blank finals add_contact_image and add_contact_text get
	 * 0x7f08003f and 0x7f080040. The step from 0x3f to 0x40 is 63 to 64 in the low bits, so these
	 * two values are still consecutive.
	 */
	public static final int add = 0x7f080039;

	public static final int add_contact_image;

	public static final int add_contact_text;

	/**
	 * adjust_height and adjust_width sit 74 and 75 above 0x7f080000, the prefix that every literal
	 * in this class starts with. Telling two identifiers apart only needs int equality, and
	 * nothing in this class relies on their numeric order.
	 */
	public static final int adjust_height = 0x7f08004a;

	public static final int adjust_width = 0x7f08004b;

	public static final int alertTitle = 0x7f08004c;

	public static final int alert_message_layout = 0x7f08004d;

	public static final int app_list_btn_header = 0x7f080053;

	public static final int async = 0x7f080056;

	public static final int auto = 0x7f080057;

	public static final int auto_protect_logo = 0x7f08005c;

	public static final int auto_quality = 0x7f08005d;

	/**
	 * b_acitivity_lock_app_select_back is 0x7f08005f, one below
	 * b_activity_backup_private_backup_data (0x7f080060). The values here follow the sorted order
	 * of the names, and "acitivity" sorts before "activity", so this inline field comes first.
	 */
	public static final int b_acitivity_lock_app_select_back = 0x7f08005f;

	/**
	 * b_activity_backup_private_backup_data gets 0x7f080060 in the static block. The order of
	 * field declarations and the order of statements there need not match, because each assignment
	 * stands alone and reads no other field.
	 */
	public static final int b_activity_backup_private_backup_data;

	public static final int b_activity_data_import_add = 0x7f080062;

	public static final int b_activity_lock_app_select_cancel = 0x7f080065;

	public static final int b_activity_lock_app_select_lock = 0x7f080066;

	public static final int b_activity_permission_access_cancel = 0x7f080068;

	public static final int b_activity_permission_access_ok = 0x7f080069;

	/**
	 * b_activity_restore_private_restore_data gets 0x7f08006d, directly below the inline
	 * b_activity_service_advance_active_cancel (0x7f08006e). Inline and blank-final fields draw
	 * from one shared number range, so a collision check must cover both groups.
	 */
	public static final int b_activity_restore_private_restore_data;

	public static final int b_activity_service_advance_active_cancel = 0x7f08006e;

	public static final int b_activity_service_advance_active_ok = 0x7f08006f;

	public static final int b_add_edit_help_add = 0x7f080070;

	public static final int b_add_edit_help_edit = 0x7f080071;

	public static final int b_add_edit_help_help = 0x7f080072;

	/**
	 * b_app_lock_fake_crash_ok gets 0x7f080073 in the static block. It lies between the inline
	 * b_add_edit_help_help (0x7f080072) and b_banner_bms_back_on_off (0x7f080074).
	 */
	public static final int b_app_lock_fake_crash_ok;

	public static final int b_banner_bms_back_on_off = 0x7f080074;

	public static final int b_banner_bms_logo = 0x7f080075;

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
	 * The two b_layout_delete_cancel fields take 0x7f080091 and 0x7f080092, and the three
	 * b_layout_restore_delete_cancel fields take 0x7f080093 to 0x7f080095. All five come from the
	 * static block and are consecutive.
	 */
	public static final int b_layout_delete_cancel_cancel;

	public static final int b_layout_delete_cancel_delete;

	public static final int b_layout_restore_delete_cancel_cancel;

	public static final int b_layout_restore_delete_cancel_delete;

	public static final int b_layout_restore_delete_cancel_restore;

	public static final int b_view_call_spam_cup = 0x7f080097;

	public static final int b_view_call_spam_select_type_cancel = 0x7f080098;

	public static final int b_view_call_spam_select_type_ok = 0x7f080099;

	/**
	 * back_multi_log (0x7f08009e) and backup_private_textview (0x7f0800ab) are both assigned in
	 * the static block. The next inline value is bkavHeaderListTv at 0x7f0800b2.
	 */
	public static final int back_multi_log;

	public static final int backup_private_textview;

	/**
	 * Java field names are case-sensitive, so the mixed-case bkavHeaderListTv is its own field.
	 * bkavHeaderListTv_background is a separate field one higher, at 0x7f0800b3.
	 */
	public static final int bkavHeaderListTv = 0x7f0800b2;

	public static final int bkavHeaderListTv_background = 0x7f0800b3;

	public static final int bkav_notification = 0x7f0800b4;

	public static final int blocking = 0x7f0800be;

	public static final int bold = 0x7f0800c2;

	public static final int bottom = 0x7f0800c4;

	public static final int bottom_bar = 0x7f0800c5;

	public static final int bottom_btn_bar = 0x7f0800c6;

	public static final int bottom_button_bar = 0x7f0800c7;

	public static final int bottomtext = 0x7f0800c8;

	/**
	 * bt_back gets 0x7f0800c9, between bottomtext (0x7f0800c8) and bt_cancel (0x7f0800ca). The bt_
	 * and btn_ prefixes name different fields: bt_cancel is 0x7f0800ca but btn_cancel is
	 * 0x7f0800d8, so the wrong prefix gives a different number.
	 */
	public static final int bt_back;

	public static final int bt_cancel = 0x7f0800ca;

	public static final int bt_confirm = 0x7f0800cb;

	public static final int bt_ok = 0x7f0800cf;

	public static final int btnCreateMsg = 0x7f0800d5;

	public static final int btn_add = 0x7f0800d6;

	public static final int btn_add2 = 0x7f0800d7;

	/**
	 * btn_cancel and btn_delete get 0x7f0800d8 and 0x7f0800d9 in the static block. They fall
	 * between the inline btn_add2 (0x7f0800d7) and btn_edit (0x7f0800da).
	 */
	public static final int btn_cancel;

	public static final int btn_delete;

	public static final int btn_edit = 0x7f0800da;

	public static final int btn_header = 0x7f0800db;

	public static final int btn_help = 0x7f0800dc;

	/**
	 * btn_import (0x7f0800dd) and btn_restore (0x7f0800e0) are blank finals, while btn_help
	 * (0x7f0800dc) next to them is inline. Only btn_help can be used where a constant expression
	 * is required.
	 */
	public static final int btn_import;

	public static final int btn_restore;

	public static final int button = 0x7f0800e2;

	public static final int buttonPanel = 0x7f0800e3;

	public static final int button_bar_add = 0x7f0800e4;

	/**
	 * button_bar_add_edit gets 0x7f0800e5, one above the inline button_bar_add (0x7f0800e4).
	 */
	public static final int button_bar_add_edit;

	public static final int button_enterkeysetup = 0x7f0800e8;

	public static final int button_ok = 0x7f0800ee;

	public static final int call_log_btn_call = 0x7f0800f6;

	/**
	 * call_log_btn_header (0x7f0800f7, static block) and call_log_btn_header2 (0x7f0800f8, inline)
	 * differ by one. Only the second is a compile-time constant, so a switch may name
	 * call_log_btn_header2 but not call_log_btn_header.
	 */
	public static final int call_log_btn_header;

	public static final int call_log_btn_header2 = 0x7f0800f8;

	public static final int call_log_btn_sms = 0x7f0800f9;

	public static final int call_log_detail_bottom_bar = 0x7f0800fa;

	public static final int call_log_listview;

	public static final int call_private_textview;

	public static final int call_title = 0x7f0800fd;

	public static final int cancel_action = 0x7f0800ff;

	/**
	 * cancel_button gets 0x7f080100, which is 256 above the shared prefix, while cancel_action
	 * holds 0x7f0800ff, which is 255 above it. The carry into the third hex digit still leaves
	 * them consecutive.
	 */
	public static final int cancel_button;

	/**
	 * The four cb_activity_backup_private fields take 0x7f080106 to 0x7f080109 and the three
	 * restore fields take 0x7f08010a to 0x7f08010c. That gives seven consecutive static-block
	 * values, after which the inline cb_dialog_checkbox_layout_checkbox_1 continues at 0x7f08010d.
	 */
	public static final int cb_activity_backup_private_backup_call_log;

	public static final int cb_activity_backup_private_backup_contacts;

	public static final int cb_activity_backup_private_backup_sms;

	public static final int cb_activity_backup_private_keep_previous_data;

	public static final int cb_activity_restore_private_restore_call_log;

	public static final int cb_activity_restore_private_restore_contacts;

	public static final int cb_activity_restore_private_restore_sms;

	/**
	 * The three checkbox fields run from 0x7f08010d to 0x7f08010f, and the three radio_button
	 * fields run from 0x7f080111 to 0x7f080113. All six are inline, so all six can appear as case
	 * labels.
	 */
	public static final int cb_dialog_checkbox_layout_checkbox_1 = 0x7f08010d;

	public static final int cb_dialog_checkbox_layout_checkbox_2 = 0x7f08010e;

	public static final int cb_dialog_checkbox_layout_checkbox_3 = 0x7f08010f;

	public static final int cb_dialog_radio_choose_layout_radio_button_1 = 0x7f080111;

	public static final int cb_dialog_radio_choose_layout_radio_button_2 = 0x7f080112;

	public static final int cb_dialog_radio_choose_layout_radio_button_3 = 0x7f080113;

	/**
	 * cb_row_calllog_private_check_box gets 0x7f08011d. The inline cb_row_contact_info_check
	 * (0x7f08011e) follows, and then the blank finals continue from 0x7f08011f to 0x7f080127 with
	 * cb_row_video_private_check_box.
	 */
	public static final int cb_row_calllog_private_check_box;

	public static final int cb_row_contact_info_check = 0x7f08011e;

	public static final int cb_row_contact_private_check_box;

	public static final int cb_row_file_private_check_box;

	public static final int cb_row_gallery_image_private_check_box;

	public static final int cb_row_lock_app_check_box;

	public static final int cb_row_main_bms_check_box;

	public static final int cb_row_note_private_check_box;

	public static final int cb_row_sms_detail_checkbox;

	public static final int cb_row_sms_private_check_box;

	public static final int cb_row_video_private_check_box;

	public static final int center = 0x7f080128;

	public static final int change_pass_button;

	public static final int checkbox = 0x7f080136;

	/**
	 * checkbox_email (0x7f08013b) and checkbox_phone (0x7f08013e) come from the static block. The
	 * plain checkbox field is inline at 0x7f080136, so these three similar names hold three
	 * different values.
	 */
	public static final int checkbox_email;

	public static final int checkbox_phone;

	public static final int chronometer = 0x7f080148;

	public static final int contact_item_btn_bar_call_sms = 0x7f080150;

	public static final int contact_item_checkbox;

	public static final int contact_item_name = 0x7f080152;

	public static final int contact_item_number = 0x7f080153;

	public static final int contact_private_textview;

	public static final int contentPanel = 0x7f08015a;

	public static final int content_textview = 0x7f08015b;

	/**
	 * Despite its name, count is a fixed identifier, 0x7f08015e, assigned once in the static
	 * block. Being final, it cannot be incremented or reassigned anywhere.
	 */
	public static final int count;

	public static final int custom = 0x7f080161;

	public static final int customPanel = 0x7f080162;

	/**
	 * The five custom_icon fields take 0x7f080163 to 0x7f080167, after customPanel (0x7f080162).
	 * In this ordering the upper-case 'P' sorts before '_', so customPanel comes first.
	 */
	public static final int custom_icon_content;

	public static final int custom_icon_icon;

	public static final int custom_icon_listview_content;

	public static final int custom_icon_radiobutton;

	public static final int custom_icon_title;

	public static final int dark = 0x7f08016b;

	public static final int decor_content_parent = 0x7f08016f;

	public static final int default_activity_button = 0x7f080171;

	public static final int description_tv;

	public static final int detail_list;

	/**
	 * dialog_info_btnok is declared before dialog_info_btn_cancle but gets 0x7f080178 against
	 * 0x7f080177, and the static block assigns them in value order. Declaration order carries no
	 * meaning for the numbers.
	 */
	public static final int dialog_info_btnok;

	public static final int dialog_info_btn_cancle;

	public static final int dialog_info_hide_icon_btnok;

	public static final int dialog_info_hide_icon_cancle;

	/**
	 * dialog_info_hide_icon_scrollview gets 0x7f08017b from the static block, and the next field,
	 * dialog_info_hide_icon_title, is inline at 0x7f08017c. One run of related names can mix both
	 * kinds of field.
	 */
	public static final int dialog_info_hide_icon_scrollview;

	public static final int dialog_info_hide_icon_title = 0x7f08017c;

	public static final int dialog_info_message;

	public static final int dialog_info_no_cancle_btnok;

	public static final int dialog_info_no_cancle_message;

	/**
	 * dialog_info_scrollview is inline at 0x7f080180, while dialog_info_title next to it gets
	 * 0x7f080181 in the static block.
	 */
	public static final int dialog_info_scrollview = 0x7f080180;

	public static final int dialog_info_title;

	public static final int dialog_listview_btcancle;

	public static final int dialog_listview_btnok;

	public static final int dialog_listview_content;

	public static final int dialog_listview_content_bottom;

	public static final int dialog_main_layout = 0x7f080186;

	public static final int dialog_progress_root = 0x7f080187;

	/**
	 * The five dialog_show_network_alert fields take consecutive static-block values from
	 * 0x7f080188 to 0x7f08018c. Mixed case such as btn3G and btnWIFI is part of each name and must
	 * be matched exactly.
	 */
	public static final int dialog_show_network_alert_btn3G;

	public static final int dialog_show_network_alert_btnWIFI;

	public static final int dialog_show_network_alert_btn_cancle;

	public static final int dialog_show_network_alert_message;

	public static final int dialog_show_network_alert_title;

	public static final int divider = 0x7f080191;

	public static final int dt_time = 0x7f080192;

	public static final int editText_key1 = 0x7f08019b;

	public static final int editText_key2 = 0x7f08019c;

	public static final int editText_key3 = 0x7f08019d;

	public static final int edit_key = 0x7f0801a2;

	public static final int edit_query = 0x7f0801a7;

	public static final int end = 0x7f0801af;

	public static final int end_padder = 0x7f0801b0;

	public static final int enter_your_pass_private_content_login;

	public static final int etNoteImportTitle = 0x7f0801b4;

	/**
	 * et_activity_contact_private_detail_name gets 0x7f0801b5, just after the inline
	 * etNoteImportTitle (0x7f0801b4). The upper-case 'N' sorts before '_', which places the
	 * camel-case name first.
	 */
	public static final int et_activity_contact_private_detail_name;

	public static final int et_activity_contact_private_detail_phone_number;

	public static final int et_activity_note_private_open_content;

	public static final int et_activity_note_private_open_title;

	/**
	 * et_app_lock_password_input_pass (0x7f0801ba) and et_app_lock_pin_input_password (0x7f0801bb)
	 * come from the static block. The inline et_banner_bms_back_search follows at 0x7f0801bc.
	 */
	public static final int et_app_lock_password_input_pass;

	public static final int et_app_lock_pin_input_password;

	public static final int et_banner_bms_back_search = 0x7f0801bc;

	public static final int et_dialog_edit_text_layout_content = 0x7f0801bd;

	/**
	 * et_login_input_password (0x7f0801c0) and its _plain variant (0x7f0801c1) are inline. They
	 * differ from login_edt_input_password (0x7f08033d, static block) and
	 * login_edt_input_password_plain (0x7f08033e, inline), so the four similar names hold four
	 * values.
	 */
	public static final int et_login_input_password = 0x7f0801c0;

	public static final int et_login_input_password_plain = 0x7f0801c1;

	public static final int et_note_record_title;

	public static final int expand_activities_button = 0x7f0801c5;

	public static final int expanded_menu = 0x7f0801c6;

	/**
	 * fake_btn_ok, fake_crash_message and fake_lock_checkbox take 0x7f0801c8 to 0x7f0801ca, all
	 * from the static block.
	 */
	public static final int fake_btn_ok;

	public static final int fake_crash_message;

	public static final int fake_lock_checkbox;

	public static final int file_btn_cancel = 0x7f0801cc;

	public static final int file_btn_import = 0x7f0801cd;

	public static final int file_private_textview;

	public static final int fillRipple = 0x7f0801d0;

	public static final int fl_inner = 0x7f0801d5;

	public static final int float_bg1 = 0x7f0801e4;

	public static final int float_close = 0x7f0801e5;

	public static final int forever = 0x7f0801e9;

	/**
	 * forgot_pass gets 0x7f0801ea, between the inline forever (0x7f0801e9) and formatted
	 * (0x7f0801ec).
	 */
	public static final int forgot_pass;

	public static final int formatted = 0x7f0801ec;

	public static final int gallery_grid_view = 0x7f0801f5;

	/**
	 * The three gallery_image fields take 0x7f0801f6 to 0x7f0801f8. They lie between
	 * gallery_grid_view (0x7f0801f5) and galleryview (0x7f0801f9), and the spelling "paper" in the
	 * third name must be matched as written.
	 */
	public static final int gallery_image_item_loading;

	public static final int gallery_image_pager_item_loading;

	public static final int gallery_image_paper_count_image;

	public static final int galleryview = 0x7f0801f9;

	public static final int grayscale = 0x7f0801fc;

	public static final int gridview = 0x7f0801fd;

	public static final int gv_keyboard = 0x7f0801fe;

	public static final int gv_layout_main_gridview_content;

	public static final int header = 0x7f080200;

	/**
	 * help_dialog_cancle (0x7f080204) and help_dialog_message (0x7f080205) are blank finals,
	 * help_dialog_pic (0x7f080206) is inline, and help_dialog_title (0x7f080207) is a blank final
	 * again. An inline value can sit in the middle of a static-block run.
	 */
	public static final int help_dialog_cancle;

	public static final int help_dialog_message;

	public static final int help_dialog_pic = 0x7f080206;

	public static final int help_dialog_title;

	public static final int high_quality = 0x7f08020b;

	public static final int home = 0x7f08020e;

	/**
	 * homepage gets 0x7f080210 and is a separate field from home, which is inline at 0x7f08020e.
	 */
	public static final int homepage;

	/**
	 * The three ib_ fields take 0x7f080212 to 0x7f080214, all assigned in the static block.
	 */
	public static final int ib_activity_video_private_view_back;

	public static final int ib_banner_bms_back_back;

	public static final int ib_banner_bms_notice_back;

	public static final int icon = 0x7f080233;

	public static final int icon_group = 0x7f080234;

	public static final int icon_loge = 0x7f080235;

	public static final int icon_only = 0x7f080236;

	public static final int image = 0x7f08023a;

	public static final int imageView = 0x7f08023b;

	public static final int image_btn_cancel = 0x7f08023d;

	public static final int image_btn_import = 0x7f08023e;

	public static final int image_title = 0x7f080240;

	public static final int imagenotify = 0x7f080241;

	public static final int info = 0x7f080242;

	public static final int information_image = 0x7f080249;

	/**
	 * input_password_background gets 0x7f08024a, which differs from the inline
	 * rl_input_password_background at 0x7f080441.
	 */
	public static final int input_password_background;

	public static final int italic = 0x7f08024f;

	public static final int ivAppIcon = 0x7f080250;

	public static final int iv_activity_contact_private_detail_call;

	public static final int iv_activity_contact_private_detail_sms;

	public static final int iv_app_lock_password_icon = 0x7f080256;

	public static final int iv_app_lock_pattern_icon = 0x7f080257;

	public static final int iv_app_lock_pin_icon = 0x7f080258;

	/**
	 * iv_banner_app_lock_fingerprint (0x7f080259) and iv_banner_bms_notice_bg_title (0x7f08025b)
	 * come from the static block. iv_banner_bms_logo_fingerprint between them is inline at
	 * 0x7f08025a.
	 */
	public static final int iv_banner_app_lock_fingerprint;

	public static final int iv_banner_bms_logo_fingerprint = 0x7f08025a;

	public static final int iv_banner_bms_notice_bg_title;

	public static final int iv_btback = 0x7f08025c;

	public static final int iv_fingerprint;

	public static final int iv_icon = 0x7f080270;

	public static final int iv_popup_windows_icon = 0x7f080288;

	/**
	 * The four iv_row_calllog_private fields take 0x7f080289 to 0x7f08028c, right after the inline
	 * iv_popup_windows_icon (0x7f080288).
	 */
	public static final int iv_row_calllog_private_call;

	public static final int iv_row_calllog_private_detail_icon;

	public static final int iv_row_calllog_private_icon;

	public static final int iv_row_calllog_private_type_call;

	/**
	 * iv_row_contact_info_icon is inline at 0x7f08028d. The static-block iv_row_contact_private
	 * fields follow at 0x7f08028e to 0x7f080290.
	 */
	public static final int iv_row_contact_info_icon = 0x7f08028d;

	public static final int iv_row_contact_private_call;

	public static final int iv_row_contact_private_icon;

	public static final int iv_row_contact_private_sms;

	public static final int iv_row_file_private_icon;

	public static final int iv_row_gallery_image_private_image;

	public static final int iv_row_lock_app_icon;

	public static final int iv_row_main_bms_icon;

	public static final int iv_row_sms_calllog_info_icon = 0x7f080296;

	public static final int iv_row_sms_detail_icon;

	public static final int iv_row_sms_private_icon;

	public static final int iv_row_video_private_icon;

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

	/**
	 * ivrow_gallery_image_private_image_mask, with no underscore after "iv", gets 0x7f0802a9. It
	 * sorts after every iv_ name, so its value is above iv_view_call_spam_close (0x7f0802a6).
	 */
	public static final int ivrow_gallery_image_private_image_mask;

	public static final int justified = 0x7f0802aa;

	public static final int keyboard = 0x7f0802af;

	/**
	 * keyboard_app_lock_pin gets 0x7f0802b0, between the inline keyboard (0x7f0802af) and
	 * keyboard_view (0x7f0802b1).
	 */
	public static final int keyboard_app_lock_pin;

	public static final int keyboard_view = 0x7f0802b1;

	public static final int language_content = 0x7f0802b3;

	public static final int language_icon = 0x7f0802b4;

	public static final int language_radiobutton = 0x7f0802b5;

	public static final int layout = 0x7f0802b7;

	public static final int layout_add = 0x7f0802bb;

	public static final int layout_add2 = 0x7f0802bc;

	public static final int layout_call = 0x7f0802bd;

	/**
	 * layout_description (0x7f0802be, static block) and layout_description_contact (0x7f0802bf,
	 * inline) are adjacent, and only the second is a constant expression.
	 */
	public static final int layout_description;

	public static final int layout_description_contact = 0x7f0802bf;

	public static final int layout_edit = 0x7f0802c0;

	public static final int layout_help = 0x7f0802c3;

	public static final int layout_hide_icon_demo = 0x7f0802c4;

	public static final int layout_root = 0x7f0802c9;

	public static final int layout_sms = 0x7f0802cb;

	public static final int left = 0x7f0802cd;

	public static final int left_button = 0x7f0802ce;

	public static final int light = 0x7f0802d0;

	public static final int line1 = 0x7f0802d1;

	public static final int line3 = 0x7f0802d2;

	public static final int line_ngan_cach_lisence_expire1 = 0x7f0802d5;

	public static final int line_sep = 0x7f0802d6;

	public static final int listMode = 0x7f0802d7;

	public static final int list_item = 0x7f0802d9;

	public static final int ll_activity_access_active_category = 0x7f0802dd;

	public static final int ll_activity_access_active_content = 0x7f0802de;

	public static final int ll_activity_access_active_switch = 0x7f0802df;

	public static final int ll_activity_notify_active_content = 0x7f0802e2;

	public static final int ll_activity_service_advance_active_button = 0x7f0802e6;

	public static final int ll_activity_service_advance_active_progress = 0x7f0802e7;

	public static final int ll_activity_usage_access_active_content = 0x7f0802e8;

	/**
	 * ll_add_edit_help_add and the four ll_app_lock fields take 0x7f0802e9 to 0x7f0802ed. The
	 * inline ll_banner_bms_back continues at 0x7f0802ee.
	 */
	public static final int ll_add_edit_help_add;

	public static final int ll_app_lock_fake_crash;

	public static final int ll_app_lock_password;

	public static final int ll_app_lock_pattern_background;

	public static final int ll_app_lock_pin_background;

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
	 * The fifteen ll_fragment_private_content fields run from 0x7f08030a to 0x7f080318. That span
	 * is 0x318 - 0x30a = 14, plus one for the first value, which gives 15 consecutive static-block
	 * values, one per field.
	 */
	public static final int ll_fragment_private_content_backup_select;

	public static final int ll_fragment_private_content_call_select;

	public static final int ll_fragment_private_content_contacts_select;

	public static final int ll_fragment_private_content_file_select;

	public static final int ll_fragment_private_content_image_select;

	public static final int ll_fragment_private_content_layout_backup;

	public static final int ll_fragment_private_content_layout_file;

	public static final int ll_fragment_private_content_layout_folder;

	public static final int ll_fragment_private_content_layout_image;

	public static final int ll_fragment_private_content_layout_restore;

	public static final int ll_fragment_private_content_layout_video;

	public static final int ll_fragment_private_content_lock_app_select;

	public static final int ll_fragment_private_content_note_select;

	public static final int ll_fragment_private_content_setting_select;

	public static final int ll_fragment_private_content_sms_select;

	/**
	 * ll_layout_add_edit_help (0x7f080323) and ll_layout_restore_delete_cancel (0x7f080324) are
	 * both blank finals assigned in the static block.
	 */
	public static final int ll_layout_add_edit_help;

	public static final int ll_layout_restore_delete_cancel;

	public static final int ll_pattern_bottom_button = 0x7f080327;

	public static final int ll_popup_windows_content = 0x7f080328;

	public static final int ll_popup_windows_item = 0x7f080329;

	/**
	 * ll_private_button (0x7f08032a) and ll_row_contact_private_call_sms (0x7f08032b) come from
	 * the static block. The inline ll_row_main_bms follows at 0x7f08032c.
	 */
	public static final int ll_private_button;

	public static final int ll_row_contact_private_call_sms;

	public static final int ll_row_main_bms = 0x7f08032c;

	public static final int ll_surface_view_container = 0x7f08032d;

	public static final int ll_tag = 0x7f08032e;

	public static final int ll_view_call_spam_close = 0x7f08032f;

	public static final int ll_view_call_spam_select_type_button = 0x7f080330;

	public static final int ll_view_call_spam_select_type_button_ok_cancel = 0x7f080331;

	public static final int ll_view_call_spam_select_type_info = 0x7f080332;

	public static final int lock_app_item_checkbox = 0x7f080335;

	public static final int lock_app_name = 0x7f080336;

	public static final int lock_height = 0x7f080337;

	public static final int lock_view = 0x7f080338;

	public static final int lock_width = 0x7f080339;

	public static final int lockapp_private_textview;

	public static final int login_count_pass = 0x7f08033c;

	public static final int login_edt_input_password;

	public static final int login_edt_input_password_plain = 0x7f08033e;

	public static final int login_item_largephoto = 0x7f08033f;

	/**
	 * login_ok gets 0x7f080340, which differs from the inline tv_login_ok at 0x7f0805b8.
	 */
	public static final int login_ok;

	public static final int login_password_number = 0x7f080341;

	public static final int login_record_detail_layout = 0x7f080342;

	public static final int login_title = 0x7f080343;

	public static final int login_tv_input_password = 0x7f080344;

	public static final int logo = 0x7f080345;

	public static final int logopic = 0x7f080346;

	public static final int low_quality = 0x7f080347;

	public static final int lv_activity_access_active_list_default = 0x7f080349;

	public static final int lv_activity_contacts_list_content = 0x7f08034a;

	public static final int lv_activity_data_import_content = 0x7f08034b;

	public static final int lv_activity_lock_app_select_list_app = 0x7f08034d;

	public static final int lv_activity_notify_active_list_default = 0x7f08034e;

	/**
	 * lv_file (0x7f08034f) and lv_layout_main_listview_content (0x7f080351) are blank finals.
	 * lv_listview_layout_content is inline at 0x7f080352.
	 */
	public static final int lv_file;

	public static final int lv_layout_main_listview_content;

	public static final int lv_listview_layout_content = 0x7f080352;

	public static final int media_actions = 0x7f080362;

	public static final int message = 0x7f080366;

	/**
	 * The message_chat fields switch groups several times. Static-block values run from 0x7f080367
	 * to 0x7f08036a, inline ones from 0x7f08036b to 0x7f08036d, static again from 0x7f08036e to
	 * 0x7f080370, inline at 0x7f080371, static at 0x7f080372, and inline at 0x7f080373.
	 */
	public static final int message_chat_checkbox;

	public static final int message_chat_content;

	public static final int message_chat_header_date_time;

	public static final int message_chat_header_date_time_layout;

	public static final int message_chat_icon_status = 0x7f08036b;

	public static final int message_chat_layout = 0x7f08036c;

	public static final int message_chat_message_layout = 0x7f08036d;

	public static final int message_chat_send_icon_status;

	public static final int message_chat_sending_icon_status;

	public static final int message_chat_sending_status;

	public static final int message_chat_state_layout = 0x7f080371;

	public static final int message_chat_time;

	public static final int message_chat_time_checkbox = 0x7f080373;

	public static final int message_chat_txt_status = 0x7f080374;

	public static final int message_line_sep = 0x7f080375;

	public static final int message_listview = 0x7f080376;

	public static final int message_num_count;

	public static final int multiply = 0x7f080387;

	/**
	 * name is an int identifier, 0x7f080389, between multiply (0x7f080387) and name_edt
	 * (0x7f08038a). Accessed as ViewIds5.name, it never clashes with a caller's own local variable
	 * called name.
	 */
	public static final int name;

	public static final int name_edt = 0x7f08038a;

	public static final int no_cache = 0x7f080390;

	public static final int none = 0x7f080391;

	public static final int normal = 0x7f080392;

	public static final int note_btn_cancel = 0x7f080393;

	public static final int note_btn_import = 0x7f080394;

	public static final int note_private_grid_view = 0x7f080395;

	public static final int note_private_header = 0x7f080396;

	/**
	 * note_private_textview (0x7f080397) and the three note_record fields (0x7f080398 to
	 * 0x7f08039a) are consecutive static-block values. They are distinct from the inline
	 * note_private_grid_view (0x7f080395).
	 */
	public static final int note_private_textview;

	public static final int note_record_image;

	public static final int note_record_time;

	public static final int note_record_title;

	public static final int notification_background = 0x7f08039d;

	/**
	 * notification_image gets 0x7f08039f, and notification_time and notification_title get
	 * 0x7f0803a2 and 0x7f0803a3. The inline notification_main_column fields occupy 0x7f0803a0 and
	 * 0x7f0803a1 between them.
	 */
	public static final int notification_image;

	public static final int notification_main_column = 0x7f0803a0;

	public static final int notification_main_column_container = 0x7f0803a1;

	public static final int notification_time;

	public static final int notification_title;

	public static final int ntf_main = 0x7f0803a6;

	public static final int padding_textview = 0x7f0803c5;

	/**
	 * pager gets 0x7f0803c6, between the inline padding_textview (0x7f0803c5) and parentPanel
	 * (0x7f0803c7).
	 */
	public static final int pager;

	public static final int parentPanel = 0x7f0803c7;

	public static final int patternView = 0x7f0803c9;

	public static final int pb_activity_service_advance_active_step_complete = 0x7f0803ca;

	public static final int photo_view = 0x7f0803cf;

	public static final int picture;

	public static final int picture_video_private_textview;

	public static final int plain = 0x7f0803d2;

	/**
	 * private_content_forgotpass_button (0x7f0803dc) comes from the static block,
	 * private_content_layout (0x7f0803dd) is inline, and the four remaining private_content fields
	 * take 0x7f0803de to 0x7f0803e1.
	 */
	public static final int private_content_forgotpass_button;

	public static final int private_content_layout = 0x7f0803dd;

	public static final int private_content_layout_login;

	public static final int private_content_login_button;

	public static final int private_content_login_edittext;

	public static final int private_content_menu_layout;

	public static final int progress_circular = 0x7f0803e6;

	/**
	 * The eight progress fields spelled "horizen" take 0x7f0803e7 to 0x7f0803ee, since 0x3ee -
	 * 0x3e7 + 1 = 8. The inline progress_horizontal, spelled differently, is a separate field at
	 * 0x7f0803ef.
	 */
	public static final int progress_count_horizen_progressbar;

	public static final int progress_file_horizen_progressbar;

	public static final int progress_horizen_currentfile;

	public static final int progress_horizen_percent;

	public static final int progress_horizen_percent_number;

	public static final int progress_horizen_percent_total;

	public static final int progress_horizen_progressbar;

	public static final int progress_horizen_title;

	public static final int progress_horizontal = 0x7f0803ef;

	public static final int progressbar_circle = 0x7f0803f1;

	public static final int ptr_id_header = 0x7f0803f4;

	public static final int ptr_id_image = 0x7f0803f5;

	public static final int ptr_id_last_updated = 0x7f0803f6;

	public static final int ptr_id_spinner = 0x7f0803f7;

	public static final int ptr_id_text = 0x7f0803f8;

	public static final int ptr_id_textwrapper = 0x7f0803f9;

	public static final int pull_to_refresh_image = 0x7f0803fe;

	public static final int pull_to_refresh_progress = 0x7f0803ff;

	public static final int pull_to_refresh_sub_text = 0x7f080400;

	public static final int pull_to_refresh_text = 0x7f080401;

	/**
	 * pv_app_lock_pattern_board gets 0x7f080402, between the inline pull_to_refresh_text
	 * (0x7f080401) and radio (0x7f080403).
	 */
	public static final int pv_app_lock_pattern_board;

	public static final int radio = 0x7f080403;

	/**
	 * The four rb_activity fields take 0x7f08040a to 0x7f08040d in the static block. The two
	 * inline rb_view_call_spam_select_type fields continue at 0x7f08040e and 0x7f08040f.
	 */
	public static final int rb_activity_backup_private_backup_card;

	public static final int rb_activity_backup_private_backup_server;

	public static final int rb_activity_restore_private_restore_sd;

	public static final int rb_activity_restore_private_restore_server;

	public static final int rb_view_call_spam_select_type_not_spam = 0x7f08040e;

	public static final int rb_view_call_spam_select_type_spam = 0x7f08040f;

	public static final int recommend_details = 0x7f080413;

	public static final int recommend_ok = 0x7f080414;

	public static final int recommend_title = 0x7f080415;

	public static final int right = 0x7f08042d;

	public static final int right_button = 0x7f08042e;

	public static final int right_icon = 0x7f08042f;

	public static final int right_side = 0x7f080430;

	public static final int ripple_content = 0x7f080431;

	/**
	 * rl_activity_contact_private_detail_call_sms gets 0x7f080433 and rl_back gets 0x7f080437,
	 * both in the static block.
	 */
	public static final int rl_activity_contact_private_detail_call_sms;

	public static final int rl_back;

	public static final int rl_float_top = 0x7f08043a;

	/**
	 * The three rl_fragment_private_content_layout fields take 0x7f08043c to 0x7f08043e. The
	 * inline rl_gallery_image_selection_title follows at 0x7f08043f.
	 */
	public static final int rl_fragment_private_content_layout_backup_restore;

	public static final int rl_fragment_private_content_layout_file_folder;

	public static final int rl_fragment_private_content_layout_image_video;

	public static final int rl_gallery_image_selection_title = 0x7f08043f;

	public static final int rl_icon = 0x7f080440;

	public static final int rl_input_password_background = 0x7f080441;

	public static final int rl_name_edt = 0x7f080460;

	public static final int rl_row_sms_detail_chat_header = 0x7f080461;

	public static final int rl_tag = 0x7f080463;

	public static final int rl_tag_sub = 0x7f080464;

	public static final int rl_title_bar_info = 0x7f080468;

	public static final int rl_tool_tip_main;

	public static final int root_layout_row_sms_list = 0x7f08046d;

	/**
	 * row_calllog_avatar (0x7f080471) comes from the static block, row_calllog_call_image
	 * (0x7f080472) is inline, and row_calllog_date, row_calllog_image and row_calllog_number take
	 * 0x7f080473 to 0x7f080475.
	 */
	public static final int row_calllog_avatar;

	public static final int row_calllog_call_image = 0x7f080472;

	public static final int row_calllog_date;

	public static final int row_calllog_image;

	public static final int row_calllog_number;

	public static final int screen = 0x7f080495;

	public static final int scrollIndicatorDown = 0x7f080498;

	public static final int scrollIndicatorUp = 0x7f080499;

	public static final int scrollView = 0x7f08049a;

	public static final int scrollview = 0x7f08049f;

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

	public static final int send_sms_dualsim_image = 0x7f0804bc;

	public static final int send_sms_dualsim_listview = 0x7f0804bd;

	public static final int send_sms_dualsim_title = 0x7f0804be;

	/**
	 * As with dialog_info, setting_custom_notify_btnok is declared first but gets the higher
	 * value, 0x7f0804c2, while setting_custom_notify_btn_cancle gets 0x7f0804c1.
	 */
	public static final int setting_custom_notify_btnok;

	public static final int setting_custom_notify_btn_cancle;

	public static final int setting_custom_notify_edittext;

	public static final int setting_private_textview;

	public static final int shortcut = 0x7f0804c9;

	/**
	 * sms_input (0x7f0804d4) and sms_private_textview (0x7f0805d5) come from the static block, and
	 * talk_sms_send further down gets 0x7f0804f8.
	 */
	public static final int sms_input;

	public static final int sms_private_textview;

	public static final int spacer = 0x7f0804d6;

	public static final int split_action_bar = 0x7f0804da;

	public static final int square = 0x7f0804db;

	public static final int src_atop = 0x7f0804dc;

	public static final int src_in = 0x7f0804dd;

	public static final int src_over = 0x7f0804de;

	public static final int standard = 0x7f0804df;

	public static final int start = 0x7f0804e0;

	public static final int status_bar_latest_event_content = 0x7f0804e2;

	public static final int status_widget = 0x7f0804e3;

	public static final int strikeThru = 0x7f0804e8;

	public static final int strokeRipple = 0x7f0804e9;

	public static final int submenuarrow = 0x7f0804ea;

	public static final int submit_area = 0x7f0804eb;

	public static final int surface_view_container = 0x7f0804f3;

	public static final int sv_popup_windows = 0x7f0804f4;

	public static final int tabMode = 0x7f0804f6;

	public static final int tag_transition_group = 0x7f0804f7;

	public static final int talk_sms_send;

	public static final int text = 0x7f0804fa;

	public static final int text2 = 0x7f0804fb;

	public static final int textSpacerNoButtons = 0x7f0804ff;

	public static final int textSpacerNoTitle = 0x7f080500;

	public static final int textView_enterkeysetup = 0x7f080504;

	public static final int textView_login = 0x7f080506;

	public static final int text_content = 0x7f08050a;

	public static final int text_title = 0x7f08050c;

	public static final int textmiddle = 0x7f080510;

	public static final int textnotify = 0x7f080511;

	public static final int texttitnotify = 0x7f080512;

	public static final int textup = 0x7f080513;

	public static final int textview_content;

	public static final int thumbnail = 0x7f080520;

	public static final int time = 0x7f080522;

	public static final int timetexttitnotify = 0x7f080527;

	/**
	 * title (0x7f080528), tvTitle (0x7f08053c) and tv_title (0x7f0805ee) are three similar names
	 * with three values, all from the static block. titleDividerNoCustom, inline at 0x7f080529,
	 * directly follows title.
	 */
	public static final int title;

	public static final int titleDividerNoCustom = 0x7f080529;

	public static final int title_template = 0x7f08052a;

	public static final int toast_layout_root = 0x7f08052b;

	public static final int tooltip_message = 0x7f08052e;

	public static final int tooltip_ok = 0x7f08052f;

	public static final int top = 0x7f080530;

	public static final int topPanel = 0x7f080531;

	public static final int toptext = 0x7f080533;

	public static final int tvDrawPattern = 0x7f08053b;

	public static final int tvTitle;

	/**
	 * tvWrongPassAttemp (0x7f08053d) and tv_wrong_pass_attemp (0x7f080600) are both inline but are
	 * different fields with different values.
	 */
	public static final int tvWrongPassAttemp = 0x7f08053d;

	public static final int tv_activity_contacts_list_empty = 0x7f080548;

	public static final int tv_activity_data_import_empty = 0x7f080549;

	public static final int tv_activity_permission_access_content = 0x7f08055a;

	public static final int tv_activity_service_advance_active_content = 0x7f08055d;

	public static final int tv_activity_service_advance_active_step = 0x7f08055e;

	public static final int tv_activity_service_advance_active_step_complete = 0x7f08055f;

	public static final int tv_activity_service_advance_active_title = 0x7f080560;

	public static final int tv_activity_service_advance_active_title_2 = 0x7f080561;

	/**
	 * The four tv_app_lock fields take 0x7f080562 to 0x7f080565. tv_backButton is inline at
	 * 0x7f080566, and the two tv_banner_bms fields continue at 0x7f080567 and 0x7f080568.
	 */
	public static final int tv_app_lock_fake_crash_message;

	public static final int tv_app_lock_password_login;

	public static final int tv_app_lock_pattern_note;

	public static final int tv_app_lock_pin_login;

	public static final int tv_backButton = 0x7f080566;

	public static final int tv_banner_bms_back_title;

	public static final int tv_banner_bms_notice_title;

	public static final int tv_calllog_time = 0x7f080569;

	public static final int tv_content = 0x7f08056f;

	public static final int tv_current_file;

	public static final int tv_date;

	public static final int tv_dialog_checkbox_layout_content_info = 0x7f080574;

	public static final int tv_dialog_checkbox_layout_title = 0x7f080575;

	public static final int tv_dialog_edit_text_layout_content_info = 0x7f080576;

	public static final int tv_dialog_edit_text_layout_title = 0x7f080577;

	public static final int tv_dialog_info_content_info = 0x7f080578;

	public static final int tv_dialog_info_title = 0x7f080579;

	public static final int tv_dialog_radio_choose_layout_content_info = 0x7f08057d;

	public static final int tv_dialog_radio_choose_layout_title = 0x7f08057e;

	/**
	 * The six tv_fragment_private_content_layout fields take 0x7f080586 to 0x7f08058b. They match
	 * the six layout names among the ll_fragment fields but hold different numbers.
	 */
	public static final int tv_fragment_private_content_layout_backup;

	public static final int tv_fragment_private_content_layout_file;

	public static final int tv_fragment_private_content_layout_folder;

	public static final int tv_fragment_private_content_layout_image;

	public static final int tv_fragment_private_content_layout_restore;

	public static final int tv_fragment_private_content_layout_video;

	public static final int tv_item_list_setting_content;

	public static final int tv_line_sep = 0x7f0805b0;

	public static final int tv_location = 0x7f0805b5;

	public static final int tv_login_count_pass = 0x7f0805b7;

	public static final int tv_login_ok = 0x7f0805b8;

	/**
	 * tv_main_title gets 0x7f0805b9, one above the inline tv_login_ok (0x7f0805b8).
	 */
	public static final int tv_main_title;

	public static final int tv_number = 0x7f0805c0;

	public static final int tv_number_name = 0x7f0805c1;

	public static final int tv_number_name_2 = 0x7f0805c2;

	public static final int tv_operator = 0x7f0805c3;

	public static final int tv_popup_windows_title = 0x7f0805c6;

	/**
	 * The four tv_row_calllog_private fields take 0x7f0805ca to 0x7f0805cd. The inline
	 * tv_row_contact_info fields continue at 0x7f0805ce and 0x7f0805cf.
	 */
	public static final int tv_row_calllog_private_detail_date;

	public static final int tv_row_calllog_private_detail_duration;

	public static final int tv_row_calllog_private_number;

	public static final int tv_row_calllog_private_time;

	public static final int tv_row_contact_info_content = 0x7f0805ce;

	public static final int tv_row_contact_info_title = 0x7f0805cf;

	public static final int tv_row_contact_private_name;

	public static final int tv_row_contact_private_number;

	public static final int tv_row_file_private_file_name;

	public static final int tv_row_file_private_file_size;

	public static final int tv_row_lock_app_fake_crash;

	public static final int tv_row_lock_app_name;

	public static final int tv_row_main_bms_content;

	public static final int tv_row_main_bms_title;

	public static final int tv_row_note_private_content;

	public static final int tv_row_note_private_title;

	public static final int tv_row_sms_calllog_info_content = 0x7f0805dc;

	public static final int tv_row_sms_calllog_info_title = 0x7f0805dd;

	/**
	 * tv_row_sms_detail_chat_header (0x7f0805de) and tv_row_sms_detail_content (0x7f0805df) follow
	 * the inline tv_row_sms_calllog_info_title (0x7f0805dd).
	 */
	public static final int tv_row_sms_detail_chat_header;

	public static final int tv_row_sms_detail_content;

	public static final int tv_row_sms_private_content;

	public static final int tv_row_sms_private_number;

	public static final int tv_row_sms_private_time;

	public static final int tv_row_video_private_duration;

	public static final int tv_row_video_private_name;

	public static final int tv_row_video_private_size;

	public static final int tv_service_access_active_bot = 0x7f0805e7;

	public static final int tv_service_access_active_custom_bot = 0x7f0805e8;

	public static final int tv_service_access_active_scroll_view = 0x7f0805e9;

	public static final int tv_service_notify_active_bot = 0x7f0805ea;

	public static final int tv_service_usage_access_active = 0x7f0805eb;

	public static final int tv_tag_main = 0x7f0805ec;

	public static final int tv_tag_sub = 0x7f0805ed;

	public static final int tv_title;

	public static final int tv_type = 0x7f0805f1;

	public static final int tv_view_call_spam_content = 0x7f0805f7;

	public static final int tv_view_call_spam_info = 0x7f0805f8;

	public static final int tv_view_call_spam_number = 0x7f0805f9;

	public static final int tv_view_call_spam_select_type_content_info = 0x7f0805fa;

	public static final int tv_view_call_spam_select_type_title = 0x7f0805fb;

	public static final int tv_wrong_pass_attemp = 0x7f080600;

	public static final int type_data = 0x7f080602;

	public static final int underline = 0x7f080606;

	public static final int uniform = 0x7f080607;

	public static final int up = 0x7f08060c;

	public static final int video_btn_cancel = 0x7f080613;

	public static final int video_btn_import = 0x7f080614;

	public static final int video_display_icon = 0x7f080615;

	/**
	 * vv_activity_video_private_view_content gets 0x7f080621, the highest value set in the static
	 * block, one below the inline webview (0x7f080622).
	 */
	public static final int vv_activity_video_private_view_content;

	public static final int webview = 0x7f080622;

	public static final int wide = 0x7f080625;

	public static final int widget_layout = 0x7f080626;

	/**
	 * wrap_content is the largest value in the class, 0x7f080628, which is 2131230720 + 1576 =
	 * 2131232296 in decimal and still fits in a positive int.
	 */
	public static final int wrap_content = 0x7f080628;

	// Assigned here rather than inline, so these are not compile-time constants.
	static {
		// Each blank final declared above must be definitely assigned exactly once by the end of
		// this block. Leaving one out fails compilation with "might not have been initialized",
		// and assigning one twice fails with "might already have been assigned".
		action_bar_avatar = 0x7f080023;
		action_bar_call = 0x7f080024;
		action_bar_phone_number = 0x7f080026;
		add_contact_image = 0x7f08003f;
		add_contact_text = 0x7f080040;
		// A new field declared without an initializer needs a matching assignment here, or the
		// class does not compile.
		b_activity_backup_private_backup_data = 0x7f080060;
		b_activity_restore_private_restore_data = 0x7f08006d;
		b_app_lock_fake_crash_ok = 0x7f080073;
		b_layout_delete_cancel_cancel = 0x7f080091;
		b_layout_delete_cancel_delete = 0x7f080092;
		b_layout_restore_delete_cancel_cancel = 0x7f080093;
		b_layout_restore_delete_cancel_delete = 0x7f080094;
		b_layout_restore_delete_cancel_restore = 0x7f080095;
		back_multi_log = 0x7f08009e;
		backup_private_textview = 0x7f0800ab;
		bt_back = 0x7f0800c9;
		btn_cancel = 0x7f0800d8;
		btn_delete = 0x7f0800d9;
		btn_import = 0x7f0800dd;
		btn_restore = 0x7f0800e0;
		button_bar_add_edit = 0x7f0800e5;
		call_log_btn_header = 0x7f0800f7;
		call_log_listview = 0x7f0800fb;
		call_private_textview = 0x7f0800fc;
		cancel_button = 0x7f080100;
		cb_activity_backup_private_backup_call_log = 0x7f080106;
		cb_activity_backup_private_backup_contacts = 0x7f080107;
		cb_activity_backup_private_backup_sms = 0x7f080108;
		cb_activity_backup_private_keep_previous_data = 0x7f080109;
		cb_activity_restore_private_restore_call_log = 0x7f08010a;
		cb_activity_restore_private_restore_contacts = 0x7f08010b;
		cb_activity_restore_private_restore_sms = 0x7f08010c;
		cb_row_calllog_private_check_box = 0x7f08011d;
		cb_row_contact_private_check_box = 0x7f08011f;
		cb_row_file_private_check_box = 0x7f080120;
		cb_row_gallery_image_private_check_box = 0x7f080121;
		cb_row_lock_app_check_box = 0x7f080122;
		cb_row_main_bms_check_box = 0x7f080123;
		cb_row_note_private_check_box = 0x7f080124;
		cb_row_sms_detail_checkbox = 0x7f080125;
		cb_row_sms_private_check_box = 0x7f080126;
		cb_row_video_private_check_box = 0x7f080127;
		change_pass_button = 0x7f08012f;
		checkbox_email = 0x7f08013b;
		checkbox_phone = 0x7f08013e;
		contact_item_checkbox = 0x7f080151;
		contact_private_textview = 0x7f080154;
		// count receives 0x7f08015e, which is 2131230720 + 350 = 2131231070 in decimal, since
		// 0x15e is 256 + 94.
		count = 0x7f08015e;
		custom_icon_content = 0x7f080163;
		custom_icon_icon = 0x7f080164;
		custom_icon_listview_content = 0x7f080165;
		custom_icon_radiobutton = 0x7f080166;
		custom_icon_title = 0x7f080167;
		description_tv = 0x7f080172;
		detail_list = 0x7f080174;
		// The statements here follow value order, so 0x7f080177 comes before 0x7f080178 even
		// though the fields are declared the other way round. No statement reads another field, so
		// reordering the lines changes no result.
		dialog_info_btn_cancle = 0x7f080177;
		dialog_info_btnok = 0x7f080178;
		dialog_info_hide_icon_btnok = 0x7f080179;
		dialog_info_hide_icon_cancle = 0x7f08017a;
		dialog_info_hide_icon_scrollview = 0x7f08017b;
		dialog_info_message = 0x7f08017d;
		dialog_info_no_cancle_btnok = 0x7f08017e;
		dialog_info_no_cancle_message = 0x7f08017f;
		dialog_info_title = 0x7f080181;
		dialog_listview_btcancle = 0x7f080182;
		dialog_listview_btnok = 0x7f080183;
		dialog_listview_content = 0x7f080184;
		dialog_listview_content_bottom = 0x7f080185;
		dialog_show_network_alert_btn3G = 0x7f080188;
		dialog_show_network_alert_btnWIFI = 0x7f080189;
		dialog_show_network_alert_btn_cancle = 0x7f08018a;
		dialog_show_network_alert_message = 0x7f08018b;
		dialog_show_network_alert_title = 0x7f08018c;
		enter_your_pass_private_content_login = 0x7f0801b2;
		et_activity_contact_private_detail_name = 0x7f0801b5;
		et_activity_contact_private_detail_phone_number = 0x7f0801b6;
		et_activity_note_private_open_content = 0x7f0801b8;
		et_activity_note_private_open_title = 0x7f0801b9;
		et_app_lock_password_input_pass = 0x7f0801ba;
		et_app_lock_pin_input_password = 0x7f0801bb;
		et_note_record_title = 0x7f0801c2;
		fake_btn_ok = 0x7f0801c8;
		fake_crash_message = 0x7f0801c9;
		fake_lock_checkbox = 0x7f0801ca;
		file_private_textview = 0x7f0801ce;
		forgot_pass = 0x7f0801ea;
		gallery_image_item_loading = 0x7f0801f6;
		gallery_image_pager_item_loading = 0x7f0801f7;
		gallery_image_paper_count_image = 0x7f0801f8;
		gv_layout_main_gridview_content = 0x7f0801ff;
		help_dialog_cancle = 0x7f080204;
		help_dialog_message = 0x7f080205;
		help_dialog_title = 0x7f080207;
		homepage = 0x7f080210;
		ib_activity_video_private_view_back = 0x7f080212;
		ib_banner_bms_back_back = 0x7f080213;
		ib_banner_bms_notice_back = 0x7f080214;
		input_password_background = 0x7f08024a;
		iv_activity_contact_private_detail_call = 0x7f080251;
		iv_activity_contact_private_detail_sms = 0x7f080252;
		iv_banner_app_lock_fingerprint = 0x7f080259;
		iv_banner_bms_notice_bg_title = 0x7f08025b;
		iv_fingerprint = 0x7f080260;
		iv_row_calllog_private_call = 0x7f080289;
		iv_row_calllog_private_detail_icon = 0x7f08028a;
		iv_row_calllog_private_icon = 0x7f08028b;
		iv_row_calllog_private_type_call = 0x7f08028c;
		iv_row_contact_private_call = 0x7f08028e;
		iv_row_contact_private_icon = 0x7f08028f;
		iv_row_contact_private_sms = 0x7f080290;
		iv_row_file_private_icon = 0x7f080291;
		iv_row_gallery_image_private_image = 0x7f080292;
		iv_row_lock_app_icon = 0x7f080293;
		iv_row_main_bms_icon = 0x7f080294;
		iv_row_sms_detail_icon = 0x7f080297;
		iv_row_sms_private_icon = 0x7f080298;
		iv_row_video_private_icon = 0x7f080299;
		ivrow_gallery_image_private_image_mask = 0x7f0802a9;
		keyboard_app_lock_pin = 0x7f0802b0;
		layout_description = 0x7f0802be;
		ll_add_edit_help_add = 0x7f0802e9;
		ll_app_lock_fake_crash = 0x7f0802ea;
		ll_app_lock_password = 0x7f0802eb;
		ll_app_lock_pattern_background = 0x7f0802ec;
		ll_app_lock_pin_background = 0x7f0802ed;
		// Each statement stores an int literal and none can throw, so this block cannot make class
		// initialization fail with ExceptionInInitializerError.
		ll_fragment_private_content_backup_select = 0x7f08030a;
		ll_fragment_private_content_call_select = 0x7f08030b;
		ll_fragment_private_content_contacts_select = 0x7f08030c;
		ll_fragment_private_content_file_select = 0x7f08030d;
		ll_fragment_private_content_image_select = 0x7f08030e;
		ll_fragment_private_content_layout_backup = 0x7f08030f;
		ll_fragment_private_content_layout_file = 0x7f080310;
		ll_fragment_private_content_layout_folder = 0x7f080311;
		ll_fragment_private_content_layout_image = 0x7f080312;
		ll_fragment_private_content_layout_restore = 0x7f080313;
		ll_fragment_private_content_layout_video = 0x7f080314;
		ll_fragment_private_content_lock_app_select = 0x7f080315;
		ll_fragment_private_content_note_select = 0x7f080316;
		ll_fragment_private_content_setting_select = 0x7f080317;
		ll_fragment_private_content_sms_select = 0x7f080318;
		ll_layout_add_edit_help = 0x7f080323;
		ll_layout_restore_delete_cancel = 0x7f080324;
		ll_private_button = 0x7f08032a;
		ll_row_contact_private_call_sms = 0x7f08032b;
		lockapp_private_textview = 0x7f08033a;
		login_edt_input_password = 0x7f08033d;
		login_ok = 0x7f080340;
		lv_file = 0x7f08034f;
		lv_layout_main_listview_content = 0x7f080351;
		message_chat_checkbox = 0x7f080367;
		message_chat_content = 0x7f080368;
		message_chat_header_date_time = 0x7f080369;
		message_chat_header_date_time_layout = 0x7f08036a;
		message_chat_send_icon_status = 0x7f08036e;
		message_chat_sending_icon_status = 0x7f08036f;
		message_chat_sending_status = 0x7f080370;
		message_chat_time = 0x7f080372;
		message_num_count = 0x7f080377;
		name = 0x7f080389;
		note_private_textview = 0x7f080397;
		note_record_image = 0x7f080398;
		note_record_time = 0x7f080399;
		note_record_title = 0x7f08039a;
		notification_image = 0x7f08039f;
		notification_time = 0x7f0803a2;
		notification_title = 0x7f0803a3;
		pager = 0x7f0803c6;
		picture = 0x7f0803d0;
		picture_video_private_textview = 0x7f0803d1;
		private_content_forgotpass_button = 0x7f0803dc;
		private_content_layout_login = 0x7f0803de;
		private_content_login_button = 0x7f0803df;
		private_content_login_edittext = 0x7f0803e0;
		private_content_menu_layout = 0x7f0803e1;
		// The JVM runs this block under the class initialization lock. Another thread that reads
		// progress_count_horizen_progressbar waits until the block finishes and then sees
		// 0x7f0803e7, not the default 0.
		progress_count_horizen_progressbar = 0x7f0803e7;
		progress_file_horizen_progressbar = 0x7f0803e8;
		progress_horizen_currentfile = 0x7f0803e9;
		progress_horizen_percent = 0x7f0803ea;
		progress_horizen_percent_number = 0x7f0803eb;
		progress_horizen_percent_total = 0x7f0803ec;
		progress_horizen_progressbar = 0x7f0803ed;
		progress_horizen_title = 0x7f0803ee;
		pv_app_lock_pattern_board = 0x7f080402;
		rb_activity_backup_private_backup_card = 0x7f08040a;
		rb_activity_backup_private_backup_server = 0x7f08040b;
		rb_activity_restore_private_restore_sd = 0x7f08040c;
		rb_activity_restore_private_restore_server = 0x7f08040d;
		rl_activity_contact_private_detail_call_sms = 0x7f080433;
		rl_back = 0x7f080437;
		rl_fragment_private_content_layout_backup_restore = 0x7f08043c;
		rl_fragment_private_content_layout_file_folder = 0x7f08043d;
		rl_fragment_private_content_layout_image_video = 0x7f08043e;
		rl_tool_tip_main = 0x7f080469;
		row_calllog_avatar = 0x7f080471;
		row_calllog_date = 0x7f080473;
		row_calllog_image = 0x7f080474;
		row_calllog_number = 0x7f080475;
		setting_custom_notify_btn_cancle = 0x7f0804c1;
		setting_custom_notify_btnok = 0x7f0804c2;
		setting_custom_notify_edittext = 0x7f0804c3;
		setting_private_textview = 0x7f0804c4;
		sms_input = 0x7f0804d4;
		sms_private_textview = 0x7f0804d5;
		talk_sms_send = 0x7f0804f8;
		textview_content = 0x7f080515;
		// title gets 0x7f080528 here, after every assignment for names that sort before it.
		title = 0x7f080528;
		tvTitle = 0x7f08053c;
		tv_app_lock_fake_crash_message = 0x7f080562;
		tv_app_lock_password_login = 0x7f080563;
		tv_app_lock_pattern_note = 0x7f080564;
		tv_app_lock_pin_login = 0x7f080565;
		tv_banner_bms_back_title = 0x7f080567;
		tv_banner_bms_notice_title = 0x7f080568;
		tv_current_file = 0x7f080571;
		tv_date = 0x7f080572;
		tv_fragment_private_content_layout_backup = 0x7f080586;
		tv_fragment_private_content_layout_file = 0x7f080587;
		tv_fragment_private_content_layout_folder = 0x7f080588;
		tv_fragment_private_content_layout_image = 0x7f080589;
		tv_fragment_private_content_layout_restore = 0x7f08058a;
		tv_fragment_private_content_layout_video = 0x7f08058b;
		tv_item_list_setting_content = 0x7f080596;
		tv_main_title = 0x7f0805b9;
		tv_row_calllog_private_detail_date = 0x7f0805ca;
		tv_row_calllog_private_detail_duration = 0x7f0805cb;
		tv_row_calllog_private_number = 0x7f0805cc;
		tv_row_calllog_private_time = 0x7f0805cd;
		tv_row_contact_private_name = 0x7f0805d0;
		tv_row_contact_private_number = 0x7f0805d1;
		tv_row_file_private_file_name = 0x7f0805d2;
		tv_row_file_private_file_size = 0x7f0805d3;
		tv_row_lock_app_fake_crash = 0x7f0805d4;
		tv_row_lock_app_name = 0x7f0805d5;
		tv_row_main_bms_content = 0x7f0805d6;
		tv_row_main_bms_title = 0x7f0805d7;
		tv_row_note_private_content = 0x7f0805d8;
		tv_row_note_private_title = 0x7f0805d9;
		tv_row_sms_detail_chat_header = 0x7f0805de;
		tv_row_sms_detail_content = 0x7f0805df;
		tv_row_sms_private_content = 0x7f0805e0;
		tv_row_sms_private_number = 0x7f0805e1;
		tv_row_sms_private_time = 0x7f0805e2;
		tv_row_video_private_duration = 0x7f0805e3;
		tv_row_video_private_name = 0x7f0805e4;
		tv_row_video_private_size = 0x7f0805e5;
		tv_title = 0x7f0805ee;
		// Until this line runs, vv_activity_video_private_view_content holds the default 0. Only
		// code running inside this class's own initialization could observe that, and nothing here
		// reads the field.
		vv_activity_video_private_view_content = 0x7f080621;
	}
}
