package com.caltator.tajemnicepomorza;

public final class R {
    public static final class attr {
        public static final int cameraBearing=0x7f010001;
        public static final int cameraTargetLat=0x7f010002;
        public static final int cameraTargetLng=0x7f010003;
        public static final int cameraTilt=0x7f010004;
        public static final int cameraZoom=0x7f010005;
        public static final int mapType=0x7f010000;
        public static final int uiCompass=0x7f010006;
        public static final int uiRotateGestures=0x7f010007;
        public static final int uiScrollGestures=0x7f010008;
        public static final int uiTiltGestures=0x7f010009;
        public static final int uiZoomControls=0x7f01000a;
        public static final int uiZoomGestures=0x7f01000b;
        public static final int useViewLifecycle=0x7f01000c;
        public static final int zOrderOnTop=0x7f01000d;
    }
    public static final class color {
        public static final int bialy=0x7f04000f;
        public static final int common_action_bar_splitter=0x7f040009;
        public static final int common_signin_btn_dark_text_default=0x7f040000;
        public static final int common_signin_btn_dark_text_disabled=0x7f040002;
        public static final int common_signin_btn_dark_text_focused=0x7f040003;
        public static final int common_signin_btn_dark_text_pressed=0x7f040001;
        public static final int common_signin_btn_default_background=0x7f040008;
        public static final int common_signin_btn_light_text_default=0x7f040004;
        public static final int common_signin_btn_light_text_disabled=0x7f040006;
        public static final int common_signin_btn_light_text_focused=0x7f040007;
        public static final int common_signin_btn_light_text_pressed=0x7f040005;
        public static final int common_signin_btn_text_dark=0x7f040010;
        public static final int common_signin_btn_text_light=0x7f040011;
        public static final int font_aktywny=0x7f04000e;
        public static final int font_lista=0x7f04000d;
        public static final int font_szary=0x7f04000c;
        public static final int font_tytul=0x7f04000a;
        public static final int szary_header=0x7f04000b;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
    }
    public static final class drawable {
        public static final int common_signin_btn_icon_dark=0x7f020000;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020001;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020002;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020003;
        public static final int common_signin_btn_icon_disabled_light=0x7f020004;
        public static final int common_signin_btn_icon_focus_dark=0x7f020005;
        public static final int common_signin_btn_icon_focus_light=0x7f020006;
        public static final int common_signin_btn_icon_light=0x7f020007;
        public static final int common_signin_btn_icon_normal_dark=0x7f020008;
        public static final int common_signin_btn_icon_normal_light=0x7f020009;
        public static final int common_signin_btn_icon_pressed_dark=0x7f02000a;
        public static final int common_signin_btn_icon_pressed_light=0x7f02000b;
        public static final int common_signin_btn_text_dark=0x7f02000c;
        public static final int common_signin_btn_text_disabled_dark=0x7f02000d;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f02000e;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f02000f;
        public static final int common_signin_btn_text_disabled_light=0x7f020010;
        public static final int common_signin_btn_text_focus_dark=0x7f020011;
        public static final int common_signin_btn_text_focus_light=0x7f020012;
        public static final int common_signin_btn_text_light=0x7f020013;
        public static final int common_signin_btn_text_normal_dark=0x7f020014;
        public static final int common_signin_btn_text_normal_light=0x7f020015;
        public static final int common_signin_btn_text_pressed_dark=0x7f020016;
        public static final int common_signin_btn_text_pressed_light=0x7f020017;
        public static final int czerwona_kropka=0x7f020018;
        public static final int ic_launcher=0x7f020019;
        public static final int ic_plusone_medium_off_client=0x7f02001a;
        public static final int ic_plusone_small_off_client=0x7f02001b;
        public static final int ic_plusone_standard_off_client=0x7f02001c;
        public static final int ic_plusone_tall_off_client=0x7f02001d;
        public static final int ico_back=0x7f02001e;
        public static final int ico_back_active=0x7f02001f;
        public static final int ico_dalej=0x7f020020;
        public static final int ico_galeria=0x7f020021;
        public static final int ico_galeria_active=0x7f020022;
        public static final int ico_info=0x7f020023;
        public static final int ico_info_active=0x7f020024;
        public static final int ico_map=0x7f020025;
        public static final int ico_map_active=0x7f020026;
        public static final int ico_mapa=0x7f020027;
        public static final int ico_mapa_active=0x7f020028;
        public static final int ico_punkt=0x7f020029;
        public static final int ico_punkt_active=0x7f02002a;
        public static final int logo_glowne=0x7f02002b;
        public static final int map_marker=0x7f02002c;
        public static final int pomeranus=0x7f02002d;
        public static final int startowy=0x7f02002e;
        public static final int szara_kropka=0x7f02002f;
        public static final int tlo_pomeranus=0x7f020030;
        public static final int tlo_pomorz=0x7f020031;
        public static final int tlo_walkapps=0x7f020032;
        public static final int tlo_walkowska=0x7f020033;
        public static final int walkapps=0x7f020034;
        public static final int walkowska=0x7f020035;
        public static final int xml_ico_back=0x7f020036;
        public static final int xml_ico_galeria=0x7f020037;
        public static final int xml_ico_info=0x7f020038;
        public static final int xml_ico_map=0x7f020039;
        public static final int xml_ico_mapa_header=0x7f02003a;
        public static final int xml_ico_punkt=0x7f02003b;
        public static final int xml_list_item_gradient=0x7f02003c;
    }
    public static final class id {
        public static final int action_settings=0x7f050029;
        public static final int backButton=0x7f05000e;
        public static final int footer=0x7f050012;
        public static final int fragment_kontener=0x7f050013;
        public static final int galeria=0x7f050017;
        public static final int gridview=0x7f050005;
        public static final int header=0x7f05000d;
        public static final int hybrid=0x7f050004;
        public static final int iV_menuItem=0x7f05001c;
        public static final int iV_przycisk=0x7f05001e;
        public static final int iV_tlo=0x7f050021;
        public static final int ib_dalej=0x7f050028;
        public static final int ikony_dol=0x7f050024;
        public static final int image=0x7f050019;
        public static final int img_karuzela=0x7f050008;
        public static final int info=0x7f050011;
        public static final int loading=0x7f05001b;
        public static final int logo_main=0x7f05001f;
        public static final int logo_pomeranus=0x7f050025;
        public static final int logo_walkapps=0x7f050027;
        public static final int logo_walkowska=0x7f050026;
        public static final int main_menuList=0x7f050007;
        public static final int map=0x7f050006;
        public static final int mapa_header=0x7f050010;
        public static final int none=0x7f050000;
        public static final int normal=0x7f050001;
        public static final int progress=0x7f05001a;
        public static final int przyciski_scrollera=0x7f050009;
        public static final int punkt=0x7f050014;
        public static final int rl_info=0x7f050020;
        public static final int satellite=0x7f050002;
        public static final int tV_dojazd=0x7f05000c;
        public static final int tV_glownyText=0x7f05000b;
        public static final int tV_menuItem=0x7f05001d;
        public static final int tV_wstep=0x7f05000a;
        public static final int terrain=0x7f050003;
        public static final int tv_galeria=0x7f050018;
        public static final int tv_info=0x7f050022;
        public static final int tv_info_pomorze=0x7f050023;
        public static final int tv_map=0x7f050016;
        public static final int tv_punkty=0x7f050015;
        public static final int tv_tytul=0x7f05000f;
    }
    public static final class layout {
        public static final int fragment_image_grid=0x7f030000;
        public static final int fragment_mapa=0x7f030001;
        public static final int fragment_menulist=0x7f030002;
        public static final int fragment_tresc=0x7f030003;
        public static final int fragment_widoknews=0x7f030004;
        public static final int glowne=0x7f030005;
        public static final int grid_image_item=0x7f030006;
        public static final int item_pager_image=0x7f030007;
        public static final int launcher=0x7f030008;
        public static final int main_menu_item=0x7f030009;
        public static final int przycisk=0x7f03000a;
        public static final int strona_tytulowa=0x7f03000b;
    }
    public static final class menu {
        public static final int launcher=0x7f090000;
    }
    public static final class string {
        public static final int action_settings=0x7f06001a;
        public static final int aplikacja=0x7f06001b;
        public static final int app_name=0x7f060019;
        public static final int auth_client_needs_enabling_title=0x7f060014;
        public static final int auth_client_needs_installation_title=0x7f060015;
        public static final int auth_client_needs_update_title=0x7f060016;
        public static final int auth_client_play_services_err_notification_msg=0x7f060017;
        public static final int auth_client_requested_by_msg=0x7f060018;
        public static final int auth_client_using_bad_version_title=0x7f060013;
        public static final int common_google_play_services_enable_button=0x7f060006;
        public static final int common_google_play_services_enable_text=0x7f060005;
        public static final int common_google_play_services_enable_title=0x7f060004;
        public static final int common_google_play_services_install_button=0x7f060003;
        public static final int common_google_play_services_install_text_phone=0x7f060001;
        public static final int common_google_play_services_install_text_tablet=0x7f060002;
        public static final int common_google_play_services_install_title=0x7f060000;
        public static final int common_google_play_services_invalid_account_text=0x7f06000c;
        public static final int common_google_play_services_invalid_account_title=0x7f06000b;
        public static final int common_google_play_services_network_error_text=0x7f06000a;
        public static final int common_google_play_services_network_error_title=0x7f060009;
        public static final int common_google_play_services_unknown_issue=0x7f06000d;
        public static final int common_google_play_services_unsupported_text=0x7f06000f;
        public static final int common_google_play_services_unsupported_title=0x7f06000e;
        public static final int common_google_play_services_update_button=0x7f060010;
        public static final int common_google_play_services_update_text=0x7f060008;
        public static final int common_google_play_services_update_title=0x7f060007;
        public static final int common_signin_button_text=0x7f060011;
        public static final int common_signin_button_text_long=0x7f060012;
        public static final int descr_image=0x7f06001c;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int MooSpinnerItem=0x7f080003;
        public static final int MooTextAppearanceSpinnerItem=0x7f080004;
        public static final int MooTheme=0x7f080002;
    }
    public static final class styleable {
        public static final int[] MapAttrs={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d
        };
        public static final int MapAttrs_cameraBearing=1;
        public static final int MapAttrs_cameraTargetLat=2;
        public static final int MapAttrs_cameraTargetLng=3;
        public static final int MapAttrs_cameraTilt=4;
        public static final int MapAttrs_cameraZoom=5;
        public static final int MapAttrs_mapType=0;
        public static final int MapAttrs_uiCompass=6;
        public static final int MapAttrs_uiRotateGestures=7;
        public static final int MapAttrs_uiScrollGestures=8;
        public static final int MapAttrs_uiTiltGestures=9;
        public static final int MapAttrs_uiZoomControls=10;
        public static final int MapAttrs_uiZoomGestures=11;
        public static final int MapAttrs_useViewLifecycle=12;
        public static final int MapAttrs_zOrderOnTop=13;
    }
}
