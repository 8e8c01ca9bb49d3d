/*
 * Holds a table of named int constants and nothing else, and callers read them by name. Most
 * fields get their value in the declaration and are compile-time constants. A second group is
 * declared blank and assigned in the static block at the end, which changes how other classes see
 * those values. Names in both lists run in alphabetical order, and the two lists interleave into
 * one rising sequence of values.
 */
package unnamed;

 /**
  * A final class with only static fields, so there is no instance state to keep consistent.
  */
 public final class LayoutIds {
     /**
      * This field has a constant initializer, as does every field set in its declaration, so each
      * is a compile-time constant. javac copies its value into the classes that use it, and it can
      * serve as a switch case label or an annotation value. A changed value reaches those users
      * only after they are recompiled.
      */
     public static final int a_banner_layout = 2131361792;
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
     public static final int activity_access_active = 2131361822;
     /**
      * A blank final with no initializer, so it must be assigned exactly once in the static block
      * below or compilation fails. Because of that it is not a compile-time constant. Other
      * classes read it at run time, which first triggers initialization of this class, and it
      * cannot be used as a case label.
      */
     public static final int activity_backup_restore_complete_notify;
     public static final int activity_contacts_list = 2131361827;
     public static final int activity_notify_active = 2131361839;
     public static final int activity_permission_access = 2131361841;
     public static final int activity_service_advance_active = 2131361846;
     public static final int activity_sms_calllog_list = 2131361847;
     public static final int activity_usage_access_active = 2131361849;
     public static final int app_lock_pattern_setting = 2131361857;
     public static final int app_lock_pin_setting = 2131361859;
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

     /**
      * dialog_reset_pass_layout is a compile-time constant and can serve as a case label.
      */
     public static final int dialog_reset_pass_layout = 2131361925;
     /**
      * Also blank: its value 2131361938 comes from the static block, so code that switches on
      * these values cannot use it as a label the way it can use dialog_reset_pass_layout above.
      */
     public static final int fragment_backup;
     public static final int fragment_titlebar = 2131361952;
     public static final int layout_restore_delete_cancel = 2131361986;
     public static final int listview_layout_diary = 2131361995;
     public static final int listview_layout_not_home = 2131361996;
     public static final int listview_layout_on_off = 2131361997;
     public static final int listview_layout_search = 2131361998;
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
      * notify, notify_bphone and notify_old_version are assigned in the static block, while
      * notify_buy and notify_buy_old_version between them are constants. Callers read both kinds
      * the same way by name.
      */
     public static final int notify;
     public static final int notify_bphone;
     public static final int notify_buy = 2131362033;
     public static final int notify_buy_old_version = 2131362034;
     public static final int notify_old_version;
     public static final int popup_windows_menu = 2131362039;
     public static final int popup_windows_menu_item = 2131362040;
     public static final int recommend_popup = 2131362051;
     public static final int row_contact_info = 2131362055;
     public static final int row_main_bms = 2131362062;
     public static final int row_main_bms_2 = 2131362063;
     public static final int row_main_bms_check_box = 2131362064;
     public static final int row_sms_calllog_info = 2131362069;
     public static final int select_dialog_item_material = 2131362086;
     public static final int select_dialog_multichoice_material = 2131362087;
     public static final int select_dialog_singlechoice_material = 2131362088;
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
     /**
      * Also assigned later in the static block, with 2131362138. That value sits between
      * view_popup_float and widgetlayout, matching the name order.
      */
     public static final int weekly_alarm_dialog;
     /**
      * The values are not contiguous: 2131361793 and 2131361821, for example, belong to no field
      * in this class.
      */
     public static final int widgetlayout = 2131362141;

    /**
     * A second alphabetical list whose values interleave with the first. For example,
     * activity_backup_private gets 2131361823, which falls between activity_access_active at
     * 2131361822 and activity_backup_restore_complete_notify at 2131361824 above.
     */
    public static final int activity_backup_private;
    public static final int activity_contact_private_detail;
    public static final int activity_data_import = 2131361828;
    public static final int activity_lock_app_select = 2131361834;
    public static final int activity_note_private_open;
    public static final int activity_restore_private;
    public static final int activity_safe_box_settings;
    public static final int activity_video_private_view;
    public static final int add_contact_adapter;
    public static final int album_image;
    /**
     * Both kinds of field mix here. app_lock_fake_crash and app_lock_transparent are constants,
     * while app_lock_password, app_lock_pattern and app_lock_pin between them are blank and set in
     * the static block.
     */
    public static final int app_lock_fake_crash = 2131361854;
    public static final int app_lock_password;
    public static final int app_lock_pattern;
    public static final int app_lock_pin;
    public static final int app_lock_transparent = 2131361860;
    public static final int backup_single_list_choice;
    public static final int bkav_header_list_view = 2131361880;
    public static final int bkav_notification;
    public static final int bottom_btn_bar = 2131361888;
    public static final int bottom_button_bar = 2131361889;
    public static final int call_log_detail_private = 2131361891;
    public static final int call_log_layout;
    public static final int choose_language_item = 2131361896;
    public static final int contact_item = 2131361898;
    public static final int contact_private_item = 2131361899;
    public static final int conversation_customer_title = 2131361900;
    public static final int custom_icon_item_layout;
    public static final int detail_sms;
    public static final int dialog_fake_lock_setting;
    public static final int dialog_info;
    public static final int dialog_info_nocancle;
    public static final int dialog_listview_content;
    public static final int dialog_listview_item;
    public static final int dialog_listview_title;
    public static final int dialog_progress_horizen;
    public static final int dialog_progressbar;
    public static final int dialog_prompt_usage_access;
    public static final int dialog_show_network_alert;
    public static final int enterkeysetup = 2131361929;
    public static final int fake_dialog_crash;
    public static final int fake_lock_setting_dialog;
    public static final int file_dialog_horizental_progress;
    public static final int file_dialog_progress;
    public static final int file_private_import_layout = 2131361934;
    public static final int file_private_layout;
    public static final int fragment_private_content_layout;
    /**
     * fragment_tabs_pager at 2131361951 sits just below fragment_titlebar at 2131361952 in the
     * first list, continuing the shared order across both lists.
     */
    public static final int fragment_tabs_pager = 2131361951;
    public static final int gallery_image_pager;
    public static final int gallery_image_pager_item;
    public static final int gallery_image_selection = 2131361955;
    public static final int gallery_video_selection = 2131361956;
    public static final int help_dialog;
    public static final int image_list = 2131361963;
    public static final int item_list_setting;
    public static final int keyboard320 = 2131361966;
    public static final int layout_add_edit_help = 2131361967;
    public static final int layout_delete_cancel = 2131361971;
    public static final int layout_description = 2131361972;
    public static final int layout_description_contact = 2131361973;
    public static final int layout_filter = 2131361975;
    public static final int layout_main_listview_not_home;
    public static final int layout_main_notice_gridview_not_home;
    public static final int layout_main_notice_import_video_not_home;
    public static final int layout_main_notice_listview_not_home;
    public static final int layout_preference_category = 2131361982;
    public static final int layout_sms_main = 2131361989;
    public static final int layout_transparent;
    public static final int lock_pin_layout = 2131362000;
    public static final int login_log_item = 2131362002;
    public static final int login_password = 2131362003;
    public static final int login_password_item = 2131362004;
    public static final int message_chat_in;
    public static final int message_chat_out;
    public static final int message_private_layout = 2131362008;
    public static final int note_private_item_layout = 2131362012;
    public static final int note_voicerecord_import;
    public static final int notify_safe_box_bphone;
    public static final int notifycation_main = 2131362037;
    public static final int preference_checkbox_item = 2131362041;
    public static final int preference_editext_item = 2131362042;
    public static final int preference_header_item = 2131362043;
    public static final int ptr_header = 2131362046;
    public static final int pull_to_refresh_header_horizontal = 2131362047;
    public static final int pull_to_refresh_header_vertical = 2131362048;
    public static final int row_calllog_list;
    public static final int row_calllog_private;
    public static final int row_calllog_private_detail;
    public static final int row_contact_list = 2131362056;
    public static final int row_contact_private;
    public static final int row_file_private;
    public static final int row_file_private_size;
    public static final int row_gallery_image_private;
    public static final int row_lock_app;
    public static final int row_note_private;
    public static final int row_sms_detail;
    public static final int row_sms_detail_header = 2131362071;
    public static final int row_sms_list = 2131362072;
    public static final int row_sms_private;
    public static final int row_video_private;
    public static final int safebox_login;
    public static final int safebox_login_pattern = 2131362076;
    public static final int send_sms_dualsim = 2131362089;
    public static final int setting_custom_notify_text;
    public static final int signle_choice_item = 2131362112;
    public static final int tooltips_layout = 2131362123;
    public static final int tooltips_usage_access;
    public static final int top_button_bar_add = 2131362125;
    public static final int top_button_bar_add_edit = 2131362126;
    public static final int top_button_bar_edit_line = 2131362127;
    public static final int top_button_bar_gone = 2131362128;
    public static final int uninstall_layout = 2131362131;
    public static final int window_capture = 2131362143;

     static {
         // Runs once during class initialization, after the constant fields already hold their
         // values. Until it finishes, a blank field read by code reached from this class's own
         // initialization would still show 0. Each blank field declared above must get exactly one
         // assignment here.
         activity_backup_restore_complete_notify = 2131361824;
         fragment_backup = 2131361938;
         notify = 2131362031;
         notify_bphone = 2131362032;
         notify_old_version = 2131362035;
         weekly_alarm_dialog = 2131362138;
        // The second list's assignments follow the first list's six, in the same name order as
        // their declarations. That order does not change the result, since no assignment reads
        // another field.
        activity_backup_private = 2131361823;
        activity_contact_private_detail = 2131361826;
        activity_note_private_open = 2131361838;
        activity_restore_private = 2131361844;
        activity_safe_box_settings = 2131361845;
        activity_video_private_view = 2131361850;
        add_contact_adapter = 2131361852;
        album_image = 2131361853;
        app_lock_password = 2131361855;
        app_lock_pattern = 2131361856;
        app_lock_pin = 2131361858;
        backup_single_list_choice = 2131361863;
        bkav_notification = 2131361881;
        call_log_layout = 2131361892;
        custom_icon_item_layout = 2131361901;
        detail_sms = 2131361903;
        dialog_fake_lock_setting = 2131361912;
        dialog_info = 2131361913;
        dialog_info_nocancle = 2131361915;
        dialog_listview_content = 2131361916;
        dialog_listview_item = 2131361917;
        dialog_listview_title = 2131361918;
        dialog_progress_horizen = 2131361921;
        dialog_progressbar = 2131361922;
        dialog_prompt_usage_access = 2131361923;
        dialog_show_network_alert = 2131361928;
        fake_dialog_crash = 2131361930;
        fake_lock_setting_dialog = 2131361931;
        file_dialog_horizental_progress = 2131361932;
        file_dialog_progress = 2131361933;
        file_private_layout = 2131361935;
        fragment_private_content_layout = 2131361945;
        gallery_image_pager = 2131361953;
        gallery_image_pager_item = 2131361954;
        help_dialog = 2131361960;
        item_list_setting = 2131361964;
        layout_main_listview_not_home = 2131361978;
        layout_main_notice_gridview_not_home = 2131361979;
        layout_main_notice_import_video_not_home = 2131361980;
        layout_main_notice_listview_not_home = 2131361981;
        layout_transparent = 2131361991;
        message_chat_in = 2131362006;
        message_chat_out = 2131362007;
        note_voicerecord_import = 2131362013;
        notify_safe_box_bphone = 2131362036;
        row_calllog_list = 2131362052;
        row_calllog_private = 2131362053;
        row_calllog_private_detail = 2131362054;
        row_contact_private = 2131362057;
        row_file_private = 2131362058;
        row_file_private_size = 2131362059;
        row_gallery_image_private = 2131362060;
        row_lock_app = 2131362061;
        row_note_private = 2131362066;
        row_sms_detail = 2131362070;
        row_sms_private = 2131362073;
        row_video_private = 2131362074;
        safebox_login = 2131362075;
        setting_custom_notify_text = 2131362110;
        // Last of the blank fields. A new blank declaration needs its own line in this block,
        // while a field given a value in its declaration needs none.
        tooltips_usage_access = 2131362124;
     }
 }
