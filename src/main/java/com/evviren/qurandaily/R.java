package com.evviren.qurandaily;

public final class R {
    public static final class array {
        public static final int language_array=0x7f070000;
        public static final int surah_array=0x7f070001;
    }
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int buttonSize=0x7f010006;
        public static final int circleCrop=0x7f010005;
        public static final int colorScheme=0x7f010007;
        public static final int imageAspectRatio=0x7f010004;
        public static final int imageAspectRatioAdjust=0x7f010003;
        public static final int scopeUris=0x7f010008;
    }
    public static final class color {
        public static final int background=0x7f080000;
        public static final int common_google_signin_btn_text_dark=0x7f080009;
        public static final int common_google_signin_btn_text_dark_default=0x7f080001;
        public static final int common_google_signin_btn_text_dark_disabled=0x7f080002;
        public static final int common_google_signin_btn_text_dark_focused=0x7f080003;
        public static final int common_google_signin_btn_text_dark_pressed=0x7f080004;
        public static final int common_google_signin_btn_text_light=0x7f08000a;
        public static final int common_google_signin_btn_text_light_default=0x7f080005;
        public static final int common_google_signin_btn_text_light_disabled=0x7f080006;
        public static final int common_google_signin_btn_text_light_focused=0x7f080007;
        public static final int common_google_signin_btn_text_light_pressed=0x7f080008;
    }
    public static final class drawable {
        public static final int arrow_down=0x7f020000;
        public static final int back=0x7f020001;
        public static final int back1=0x7f020002;
        public static final int back2=0x7f020003;
        public static final int back_back=0x7f020004;
        public static final int back_grey=0x7f020005;
        public static final int backrepeat=0x7f020006;
        public static final int colored_button=0x7f020007;
        public static final int colored_button_blue=0x7f020008;
        public static final int colored_button_orange=0x7f020009;
        public static final int colored_button_white=0x7f02000a;
        public static final int common_full_open_on_phone=0x7f02000b;
        public static final int common_google_signin_btn_icon_dark=0x7f02000c;
        public static final int common_google_signin_btn_icon_dark_disabled=0x7f02000d;
        public static final int common_google_signin_btn_icon_dark_focused=0x7f02000e;
        public static final int common_google_signin_btn_icon_dark_normal=0x7f02000f;
        public static final int common_google_signin_btn_icon_dark_pressed=0x7f020010;
        public static final int common_google_signin_btn_icon_light=0x7f020011;
        public static final int common_google_signin_btn_icon_light_disabled=0x7f020012;
        public static final int common_google_signin_btn_icon_light_focused=0x7f020013;
        public static final int common_google_signin_btn_icon_light_normal=0x7f020014;
        public static final int common_google_signin_btn_icon_light_pressed=0x7f020015;
        public static final int common_google_signin_btn_text_dark=0x7f020016;
        public static final int common_google_signin_btn_text_dark_disabled=0x7f020017;
        public static final int common_google_signin_btn_text_dark_focused=0x7f020018;
        public static final int common_google_signin_btn_text_dark_normal=0x7f020019;
        public static final int common_google_signin_btn_text_dark_pressed=0x7f02001a;
        public static final int common_google_signin_btn_text_light=0x7f02001b;
        public static final int common_google_signin_btn_text_light_disabled=0x7f02001c;
        public static final int common_google_signin_btn_text_light_focused=0x7f02001d;
        public static final int common_google_signin_btn_text_light_normal=0x7f02001e;
        public static final int common_google_signin_btn_text_light_pressed=0x7f02001f;
        /** Application icon.
         */
        public static final int ic_launcher=0x7f020020;
        public static final int ic_notif=0x7f020021;
    }
    public static final class id {
        public static final int adjust_height=0x7f0c0000;
        public static final int adjust_width=0x7f0c0001;
        public static final int adView=0x7f0c0009;
        public static final int auto=0x7f0c0006;
        public static final int dark=0x7f0c0007;
        public static final int icon_only=0x7f0c0003;
        public static final int light=0x7f0c0008;
        public static final int none=0x7f0c0002;
        public static final int standard=0x7f0c0004;
        public static final int textViewAd=0x7f0c000c;
        public static final int textViewAppTitle=0x7f0c000a;
        public static final int textViewAppVersion=0x7f0c000b;
        public static final int textViewDevelopment=0x7f0c000d;
        public static final int textViewMail=0x7f0c000f;
        public static final int textViewPhone=0x7f0c0010;
        public static final int textViewWeb=0x7f0c000e;
        public static final int wide=0x7f0c0005;
        public static final int about=0x7f0c0021;
        public static final int buttonAboutOk=0x7f0c0011;
        public static final int buttonNextQuran=0x7f0c001a;
        public static final int buttonPreviousQuran=0x7f0c0019;
        public static final int buttonSettings=0x7f0c001b;
        public static final int buttonShare=0x7f0c001c;
        public static final int imageViewArrowDown=0x7f0c0014;
        public static final int linearLayoutBottomMenu=0x7f0c0018;
        public static final int linearLayoutRightDesen=0x7f0c001d;
        public static final int mainArea=0x7f0c0012;
        public static final int scrollViewTitle=0x7f0c0016;
        public static final int settings=0x7f0c0020;
        public static final int spinner=0x7f0c0015;
        public static final int textViewDate=0x7f0c001f;
        public static final int textViewQuran=0x7f0c0017;
        public static final int textViewTitle=0x7f0c001e;
        public static final int topMenu=0x7f0c0013;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f090000;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int main=0x7f030001;
        public static final int main_backup=0x7f030002;
        public static final int main_land=0x7f030003;
        public static final int mainnotif=0x7f030004;
        public static final int spinner_item=0x7f030005;
    }
    public static final class menu {
        public static final int mainmenu=0x7f0b0000;
    }
    public static final class raw {
        public static final int gtm_analytics=0x7f050000;
    }
    public static final class string {
        public static final int about_app_ad=0x7f06001b;
        public static final int about_app_development=0x7f06001c;
        public static final int about_app_mail=0x7f06001d;
        public static final int about_app_name=0x7f06001e;
        public static final int about_app_phone=0x7f06001f;
        public static final int about_app_version=0x7f060020;
        public static final int about_app_web=0x7f060021;
        public static final int accept=0x7f060000;
        public static final int app_name=0x7f060022;
        public static final int app_quranDayFileName=0x7f060023;
        public static final int app_quranFileName=0x7f060024;
        public static final int banner_ad_unit_id=0x7f060025;
        public static final int btn_black_white=0x7f060026;
        public static final int btn_minus=0x7f06004c;
        public static final int btn_next=0x7f060027;
        public static final int btn_ok=0x7f060028;
        public static final int btn_plus=0x7f060029;
        public static final int btn_previous=0x7f06002a;
        public static final int btn_settings=0x7f06002b;
        public static final int btn_share=0x7f06002c;
        public static final int btn_surah=0x7f06002d;
        public static final int common_google_play_services_enable_button=0x7f060001;
        public static final int common_google_play_services_enable_text=0x7f060002;
        public static final int common_google_play_services_enable_title=0x7f060003;
        public static final int common_google_play_services_install_button=0x7f060004;
        public static final int common_google_play_services_install_text=0x7f060005;
        public static final int common_google_play_services_install_title=0x7f060006;
        public static final int common_google_play_services_notification_ticker=0x7f060007;
        public static final int common_google_play_services_unknown_issue=0x7f060008;
        public static final int common_google_play_services_unsupported_text=0x7f060009;
        public static final int common_google_play_services_update_button=0x7f06000a;
        public static final int common_google_play_services_update_text=0x7f06000b;
        public static final int common_google_play_services_update_title=0x7f06000c;
        public static final int common_google_play_services_updating_text=0x7f06000d;
        public static final int common_google_play_services_wear_update_text=0x7f06000e;
        public static final int common_open_on_phone=0x7f06000f;
        public static final int common_signin_button_text=0x7f060010;
        public static final int common_signin_button_text_long=0x7f060011;
        public static final int create_calendar_message=0x7f060012;
        public static final int create_calendar_title=0x7f060013;
        public static final int debug_menu_ad_information=0x7f060014;
        public static final int debug_menu_creative_preview=0x7f060015;
        public static final int debug_menu_title=0x7f060016;
        public static final int debug_menu_troubleshooting=0x7f060017;
        public static final int decline=0x7f060018;
        public static final int err_errorReadingFile=0x7f06002e;
        public static final int err_noQuranForGivenDay=0x7f06002f;
        public static final int ga_trackingId=0x7f06004d;
        public static final int gcm_defaultSenderId=0x7f06004e;
        public static final int google_api_key=0x7f06004f;
        public static final int google_app_id=0x7f060050;
        public static final int google_crash_reporting_api_key=0x7f060051;
        public static final int hello=0x7f060030;
        public static final int label_settings=0x7f060031;
        public static final int language_prompt=0x7f060032;
        public static final int main_layout_donate=0x7f060033;
        public static final int menu_about=0x7f060034;
        public static final int menu_donate=0x7f060035;
        public static final int menu_settings=0x7f060036;
        public static final int msg_notif_stitle=0x7f060037;
        public static final int msg_notif_tittle=0x7f060038;
        public static final int msg_stausbar_dailyQuran=0x7f060039;
        public static final int msg_toast_nonext=0x7f06003a;
        public static final int msg_toast_noprevious=0x7f06003b;
        public static final int settings_change_dateformat=0x7f06003c;
        public static final int settings_change_language=0x7f06003d;
        public static final int settings_change_language_sub=0x7f06003e;
        public static final int settings_dayNight=0x7f06003f;
        public static final int settings_development=0x7f060040;
        public static final int settings_development_subtitle=0x7f060041;
        public static final int settings_donate=0x7f060042;
        public static final int settings_donate_subtitle=0x7f060043;
        public static final int settings_textSize=0x7f060044;
        public static final int settings_title_development=0x7f060045;
        public static final int settings_title_language=0x7f060046;
        public static final int settings_title_support=0x7f060047;
        public static final int settings_title_translate=0x7f060048;
        public static final int settings_translate=0x7f060049;
        public static final int settings_translate_subtitle=0x7f06004a;
        public static final int store_picture_message=0x7f060019;
        public static final int store_picture_title=0x7f06001a;
        public static final int surah_prompt=0x7f06004b;
        public static final int topMenuDash=0x7f060052;
    }
    public static final class style {
        /** Application theme.
         */
        public static final int Theme_IAPTheme=0x7f0a0000;
    }
    public static final class styleable {
        public static final int[] AdsAttrs={
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int AdsAttrs_adSize=0;
        public static final int AdsAttrs_adSizes=1;
        public static final int AdsAttrs_adUnitId=2;
        public static final int[] LoadingImageView={
            0x7f010003, 0x7f010004, 0x7f010005
        };
        public static final int LoadingImageView_circleCrop=2;
        public static final int LoadingImageView_imageAspectRatio=1;
        public static final int LoadingImageView_imageAspectRatioAdjust=0;
        public static final int[] SignInButton={
            0x7f010006, 0x7f010007, 0x7f010008
        };
        public static final int SignInButton_buttonSize=0;
        public static final int SignInButton_colorScheme=1;
        public static final int SignInButton_scopeUris=2;
    }
    public static final class xml {
        public static final int global_tracker=0x7f040000;
        public static final int preferences=0x7f040001;
    }
}
