package com.app.library;

public final class R {
    public static final class anim {
        public static final int rotate = 0x7f040015;
        public static final int rotate_progress = 0x7f040017;
        public static final int slide_in_from_bottom = 0x7f040018;
        public static final int slide_in_from_top = 0x7f040019;
        public static final int slide_out_to_bottom = 0x7f04001a;
        public static final int slide_out_to_top = 0x7f04001b;
    }
    public static final class attr {
        /**  GIF图片地址
         */
        public static final int gif=0x7f01002b;
        /**  标识GIF的播放状态
         */
        public static final int paused=0x7f01002c;
        /**  GifMoviewViewStyle attribute
         */
        public static final int gifMoviewViewStyle=0x7f010017;
        public static final int solidColor=0x7f010033;
        public static final int numberPickerStyle=0x7f010000;
        public static final int selectionDivider=0x7f010034;
        public static final int selectionDividerHeight=0x7f010035;
        public static final int selectionDividersDistance=0x7f010036;
        public static final int internalMinHeight=0x7f010037;
        public static final int internalMaxHeight=0x7f010038;
        public static final int internalMinWidth=0x7f010039;
        public static final int internalMaxWidth=0x7f01003a;
        public static final int virtualButtonPressedDrawable=0x7f01003c;
        public static final int internalLayout=0x7f01003b;
        public static final int isEditMode=0x7f01003d;
        public static final int handle=0x7f010049;
        public static final int content=0x7f01004a;
        public static final int extend=0x7f01004b;
        public static final int text = 0x7f01004c;
        public static final int textColor = 0x7f01004d;
        public static final int textSize = 0x7f01004e;
        public static final int barColor = 0x7f01004f;
        public static final int rimColor = 0x7f010050;
        public static final int circleColor = 0x7f010051;
        public static final int radius = 0x7f010052;
        public static final int barWidth = 0x7f010053;
        public static final int progress = 0x7f010054;
        public static final int ptrRefreshableViewBackground = 0x7f010055;
        public static final int ptrHeaderBackground = 0x7f010056;
        public static final int ptrHeaderTextColor = 0x7f010057;
        public static final int ptrHeaderSubTextColor = 0x7f010058;
        public static final int ptrMode = 0x7f010059;
        public static final int ptrShowIndicator = 0x7f01005a;
        public static final int ptrDrawable = 0x7f01005b;
        public static final int ptrDrawableStart = 0x7f01005c;
        public static final int ptrDrawableEnd = 0x7f01005d;
        public static final int ptrOverScroll = 0x7f01005e;
        public static final int ptrHeaderTextAppearance = 0x7f01005f;
        public static final int ptrSubHeaderTextAppearance = 0x7f010060;
        public static final int ptrAnimationStyle = 0x7f010061;
        public static final int ptrScrollingWhileRefreshingEnabled = 0x7f010062;
        public static final int ptrListViewExtrasEnabled = 0x7f010063;
        public static final int ptrRotateDrawableWhilePulling = 0x7f010064;
        public static final int ptrAdapterViewBackground = 0x7f010065;
        public static final int ptrDrawableTop = 0x7f010066;
        public static final int ptrDrawableBottom = 0x7f010067;
    }
    public static final class color {
        public static final int default_selector_deep_selected=0x7f090015;
        public static final int default_selector_selected=0x7f090016;
        public static final int progress_black=0x7f09008f;
        public static final int transparent=0x7f090075;
        public static final int white=0x7f09007d;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
        public static final int bottom_height=0x7f060002;
        public static final int dp_10=0x7f060003;
        public static final int dp_100=0x7f060004;
        public static final int dp_110=0x7f060005;
        public static final int dp_12=0x7f060006;
        public static final int dp_120=0x7f060007;
        public static final int dp_14=0x7f060008;
        public static final int dp_140=0x7f060009;
        public static final int dp_15=0x7f06000a;
        public static final int dp_160=0x7f06000b;
        public static final int dp_180=0x7f06000c;
        public static final int dp_2=0x7f06000d;
        public static final int dp_20=0x7f06000e;
        public static final int dp_200=0x7f06000f;
        public static final int dp_225=0x7f060010;
        public static final int dp_240=0x7f060011;
        public static final int dp_25=0x7f060012;
        public static final int dp_270=0x7f060013;
        public static final int dp_3=0x7f060014;
        public static final int dp_30=0x7f060015;
        public static final int dp_300=0x7f060016;
        public static final int dp_320=0x7f060017;
        public static final int dp_35=0x7f060018;
        public static final int dp_36=0x7f060019;
        public static final int dp_40=0x7f06001a;
        public static final int dp_45=0x7f06001b;
        public static final int dp_5=0x7f06001c;
        public static final int dp_50=0x7f06001d;
        public static final int dp_55=0x7f06001e;
        public static final int dp_6=0x7f06001f;
        public static final int dp_60=0x7f060020;
        public static final int dp_65=0x7f060021;
        public static final int dp_70=0x7f060022;
        public static final int dp_75=0x7f060023;
        public static final int dp_8=0x7f060024;
        public static final int dp_80=0x7f060025;
        public static final int dp_85=0x7f060026;
        public static final int dp_90=0x7f060027;
        public static final int dp_95=0x7f060028;
        public static final int font_size_large=0x7f060029;
        public static final int font_size_normal=0x7f06002a;
        public static final int font_size_small=0x7f06002b;
        public static final int font_size_tiny=0x7f06002c;
        public static final int font_size_xlarge=0x7f06002d;
        public static final int font_size_xxlarge=0x7f06002e;
        public static final int font_size_xxxlarge=0x7f06002f;
        public static final int title_height=0x7f060030;
        public static final int title_horizontal_padding=0x7f060031;
        public static final int title_vertical_padding=0x7f060032;
        public static final int dp_0 = 0x7f060036;
        public static final int dp_1 = 0x7f060037;
        public static final int dp_tiny=0x7f060039;
        public static final int dp_less=0x7f060038;
        public static final int header_footer_left_right_padding = 0x7f06003a;
        public static final int header_footer_top_bottom_padding = 0x7f06003b;
        public static final int indicator_internal_padding = 0x7f06003d;
        public static final int indicator_right_padding = 0x7f06003e;
        public static final int indicator_corner_radius = 0x7f06003c;
    }
    public static final class drawable {
        public static final int common_image_loading_default = 0x7f02008c;
        public static final int default_selector=0x7f0200cb;
        public static final int default_selector_deep=0x7f0200cc;
        public static final int icon_bird1=0x7f02014f;
        public static final int icon_bird2=0x7f020150;
        public static final int item_background_holo_dark=0x7f0201e5;
        public static final int item_background_holo_light=0x7f0201e6;
        public static final int list_focused_holo=0x7f020226;
        public static final int list_longpressed_holo=0x7f020228;
        public static final int list_pressed_holo_dark=0x7f020229;
        public static final int list_pressed_holo_light=0x7f02022a;
        public static final int list_selector_background_transition_holo_dark=0x7f02022b;
        public static final int list_selector_background_transition_holo_light=0x7f02022c;
        public static final int list_selector_disabled_holo_dark=0x7f02022d;
        public static final int list_selector_disabled_holo_light=0x7f02022e;
        public static final int np_numberpicker_selection_divider=0x7f0202f9;
        public static final int shap_progress_dialog_bg=0x7f0204e7;
        public static final int default_ptr_flip = 0x7f0200c9;
        public static final int default_ptr_rotate = 0x7f0200ca;
        public static final int indicator_arrow = 0x7f0201e0;
        public static final int indicator_bg_bottom = 0x7f0201e1;
        public static final int indicator_bg_top = 0x7f0201e2;
        public static final int load_anima = 0x7f020230;
    }
    public static final class id {
        public static final int fl_inner = 0x7f0a08e3;
        public static final int ImageView1=0x7f0a0975;
        public static final int base_progress_bar=0x7f0a0001;
        public static final int base_progress_iv=0x7f0a0002;
        public static final int fgelv_tag_changed_visibility=0x7f0a0009;
        public static final int gridview=0x7f0a000a;
        public static final int np__decrement=0x7f0a0013;
        public static final int np__increment=0x7f0a0014;
        public static final int np_numberpicker_input=0x7f0a065d;
        public static final int scrollview=0x7f0a000f;
        public static final int SwipeMenuLayout_CONTENT_VIEW_ID=0x7f0a0011;
        public static final int SwipeMenuLayout_MENU_VIEW_ID=0x7f0a0012;
        public static final int webview=0x7f0a0010;
        public static final int pull_to_refresh_text = 0x7f0a08e6;
        public static final int pull_to_refresh_image = 0x7f0a08e4;
        public static final int pull_to_refresh_progress = 0x7f0a08e5;
        public static final int pull_to_refresh_sub_text = 0x7f0a08e7;
        public static final int both = 0x7f0a005e;
        public static final int disabled = 0x7f0a005f;
        public static final int manualOnly = 0x7f0a0060;
        public static final int pullDownFromTop = 0x7f0a0061;
        public static final int pullFromEnd = 0x7f0a0062;
        public static final int pullFromStart = 0x7f0a0063;
        public static final int pullUpFromBottom = 0x7f0a0064;
        public static final int flip = 0x7f0a0065;
        public static final int rotate = 0x7f0a0066;
    }
    public static final class layout {
        public static final int number_picker_with_selector_wheel=0x7f0301d5;
        public static final int rotatelayout = 0x7f03032c;
        public static final int pull_to_refresh_header_horizontal = 0x7f0302c7;
        public static final int pull_to_refresh_header_vertical = 0x7f0302c8;
    }
    public static final class string {
        public static final int cancel=0x7f0500f4;
        public static final int yes=0x7f050437;
        public static final int sdcard_notExists=0x7f050351;
        public static final int please_choose_file = 0x7f050305;
        public static final int file_choose_faild_pormpt  = 0x7f05016e;
        public static final int onClickFinish = 0x7f0502c1;
        public static final int parse_fail = 0x7f0502c8;
        public static final int pull_to_refresh_pull_label = 0x7f05046c;
        public static final int pull_to_refresh_refreshing_label = 0x7f05046d;
        public static final int pull_to_refresh_release_label = 0x7f05046e;
        public static final int pull_to_refresh_from_bottom_pull_label = 0x7f050323;
        public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f050324;
        public static final int pull_to_refresh_from_bottom_release_label = 0x7f050325;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int CustomProgressStyle=0x7f070041;
        public static final int NPWidget=0x7f070044;
        public static final int NPWidget_Holo_Light_NumberPicker=0x7f070045;
        public static final int NPWidget_Holo_NumberPicker=0x7f070046;
        public static final int NPWidget_NumberPicker=0x7f070047;
        public static final int dialog=0x7f070059;
    }
    public static final class styleable {
        public static final int[] CustomTheme = {0x7f010017};
        public static final int CustomTheme_gifMoviewViewStyle = 0;
        public static final int[] GifMoviewView={0x7f01002b,0x7f01002c};
        public static final int GifMoviewView_gif=0;
        public static final int GifMoviewView_paused=1;
        public static final int[] Panel = {
        	0x7f010049, 0x7f01004a, 0x7f01004b};
        public static final int[] NumberPicker = {
            0x7f010033, 0x7f010034, 0x7f010035, 
            0x7f010036, 0x7f010037, 0x7f010038, 
            0x7f010039, 0x7f01003a, 0x7f01003b, 
            0x7f01003c, 0x7f01003d};
        public static final int NumberPicker_internalLayout = 8;
        public static final int NumberPicker_internalMaxHeight = 5;
        public static final int NumberPicker_internalMaxWidth = 7;
        public static final int NumberPicker_internalMinHeight = 4;
        public static final int NumberPicker_internalMinWidth = 6;
        public static final int NumberPicker_isEditMode = 10;
        public static final int NumberPicker_selectionDivider = 1;
        public static final int NumberPicker_selectionDividerHeight = 2;
        public static final int NumberPicker_selectionDividersDistance = 3;
        public static final int NumberPicker_solidColor = 0;
        public static final int NumberPicker_virtualButtonPressedDrawable = 9;
        public static final int Panel_content = 1;
        public static final int Panel_extend = 2;
        public static final int Panel_handle = 0;

