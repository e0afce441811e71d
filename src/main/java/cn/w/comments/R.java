package cn.w.comments;

public final class R {
    public static final class anim {
        public static final int image_progress=0x7f040000;
        public static final int splash_screen_alpha_in=0x7f040001;
        public static final int splash_screen_hold=0x7f040002;
    }
    public static final class attr {
        /**  When specified, this drawable will be used to draw the selector
                   on or behind the underlying list item when a list item is
                   selected or touched.
         */
        public static final int listSelector=0x7f010059;
        public static final int absListViewStyle=0x7f010006;
        public static final int plaColumnNumber=0x7f010008;
        public static final int plaLandscapeColumnNumber=0x7f010009;
        public static final int plaColumnPaddingLeft=0x7f01000a;
        public static final int plaColumnPaddingRight=0x7f01000b;
        public static final int listViewStyle=0x7f010007;
        public static final int id=0x7f01000c;
        public static final int tag=0x7f01000d;
        public static final int scrollX=0x7f01000e;
        public static final int scrollY=0x7f01000f;
        public static final int padding=0x7f010010;
        public static final int paddingLeft=0x7f010011;
        public static final int paddingTop=0x7f010012;
        public static final int paddingRight=0x7f010013;
        public static final int paddingBottom=0x7f010014;
        public static final int paddingStart=0x7f010015;
        public static final int paddingEnd=0x7f010016;
        public static final int focusable=0x7f010017;
        public static final int focusableInTouchMode=0x7f010018;
        public static final int visibility=0x7f010019;
        public static final int fitsSystemWindows=0x7f01001a;
        public static final int scrollbars=0x7f01001b;
        public static final int scrollbarStyle=0x7f01001c;
        public static final int isScrollContainer=0x7f01001d;
        public static final int fadeScrollbars=0x7f01001e;
        public static final int scrollbarFadeDuration=0x7f01001f;
        public static final int scrollbarDefaultDelayBeforeFade=0x7f010020;
        public static final int scrollbarSize=0x7f010021;
        public static final int scrollbarThumbHorizontal=0x7f010022;
        public static final int scrollbarThumbVertical=0x7f010023;
        public static final int scrollbarTrackHorizontal=0x7f010024;
        public static final int scrollbarTrackVertical=0x7f010025;
        public static final int scrollbarAlwaysDrawHorizontalTrack=0x7f010026;
        public static final int scrollbarAlwaysDrawVerticalTrack=0x7f010027;
        public static final int fadingEdge=0x7f010028;
        public static final int requiresFadingEdge=0x7f010029;
        public static final int fadingEdgeLength=0x7f01002a;
        public static final int nextFocusLeft=0x7f01002b;
        public static final int nextFocusRight=0x7f01002c;
        public static final int nextFocusUp=0x7f01002d;
        public static final int nextFocusDown=0x7f01002e;
        public static final int nextFocusForward=0x7f01002f;
        public static final int clickable=0x7f010030;
        public static final int longClickable=0x7f010031;
        public static final int saveEnabled=0x7f010032;
        public static final int filterTouchesWhenObscured=0x7f010033;
        public static final int drawingCacheQuality=0x7f010034;
        public static final int keepScreenOn=0x7f010035;
        public static final int duplicateParentState=0x7f010036;
        public static final int minHeight=0x7f010037;
        public static final int minWidth=0x7f010038;
        public static final int soundEffectsEnabled=0x7f010039;
        public static final int hapticFeedbackEnabled=0x7f01003a;
        public static final int contentDescription=0x7f01003b;
        public static final int onClick=0x7f01003c;
        public static final int overScrollMode=0x7f01003d;
        public static final int alpha=0x7f01003e;
        public static final int translationX=0x7f01003f;
        public static final int translationY=0x7f010040;
        public static final int transformPivotX=0x7f010041;
        public static final int transformPivotY=0x7f010042;
        public static final int rotation=0x7f010043;
        public static final int rotationX=0x7f010044;
        public static final int rotationY=0x7f010045;
        public static final int scaleX=0x7f010046;
        public static final int scaleY=0x7f010047;
        public static final int verticalScrollbarPosition=0x7f010048;
        public static final int layerType=0x7f010049;
        public static final int layoutDirection=0x7f01004a;
        public static final int textDirection=0x7f01004b;
        public static final int textAlignment=0x7f01004c;
        public static final int importantForAccessibility=0x7f01004d;
        public static final int accessibilityFocusable=0x7f01004e;
        public static final int animateLayoutChanges=0x7f01004f;
        public static final int clipChildren=0x7f010050;
        public static final int clipToPadding=0x7f010051;
        public static final int layoutAnimation=0x7f010052;
        public static final int animationCache=0x7f010053;
        public static final int persistentDrawingCache=0x7f010054;
        public static final int alwaysDrawnWithCache=0x7f010055;
        public static final int addStatesFromChildren=0x7f010056;
        public static final int descendantFocusability=0x7f010057;
        public static final int splitMotionEvents=0x7f010058;
        /**  When set to true, indicates that the list will be drawn on top
                   of the selector instead of behind it when focused and touched.
         */
        public static final int drawSelectorOnTop=0x7f01005a;
        /**  When set to stack, indicates that the first item will appear
                   on the bottom and the last item on the top. This attribute
                   may affect the content's gravity if the disesptch requires
                   it (for instance, when the list is not as tall as its parent
                   or does not display enough items to fill its parent.)
         */
        public static final int stackFromBottom=0x7f01005b;
        /**  When set to true, switches between scrolling and cache drawing
                   mode is handled automatically by the list.
         */
        public static final int scrollingCache=0x7f01005c;
        public static final int textFilterEnabled=0x7f01005d;
        public static final int transcriptMode=0x7f01005e;
        public static final int cacheColorHint=0x7f01005f;
        public static final int fastScrollEnabled=0x7f010060;
        public static final int smoothScrollbar=0x7f010061;
        public static final int choiceMode=0x7f010062;
        public static final int fastScrollAlwaysVisible=0x7f010063;
        public static final int dividerHeight=0x7f010064;
        public static final int headerDividersEnabled=0x7f010065;
        public static final int footerDividersEnabled=0x7f010066;
        public static final int overScrollHeader=0x7f010067;
        public static final int overScrollFooter=0x7f010068;
        public static final int vpiCirclePageIndicatorStyle=0x7f010000;
        public static final int vpiIconPageIndicatorStyle=0x7f010001;
        public static final int vpiLinePageIndicatorStyle=0x7f010002;
        public static final int vpiTitlePageIndicatorStyle=0x7f010003;
        public static final int vpiTabPageIndicatorStyle=0x7f010004;
        public static final int vpiUnderlinePageIndicatorStyle=0x7f010005;
    }
    public static final class color {
        public static final int black=0x7f050004;
        public static final int clear_seletor=0x7f050026;
        public static final int color_1=0x7f050008;
        public static final int color_10=0x7f050013;
        public static final int color_2=0x7f050009;
        public static final int color_28=0x7f050010;
        public static final int color_3=0x7f05000a;
        public static final int color_4=0x7f05000b;
        public static final int color_5=0x7f05000c;
        public static final int color_6=0x7f05000d;
        public static final int color_7=0x7f05000e;
        public static final int color_8=0x7f05000f;
        public static final int color_9=0x7f050012;
        public static final int color_pre=0x7f050011;
        public static final int corner15_leftbottom_selector=0x7f050027;
        public static final int corner15_rightbottom_selector=0x7f050028;
        public static final int corner15_selector=0x7f050029;
        public static final int corner15_top_left_right_selector=0x7f05002a;
        public static final int corner45_selector=0x7f05002b;
        public static final int listview_divider=0x7f05002c;
        public static final int listview_divider_no_inset=0x7f05002d;
        public static final int normal_gray_pressed_white=0x7f05002e;
        public static final int orange=0x7f050006;
        public static final int red=0x7f050005;
        public static final int shopcart_bg=0x7f050014;
        public static final int tab_indicator_text_normal=0x7f050007;
        public static final int total_text_price=0x7f050015;
        public static final int trans_60_blcak=0x7f050002;
        public static final int trans_b200=0x7f050001;
        public static final int transparent=0x7f050000;
        public static final int white=0x7f050003;
    }
    public static final class dimen {
        public static final int button_height=0x7f06001f;
        public static final int button_min_height=0x7f060023;
        public static final int button_min_width=0x7f060024;
        public static final int button_min_width_100=0x7f060025;
        public static final int drawablePadding_10dp=0x7f060021;
        public static final int drawablePadding_5dp=0x7f060022;
        public static final int head_height=0x7f060000;
        public static final int height_30=0x7f060003;
        public static final int height_35=0x7f060002;
        public static final int height_40=0x7f060001;
        public static final int inset=0x7f060017;
        public static final int list_divider_height_10dp=0x7f06001c;
        public static final int margin_10dp=0x7f060012;
        public static final int margin_12dp=0x7f060013;
        public static final int margin_16dp=0x7f060014;
        public static final int margin_18dp=0x7f060015;
        public static final int margin_20dp=0x7f060016;
        public static final int margin_2dp=0x7f06000e;
        public static final int margin_4dp=0x7f06000f;
        public static final int margin_50dp=0x7f06000d;
        public static final int margin_6dp=0x7f060010;
        public static final int margin_8dp=0x7f060011;
        public static final int padding_10dp=0x7f060008;
        public static final int padding_12dp=0x7f060009;
        public static final int padding_16dp=0x7f06000a;
        public static final int padding_18dp=0x7f06000b;
        public static final int padding_20dp=0x7f06000c;
        public static final int padding_2dp=0x7f060004;
        public static final int padding_3dp=0x7f060020;
        public static final int padding_4dp=0x7f060005;
        public static final int padding_6dp=0x7f060006;
        public static final int padding_8dp=0x7f060007;
        public static final int space=0x7f06001d;
        public static final int space_double=0x7f06001e;
        public static final int textsize16sp=0x7f060027;
        public static final int textsize_t1=0x7f060018;
        public static final int textsize_t2=0x7f060019;
        public static final int textsize_t3=0x7f06001a;
        public static final int textsize_t4=0x7f06001b;
    }
    public static final class drawable {
        public static final int ad_bg=0x7f020000;
        public static final int add_and_sub_view_shape=0x7f020001;
        public static final int add_delete_ico=0x7f020002;
        public static final int add_delete_ico_pre=0x7f020003;
        public static final int address_list_bg=0x7f020004;
        public static final int arrow=0x7f020005;
        public static final int arrow_up=0x7f020006;
        public static final int auth_cb=0x7f020007;
        public static final int auth_follow_bg=0x7f020008;
        public static final int auth_follow_cb_chd=0x7f020009;
        public static final int auth_follow_cb_unc=0x7f02000a;
        public static final int auth_title_back=0x7f02000b;
        public static final int back_ico=0x7f02000c;
        public static final int back_ico_pre=0x7f02000d;
        public static final int back_selector=0x7f02000e;
        public static final int barcode=0x7f02000f;
        public static final int bg=0x7f020010;
        public static final int bg_all=0x7f020011;
        public static final int btn_back=0x7f020012;
        public static final int btn_back_nor=0x7f020013;
        public static final int btn_back_pre=0x7f020014;
        public static final int btn_cancel_back=0x7f020015;
        public static final int cb_checked=0x7f020016;
        public static final int cb_drw=0x7f020017;
        public static final int cb_uncheck=0x7f020018;
        public static final int checkbox_selector=0x7f020019;
        public static final int choice_ico=0x7f02001a;
        public static final int choice_ico_pre=0x7f02001b;
        public static final int choice_login_plat=0x7f02001c;
        public static final int clear_history_bg=0x7f02001d;
        public static final int clear_history_bg_pre=0x7f02001e;
        public static final int clear_history_bg_selector=0x7f02001f;
        public static final int comment_head_sculpture=0x7f020020;
        public static final int comment_number=0x7f020021;
        public static final int comment_write_selector=0x7f020022;
        public static final int contact_bg=0x7f020023;
        public static final int contact_ico=0x7f020024;
        public static final int custom_tab_indicator_selector=0x7f020026;
        public static final int delete_bg=0x7f020027;
        public static final int delete_bg_pre=0x7f020028;
        public static final int delete_bg_selector=0x7f020029;
        public static final int delete_ico=0x7f02002a;
        public static final int delete_ico_selector=0x7f02002b;
        public static final int details_add_shopping_ico=0x7f02002c;
        public static final int details_add_shopping_ico_selector=0x7f02002d;
        public static final int details_add_shopping_pre=0x7f02002e;
        public static final int edit_bg=0x7f020036;
        public static final int edit_ico=0x7f020037;
        public static final int edit_ico_pre=0x7f020038;
        public static final int edit_ico_selector=0x7f020039;
        public static final int edittext_back=0x7f02003a;
        public static final int feed_back_bg=0x7f02003b;
        public static final int feedback_bg=0x7f02003c;
        public static final int foot_bar_bg=0x7f02003d;
        public static final int foot_bg=0x7f02003e;
        public static final int foot_collection_ico=0x7f02003f;
        public static final int foot_collection_ico_pre=0x7f020040;
        public static final int foot_collection_ico_selector=0x7f020041;
        public static final int foot_collectioned_ico=0x7f020042;
        public static final int foot_collectioned_ico_selector=0x7f020043;
        public static final int foot_comment_ico_selector=0x7f020044;
        public static final int foot_nav_bg=0x7f020045;
        public static final int foot_nav_second_bg=0x7f020046;
        public static final int foot_review_ico=0x7f020047;
        public static final int foot_review_ico_pre=0x7f020048;
        public static final int foot_share_ico=0x7f020049;
        public static final int foot_share_ico_pre=0x7f02004a;
        public static final int foot_share_ico_selector=0x7f02004b;
        public static final int fuk_bg=0x7f02004c;
        public static final int fuk_bg_pre=0x7f02004d;
        public static final int go_ico=0x7f02004e;
        public static final int gray_point=0x7f02004f;
        public static final int head_bg=0x7f020050;
        public static final int head_button_bg=0x7f020051;
        public static final int head_button_bg_pre=0x7f020052;
        public static final int head_button_selector=0x7f020053;
        public static final int head_seach_bg=0x7f020054;
        public static final int head_search_ico=0x7f020055;
        public static final int head_search_ico_pre=0x7f020056;
        public static final int head_search_ico_selector=0x7f020057;
        public static final int head_shopping_ico=0x7f020058;
        public static final int head_shopping_ico_pre=0x7f020059;
        public static final int head_shopping_ico_selector=0x7f02005a;
        public static final int head_write_ico=0x7f02005b;
        public static final int head_write_ico_b=0x7f02005c;
        public static final int head_write_ico_pre=0x7f02005d;
        public static final int home_love=0x7f02005e;
        public static final int home_more=0x7f02005f;
        public static final int home_personal=0x7f020060;
        public static final int home_setting=0x7f020061;
        public static final int ic_launcher=0x7f020062;
        public static final int image_progress=0x7f020063;
        public static final int img_cancel=0x7f020064;
        public static final int img_show_bg=0x7f020065;
        public static final int leave_message_bg=0x7f020066;
        public static final int list_item_bg_selector=0x7f020068;
        public static final int list_item_first_normal=0x7f020069;
        public static final int list_item_last_normal=0x7f02006a;
        public static final int list_item_middle_normal=0x7f02006b;
        public static final int list_item_single_normal=0x7f02006c;
        public static final int list_normal_bg=0x7f02006d;
        public static final int list_trigger_bg=0x7f02006e;
        public static final int listview_selector=0x7f02006f;
        public static final int loading=0x7f020070;
        public static final int login_but_bg=0x7f020073;
        public static final int login_but_bg_pre=0x7f020074;
        public static final int login_qq=0x7f020075;
        public static final int login_registration=0x7f020077;
        public static final int login_registration_pre=0x7f020078;
        public static final int login_tx=0x7f020079;
        public static final int login_xl=0x7f02007a;
        public static final int logo_qq=0x7f02007b;
        public static final int logo_qzone=0x7f02007c;
        public static final int logo_sinaweibo=0x7f02007d;
        public static final int logo_tencentweibo=0x7f02007e;
        public static final int logo_wechat=0x7f02007f;
        public static final int logo_wechatmoments=0x7f020080;
        public static final int more_bg=0x7f020081;
        public static final int more_bg_pre=0x7f020082;
        public static final int more_selector=0x7f020083;
        public static final int nav_bg=0x7f020084;
        public static final int nav_foot_bg=0x7f020085;
        public static final int not_logged_but=0x7f020087;
        public static final int not_logged_but_pre=0x7f020088;
        public static final int null_selector=0x7f020089;
        public static final int orange_conner_selector=0x7f02008a;
        public static final int order_form_ico=0x7f02008b;
        public static final int pay_btn_selector=0x7f02008c;
        public static final int people=0x7f02008d;
        public static final int personal_comment_ico=0x7f02008e;
        public static final int personal_love_ico=0x7f02008f;
        public static final int personal_password_ico=0x7f020090;
        public static final int pic=0x7f020091;
        public static final int pin=0x7f020092;
        public static final int pointer=0x7f020093;
        public static final int popup_window_shape=0x7f020095;
        public static final int product_big_star_ico=0x7f020096;
        public static final int product_big_star_ico_pre=0x7f020097;
        public static final int product_details_shop_bg=0x7f020098;
        public static final int product_details_shop_bg_pre=0x7f020099;
        public static final int product_list_shop_bg=0x7f02009b;
        public static final int product_list_shop_bg_pre=0x7f02009c;
        public static final int product_sm_star_ico=0x7f02009e;
        public static final int product_sm_star_ico_pre=0x7f02009f;
        public static final int product_write_star_ico=0x7f0200a0;
        public static final int product_write_star_ico_pre=0x7f0200a1;
        public static final int qr_code_ico=0x7f0200a2;
        public static final int ratingbar_big_selector=0x7f0200a3;
        public static final int ratingbar_small_selector=0x7f0200a4;
        public static final int ratingbar_white_selector=0x7f0200a5;
        public static final int register_but_bg=0x7f0200aa;
        public static final int register_but_bg_pre=0x7f0200ab;
        public static final int remember_ico=0x7f0200ad;
        public static final int remember_ico_pre=0x7f0200ae;
        public static final int request_again_btn_bg_selector=0x7f0200af;
        public static final int scan_ico=0x7f0200b0;
        public static final int search_box_ico_clean=0x7f0200b1;
        public static final int search_box_ico_search=0x7f0200b2;
        public static final int search_history_list_ico=0x7f0200b3;
        public static final int search_selector=0x7f0200b4;
        public static final int settle_accounts_bg=0x7f0200b5;
        public static final int settle_accounts_bg_pre=0x7f0200b6;
        public static final int settle_accounts_bg_selector=0x7f0200b7;
        public static final int share_vp_back=0x7f0200b8;
        public static final int shopcart_check_selector=0x7f0200b9;
        public static final int shopping_choice_ico=0x7f0200ba;
        public static final int shopping_choice_ico_pre=0x7f0200bb;
        public static final int shopping_foot_bg=0x7f0200bc;
        public static final int shopping_number_bg=0x7f0200bd;
        public static final int sidebar_titlt_back=0x7f0200be;
        public static final int sign_out=0x7f0200bf;
        public static final int sign_out_pre=0x7f0200c0;
        public static final int sliding_menu_right_shadow=0x7f0200c1;
        public static final int sort_bg=0x7f0200c2;
        public static final int sort_name_bg=0x7f0200c3;
        public static final int ssdk_auth_title_back=0x7f0200c4;
        public static final int ssdk_back_arr=0x7f0200c5;
        public static final int ssdk_logo=0x7f0200c6;
        public static final int ssdk_oks_ptr_ptr=0x7f0200c7;
        public static final int ssdk_oks_shake_to_share_back=0x7f0200c8;
        public static final int ssdk_oks_yaoyiyao=0x7f0200c9;
        public static final int ssdk_title_div=0x7f0200ca;
        public static final int title_back=0x7f0200cc;
        public static final int title_shadow=0x7f0200ce;
        public static final int transparent_bg=0x7f0200cf;
        public static final int white_point=0x7f0200d0;
    }
    public static final class id {
        public static final int address_format=0x7f070056;
        public static final int afterDescendants=0x7f070083;
        public static final int all=0x7f070081;
        public static final int always=0x7f070069;
        public static final int alwaysScroll=0x7f070087;
        public static final int animation=0x7f07007f;
        public static final int anyRtl=0x7f070076;
        public static final int auto=0x7f070066;
        public static final int beforeDescendants=0x7f070082;
        public static final int blocksDescendants=0x7f070084;
        public static final int btnComments=0x7f070020;
        public static final int btnShareCancle=0x7f070044;
        public static final int cancel=0x7f07003b;
        public static final int center=0x7f07007a;
        public static final int checkbox=0x7f070010;
        public static final int clear_cache=0x7f07003a;
        public static final int clear_history=0x7f07003c;
        public static final int collect=0x7f070043;
        public static final int collect_linear=0x7f07005a;
        public static final int comment=0x7f070041;
        public static final int comment_desc=0x7f07002c;
        public static final int comment_photo=0x7f07002d;
        public static final int comment_rate=0x7f07002b;
        public static final int comment_time=0x7f07002a;
        public static final int comment_username=0x7f070029;
        public static final int contact_format=0x7f070054;
        public static final int contentLy=0x7f07001b;
        public static final int content_view=0x7f07000a;
        public static final int defaultPosition=0x7f07006c;
        public static final int delete=0x7f07000e;
        public static final int delete_bar=0x7f07000f;
        public static final int disabled=0x7f070085;
        public static final int ed_comment=0x7f070028;
        public static final int empty=0x7f070000;
        public static final int errLy=0x7f07001a;
        public static final int errTv=0x7f07001c;
        public static final int feedback_clear=0x7f070038;
        public static final int feedback_commit=0x7f070039;
        public static final int feedback_contact_edit=0x7f070037;
        public static final int feedback_edit=0x7f070036;
        public static final int firstStrong=0x7f070075;
        public static final int gone=0x7f07005e;
        public static final int gravity=0x7f070077;
        public static final int gridShare=0x7f070045;
        public static final int gridview=0x7f07001f;
        public static final int gridview_more=0x7f07003f;
        public static final int hardware=0x7f070070;
        public static final int head=0x7f0700f2;
        public static final int head_back=0x7f070002;
        public static final int head_container=0x7f070001;
        public static final int head_num=0x7f070003;
        public static final int head_right_one=0x7f070005;
        public static final int head_right_one_ibt=0x7f070006;
        public static final int head_right_one_tv=0x7f070007;
        public static final int head_right_two=0x7f070008;
        public static final int head_title=0x7f070004;
        public static final int high=0x7f070068;
        public static final int hint_text=0x7f07001e;
        public static final int horizon=0x7f0700f5;
        public static final int horizontal=0x7f070060;
        public static final int ifContentScrolls=0x7f07006a;
        public static final int imageview=0x7f070011;
        public static final int indicator=0x7f07000c;
        public static final int inherit=0x7f070073;
        public static final int insideInset=0x7f070063;
        public static final int insideOverlay=0x7f070062;
        public static final int invisible=0x7f07005d;
        public static final int jpush_title_tv=0x7f070106;
        public static final int left=0x7f07006d;
        public static final int line1=0x7f07005b;
        public static final int linear=0x7f07003d;
        public static final int list_comments=0x7f070027;
        public static final int listview=0x7f070026;
        public static final int ll_comment_top=0x7f070021;
        public static final int loadingLy=0x7f070019;
        public static final int locale=0x7f070074;
        public static final int low=0x7f070067;
        public static final int ltr=0x7f070071;
        public static final int message=0x7f0700f4;
        public static final int multipleChoice=0x7f070089;
        public static final int multipleChoiceModal=0x7f07008a;
        public static final int negative=0x7f0700f6;
        public static final int never=0x7f07006b;
        public static final int no=0x7f07007e;
        public static final int none=0x7f07005f;
        public static final int normal=0x7f070086;
        public static final int order_list=0x7f070047;
        public static final int order_more=0x7f070053;
        public static final int order_no=0x7f070049;
        public static final int order_pay=0x7f070052;
        public static final int order_status=0x7f07004a;
        public static final int order_time=0x7f070058;
        public static final int outsideInset=0x7f070065;
        public static final int outsideOverlay=0x7f070064;
        public static final int phone_format=0x7f070055;
        public static final int positive=0x7f0700f8;
        public static final int product_desc=0x7f07004d;
        public static final int product_img=0x7f07004b;
        public static final int product_list=0x7f070048;
        public static final int product_name=0x7f07004c;
        public static final int product_num=0x7f070050;
        public static final int product_price=0x7f07004e;
        public static final int product_total_num=0x7f070051;
        public static final int product_total_price=0x7f07004f;
        public static final int ptr_id_header=0x7f07011c;
        public static final int ptr_id_image=0x7f07011d;
        public static final int ptr_id_last_updated=0x7f070121;
        public static final int ptr_id_spinner=0x7f07011e;
        public static final int ptr_id_text=0x7f070120;
        public static final int ptr_id_textwrapper=0x7f07011f;
        public static final int pull_to_load_image=0x7f070113;
        public static final int pull_to_load_progress=0x7f070112;
        public static final int pull_to_load_text=0x7f070114;
        public static final int pull_to_refresh_footer=0x7f070111;
        public static final int pull_to_refresh_header=0x7f070115;
        public static final int pull_to_refresh_image=0x7f070117;
        public static final int pull_to_refresh_progress=0x7f070116;
        public static final int pull_to_refresh_text=0x7f070118;
        public static final int pull_to_refresh_updated_at=0x7f070119;
        public static final int rb_comment_rating=0x7f070023;
        public static final int real_pay_text=0x7f070057;
        public static final int refresh_view=0x7f070025;
        public static final int request_again=0x7f07001d;
        public static final int right=0x7f07006e;
        public static final int rtl=0x7f070072;
        public static final int scrolling=0x7f070080;
        public static final int setting_about=0x7f07002e;
        public static final int setting_about_author=0x7f070035;
        public static final int setting_about_version=0x7f070034;
        public static final int setting_app_download=0x7f070031;
        public static final int setting_app_share=0x7f070030;
        public static final int setting_clear_cache=0x7f070033;
        public static final int setting_feedback=0x7f070032;
        public static final int setting_version=0x7f07002f;
        public static final int share=0x7f070042;
        public static final int singleChoice=0x7f070088;
        public static final int software=0x7f07006f;
        public static final int tab_linear=0x7f07000b;
        public static final int textEnd=0x7f070079;
        public static final int textStart=0x7f070078;
        public static final int title=0x7f07008e;
        public static final int tvShare=0x7f070046;
        public static final int tv_add_shop=0x7f070016;
        public static final int tv_comment_evaluation=0x7f070022;
        public static final int tv_comment_num=0x7f070015;
        public static final int tv_comment_rating_num=0x7f070024;
        public static final int tv_desc=0x7f070013;
        public static final int tv_loading_text=0x7f070059;
        public static final int tv_more=0x7f07003e;
        public static final int tv_more_img=0x7f070040;
        public static final int tv_price=0x7f070014;
        public static final int tv_source=0x7f070017;
        public static final int tv_time=0x7f070018;
        public static final int tv_title=0x7f070012;
        public static final int verti=0x7f0700f7;
        public static final int vertical=0x7f070061;
        public static final int view0=0x7f0700f3;
        public static final int viewEnd=0x7f07007c;
        public static final int viewStart=0x7f07007b;
        public static final int view_pager=0x7f07000d;
        public static final int visible=0x7f07005c;
        public static final int webview=0x7f070009;
        public static final int yes=0x7f07007d;
    }
    public static final class layout {
        public static final int base_view=0x7f030009;
        public static final int clear_history=0x7f03000b;
        public static final int comment_edit=0x7f03000c;
        public static final int comments=0x7f03000d;
        public static final int comments_item=0x7f03000e;
        public static final int custom_dialog_view=0x7f030013;
        public static final int detail_foot=0x7f030017;
        public static final int empty=0x7f030019;
        public static final int err=0x7f03001a;
        public static final int foot_bar=0x7f030023;
        public static final int jspush_detail=0x7f030025;
        public static final int line_h_match=0x7f030026;
        public static final int load=0x7f030027;
        public static final int refresh_footer=0x7f030039;
        public static final int refresh_header=0x7f03003a;
        public static final int search_keyword_list_item=0x7f03003c;
        public static final int wall_header=0x7f030045;
        public static final int webview=0x7f030046;
    }
    public static final class string {
        public static final int about=0x7f080061;
        public static final int add=0x7f08003d;
        public static final int add_order_failure=0x7f080033;
        public static final int add_order_successed=0x7f080032;
        public static final int add_shop=0x7f080039;
        public static final int add_success=0x7f08001e;
        public static final int add_to_cart=0x7f080021;
        public static final int address=0x7f0800ed;
        public static final int address_add=0x7f0800c8;
        public static final int address_delete=0x7f0800c7;
        public static final int address_delete_cancel=0x7f0800cd;
        public static final int address_delete_hint=0x7f0800cb;
        public static final int address_delete_sure=0x7f0800cc;
        public static final int address_edit=0x7f0800c6;
        public static final int address_format=0x7f0800e6;
        public static final int address_save=0x7f0800c9;
        public static final int address_title=0x7f0800c3;
        public static final int address_update=0x7f0800ca;
        public static final int all_seller=0x7f08010a;
        public static final int api_url=0x7f0800f3;
        public static final int app_author=0x7f08006a;
        public static final int app_download=0x7f080065;
        public static final int app_download_desc=0x7f08006b;
        public static final int app_id=0x7f0800f2;
        public static final int app_name=0x7f080000;
        public static final int app_share=0x7f080064;
        public static final int app_version=0x7f080069;
        public static final int article_detail=0x7f0800eb;
        public static final int authoriz_faile=0x7f080099;
        public static final int authorizeing=0x7f080098;
        public static final int cache_clear_success=0x7f080078;
        public static final int cache_no=0x7f080079;
        public static final int cancel=0x7f080047;
        public static final int cancel_check_all=0x7f080020;
        public static final int check_all=0x7f08001d;
        public static final int clear_cache=0x7f080066;
        public static final int clear_cache_tip=0x7f080067;
        public static final int clear_history=0x7f080046;
        public static final int clear_history_failure=0x7f08004b;
        public static final int closest_to_me=0x7f08010b;
        public static final int collect=0x7f080043;
        public static final int comfirm=0x7f080006;
        public static final int comment=0x7f080041;
        public static final int comment_commit=0x7f080054;
        public static final int comment_committing=0x7f08004f;
        public static final int comment_evaluation=0x7f080050;
        public static final int comment_fail=0x7f080056;
        public static final int comment_hint=0x7f080052;
        public static final int comment_list=0x7f080057;
        public static final int comment_num=0x7f080038;
        public static final int comment_success=0x7f080055;
        public static final int comment_value=0x7f080051;
        public static final int complete=0x7f08003a;
        public static final int confirm_order=0x7f080027;
        public static final int contact_format=0x7f0800e4;
        public static final int contact_no_exit=0x7f080074;
        public static final int contact_no_null=0x7f080073;
        public static final int data_pattern=0x7f0800ec;
        public static final int default_address=0x7f0800c5;
        public static final int delete=0x7f08001c;
        public static final int delete_all_checked_msg=0x7f080040;
        public static final int delete_product_msg=0x7f08003f;
        public static final int distance_format=0x7f080106;
        public static final int edit=0x7f080049;
        public static final int empty=0x7f08001b;
        public static final int error_version=0x7f080060;
        public static final int exit=0x7f080003;
        public static final int exit_format=0x7f080002;
        public static final int fav_add=0x7f080009;
        public static final int fav_article=0x7f08000d;
        public static final int fav_del=0x7f08000a;
        public static final int fav_error=0x7f080008;
        public static final int fav_photo=0x7f08000c;
        public static final int fav_video=0x7f08000b;
        public static final int feedback=0x7f080068;
        public static final int feedback_clear=0x7f080070;
        public static final int feedback_commit=0x7f080071;
        public static final int feedback_contact=0x7f08006e;
        public static final int feedback_contact_hint=0x7f08006f;
        public static final int feedback_fail=0x7f080077;
        public static final int feedback_limit_tip=0x7f080075;
        public static final int feedback_no_null=0x7f080072;
        public static final int feedback_success=0x7f080076;
        public static final int feedback_yours=0x7f08006c;
        public static final int feedback_yours_hint=0x7f08006d;
        public static final int finish=0x7f0800f5;
        public static final int format_address=0x7f08002d;
        public static final int format_commNum=0x7f080024;
        public static final int format_contact=0x7f08002c;
        public static final int format_contacts=0x7f0800ee;
        public static final int format_new_price=0x7f080022;
        public static final int format_old_price=0x7f080023;
        public static final int format_phone_num=0x7f0800ef;
        public static final int format_recipients=0x7f08002b;
        public static final int format_total_discount_price=0x7f080030;
        public static final int format_total_market_price=0x7f08002f;
        public static final int format_total_num=0x7f08002e;
        public static final int had_dded=0x7f08001f;
        public static final int has_type_no_data=0x7f080104;
        public static final int hint_password=0x7f08007e;
        public static final int hint_username=0x7f08007d;
        public static final int last_page=0x7f080059;
        public static final int leave_msg=0x7f080029;
        public static final int list_friends=0x7f0800fb;
        public static final int list_no_data=0x7f08005a;
        public static final int load_data_failure=0x7f080109;
        public static final int loading=0x7f080001;
        public static final int locaction_failure=0x7f080108;
        public static final int location_msg=0x7f080107;
        public static final int login=0x7f080080;
        public static final int login_failed=0x7f08008a;
        public static final int login_msg=0x7f08007f;
        public static final int login_plat=0x7f080084;
        public static final int login_regist=0x7f080081;
        public static final int login_regist_hint=0x7f080082;
        public static final int logining=0x7f080089;
        public static final int logout=0x7f08008c;
        public static final int look_more=0x7f0800df;
        public static final int member=0x7f08008e;
        public static final int member_info=0x7f08008d;
        public static final int member_info_address=0x7f0800b7;
        public static final int member_info_cancel=0x7f0800b9;
        public static final int member_info_commit=0x7f0800b8;
        public static final int member_info_nick=0x7f0800b6;
        public static final int member_info_nick_hint_title=0x7f0800bb;
        public static final int member_info_nick_message=0x7f0800bc;
        public static final int member_info_phone_banding=0x7f0800c2;
        public static final int member_info_phone_banding_cancel=0x7f0800be;
        public static final int member_info_phone_banding_cancel_ing=0x7f0800c0;
        public static final int member_info_phone_banding_comimt=0x7f0800bf;
        public static final int member_info_phone_banding_comimt_ing=0x7f0800c1;
        public static final int member_info_phone_commit=0x7f0800ba;
        public static final int member_info_photo=0x7f0800b4;
        public static final int member_info_photo_message=0x7f0800bd;
        public static final int member_info_username=0x7f0800b5;
        public static final int member_login_QQ=0x7f080091;
        public static final int member_login_authroiz_false=0x7f080095;
        public static final int member_login_authroiz_hint=0x7f080096;
        public static final int member_login_authroiz_true=0x7f080094;
        public static final int member_login_password_hint=0x7f080090;
        public static final int member_login_sina=0x7f080092;
        public static final int member_login_tencent=0x7f080093;
        public static final int member_login_username_hint=0x7f08008f;
        public static final int member_modify_password=0x7f080097;
        public static final int modify=0x7f0800b2;
        public static final int modify_confirm_new_pass=0x7f0800af;
        public static final int modify_confirm_new_pass_hint=0x7f0800b0;
        public static final int modify_confirm_pass_true=0x7f0800b1;
        public static final int modify_new_pass=0x7f0800ad;
        public static final int modify_new_pass_hint=0x7f0800ae;
        public static final int modify_old_pass=0x7f0800ab;
        public static final int modify_old_pass_hint=0x7f0800ac;
        public static final int modifying=0x7f0800b3;
        public static final int more=0x7f080011;
        public static final int msg_is_dial=0x7f08007a;
        public static final int msg_remove_authorize=0x7f08009a;
        public static final int msg_remove_cancel=0x7f08009c;
        public static final int msg_remove_commit=0x7f08009b;
        public static final int multi_share=0x7f0800f8;
        public static final int my_favorite=0x7f08000f;
        public static final int my_order=0x7f08008b;
        public static final int nav_member=0x7f08000e;
        public static final int nav_setting=0x7f080010;
        public static final int new_version=0x7f08005f;
        public static final int no_network=0x7f08005b;
        public static final int notification=0x7f080007;
        public static final int number=0x7f0800dd;
        public static final int order_all=0x7f0800d7;
        public static final int order_cancel=0x7f0800e0;
        public static final int order_cancel_msg=0x7f0800ea;
        public static final int order_close=0x7f0800db;
        public static final int order_delete=0x7f0800e1;
        public static final int order_delete_msg=0x7f0800e9;
        public static final int order_detail=0x7f0800e3;
        public static final int order_no=0x7f0800dc;
        public static final int order_operate_msg=0x7f0800e2;
        public static final int order_payed=0x7f0800d8;
        public static final int order_time=0x7f0800e8;
        public static final int order_unpayed=0x7f0800d9;
        public static final int order_wait_pay=0x7f0800da;
        public static final int password=0x7f08007c;
        public static final int pay=0x7f080028;
        public static final int phone_format=0x7f0800e5;
        public static final int phone_num=0x7f0800f0;
        public static final int please_add_product_to_shopcart=0x7f080025;
        public static final int please_choose_one=0x7f080026;
        public static final int please_fill_recipients_msg=0x7f08002a;
        public static final int please_input_keyword=0x7f08004a;
        public static final int please_login=0x7f080031;
        public static final int post_cancel=0x7f080005;
        public static final int post_delete=0x7f080004;
        public static final int product_detail=0x7f08004d;
        public static final int product_list=0x7f08004c;
        public static final int progress_message=0x7f08005d;
        public static final int progress_version=0x7f08005e;
        public static final int pull_to_refresh=0x7f080019;
        public static final int pull_to_refresh_footer_pull_label=0x7f080016;
        public static final int pull_to_refresh_footer_refreshing_label=0x7f080017;
        public static final int pull_to_refresh_footer_release_label=0x7f080015;
        public static final int pull_to_refresh_pull_label=0x7f080012;
        public static final int pull_to_refresh_refreshing_label=0x7f080014;
        public static final int pull_to_refresh_release_label=0x7f080013;
        public static final int qq_client_inavailable=0x7f080101;
        public static final int qq_plat=0x7f080086;
        public static final int reach_max=0x7f0800d6;
        public static final int read_pay_text=0x7f0800e7;
        public static final int receive_address=0x7f0800d0;
        public static final int receive_address_hint=0x7f0800d4;
        public static final int receive_people=0x7f0800ce;
        public static final int receive_people_hint=0x7f0800d3;
        public static final int receive_phone=0x7f0800cf;
        public static final int receive_phone_hint=0x7f0800d2;
        public static final int receive_zip=0x7f0800d1;
        public static final int receive_zip_hint=0x7f0800d5;
        public static final int refreshing=0x7f080018;
        public static final int regist_failed=0x7f0800aa;
        public static final int register=0x7f0800a9;
        public static final int register_btn=0x7f0800a8;
        public static final int register_confirm_pass_true=0x7f0800a7;
        public static final int register_new=0x7f080083;
        public static final int register_nick=0x7f0800a1;
        public static final int register_nick_hint=0x7f0800a2;
        public static final int register_password=0x7f0800a3;
        public static final int register_password_hint=0x7f0800a4;
        public static final int register_phone=0x7f08009d;
        public static final int register_phone_hint=0x7f08009e;
        public static final int register_repassword=0x7f0800a5;
        public static final int register_repassword_hint=0x7f0800a6;
        public static final int register_username=0x7f08009f;
        public static final int register_username_hint=0x7f0800a0;
        public static final int release_to_refresh=0x7f08001a;
        public static final int remember_password=0x7f080085;
        public static final int request_again=0x7f08005c;
        public static final int request_failed=0x7f0800c4;
        public static final int request_failure=0x7f080058;
        public static final int search=0x7f080044;
        public static final int seller_detail=0x7f080105;
        public static final int server_url=0x7f0800f4;
        public static final int settle_accounts=0x7f080037;
        public static final int share=0x7f080042;
        public static final int share_canceled=0x7f0800fa;
        public static final int share_completed=0x7f0800f9;
        public static final int share_failed=0x7f0800fc;
        public static final int share_to=0x7f0800f7;
        public static final int sharing=0x7f0800f6;
        public static final int shop_cart=0x7f08004e;
        public static final int shopcart_buyNum_format=0x7f08003c;
        public static final int shopcart_price_format=0x7f08003b;
        public static final int shopping_cart=0x7f080045;
        public static final int sina_plat=0x7f080087;
        public static final int sinaweibo=0x7f080102;
        public static final int sub=0x7f08003e;
        public static final int sure=0x7f080048;
        public static final int tencent_plat=0x7f080088;
        public static final int tencentweibo=0x7f080103;
        public static final int total=0x7f0800de;
        public static final int total_price_format=0x7f080035;
        public static final int total_price_format2=0x7f080036;
        public static final int total_text=0x7f080034;
        public static final int upgrade_new_version=0x7f080063;
        public static final int username=0x7f08007b;
        public static final int version=0x7f080062;
        public static final int video_detail=0x7f0800f1;
        public static final int website=0x7f0800fe;
        public static final int wechat_client_inavailable=0x7f080100;
        public static final int weibo_oauth_regiseter=0x7f0800fd;
        public static final int weibo_upload_content=0x7f0800ff;
        public static final int white_comment=0x7f080053;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        /**  Application theme.
         */
        public static final int AppTheme=0x7f090001;
        public static final int color_black_sp18=0x7f090002;
        public static final int CustomTabPageIndicator_Text=0x7f090004;
        public static final int TabPageIndicatorStyle=0x7f090003;
        public static final int color_white_sp20=0x7f090005;
        public static final int style_list_image_wh=0x7f090006;
        public static final int dialog=0x7f090007;
        public static final int ratingSmall=0x7f090008;
        public static final int ratingBig=0x7f090009;
        public static final int ratingWrite=0x7f09000a;
    }
    public static final class styleable {
        public static final int[] AbsListView={
            0x7f010059,
            0x7f01005a,
            0x7f01005b,
            0x7f01005c,
            0x7f01005d,
            0x7f01005e,
            0x7f01005f,
            0x7f010060,
            0x7f010061,
            0x7f010062,
            0x7f010063,
        };
        public static final int AbsListView_choiceMode=9;
        public static final int AbsListView_fastScrollAlwaysVisible=10;
        public static final int AbsListView_fastScrollEnabled=7;
        public static final int AbsListView_smoothScrollbar=8;
        public static final int AbsListView_cacheColorHint=6;
        public static final int AbsListView_transcriptMode=5;
        public static final int AbsListView_textFilterEnabled=4;
        public static final int AbsListView_scrollingCache=3;
        public static final int AbsListView_stackFromBottom=2;
        public static final int AbsListView_drawSelectorOnTop=1;
        public static final int AbsListView_listSelector=0;
        public static final int[] ViewGroup={
            0x7f01004f,
            0x7f010050,
            0x7f010051,
            0x7f010052,
            0x7f010053,
            0x7f010054,
            0x7f010055,
            0x7f010056,
            0x7f010057,
            0x7f010058,
        };
        public static final int ViewGroup_alwaysDrawnWithCache=6;
        public static final int ViewGroup_addStatesFromChildren=7;
        public static final int ViewGroup_clipChildren=1;
        public static final int ViewGroup_descendantFocusability=8;
        public static final int ViewGroup_clipToPadding=2;
        public static final int ViewGroup_layoutAnimation=3;
        public static final int ViewGroup_persistentDrawingCache=5;
        public static final int ViewGroup_animationCache=4;
        /**  Animation
         */
        public static final int ViewGroup_animateLayoutChanges=0;
        public static final int ViewGroup_splitMotionEvents=9;
        public static final int[] PinterestLikeAdapterView={
            0x7f010008,
            0x7f010009,
            0x7f01000a,
            0x7f01000b,
        };
        public static final int PinterestLikeAdapterView_plaColumnPaddingLeft=2;
        /**  Horizontal padding of the column layout
         */
        public static final int PinterestLikeAdapterView_plaColumnPaddingRight=3;
        public static final int PinterestLikeAdapterView_plaColumnNumber=0;
        public static final int PinterestLikeAdapterView_plaLandscapeColumnNumber=1;
        public static final int[] ListView={
            0x7f010064,
            0x7f010065,
            0x7f010066,
            0x7f010067,
            0x7f010068,
        };
        public static final int ListView_dividerHeight=0;
        /**  When set to false, the ListView will not draw the divider above
                   the header view at the top of the ListView. The default value is
                   true.
         */
        public static final int ListView_headerDividersEnabled=1;
        /**  When set to false, the ListView will not draw the divider before each footer view.
                   The default value is true.
         */
        public static final int ListView_footerDividersEnabled=2;
        public static final int ListView_overScrollHeader=3;
        public static final int ListView_overScrollFooter=4;
        public static final int[] View={
            0x7f01000c,
            0x7f01000d,
            0x7f01000e,
            0x7f01000f,
            0x7f010010,
            0x7f010011,
            0x7f010012,
            0x7f010013,
            0x7f010014,
            0x7f010015,
            0x7f010016,
            0x7f010017,
            0x7f010018,
            0x7f010019,
            0x7f01001a,
            0x7f01001b,
            0x7f01001c,
            0x7f01001d,
            0x7f01001e,
            0x7f01001f,
            0x7f010020,
            0x7f010021,
            0x7f010022,
            0x7f010023,
            0x7f010024,
            0x7f010025,
            0x7f010026,
            0x7f010027,
            0x7f010028,
            0x7f010029,
            0x7f01002a,
            0x7f01002b,
            0x7f01002c,
            0x7f01002d,
            0x7f01002e,
            0x7f01002f,
            0x7f010030,
            0x7f010031,
            0x7f010032,
            0x7f010033,
            0x7f010034,
            0x7f010035,
            0x7f010036,
            0x7f010037,
            0x7f010038,
            0x7f010039,
            0x7f01003a,
            0x7f01003b,
            0x7f01003c,
            0x7f01003d,
            0x7f01003e,
            0x7f01003f,
            0x7f010040,
            0x7f010041,
            0x7f010042,
            0x7f010043,
            0x7f010044,
            0x7f010045,
            0x7f010046,
            0x7f010047,
            0x7f010048,
            0x7f010049,
            0x7f01004a,
            0x7f01004b,
            0x7f01004c,
            0x7f01004d,
            0x7f01004e,
        };
        /**  Supply an identifier name for this view.
         */
        public static final int View_id=0;
        /**  Supply a tag for this view containing a String, to be retrieved
                   later with View.getTag() or searched for with View.findViewWithTag().
                   It is generally preferable to use IDs (through the android:id attribute)
                   instead of tags because they are faster and allow for compile-time type
                   checking.
         */
        public static final int View_tag=1;
        /**  The initial horizontal scroll offset, in pixels.
         */
        public static final int View_scrollX=2;
        public static final int View_scrollY=3;
        public static final int View_padding=4;
        public static final int View_paddingLeft=5;
        public static final int View_paddingTop=6;
        public static final int View_paddingRight=7;
        public static final int View_paddingBottom=8;
        public static final int View_paddingStart=9;
        public static final int View_paddingEnd=10;
        public static final int View_focusable=11;
        public static final int View_focusableInTouchMode=12;
        public static final int View_visibility=13;
        public static final int View_fitsSystemWindows=14;
        public static final int View_scrollbars=15;
        public static final int View_scrollbarStyle=16;
        public static final int View_isScrollContainer=17;
        /**  Set this if the scrollbar scrolling indicator will initially be
                   hidden, revealed only while scrolling. This behavior defaults to false.
         */
        public static final int View_fadeScrollbars=18;
        public static final int View_scrollbarFadeDuration=19;
        public static final int View_scrollbarDefaultDelayBeforeFade=20;
        public static final int View_scrollbarSize=21;
        /**  Defines the horizontal scrollbar thumb drawable.
         */
        public static final int View_scrollbarThumbHorizontal=22;
        /**  Defines the vertical scrollbar thumb drawable.
         */
        public static final int View_scrollbarThumbVertical=23;
        /**  Defines the horizontal scrollbar track drawable.
         */
        public static final int View_scrollbarTrackHorizontal=24;
        /**  Defines the vertical scrollbar track drawable.
         */
        public static final int View_scrollbarTrackVertical=25;
        /**  Defines whether the horizontal scrollbar track should always be drawn.
         */
        public static final int View_scrollbarAlwaysDrawHorizontalTrack=26;
        /**  Defines whether the vertical scrollbar track should always be drawn.
         */
        public static final int View_scrollbarAlwaysDrawVerticalTrack=27;
        public static final int View_fadingEdge=28;
        public static final int View_requiresFadingEdge=29;
        /**  Defines the length of the fading edges.
         */
        public static final int View_fadingEdgeLength=30;
        public static final int View_nextFocusLeft=31;
        public static final int View_nextFocusRight=32;
        public static final int View_nextFocusUp=33;
        public static final int View_nextFocusDown=34;
        /**  Defines the next view to give focus to when the next focus is forward.
                   <p>If the reference refers to a view that does not exist or is part
                   of a hierarchy that is invisible, or that view returns null on
                   pView.findViewById(), the request will be rejected and will return
                   this view as the view that should receive focus.</p>
         */
        public static final int View_nextFocusForward=35;
        public static final int View_clickable=36;
        public static final int View_longClickable=37;
        public static final int View_saveEnabled=38;
        public static final int View_filterTouchesWhenObscured=39;
        public static final int View_drawingCacheQuality=40;
        public static final int View_keepScreenOn=41;
        public static final int View_duplicateParentState=42;
        public static final int View_minHeight=43;
        public static final int View_minWidth=44;
        public static final int View_soundEffectsEnabled=45;
        public static final int View_hapticFeedbackEnabled=46;
        public static final int View_contentDescription=47;
        public static final int View_onClick=48;
        public static final int View_overScrollMode=49;
        public static final int View_alpha=50;
        public static final int View_translationX=51;
        public static final int View_translationY=52;
        public static final int View_transformPivotX=53;
        public static final int View_transformPivotY=54;
        public static final int View_rotation=55;
        public static final int View_rotationX=56;
        public static final int View_rotationY=57;
        public static final int View_scaleX=58;
        public static final int View_scaleY=59;
        public static final int View_verticalScrollbarPosition=60;
        public static final int View_layerType=61;
        public static final int View_layoutDirection=62;
        public static final int View_textDirection=63;
        public static final int View_textAlignment=64;
        public static final int View_importantForAccessibility=65;
        public static final int View_accessibilityFocusable=66;
        public static final int[] ViewPagerIndicator={
            0x7f010000,
            0x7f010001,
            0x7f010002,
            0x7f010003,
            0x7f010004,
            0x7f010005,
        };
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle=0;
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle=1;
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle=2;
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle=3;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle=4;
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle=5;
    }
}
