package au.com.Valtetec;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int about=0x7f020000;
        public static final int background=0x7f020001;
        public static final int bg_button_normal=0x7f020002;
        public static final int bg_button_pressed=0x7f020003;
        public static final int bg_header=0x7f020004;
        public static final int bg_tab_active=0x7f020005;
        public static final int bg_tab_normal=0x7f020006;
        public static final int button_style=0x7f020007;
        public static final int ic_av_pause=0x7f020008;
        public static final int ic_av_play=0x7f020009;
        public static final int ic_av_stop=0x7f02000a;
        public static final int ic_launcher=0x7f02000b;
        public static final int ic_navigation_refresh=0x7f02000c;
        public static final int ic_tab_about_selected=0x7f02000d;
        public static final int ic_tab_about_unselected=0x7f02000e;
        public static final int ic_tab_audio_selected=0x7f02000f;
        public static final int ic_tab_audio_unselected=0x7f020010;
        public static final int ic_tab_facebook=0x7f020011;
        public static final int ic_tab_facebook_selected=0x7f020012;
        public static final int ic_tab_facebook_unselected=0x7f020013;
        public static final int ic_tab_radio=0x7f020014;
        public static final int ic_tab_radio_selected=0x7f020015;
        public static final int ic_tab_radio_unselected=0x7f020016;
        public static final int ic_tab_twitter=0x7f020017;
        public static final int ic_tab_twitter_selected=0x7f020018;
        public static final int ic_tab_twitter_unselected=0x7f020019;
        public static final int ic_tab_youtube=0x7f02001a;
        public static final int ic_tab_youtube_selected=0x7f02001b;
        public static final int ic_tab_youtube_unselected=0x7f02001c;
        public static final int icon=0x7f02001d;
        public static final int list_style=0x7f02001e;
        public static final int loadingbutton=0x7f02001f;
        public static final int logo=0x7f020020;
        public static final int logo1=0x7f020021;
        public static final int progress_thumb=0x7f020022;
        public static final int valtetec_logo=0x7f020023;
        public static final int seekbar_style=0x7f020024;
        public static final int tab_active=0x7f020025;
        public static final int tab_normal=0x7f020026;
    }
    public static final class layout {
        public static final int activity_droidradio=0x7f030000;
        public static final int activity_facebook=0x7f030001;
        public static final int activity_radio=0x7f030002;
        public static final int activity_twitter=0x7f030003;
        public static final int activity_youtube=0x7f030004;
        public static final int item=0x7f030005;
        public static final int item_thumb=0x7f030006;
    }
    public static final class string {
        public static final int about_msg=0x7f050001;
        public static final int alert=0x7f050007;
        public static final int app_name=0x7f050000;
        public static final int decoding=0x7f050009;
        public static final int desc=0x7f05000a;
        public static final int email_button=0x7f05000b;
        public static final int facebook=0x7f050004;
        public static final int menu_settings=0x7f050002;
        public static final int no_internet=0x7f050008;
        public static final int phone_us=0x7f05000e;
        public static final int radio=0x7f050003;
        public static final int twitter=0x7f050005;
        public static final int version=0x7f05000d;
        public static final int website=0x7f05000c;
        public static final int youtube=0x7f050006;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
    public static final class id {
        public static final int btnPlay=0x7f080002;
        public static final int button1=0x7f080006;
        public static final int button2=0x7f080007;
        public static final int button3=0x7f080009;
        public static final int editText2=0x7f080008;
        public static final int imgThumb=0x7f08000e;
        public static final int lytItemFeed=0x7f08000a;
        public static final int lytItemYoutube=0x7f08000d;
        public static final int lytLoading=0x7f080003;
        public static final int menu_settings=0x7f08000f;
        public static final int prgLoading=0x7f080004;
        public static final int seekbar=0x7f080001;
        public static final int txtLoading=0x7f080005;
        public static final int txtPubDate=0x7f08000c;
        public static final int txtTitle=0x7f08000b;
        public static final int webView1=0x7f080000;
    }
    public static final class menu {
        public static final int activity_main=0x7f070000;
    }
    public static final class color {
        public static final int background_color=0x7f040000;
        public static final int content_background_color=0x7f040002;
        public static final int sub_text_color=0x7f040004;
        public static final int text_color=0x7f040003;
        public static final int title_color=0x7f040001;
    }
}