        public static final int[] ProgressWheel = {
        	0x7f01004c, 0x7f01004d, 0x7f01004e,
        	0x7f01004f, 0x7f010050, 0x7f010051,
        	0x7f010052, 0x7f010053, 0x7f010054};
        public static final int ProgressWheel_text = 0;
        public static final int ProgressWheel_textColor = 1;
        public static final int ProgressWheel_textSize = 2;
        public static final int ProgressWheel_barColor = 3;
        public static final int ProgressWheel_rimColor = 4;
        public static final int ProgressWheel_circleColor = 5;
        public static final int ProgressWheel_radius = 6;
        public static final int ProgressWheel_barWidth = 7;
        public static final int ProgressWheel_progress = 8;

        public static final int[] PullToRefresh = { 
	        0x7f010055, 0x7f010056, 0x7f010057,
	        0x7f010058, 0x7f010059, 0x7f01005a,
	        0x7f01005b, 0x7f01005c, 0x7f01005d, 0x7f01005e, 0x7f01005f, 
	        0x7f010060, 0x7f010061, 0x7f010062, 0x7f010063, 0x7f010064,
	        0x7f010065, 0x7f010066, 0x7f010067};
        public static final int PullToRefresh_ptrAdapterViewBackground = 16;
        public static final int PullToRefresh_ptrAnimationStyle = 12;
        public static final int PullToRefresh_ptrDrawable = 6;
        public static final int PullToRefresh_ptrDrawableBottom = 18;
        public static final int PullToRefresh_ptrDrawableEnd = 8;
        public static final int PullToRefresh_ptrDrawableStart = 7;
        public static final int PullToRefresh_ptrDrawableTop = 17;
        public static final int PullToRefresh_ptrHeaderBackground = 1;
        public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
        public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
        public static final int PullToRefresh_ptrHeaderTextColor = 2;
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
        public static final int PullToRefresh_ptrMode = 4;
        public static final int PullToRefresh_ptrOverScroll = 9;
        public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
        public static final int PullToRefresh_ptrShowIndicator = 5;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
    }
}
