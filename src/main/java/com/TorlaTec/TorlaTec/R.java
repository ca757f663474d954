package com.TorlaTec.TorlaTec;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class array {
        public static final int pref_frames_per_second_titles=0x7f050000;
        public static final int pref_frames_per_second_values=0x7f050001;
        public static final int pref_graphics_quality_titles=0x7f050002;
        public static final int pref_graphics_quality_values=0x7f050003;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int about2=0x7f020000;
        public static final int abpa=0x7f020001;
        public static final int abpp=0x7f020002;
        public static final int abspa=0x7f020003;
        public static final int abstpn=0x7f020004;
        public static final int abstracti=0x7f020005;
        public static final int app_banner=0x7f020006;
        public static final int app_icon=0x7f020007;
        public static final int cellsp=0x7f020008;
        public static final int crysd=0x7f020009;
        public static final int crystalp=0x7f02000a;
        public static final int cspaid=0x7f02000b;
        public static final int cys=0x7f02000c;
        public static final int dr=0x7f02000d;
        public static final int facebook=0x7f02000e;
        public static final int firf=0x7f02000f;
        public static final int flowp=0x7f020010;
        public static final int fullp=0x7f020011;
        public static final int fxpl=0x7f020012;
        public static final int google2=0x7f020013;
        public static final int gpa=0x7f020014;
        public static final int gyro2=0x7f020015;
        public static final int gyrocell=0x7f020016;
        public static final int hc=0x7f020017;
        public static final int helix=0x7f020018;
        public static final int hex1=0x7f020019;
        public static final int hex2=0x7f02001a;
        public static final int icon11=0x7f02001b;
        public static final int icon111=0x7f02001c;
        public static final int icon6=0x7f02001d;
        public static final int inf2=0x7f02001e;
        public static final int infcells=0x7f02001f;
        public static final int inff=0x7f020020;
        public static final int infinitycubes=0x7f020021;
        public static final int matric=0x7f020022;
        public static final int mol=0x7f020023;
        public static final int neonpl=0x7f020024;
        public static final int one=0x7f020025;
        public static final int plexus=0x7f020026;
        public static final int pspace=0x7f020027;
        public static final int pvab=0x7f020028;
        public static final int ratethis=0x7f020029;
        public static final int sci=0x7f02002a;
        public static final int scrystal=0x7f02002b;
        public static final int settings2y=0x7f02002c;
        public static final int spaceplexus=0x7f02002d;
        public static final int spase=0x7f02002e;
        public static final int sqcells=0x7f02002f;
        public static final int touchwd=0x7f020030;
        public static final int touchy=0x7f020031;
        public static final int xex=0x7f020032;
        public static final int xlr=0x7f020033;
        public static final int youtube=0x7f020034;
    }
    public static final class string {
        /**  Preferences 
         */
        public static final int ControlScreen=0x7f060000;
        public static final int DoubleTap=0x7f060001;
        public static final int GyroRotate2=0x7f060002;
        public static final int TouchFollow=0x7f060003;
        public static final int TouchFollow2=0x7f060004;
        public static final int TouchFollow3=0x7f060005;
        public static final int TouchFollow4=0x7f060006;
        public static final int TouchFollow5=0x7f060007;
        public static final int app_name=0x7f060008;
        public static final int pref_ControlScreen_key=0x7f060009;
        public static final int pref_DoubleTap_key=0x7f06000a;
        public static final int pref_GyroRotate2_key=0x7f06000b;
        public static final int pref_TouchFollow2_key=0x7f06000c;
        public static final int pref_TouchFollow3_key=0x7f06000d;
        public static final int pref_TouchFollow4_key=0x7f06000e;
        public static final int pref_TouchFollow5_key=0x7f06000f;
        public static final int pref_TouchFollow_key=0x7f060010;
        public static final int pref_about=0x7f060011;
        public static final int pref_about_key=0x7f060012;
        public static final int pref_about_toast=0x7f060013;
        public static final int pref_category_abstract=0x7f060014;
        public static final int pref_category_general=0x7f060015;
        public static final int pref_category_other=0x7f060016;
        public static final int pref_category_visitus=0x7f060017;
        public static final int pref_frames_per_second=0x7f060018;
        public static final int pref_frames_per_second_key=0x7f060019;
        public static final int pref_frames_per_second_summary=0x7f06001a;
        public static final int pref_graphics_quality=0x7f06001b;
        public static final int pref_graphics_quality_key=0x7f06001c;
        public static final int pref_graphics_quality_summary=0x7f06001d;
        public static final int pref_header=0x7f06001e;
        /**  Misc 
         */
        public static final int product_name=0x7f06001f;
        public static final int title_activity_settings=0x7f060020;
    }
    public static final class style {
        public static final int Theme_Transparent=0x7f040002;
        public static final int UnityThemeSelector=0x7f040001;
        public static final int uLiveWallpaper_SettingsDefault=0x7f040000;
        public static final int uLiveWallpaper_Translucent=0x7f040003;
    }
    public static final class xml {
        /**  Preferences 
         */
        public static final int preferences=0x7f030000;
        public static final int wallpaper=0x7f030001;
    }
}
