/*
 * Holds integer drawable resource identifiers as compile-time constants, one per button state. The
 * values run from 2131165434 to 2131165454 without gaps, in declaration order.
 */
package unnamed;

 public final class DrawableResourceIds {
     /**
      * As static final int literals these are copied into each class that reads them, so a change
      * here takes effect there only after that class is recompiled.
      */
     public static final int common_full_open_on_phone = 2131165434;
     /**
      * Each button variant has a base entry followed by disabled, focused, normal and pressed
      * entries, each one above the previous, for example 2131165435 then 2131165436 through
      * 2131165439.
      */
     public static final int common_google_signin_btn_icon_dark = 2131165435;
     public static final int common_google_signin_btn_icon_dark_disabled = 2131165436;
     public static final int common_google_signin_btn_icon_dark_focused = 2131165437;
     public static final int common_google_signin_btn_icon_dark_normal = 2131165438;
     public static final int common_google_signin_btn_icon_dark_pressed = 2131165439;
     public static final int common_google_signin_btn_icon_light = 2131165440;
     public static final int common_google_signin_btn_icon_light_disabled = 2131165441;
     public static final int common_google_signin_btn_icon_light_focused = 2131165442;
     public static final int common_google_signin_btn_icon_light_normal = 2131165443;
     public static final int common_google_signin_btn_icon_light_pressed = 2131165444;
     /**
      * The text variants follow the icon variants directly: the last icon value is 2131165444 and
      * the first text value is 2131165445.
      */
     public static final int common_google_signin_btn_text_dark = 2131165445;
     public static final int common_google_signin_btn_text_dark_disabled = 2131165446;
     public static final int common_google_signin_btn_text_dark_focused = 2131165447;
     public static final int common_google_signin_btn_text_dark_normal = 2131165448;
     public static final int common_google_signin_btn_text_dark_pressed = 2131165449;
     public static final int common_google_signin_btn_text_light = 2131165450;
     public static final int common_google_signin_btn_text_light_disabled = 2131165451;
     public static final int common_google_signin_btn_text_light_focused = 2131165452;
     public static final int common_google_signin_btn_text_light_normal = 2131165453;
     public static final int common_google_signin_btn_text_light_pressed = 2131165454;
 }
