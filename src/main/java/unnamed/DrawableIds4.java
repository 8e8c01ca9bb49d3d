/*
 * Holds a flat table of 475 named int constants and nothing else: no methods, no instance state
 * and no setup logic. Each field is static final with a hexadecimal literal, so each is a
 * compile-time constant that javac copies into any class that reads it; reading one never triggers
 * initialization of this class, and no call order applies. All values share the upper 16 bits
 * 0x7f07, and their lower 16 bits climb from 0x0001 to 0x0262 in the same order as the field names
 * sort in ASCII, with skipped numbers along the way.
 */
package unnamed;

/**
 * Marked final so no subclass can add or shadow entries; every member is static, so code reads the
 * constants as DrawableIds4.name and never needs an instance. Because the values are inlined at
 * compile time, editing a literal here changes nothing in callers that were already compiled until
 * they are rebuilt, and a caller that is not rebuilt keeps using the old number.
 */
public final class DrawableIds4 {
  /**
   * Lowest value in the table. 0x7f070001 is 2131165185 in decimal: 0x7f070000 is 127 * 16777216 +
   * 7 * 65536 = 2131165184, plus 1. Every constant here is positive because the top bit of 0x7f is
   * clear, so plain int comparisons with < and > order them correctly, and the difference of any
   * two fits in an int without overflow.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070001;
  /**
   * From 0x7f070001 through 0x7f070053 the low half rises by exactly one per line, 83 values for
   * 83 fields. Inside this opening run, neighbouring constants are therefore a fixed one apart.
   * Across the whole table the values strictly increase line by line, which is what keeps all 475
   * of them distinct.
   */
  public static final int abc_action_bar_item_background_material = 0x7f070002;
  public static final int abc_btn_borderless_material = 0x7f070003;
  public static final int abc_btn_check_material = 0x7f070004;
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f070005;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070006;
  public static final int abc_btn_colored_material = 0x7f070007;
  public static final int abc_btn_default_mtrl_shape = 0x7f070008;
  public static final int abc_btn_radio_material = 0x7f070009;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f07000a;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f07000b;
  /**
   * Digits inside a name have no arithmetic link to the value. The field ending in 00001 is
   * 0x7f07000c, and the one ending in 00012 on the next line is 0x7f07000d, only one apart. Code
   * must read the field itself rather than derive a number from a name suffix.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f07000c;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f07000d;
  public static final int abc_cab_background_internal_bg = 0x7f07000e;
  public static final int abc_cab_background_top_material = 0x7f07000f;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070010;
  public static final int abc_control_background_material = 0x7f070011;
  public static final int abc_dialog_material_background = 0x7f070012;
  public static final int abc_edit_text_material = 0x7f070013;
  public static final int abc_ic_ab_back_material = 0x7f070014;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f070015;
  public static final int abc_ic_clear_material = 0x7f070016;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070017;
  public static final int abc_ic_go_search_api_material = 0x7f070018;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070019;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f07001a;
  public static final int abc_ic_menu_overflow_material = 0x7f07001b;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f07001c;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f07001d;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f07001e;
  public static final int abc_ic_search_api_material = 0x7f07001f;
  public static final int abc_ic_star_black_16dp = 0x7f070020;
  public static final int abc_ic_star_black_36dp = 0x7f070021;
  public static final int abc_ic_star_black_48dp = 0x7f070022;
  public static final int abc_ic_star_half_black_16dp = 0x7f070023;
  public static final int abc_ic_star_half_black_36dp = 0x7f070024;
  public static final int abc_ic_star_half_black_48dp = 0x7f070025;
  public static final int abc_ic_voice_search_api_material = 0x7f070026;
  public static final int abc_item_background_holo_dark = 0x7f070027;
  public static final int abc_item_background_holo_light = 0x7f070028;
  public static final int abc_list_divider_mtrl_alpha = 0x7f070029;
  public static final int abc_list_focused_holo = 0x7f07002a;
  public static final int abc_list_longpressed_holo = 0x7f07002b;
  public static final int abc_list_pressed_holo_dark = 0x7f07002c;
  public static final int abc_list_pressed_holo_light = 0x7f07002d;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f07002e;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f07002f;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f070030;
  public static final int abc_list_selector_disabled_holo_light = 0x7f070031;
  public static final int abc_list_selector_holo_dark = 0x7f070032;
  public static final int abc_list_selector_holo_light = 0x7f070033;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070034;
  public static final int abc_popup_background_mtrl_mult = 0x7f070035;
  public static final int abc_ratingbar_indicator_material = 0x7f070036;
  public static final int abc_ratingbar_material = 0x7f070037;
  public static final int abc_ratingbar_small_material = 0x7f070038;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070039;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003a;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003b;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003c;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f07003d;
  public static final int abc_seekbar_thumb_material = 0x7f07003e;
  public static final int abc_seekbar_tick_mark_material = 0x7f07003f;
  public static final int abc_seekbar_track_material = 0x7f070040;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f070041;
  public static final int abc_spinner_textfield_background_material = 0x7f070042;
  public static final int abc_switch_thumb_material = 0x7f070043;
  public static final int abc_switch_track_mtrl_alpha = 0x7f070044;
  public static final int abc_tab_indicator_material = 0x7f070045;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f070046;
  public static final int abc_text_cursor_material = 0x7f070047;
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070048;
  public static final int abc_text_select_handle_left_mtrl_light = 0x7f070049;
  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f07004a;
  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f07004b;
  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f07004c;
  public static final int abc_text_select_handle_right_mtrl_light = 0x7f07004d;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f07004e;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f07004f;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070050;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070051;
  public static final int abc_textfield_search_material = 0x7f070052;
  /**
   * Last entry of the contiguous opening run, with a low half of 0x0053 (83). The next line jumps
   * to 0x0057, so 0x0054 to 0x0056 carry no constant here. Code that steps from one id to the next
   * by adding one would land on a number that no field holds.
   */
  public static final int abc_vector_test = 0x7f070053;
  public static final int add_contact_bg = 0x7f070057;
  public static final int add_contact_calllog = 0x7f070058;
  public static final int add_contact_danhba = 0x7f070059;
  public static final int add_contact_newnumber = 0x7f07005a;
  public static final int add_contact_press = 0x7f07005b;
  public static final int add_contact_smslog = 0x7f07005c;
  /**
   * Jump from 0x005c on the line above to 0x0072. The 21 values 0x005d through 0x0071 have no
   * field in this class, which is the widest break in the whole table.
   */
  public static final int app_dialog_corners_bg = 0x7f070072;
  public static final int auto_protect_layout = 0x7f070073;
  public static final int auto_protect_layout_cut = 0x7f070074;
  public static final int auto_protect_logo_cut = 0x7f070075;
  public static final int back = 0x7f070077;
  public static final int back_2018 = 0x7f070078;
  public static final int back_icon = 0x7f070079;
  public static final int background_dialog_info = 0x7f07007a;
  public static final int backup = 0x7f07007b;
  /**
   * Another break: 0x007c through 0x0081, six numbers, sit between backup and this field. Each
   * break keeps the rule that values only grow downward, so inserting a new constant by name order
   * needs an unused number that also lies between its neighbours.
   */
  public static final int banner_bms_logo_delete = 0x7f070082;
  public static final int banner_bms_logo_home = 0x7f070083;
  public static final int banner_bms_logo_home_2 = 0x7f070084;
  public static final int banner_bms_logo_not_home = 0x7f070085;
  public static final int banner_bms_logo_not_home_app_lock = 0x7f070086;
  public static final int banner_dialog = 0x7f070087;
  public static final int bg_bms = 0x7f07008a;
  public static final int bg_button = 0x7f07008b;
  public static final int bg_button_2018 = 0x7f07008c;
  public static final int bg_button_block_call_spam = 0x7f07008d;
  public static final int bg_button_cancel_2018 = 0x7f07008e;
  public static final int bg_button_cancel_normal_2018 = 0x7f07008f;
  public static final int bg_button_cancel_press_2018 = 0x7f070090;
  public static final int bg_button_focus = 0x7f070091;
  public static final int bg_button_normal = 0x7f070092;
  /**
   * bg_button_normal_2018 follows bg_button_normal because a name that is a prefix of another
   * sorts first. The values follow the same order, 0x7f070092 then 0x7f070093, so name order and
   * value order stay in step.
   */
  public static final int bg_button_normal_2018 = 0x7f070093;
  public static final int bg_button_ok = 0x7f070094;
  public static final int bg_button_ok_normal = 0x7f070095;
  public static final int bg_button_ok_press = 0x7f070096;
  public static final int bg_button_press_2018 = 0x7f070097;
  public static final int bg_call_spam = 0x7f070098;
  public static final int bg_dialog_2018 = 0x7f070099;
  public static final int bg_dialog_button_cancel = 0x7f07009a;
  public static final int bg_dialog_button_cancel_normal = 0x7f07009b;
  public static final int bg_dialog_button_cancel_press = 0x7f07009c;
  public static final int bg_dialog_button_ok = 0x7f07009d;
  public static final int bg_dialog_button_ok_normal = 0x7f07009e;
  public static final int bg_dialog_button_ok_press = 0x7f07009f;
  public static final int bg_dialog_call_spam = 0x7f0700a0;
  public static final int bg_dialog_res_21 = 0x7f0700a1;
  public static final int bg_diary = 0x7f0700a2;
  public static final int bg_diary_content = 0x7f0700a3;
  public static final int bg_diary_title = 0x7f0700a4;
  public static final int bg_edit_text_2018 = 0x7f0700a5;
  public static final int bg_edit_text_cursor = 0x7f0700a6;
  public static final int bg_edit_text_locked = 0x7f0700a7;
  public static final int bg_footer = 0x7f0700a8;
  public static final int bg_notice = 0x7f0700a9;
  public static final int bg_notice_content = 0x7f0700aa;
  public static final int bg_notice_title = 0x7f0700ab;
  /**
   * The value skips 0x00ac between bg_notice_title and this field. Even inside a group of related
   * names, the numbering is not guaranteed to be consecutive.
   */
  public static final int bg_progess_bar_scan = 0x7f0700ad;
  public static final int bg_safe_box_app_lock_title = 0x7f0700ae;
  public static final int bg_safe_box_backup_backup_title = 0x7f0700af;
  public static final int bg_safe_box_backup_restore_title = 0x7f0700b0;
  public static final int bg_safe_box_call_log_title = 0x7f0700b1;
  public static final int bg_safe_box_contact_title = 0x7f0700b2;
  public static final int bg_safe_box_file_folder_title = 0x7f0700b3;
  public static final int bg_safe_box_file_title = 0x7f0700b4;
  public static final int bg_safe_box_folder_title = 0x7f0700b5;
  public static final int bg_safe_box_image_video_title = 0x7f0700b6;
  public static final int bg_safe_box_note_title = 0x7f0700b7;
  public static final int bg_safe_box_setting_title = 0x7f0700b8;
  public static final int bg_safe_box_sms_title = 0x7f0700b9;
  public static final int bg_safe_box_video_title = 0x7f0700ba;
  public static final int bg_spinner_2018 = 0x7f0700bb;
  public static final int bg_text_button_time_2018 = 0x7f0700bc;
  public static final int bkav_avatar = 0x7f0700bd;
  /**
   * These fields are constant expressions, so they may appear as case labels in a switch on an
   * int. Any two of them can share a switch without a duplicate-label error, because no two values
   * here are equal.
   */
  public static final int bkav_icon_license = 0x7f0700be;
  public static final int blacklistbutton = 0x7f0700c1;
  public static final int blacklistbutton3 = 0x7f0700c2;
  public static final int bpb_favicon = 0x7f0700c5;
  public static final int bpb_favicon2 = 0x7f0700c6;
  public static final int bsblogo = 0x7f0700c7;
  public static final int btn_check_disable_notransparent = 0x7f0700ca;
  public static final int btn_check_off_holo_light = 0x7f0700cb;
  public static final int btn_check_off_pressed_holo_light = 0x7f0700cc;
  public static final int btn_check_on = 0x7f0700cd;
  public static final int btn_check_on_disable = 0x7f0700ce;
  public static final int btn_check_on_holo_light = 0x7f0700cf;
  public static final int btn_check_on_notransparent = 0x7f0700d0;
  public static final int btn_check_on_pressed_holo_light = 0x7f0700d1;
  public static final int btn_gallery_check = 0x7f0700d2;
  public static final int btn_radio_checked = 0x7f0700d3;
  public static final int btn_radio_unchecked = 0x7f0700d4;
  public static final int button_add = 0x7f0700d5;
  public static final int button_cancel = 0x7f0700d6;
  public static final int button_cancel_focus = 0x7f0700d7;
  public static final int button_cancel_seletor = 0x7f0700d8;
  public static final int button_ok = 0x7f0700d9;
  public static final int button_ok_disable = 0x7f0700da;
  public static final int button_ok_focus = 0x7f0700db;
  public static final int button_order = 0x7f0700dc;
  public static final int button_order_focus = 0x7f0700dd;
  public static final int button_register = 0x7f0700de;
  public static final int button_register_focus = 0x7f0700df;
  public static final int button_send = 0x7f0700e0;
  public static final int button_send_focus = 0x7f0700e1;
  /**
   * buttonselector sorts after button_send_focus because '_' (0x5F) is below 's' (0x73) in ASCII.
   * Its value, 0x7f0700e2, is likewise one above 0x7f0700e1, so the name order and the number
   * order agree.
   */
  public static final int buttonselector = 0x7f0700e2;
  public static final int buy_requestion = 0x7f0700e3;
  public static final int buy_requestion_big = 0x7f0700e4;
  public static final int call_spam_block = 0x7f0700e7;
  public static final int call_spam_icon = 0x7f0700e8;
  public static final int cb_checked = 0x7f0700e9;
  public static final int cb_unchecked = 0x7f0700ea;
  public static final int checkbox = 0x7f0700eb;
  public static final int checkbox_2018 = 0x7f0700ec;
  public static final int checkbox_checked = 0x7f0700ed;
  /**
   * checkbox_checked_ differs from the field above only by its trailing underscore, yet it is a
   * separate constant with its own value: 0x7f0700ee against 0x7f0700ed. A slip that drops the
   * underscore still compiles and silently selects the other number.
   */
  public static final int checkbox_checked_ = 0x7f0700ee;
  public static final int checkbox_unchecked = 0x7f0700ef;
  public static final int checkbox_unchecked_ = 0x7f0700f0;
  public static final int checked_selector = 0x7f0700f1;
  /**
   * Four numbers, 0x00f2 to 0x00f5, are skipped before this field. A range check such as first <=
   * id && id <= last therefore accepts ids that match no constant.
   */
  public static final int close_dialog_2018 = 0x7f0700f6;
  public static final int closebut = 0x7f0700f7;
  public static final int color_message_item = 0x7f0700f9;
  public static final int common_full_open_on_phone = 0x7f0700fa;
  public static final int common_google_signin_btn_icon_dark = 0x7f0700fb;
  public static final int common_google_signin_btn_icon_dark_disabled = 0x7f0700fc;
  public static final int common_google_signin_btn_icon_dark_focused = 0x7f0700fd;
  public static final int common_google_signin_btn_icon_dark_normal = 0x7f0700fe;
  public static final int common_google_signin_btn_icon_dark_pressed = 0x7f0700ff;
  /**
   * The low half first passes one byte here: 0x0100 is 256, giving 2131165440 in decimal. Keeping
   * only the low 8 bits of an id is not enough to tell fields apart. This value and 0x7f070200
   * (safebox_ic_blacklistbutton) both reduce to 0x00, while the full 16-bit low halves stay
   * unique.
   */
  public static final int common_google_signin_btn_icon_light = 0x7f070100;
  public static final int common_google_signin_btn_icon_light_disabled = 0x7f070101;
  public static final int common_google_signin_btn_icon_light_focused = 0x7f070102;
  public static final int common_google_signin_btn_icon_light_normal = 0x7f070103;
  public static final int common_google_signin_btn_icon_light_pressed = 0x7f070104;
  public static final int common_google_signin_btn_text_dark = 0x7f070105;
  public static final int common_google_signin_btn_text_dark_disabled = 0x7f070106;
  public static final int common_google_signin_btn_text_dark_focused = 0x7f070107;
  public static final int common_google_signin_btn_text_dark_normal = 0x7f070108;
  public static final int common_google_signin_btn_text_dark_pressed = 0x7f070109;
  public static final int common_google_signin_btn_text_light = 0x7f07010a;
  public static final int common_google_signin_btn_text_light_disabled = 0x7f07010b;
  public static final int common_google_signin_btn_text_light_focused = 0x7f07010c;
  public static final int common_google_signin_btn_text_light_normal = 0x7f07010d;
  public static final int common_google_signin_btn_text_light_pressed = 0x7f07010e;
  public static final int contact_call = 0x7f07010f;
  public static final int contact_call_2015 = 0x7f070110;
  public static final int contact_sms = 0x7f070111;
  public static final int contact_sms_2015 = 0x7f070112;
  public static final int custom_edittext = 0x7f070115;
  public static final int custom_radio_button_2018 = 0x7f070116;
  public static final int custom_radio_button_selector = 0x7f070117;
  public static final int default_ptr_flip = 0x7f070119;
  public static final int default_ptr_rotate = 0x7f07011a;
  public static final int dialog_bg = 0x7f07011b;
  public static final int dialog_full_holo_dark = 0x7f07011c;
  public static final int dialog_header_bg = 0x7f07011d;
  public static final int dialog_header_bg_2 = 0x7f07011e;
  public static final int dialog_progressbar_border = 0x7f07011f;
  public static final int diary = 0x7f070120;
  /**
   * A break from 0x0120 to 0x0129: the eight values 0x0121 to 0x0128 have no field here, the same
   * width as the breaks before progessbar_scan and widget.
   */
  public static final int empty_photo = 0x7f070129;
  public static final int f_apkfile_icon = 0x7f07012b;
  public static final int f_excelfile_icon = 0x7f07012c;
  public static final int f_imagefile_icon = 0x7f07012d;
  public static final int f_musicfile_icon = 0x7f07012e;
  public static final int f_pdf_icon = 0x7f07012f;
  public static final int f_pptfile_icon = 0x7f070130;
  public static final int f_textfile_icon = 0x7f070131;
  public static final int f_videofile_icon = 0x7f070132;
  public static final int f_wordfile_icon = 0x7f070133;
  public static final int f_zipfile_icon = 0x7f070134;
  public static final int fake_crash = 0x7f070135;
  public static final int favicon = 0x7f070136;
  public static final int file = 0x7f070137;
  public static final int file_icon = 0x7f070138;
  public static final int file_listview_divider = 0x7f070139;
  /**
   * Three numbers, 0x013a to 0x013c, are skipped before this field, and 0x013f is skipped right
   * after the next one. Short breaks like these recur through the middle of the table.
   */
  public static final int folder = 0x7f07013d;
  public static final int foler_icon = 0x7f07013e;
  public static final int footer_title_vn = 0x7f070140;
  public static final int gallery_video_item = 0x7f070142;
  public static final int glass = 0x7f070143;
  public static final int help_icon = 0x7f070146;
  public static final int home = 0x7f070147;
  public static final int ic_blacklistbutton = 0x7f070149;
  public static final int ic_bms = 0x7f07014a;
  public static final int ic_fp_40px = 0x7f07014c;
  public static final int ic_lockpattern_dark = 0x7f07014d;
  public static final int ic_message_delivery = 0x7f07014e;
  public static final int ic_message_send_fail = 0x7f07014f;
  public static final int ic_message_sending = 0x7f070150;
  public static final int ic_missed_call = 0x7f070151;
  public static final int ic_notify_small = 0x7f070154;
  public static final int ic_outgoing_call = 0x7f070155;
  public static final int ic_password = 0x7f070156;
  public static final int ic_pin = 0x7f070157;
  public static final int ic_sms = 0x7f07015a;
  public static final int ic_tab_spam = 0x7f07015c;
  public static final int ic_tab_spam_gray = 0x7f07015d;
  public static final int ic_updatebutton = 0x7f07015e;
  public static final int icon_app_lock_fingerprint = 0x7f07015f;
  public static final int icon_arrow = 0x7f070160;
  public static final int icon_back_2015 = 0x7f070161;
  public static final int icon_back_keyboard = 0x7f070162;
  public static final int icon_bkav = 0x7f070163;
  public static final int icon_bms_notify = 0x7f070164;
  public static final int icon_delete_keyboard = 0x7f070165;
  public static final int icon_down = 0x7f070166;
  public static final int icon_right = 0x7f070167;
  public static final int iconkhien512 = 0x7f07016a;
  public static final int ics_error = 0x7f07016b;
  public static final int image_tab_2015 = 0x7f07016d;
  public static final int indicator_arrow = 0x7f07016e;
  public static final int indicator_bg_bottom = 0x7f07016f;
  public static final int indicator_bg_top = 0x7f070170;
  public static final int indicator_fake_lock_disable = 0x7f070171;
  public static final int indicator_fake_lock_enable5 = 0x7f070172;
  public static final int information_layout = 0x7f070173;
  /**
   * The ascending order exists only in this source text. Class.getDeclaredFields returns fields in
   * no particular guaranteed order, so code that builds a map from value to name by reflection
   * must sort or search the result itself rather than rely on position.
   */
  public static final int input_normal = 0x7f070174;
  public static final int insert_phone_number = 0x7f070175;
  public static final int installation_step = 0x7f070176;
  public static final int installation_stepb = 0x7f070177;
  public static final int installation_stepc = 0x7f070178;
  public static final int installation_stepd = 0x7f070179;
  public static final int installation_stepe = 0x7f07017a;
  public static final int installation_stepf = 0x7f07017b;
  public static final int installation_stepg = 0x7f07017c;
  public static final int installation_steph = 0x7f07017d;
  public static final int installation_stepi = 0x7f07017e;
  public static final int item_add = 0x7f07017f;
  public static final int item_edit = 0x7f070180;
  public static final int item_help = 0x7f070181;
  public static final int item_selector = 0x7f070182;
  public static final int iv_close = 0x7f070183;
  public static final int keyboard_back = 0x7f070185;
  public static final int keyboard_delete = 0x7f070186;
  public static final int keyboard_normal = 0x7f070187;
  public static final int keyboard_press = 0x7f070188;
  public static final int keyboard_selector = 0x7f070189;
  public static final int kichhoat = 0x7f07018a;
  public static final int layout_tool_bar = 0x7f07018b;
  /**
   * Four numbers, 0x018c to 0x018f, are skipped before line1. Its value is 0x7f070190, low half
   * 400 in decimal.
   */
  public static final int line1 = 0x7f070190;
  public static final int list_icon_picture = 0x7f070191;
  public static final int list_icon_video = 0x7f070192;
  public static final int lock_app_list_divider = 0x7f070193;
  public static final int lock_app_tab_2015 = 0x7f070194;
  public static final int log = 0x7f070195;
  /**
   * Shifting any constant right by 16 gives 0x7f07 (32519) for every field, and masking with
   * 0xFFFF gives its low half. For logo, 0x7f070196 yields 0x7f07 and 0x0196 (406).
   */
  public static final int logo = 0x7f070196;
  public static final int logo_not_home = 0x7f070198;
  /**
   * logo_not_home_ again differs from its neighbour only by a trailing underscore. Its value is
   * 0x7f070199 against 0x7f070198, so the two names must not be treated as the same entry.
   */
  public static final int logo_not_home_ = 0x7f070199;
  public static final int media_default = 0x7f07019a;
  public static final int message_button_call = 0x7f07019b;
  public static final int message_tab_2015 = 0x7f07019c;
  public static final int messenger_back_button = 0x7f07019d;
  public static final int messenger_send = 0x7f07019e;
  public static final int messenger_send_selector = 0x7f07019f;
  public static final int note_item_click = 0x7f0701a1;
  public static final int note_item_normal = 0x7f0701a2;
  public static final int note_item_selector = 0x7f0701a3;
  public static final int note_record = 0x7f0701a4;
  public static final int note_tab = 0x7f0701a5;
  public static final int notification_action_background = 0x7f0701a6;
  public static final int notification_bg = 0x7f0701a7;
  public static final int notification_bg_low = 0x7f0701a8;
  public static final int notification_bg_low_normal = 0x7f0701a9;
  public static final int notification_bg_low_pressed = 0x7f0701aa;
  public static final int notification_bg_normal = 0x7f0701ab;
  public static final int notification_bg_normal_pressed = 0x7f0701ac;
  public static final int notification_icon_background = 0x7f0701ad;
  public static final int notification_template_icon_bg = 0x7f0701ae;
  public static final int notification_template_icon_low_bg = 0x7f0701af;
  public static final int notification_tile_bg = 0x7f0701b0;
  public static final int notify_panel_notification_icon_bg = 0x7f0701b2;
  public static final int person = 0x7f0701b3;
  public static final int person1 = 0x7f0701b4;
  public static final int person2 = 0x7f0701b5;
  public static final int person3 = 0x7f0701b6;
  public static final int person4 = 0x7f0701b7;
  public static final int person5 = 0x7f0701b8;
  public static final int person6 = 0x7f0701b9;
  public static final int person7 = 0x7f0701ba;
  public static final int preference_checkbox_selector = 0x7f0701bb;
  public static final int preference_selector = 0x7f0701bc;
  /**
   * The eight values 0x01bd through 0x01c4 lie between preference_selector and this field without
   * a constant.
   */
  public static final int progessbar_scan = 0x7f0701c5;
  public static final int progress = 0x7f0701c6;
  public static final int progress_bar_active_service = 0x7f0701c7;
  public static final int progress_dialog_style = 0x7f0701c8;
  public static final int progressbar_active_service = 0x7f0701c9;
  public static final int ptr_pulltorefresh_arrow = 0x7f0701ca;
  public static final int radio_checked = 0x7f0701cb;
  public static final int radio_checked_2018 = 0x7f0701cc;
  /**
   * radio_checked_2018_ and radio_unchecked_2018_ further down follow the same trailing-underscore
   * pattern. Each is distinct from its plain-named neighbour: 0x7f0701cd against 0x7f0701cc, and
   * 0x7f0701d5 against 0x7f0701d4.
   */
  public static final int radio_checked_2018_ = 0x7f0701cd;
  public static final int radio_noselect = 0x7f0701ce;
  public static final int radio_off = 0x7f0701cf;
  public static final int radio_on = 0x7f0701d0;
  public static final int radio_select = 0x7f0701d1;
  public static final int radio_selector = 0x7f0701d2;
  public static final int radio_unchecked = 0x7f0701d3;
  public static final int radio_unchecked_2018 = 0x7f0701d4;
  public static final int radio_unchecked_2018_ = 0x7f0701d5;
  public static final int restore = 0x7f0701d6;
  public static final int ripple = 0x7f0701d8;
  public static final int robot = 0x7f0701d9;
  public static final int row_message_in = 0x7f0701db;
  public static final int row_message_in_focus = 0x7f0701dc;
  public static final int row_message_out = 0x7f0701dd;
  public static final int row_message_out_focus = 0x7f0701de;
  public static final int safebox_app_lock = 0x7f0701df;
  public static final int safebox_arrow_back = 0x7f0701e0;
  public static final int safebox_arrow_down = 0x7f0701e1;
  public static final int safebox_arrow_left = 0x7f0701e2;
  public static final int safebox_background_selector = 0x7f0701e3;
  public static final int safebox_backup = 0x7f0701e4;
  public static final int safebox_backup_backup = 0x7f0701e5;
  public static final int safebox_backup_restore = 0x7f0701e6;
  public static final int safebox_bg_dialog_res = 0x7f0701e7;
  public static final int safebox_btn_add_selector = 0x7f0701e8;
  public static final int safebox_btn_blue = 0x7f0701e9;
  public static final int safebox_btn_blue_select = 0x7f0701ea;
  public static final int safebox_btn_blue_selector = 0x7f0701eb;
  public static final int safebox_btn_cam_selector = 0x7f0701ec;
  public static final int safebox_btn_transparent_holo_translucent = 0x7f0701ed;
  public static final int safebox_button_cam = 0x7f0701ee;
  public static final int safebox_button_cam_select = 0x7f0701ef;
  public static final int safebox_button_delete_focus = 0x7f0701f0;
  public static final int safebox_button_delete_normal = 0x7f0701f1;
  public static final int safebox_buttonselector = 0x7f0701f2;
  public static final int safebox_call = 0x7f0701f3;
  public static final int safebox_call_tab_2015 = 0x7f0701f4;
  public static final int safebox_chat_left_bg = 0x7f0701f5;
  public static final int safebox_chat_right_bg = 0x7f0701f6;
  public static final int safebox_checked_selector = 0x7f0701f7;
  public static final int safebox_contact_tab_2015 = 0x7f0701f8;
  public static final int safebox_contacts = 0x7f0701f9;
  public static final int safebox_empty_photo = 0x7f0701fa;
  public static final int safebox_file = 0x7f0701fb;
  public static final int safebox_file_private = 0x7f0701fc;
  public static final int safebox_folder_private = 0x7f0701fd;
  public static final int safebox_gradient_bg_hover = 0x7f0701fe;
  public static final int safebox_home = 0x7f0701ff;
  /**
   * The low half is 0x0200 (512), in decimal 2131165696. It shares its low byte 0x00 with
   * common_google_signin_btn_icon_light, so only a full comparison, or one on at least the low 16
   * bits, separates the two.
   */
  public static final int safebox_ic_blacklistbutton = 0x7f070200;
  public static final int safebox_ic_call_log_list_incoming_call = 0x7f070201;
  public static final int safebox_ic_call_log_list_missed_call = 0x7f070202;
  public static final int safebox_ic_call_log_list_outgoing_call = 0x7f070203;
  public static final int safebox_ic_incoming_call = 0x7f070204;
  public static final int safebox_icon_lock_app = 0x7f070205;
  public static final int safebox_image = 0x7f070206;
  public static final int safebox_image_video = 0x7f070207;
  public static final int safebox_note = 0x7f070208;
  /**
   * 0x0209 and 0x020a are skipped between safebox_note and this field.
   */
  public static final int safebox_setting = 0x7f07020b;
  public static final int safebox_sms = 0x7f07020c;
  public static final int safebox_tab = 0x7f07020d;
  public static final int safebox_tab_open = 0x7f07020e;
  public static final int safebox_video = 0x7f07020f;
  public static final int search_icon = 0x7f070213;
  /**
   * A 13-value break, 0x0214 to 0x0220, precedes this field. After the break before
   * app_dialog_corners_bg, it is the widest one in the table.
   */
  public static final int service_access_active_bot_image = 0x7f070221;
  public static final int service_access_active_custom_bot_image = 0x7f070222;
  public static final int service_access_active_scroll_bar = 0x7f070223;
  public static final int service_access_active_scroll_hand_icon = 0x7f070224;
  public static final int service_access_active_scroll_text_tooltips = 0x7f070225;
  public static final int service_access_active_scroll_up = 0x7f070226;
  public static final int service_notify_active_bot_image = 0x7f070227;
  public static final int service_tooltip_notifi_bot_image = 0x7f070228;
  public static final int service_usage_access_active_bot_image = 0x7f070229;
  public static final int setting_change_info = 0x7f07022a;
  public static final int setting_off = 0x7f07022b;
  public static final int setting_on = 0x7f07022c;
  public static final int setting_spinner_down = 0x7f07022d;
  /**
   * Three numbers, 0x022e to 0x0230, are skipped before settings_2015, and four more, 0x0232 to
   * 0x0235, before sms_inbox on a later line.
   */
  public static final int settings_2015 = 0x7f070231;
  public static final int sms_inbox = 0x7f070236;
  public static final int sms_outbox = 0x7f070237;
  /**
   * A break of six values, 0x0238 through 0x023d, lies between sms_outbox and this field.
   */
  public static final int tab_title_shadow_color = 0x7f07023e;
  public static final int test_avata = 0x7f07023f;
  public static final int test_bg_incoming_down = 0x7f070240;
  public static final int test_iv_normal = 0x7f070241;
  public static final int test_iv_tag = 0x7f070242;
  public static final int test_nav_close_white = 0x7f070243;
  public static final int text_grey_corners_bg = 0x7f070244;
  /**
   * 0x0245 and 0x0246 are skipped before toast_border. From here the tool bar and toolbar fields
   * run on consecutive values, 0x0248 through 0x0258.
   */
  public static final int toast_border = 0x7f070247;
  public static final int tool_bar_add = 0x7f070248;
  public static final int tool_bar_add_focus = 0x7f070249;
  public static final int tool_bar_edit = 0x7f07024a;
  public static final int tool_bar_edit_focus = 0x7f07024b;
  public static final int tool_bar_help_focus = 0x7f07024c;
  public static final int toolbar_add = 0x7f07024d;
  public static final int toolbar_add_2015 = 0x7f07024e;
  public static final int toolbar_edit = 0x7f07024f;
  public static final int toolbar_edit_2015 = 0x7f070250;
  public static final int toolbar_help = 0x7f070251;
  public static final int toolbar_help_2015 = 0x7f070252;
  public static final int toolbar_help_white_2015 = 0x7f070253;
  public static final int tooltip_frame_dark = 0x7f070254;
  public static final int tooltip_frame_light = 0x7f070255;
  public static final int u_sms_blocked_big = 0x7f070256;
  public static final int unknown = 0x7f070257;
  public static final int up = 0x7f070258;
  /**
   * An eight-value break, 0x0259 through 0x0260, precedes widget.
   */
  public static final int widget = 0x7f070261;
  /**
   * Highest value in the table: 0x7f070262 is 2131165794, with a low half of 0x0262 (610). The 610
   * slots from 0x0001 up to here hold 475 fields, so 135 numbers in that range belong to no
   * constant of this class. A lookup from number to field has to treat those as absent rather than
   * assume the range is dense.
   */
  public static final int x_button = 0x7f070262;
}
