package cn.w.setting;

/**
 * The Class R.
 */
public final class R {
	
	/**
	 * The Class attr.
	 */
	public static final class attr {
		
		/** The absListViewStyle. */
		public static final int absListViewStyle = 0x7f010006;
		
		/** The accessibilityFocusable. */
		public static final int accessibilityFocusable = 0x7f01004e;
		
		/** The addStatesFromChildren. */
		public static final int addStatesFromChildren = 0x7f010056;
		
		/** The alpha. */
		public static final int alpha = 0x7f01003e;
		
		/** The alwaysDrawnWithCache. */
		public static final int alwaysDrawnWithCache = 0x7f010055;
		
		/** The animateLayoutChanges. */
		public static final int animateLayoutChanges = 0x7f01004f;
		
		/** The animationCache. */
		public static final int animationCache = 0x7f010053;
		
		/** The cacheColorHint. */
		public static final int cacheColorHint = 0x7f01005f;
		
		/** The choiceMode. */
		public static final int choiceMode = 0x7f010062;
		
		/** The clickable. */
		public static final int clickable = 0x7f010030;
		
		/** The clipChildren. */
		public static final int clipChildren = 0x7f010050;
		
		/** The clipToPadding. */
		public static final int clipToPadding = 0x7f010051;
		
		/** The contentDescription. */
		public static final int contentDescription = 0x7f01003b;
		
		/** The descendantFocusability. */
		public static final int descendantFocusability = 0x7f010057;
		
		/** The dividerHeight. */
		public static final int dividerHeight = 0x7f010064;
		
		/** The drawSelectorOnTop. */
		public static final int drawSelectorOnTop = 0x7f01005a;
		
		/** The drawingCacheQuality. */
		public static final int drawingCacheQuality = 0x7f010034;
		
		/** The duplicateParentState. */
		public static final int duplicateParentState = 0x7f010036;
		
		/** The fadeScrollbars. */
		public static final int fadeScrollbars = 0x7f01001e;
		
		/** The fadingEdge. */
		public static final int fadingEdge = 0x7f010028;
		
		/** The fadingEdgeLength. */
		public static final int fadingEdgeLength = 0x7f01002a;
		
		/** The fastScrollAlwaysVisible. */
		public static final int fastScrollAlwaysVisible = 0x7f010063;
		
		/** The fastScrollEnabled. */
		public static final int fastScrollEnabled = 0x7f010060;
		
		/** The filterTouchesWhenObscured. */
		public static final int filterTouchesWhenObscured = 0x7f010033;
		
		/** The fitsSystemWindows. */
		public static final int fitsSystemWindows = 0x7f01001a;
		
		/** The focusable. */
		public static final int focusable = 0x7f010017;
		
		/** The focusableInTouchMode. */
		public static final int focusableInTouchMode = 0x7f010018;
		
		/** The footerDividersEnabled. */
		public static final int footerDividersEnabled = 0x7f010066;
		
		/** The hapticFeedbackEnabled. */
		public static final int hapticFeedbackEnabled = 0x7f01003a;
		
		/** The id. */
		public static final int id = 0x7f01000c;
		
		/** The importantForAccessibility. */
		public static final int importantForAccessibility = 0x7f01004d;
		
		/** The isScrollContainer. */
		public static final int isScrollContainer = 0x7f01001d;
		
		/** The keepScreenOn. */
		public static final int keepScreenOn = 0x7f010035;
		
		/** The layerType. */
		public static final int layerType = 0x7f010049;
		
		/** The layoutAnimation. */
		public static final int layoutAnimation = 0x7f010052;
		
		/** The layoutDirection. */
		public static final int layoutDirection = 0x7f01004a;
		
		/** The listSelector. */
		public static final int listSelector = 0x7f010059;
		
		/** The listViewStyle. */
		public static final int listViewStyle = 0x7f010007;
		
		/** The longClickable. */
		public static final int longClickable = 0x7f010031;
		
		/** The minHeight. */
		public static final int minHeight = 0x7f010037;
		
		/** The minWidth. */
		public static final int minWidth = 0x7f010038;
		
		/** The nextFocusDown. */
		public static final int nextFocusDown = 0x7f01002e;
		
		/** The nextFocusForward. */
		public static final int nextFocusForward = 0x7f01002f;
		
		/** The nextFocusLeft. */
		public static final int nextFocusLeft = 0x7f01002b;
		
		/** The nextFocusRight. */
		public static final int nextFocusRight = 0x7f01002c;
		
		/** The nextFocusUp. */
		public static final int nextFocusUp = 0x7f01002d;
		
		/** The onClick. */
		public static final int onClick = 0x7f01003c;
		
		/** The overScrollFooter. */
		public static final int overScrollFooter = 0x7f010068;
		
		/** The overScrollHeader. */
		public static final int overScrollHeader = 0x7f010067;
		
		/** The overScrollMode. */
		public static final int overScrollMode = 0x7f01003d;
		
		/** The padding. */
		public static final int padding = 0x7f010010;
		
		/** The paddingBottom. */
		public static final int paddingBottom = 0x7f010014;
		
		/** The paddingEnd. */
		public static final int paddingEnd = 0x7f010016;
		
		/** The paddingLeft. */
		public static final int paddingLeft = 0x7f010011;
		
		/** The paddingRight. */
		public static final int paddingRight = 0x7f010013;
		
		/** The paddingStart. */
		public static final int paddingStart = 0x7f010015;
		
		/** The paddingTop. */
		public static final int paddingTop = 0x7f010012;
		
		/** The persistentDrawingCache. */
		public static final int persistentDrawingCache = 0x7f010054;
		
		/** The plaColumnNumber. */
		public static final int plaColumnNumber = 0x7f010008;
		
		/** The plaColumnPaddingLeft. */
		public static final int plaColumnPaddingLeft = 0x7f01000a;
		
		/** The plaColumnPaddingRight. */
		public static final int plaColumnPaddingRight = 0x7f01000b;
		
		/** The plaLandscapeColumnNumber. */
		public static final int plaLandscapeColumnNumber = 0x7f010009;
		
		/** The requiresFadingEdge. */
		public static final int requiresFadingEdge = 0x7f010029;
		
		/** The rotation. */
		public static final int rotation = 0x7f010043;
		
		/** The rotationX. */
		public static final int rotationX = 0x7f010044;
		
		/** The rotationY. */
		public static final int rotationY = 0x7f010045;
		
		/** The saveEnabled. */
		public static final int saveEnabled = 0x7f010032;
		
		/** The scaleX. */
		public static final int scaleX = 0x7f010046;
		
		/** The scaleY. */
		public static final int scaleY = 0x7f010047;
		
		/** The scrollX. */
		public static final int scrollX = 0x7f01000e;
		
		/** The scrollY. */
		public static final int scrollY = 0x7f01000f;
		
		/** The scrollbarAlwaysDrawHorizontalTrack. */
		public static final int scrollbarAlwaysDrawHorizontalTrack = 0x7f010026;
		
		/** The scrollbarAlwaysDrawVerticalTrack. */
		public static final int scrollbarAlwaysDrawVerticalTrack = 0x7f010027;
		
		/** The scrollbarDefaultDelayBeforeFade. */
		public static final int scrollbarDefaultDelayBeforeFade = 0x7f010020;
		
		/** The scrollbarFadeDuration. */
		public static final int scrollbarFadeDuration = 0x7f01001f;
		
		/** The scrollbarSize. */
		public static final int scrollbarSize = 0x7f010021;
		
		/** The scrollbarStyle. */
		public static final int scrollbarStyle = 0x7f01001c;
		
		/** The scrollbarThumbHorizontal. */
		public static final int scrollbarThumbHorizontal = 0x7f010022;
		
		/** The scrollbarThumbVertical. */
		public static final int scrollbarThumbVertical = 0x7f010023;
		
		/** The scrollbarTrackHorizontal. */
		public static final int scrollbarTrackHorizontal = 0x7f010024;
		
		/** The scrollbarTrackVertical. */
		public static final int scrollbarTrackVertical = 0x7f010025;
		
		/** The scrollbars. */
		public static final int scrollbars = 0x7f01001b;
		
		/** The scrollingCache. */
		public static final int scrollingCache = 0x7f01005c;
		
		/** The smoothScrollbar. */
		public static final int smoothScrollbar = 0x7f010061;
		
		/** The soundEffectsEnabled. */
		public static final int soundEffectsEnabled = 0x7f010039;
		
		/** The splitMotionEvents. */
		public static final int splitMotionEvents = 0x7f010058;
		
		/** The stackFromBottom. */
		public static final int stackFromBottom = 0x7f01005b;
		
		/** The tag. */
		public static final int tag = 0x7f01000d;
		
		/** The textAlignment. */
		public static final int textAlignment = 0x7f01004c;
		
		/** The textDirection. */
		public static final int textDirection = 0x7f01004b;
		
		/** The textFilterEnabled. */
		public static final int textFilterEnabled = 0x7f01005d;
		
		/** The transcriptMode. */
		public static final int transcriptMode = 0x7f01005e;
		
		/** The transformPivotX. */
		public static final int transformPivotX = 0x7f010041;
		
		/** The transformPivotY. */
		public static final int transformPivotY = 0x7f010042;
		
		/** The translationX. */
		public static final int translationX = 0x7f01003f;
		
		/** The translationY. */
		public static final int translationY = 0x7f010040;
		
		/** The verticalScrollbarPosition. */
		public static final int verticalScrollbarPosition = 0x7f010048;
		
		/** The visibility. */
		public static final int visibility = 0x7f010019;
		
		/** The vpi circle page indicator style. */
		public static final int vpiCirclePageIndicatorStyle = 0x7f010000;
		
		/** The vpi icon page indicator style. */
		public static final int vpiIconPageIndicatorStyle = 0x7f010001;
		
		/** The vpi line page indicator style. */
		public static final int vpiLinePageIndicatorStyle = 0x7f010002;
		
		/** The vpi tab page indicator style. */
		public static final int vpiTabPageIndicatorStyle = 0x7f010004;
		
		/** The vpi title page indicator style. */
		public static final int vpiTitlePageIndicatorStyle = 0x7f010003;
		
		/** The vpi underline page indicator style. */
		public static final int vpiUnderlinePageIndicatorStyle = 0x7f010005;
	}
	
	/**
	 * The Class color.
	 */
	public static final class color {
		
		/** The black. */
		public static final int black = 0x7f050004;
		
		/** The clear seletor. */
		public static final int clear_seletor = 0x7f050026;
		
		/** The color_1. */
		public static final int color_1 = 0x7f050008;
		
		/** The color_10. */
		public static final int color_10 = 0x7f050013;
		
		/** The color_2. */
		public static final int color_2 = 0x7f050009;
		
		/** The color_28. */
		public static final int color_28 = 0x7f050010;
		
		/** The color_3. */
		public static final int color_3 = 0x7f05000a;
		
		/** The color_4. */
		public static final int color_4 = 0x7f05000b;
		
		/** The color_5. */
		public static final int color_5 = 0x7f05000c;
		
		/** The color_6. */
		public static final int color_6 = 0x7f05000d;
		
		/** The color_7. */
		public static final int color_7 = 0x7f05000e;
		
		/** The color_8. */
		public static final int color_8 = 0x7f05000f;
		
		/** The color_9. */
		public static final int color_9 = 0x7f050012;
		
		/** The color_pre. */
		public static final int color_pre = 0x7f050011;
		
		/** The corner15_leftbottom_selector. */
		public static final int corner15_leftbottom_selector = 0x7f050027;
		
		/** The corner15_rightbottom_selector. */
		public static final int corner15_rightbottom_selector = 0x7f050028;
		
		/** The corner15_selector. */
		public static final int corner15_selector = 0x7f050029;
		
		/** The corner15_top_left_right_selector. */
		public static final int corner15_top_left_right_selector = 0x7f05002a;
		
		/** The corner45_selector. */
		public static final int corner45_selector = 0x7f05002b;
		
		/** The listview_divider. */
		public static final int listview_divider = 0x7f05002c;
		
		/** The listview_divider_no_inset. */
		public static final int listview_divider_no_inset = 0x7f05002d;
		
		/** The normal_gray_pressed_white. */
		public static final int normal_gray_pressed_white = 0x7f05002e;
		
		/** The orange. */
		public static final int orange = 0x7f050006;
		
		/** The red. */
		public static final int red = 0x7f050005;
		
		/** The shopcart_bg. */
		public static final int shopcart_bg = 0x7f050014;
		
		/** The tab_indicator_text_normal. */
		public static final int tab_indicator_text_normal = 0x7f050007;
		
		/** The total_text_price. */
		public static final int total_text_price = 0x7f050015;
		
		/** The trans_60_blcak. */
		public static final int trans_60_blcak = 0x7f050002;
		
		/** The trans_b200. */
		public static final int trans_b200 = 0x7f050001;
		
		/** The transparent. */
		public static final int transparent = 0x7f050000;
		
		/** The white. */
		public static final int white = 0x7f050003;
	}
	
	/**
	 * The Class dimen.
	 */
	public static final class dimen {
		
		/** The button_height. */
		public static final int button_height = 0x7f06001f;
		
		/** The button_min_height. */
		public static final int button_min_height = 0x7f060023;
		
		/** The button_min_width. */
		public static final int button_min_width = 0x7f060024;
		
		/** The button_min_width_100. */
		public static final int button_min_width_100 = 0x7f060025;
		
		/** The drawable padding_10dp. */
		public static final int drawablePadding_10dp = 0x7f060021;
		
		/** The drawable padding_5dp. */
		public static final int drawablePadding_5dp = 0x7f060022;
		
		/** The head_height. */
		public static final int head_height = 0x7f060000;
		
		/** The height_30. */
		public static final int height_30 = 0x7f060003;
		
		/** The height_35. */
		public static final int height_35 = 0x7f060002;
		
		/** The height_40. */
		public static final int height_40 = 0x7f060001;
		
		/** The inset. */
		public static final int inset = 0x7f060017;
		
		/** The list_divider_height_10dp. */
		public static final int list_divider_height_10dp = 0x7f06001c;
		
		/** The margin_10dp. */
		public static final int margin_10dp = 0x7f060012;
		
		/** The margin_12dp. */
		public static final int margin_12dp = 0x7f060013;
		
		/** The margin_16dp. */
		public static final int margin_16dp = 0x7f060014;
		
		/** The margin_18dp. */
		public static final int margin_18dp = 0x7f060015;
		
		/** The margin_20dp. */
		public static final int margin_20dp = 0x7f060016;
		
		/** The margin_2dp. */
		public static final int margin_2dp = 0x7f06000e;
		
		/** The margin_4dp. */
		public static final int margin_4dp = 0x7f06000f;
		
		/** The margin_50dp. */
		public static final int margin_50dp = 0x7f06000d;
		
		/** The margin_6dp. */
		public static final int margin_6dp = 0x7f060010;
		
		/** The margin_8dp. */
		public static final int margin_8dp = 0x7f060011;
		
		/** The padding_10dp. */
		public static final int padding_10dp = 0x7f060008;
		
		/** The padding_12dp. */
		public static final int padding_12dp = 0x7f060009;
		
		/** The padding_16dp. */
		public static final int padding_16dp = 0x7f06000a;
		
		/** The padding_18dp. */
		public static final int padding_18dp = 0x7f06000b;
		
		/** The padding_20dp. */
		public static final int padding_20dp = 0x7f06000c;
		
		/** The padding_2dp. */
		public static final int padding_2dp = 0x7f060004;
		
		/** The padding_3dp. */
		public static final int padding_3dp = 0x7f060020;
		
		/** The padding_4dp. */
		public static final int padding_4dp = 0x7f060005;
		
		/** The padding_6dp. */
		public static final int padding_6dp = 0x7f060006;
		
		/** The padding_8dp. */
		public static final int padding_8dp = 0x7f060007;
		
		/** The space. */
		public static final int space = 0x7f06001d;
		
		/** The space_double. */
		public static final int space_double = 0x7f06001e;
		
		/** The textsize_t1. */
		public static final int textsize_t1 = 0x7f060018;
		
		/** The textsize_t2. */
		public static final int textsize_t2 = 0x7f060019;
		
		/** The textsize_t3. */
		public static final int textsize_t3 = 0x7f06001a;
		
		/** The textsize_t4. */
		public static final int textsize_t4 = 0x7f06001b;
	}
	
	/**
	 * The Class drawable.
	 */
	public static final class drawable {
		
		/** The ad_bg. */
		public static final int ad_bg = 0x7f020000;
		
		/** The add_and_sub_view_shape. */
		public static final int add_and_sub_view_shape = 0x7f020001;
		
		/** The add_delete_ico. */
		public static final int add_delete_ico = 0x7f020002;
		
		/** The add_delete_ico_pre. */
		public static final int add_delete_ico_pre = 0x7f020003;
		
		/** The address_list_bg. */
		public static final int address_list_bg = 0x7f020004;
		
		/** The arrow. */
		public static final int arrow = 0x7f020005;
		
		/** The arrow_up. */
		public static final int arrow_up = 0x7f020006;
		
		/** The auth_cb. */
		public static final int auth_cb = 0x7f020007;
		
		/** The auth_follow_bg. */
		public static final int auth_follow_bg = 0x7f020008;
		
		/** The auth_follow_cb_chd. */
		public static final int auth_follow_cb_chd = 0x7f020009;
		
		/** The auth_follow_cb_unc. */
		public static final int auth_follow_cb_unc = 0x7f02000a;
		
		/** The auth_title_back. */
		public static final int auth_title_back = 0x7f02000b;
		
		/** The back_ico. */
		public static final int back_ico = 0x7f02000c;
		
		/** The back_ico_pre. */
		public static final int back_ico_pre = 0x7f02000d;
		
		/** The back_selector. */
		public static final int back_selector = 0x7f02000e;
		
		/** The barcode. */
		public static final int barcode = 0x7f02000f;
		
		/** The bg. */
		public static final int bg = 0x7f020010;
		
		/** The bg_all. */
		public static final int bg_all = 0x7f020011;
		
		/** The btn_back. */
		public static final int btn_back = 0x7f020012;
		
		/** The btn_back_nor. */
		public static final int btn_back_nor = 0x7f020013;
		
		/** The btn_back_pre. */
		public static final int btn_back_pre = 0x7f020014;
		
		/** The btn_cancel_back. */
		public static final int btn_cancel_back = 0x7f020015;
		
		/** The cb_checked. */
		public static final int cb_checked = 0x7f020016;
		
		/** The cb_drw. */
		public static final int cb_drw = 0x7f020017;
		
		/** The cb_uncheck. */
		public static final int cb_uncheck = 0x7f020018;
		
		/** The checkbox_selector. */
		public static final int checkbox_selector = 0x7f020019;
		
		/** The choice_ico. */
		public static final int choice_ico = 0x7f02001a;
		
		/** The choice_ico_pre. */
		public static final int choice_ico_pre = 0x7f02001b;
		
		/** The choice_login_plat. */
		public static final int choice_login_plat = 0x7f02001c;
		
		/** The clear_history_bg. */
		public static final int clear_history_bg = 0x7f02001d;
		
		/** The clear_history_bg_pre. */
		public static final int clear_history_bg_pre = 0x7f02001e;
		
		/** The clear_history_bg_selector. */
		public static final int clear_history_bg_selector = 0x7f02001f;
		
		/** The comment_head_sculpture. */
		public static final int comment_head_sculpture = 0x7f020020;
		
		/** The comment_number. */
		public static final int comment_number = 0x7f020021;
		
		/** The comment_write_selector. */
		public static final int comment_write_selector = 0x7f020022;
		
		/** The contact_bg. */
		public static final int contact_bg = 0x7f020023;
		
		/** The contact_ico. */
		public static final int contact_ico = 0x7f020024;
		
		/** The custom_tab_indicator_selector. */
		public static final int custom_tab_indicator_selector = 0x7f020026;
		
		/** The delete_bg. */
		public static final int delete_bg = 0x7f020027;
		
		/** The delete_bg_pre. */
		public static final int delete_bg_pre = 0x7f020028;
		
		/** The delete_bg_selector. */
		public static final int delete_bg_selector = 0x7f020029;
		
		/** The delete_ico. */
		public static final int delete_ico = 0x7f02002a;
		
		/** The delete_ico_selector. */
		public static final int delete_ico_selector = 0x7f02002b;
		
		/** The details_add_shopping_ico. */
		public static final int details_add_shopping_ico = 0x7f02002c;
		
		/** The details_add_shopping_ico_selector. */
		public static final int details_add_shopping_ico_selector = 0x7f02002d;
		
		/** The details_add_shopping_pre. */
		public static final int details_add_shopping_pre = 0x7f02002e;
		
		/** The edit_ico. */
		public static final int edit_ico = 0x7f020037;
		
		/** The edit_ico_pre. */
		public static final int edit_ico_pre = 0x7f020038;
		
		/** The edit_ico_selector. */
		public static final int edit_ico_selector = 0x7f020039;
		
		/** The edittext_back. */
		public static final int edittext_back = 0x7f02003a;
		
		/** The feed_back_bg. */
		public static final int feed_back_bg = 0x7f02003b;
		
		/** The feedback_bg. */
		public static final int feedback_bg = 0x7f02003c;
		
		/** The foot_bar_bg. */
		public static final int foot_bar_bg = 0x7f02003d;
		
		/** The foot_bg. */
		public static final int foot_bg = 0x7f02003e;
		
		/** The foot_collection_ico. */
		public static final int foot_collection_ico = 0x7f02003f;
		
		/** The foot_collection_ico_pre. */
		public static final int foot_collection_ico_pre = 0x7f020040;
		
		/** The foot_collection_ico_selector. */
		public static final int foot_collection_ico_selector = 0x7f020041;
		
		/** The foot_collectioned_ico. */
		public static final int foot_collectioned_ico = 0x7f020042;
		
		/** The foot_collectioned_ico_selector. */
		public static final int foot_collectioned_ico_selector = 0x7f020043;
		
		/** The foot_comment_ico_selector. */
		public static final int foot_comment_ico_selector = 0x7f020044;
		
		/** The foot_nav_bg. */
		public static final int foot_nav_bg = 0x7f020045;
		
		/** The foot_nav_second_bg. */
		public static final int foot_nav_second_bg = 0x7f020046;
		
		/** The foot_review_ico. */
		public static final int foot_review_ico = 0x7f020047;
		
		/** The foot_review_ico_pre. */
		public static final int foot_review_ico_pre = 0x7f020048;
		
		/** The foot_share_ico. */
		public static final int foot_share_ico = 0x7f020049;
		
		/** The foot_share_ico_pre. */
		public static final int foot_share_ico_pre = 0x7f02004a;
		
		/** The foot_share_ico_selector. */
		public static final int foot_share_ico_selector = 0x7f02004b;
		
		/** The fuk_bg. */
		public static final int fuk_bg = 0x7f02004c;
		
		/** The fuk_bg_pre. */
		public static final int fuk_bg_pre = 0x7f02004d;
		
		/** The go_ico. */
		public static final int go_ico = 0x7f02004e;
		
		/** The gray_point. */
		public static final int gray_point = 0x7f02004f;
		
		/** The head_bg. */
		public static final int head_bg = 0x7f020050;
		
		/** The head_button_bg. */
		public static final int head_button_bg = 0x7f020051;
		
		/** The head_button_bg_pre. */
		public static final int head_button_bg_pre = 0x7f020052;
		
		/** The head_button_selector. */
		public static final int head_button_selector = 0x7f020053;
		
		/** The head_seach_bg. */
		public static final int head_seach_bg = 0x7f020054;
		
		/** The head_search_ico. */
		public static final int head_search_ico = 0x7f020055;
		
		/** The head_search_ico_pre. */
		public static final int head_search_ico_pre = 0x7f020056;
		
		/** The head_search_ico_selector. */
		public static final int head_search_ico_selector = 0x7f020057;
		
		/** The head_shopping_ico. */
		public static final int head_shopping_ico = 0x7f020058;
		
		/** The head_shopping_ico_pre. */
		public static final int head_shopping_ico_pre = 0x7f020059;
		
		/** The head_shopping_ico_selector. */
		public static final int head_shopping_ico_selector = 0x7f02005a;
		
		/** The head_write_ico. */
		public static final int head_write_ico = 0x7f02005b;
		
		/** The head_write_ico_pre. */
		public static final int head_write_ico_pre = 0x7f02005d;
		
		/** The home_love. */
		public static final int home_love = 0x7f02005e;
		
		/** The home_more. */
		public static final int home_more = 0x7f02005f;
		
		/** The home_personal. */
		public static final int home_personal = 0x7f020060;
		
		/** The home_setting. */
		public static final int home_setting = 0x7f020061;
		
		/** The ic_launcher. */
		public static final int ic_launcher = 0x7f020062;
		
		/** The image_progress. */
		public static final int image_progress = 0x7f020063;
		
		/** The img_cancel. */
		public static final int img_cancel = 0x7f020064;
		
		/** The img_show_bg. */
		public static final int img_show_bg = 0x7f020065;
		
		/** The leave_message_bg. */
		public static final int leave_message_bg = 0x7f020066;
		
		/** The list_item_bg_selector. */
		public static final int list_item_bg_selector = 0x7f020068;
		
		/** The list_item_first_normal. */
		public static final int list_item_first_normal = 0x7f020069;
		
		/** The list_item_last_normal. */
		public static final int list_item_last_normal = 0x7f02006a;
		
		/** The list_item_middle_normal. */
		public static final int list_item_middle_normal = 0x7f02006b;
		
		/** The list_item_single_normal. */
		public static final int list_item_single_normal = 0x7f02006c;
		
		/** The list_normal_bg. */
		public static final int list_normal_bg = 0x7f02006d;
		
		/** The list_trigger_bg. */
		public static final int list_trigger_bg = 0x7f02006e;
		
		/** The listview_selector. */
		public static final int listview_selector = 0x7f02006f;
		
		/** The loading. */
		public static final int loading = 0x7f020070;
		
		/** The login_but_bg. */
		public static final int login_but_bg = 0x7f020073;
		
		/** The login_but_bg_pre. */
		public static final int login_but_bg_pre = 0x7f020074;
		
		/** The login_qq. */
		public static final int login_qq = 0x7f020075;
		
		/** The login_registration. */
		public static final int login_registration = 0x7f020077;
		
		/** The login_registration_pre. */
		public static final int login_registration_pre = 0x7f020078;
		
		/** The login_tx. */
		public static final int login_tx = 0x7f020079;
		
		/** The login_xl. */
		public static final int login_xl = 0x7f02007a;
		
		/** The logo_qq. */
		public static final int logo_qq = 0x7f02007b;
		
		/** The logo_qzone. */
		public static final int logo_qzone = 0x7f02007c;
		
		/** The logo_sinaweibo. */
		public static final int logo_sinaweibo = 0x7f02007d;
		
		/** The logo_tencentweibo. */
		public static final int logo_tencentweibo = 0x7f02007e;
		
		/** The logo_wechat. */
		public static final int logo_wechat = 0x7f02007f;
		
		/** The logo_wechatmoments. */
		public static final int logo_wechatmoments = 0x7f020080;
		
		/** The more_bg. */
		public static final int more_bg = 0x7f020081;
		
		/** The more_bg_pre. */
		public static final int more_bg_pre = 0x7f020082;
		
		/** The more_selector. */
		public static final int more_selector = 0x7f020083;
		
		/** The nav_bg. */
		public static final int nav_bg = 0x7f020084;
		
		/** The nav_foot_bg. */
		public static final int nav_foot_bg = 0x7f020085;
		
		/** The not_logged_but. */
		public static final int not_logged_but = 0x7f020087;
		
		/** The not_logged_but_pre. */
		public static final int not_logged_but_pre = 0x7f020088;
		
		/** The null_selector. */
		public static final int null_selector = 0x7f020089;
		
		/** The orange_conner_selector. */
		public static final int orange_conner_selector = 0x7f02008a;
		
		/** The order_form_ico. */
		public static final int order_form_ico = 0x7f02008b;
		
		/** The pay_btn_selector. */
		public static final int pay_btn_selector = 0x7f02008c;
		
		/** The people. */
		public static final int people = 0x7f02008d;
		
		/** The personal_comment_ico. */
		public static final int personal_comment_ico = 0x7f02008e;
		
		/** The personal_love_ico. */
		public static final int personal_love_ico = 0x7f02008f;
		
		/** The personal_password_ico. */
		public static final int personal_password_ico = 0x7f020090;
		
		/** The pic. */
		public static final int pic = 0x7f020091;
		
		/** The pin. */
		public static final int pin = 0x7f020092;
		
		/** The pointer. */
		public static final int pointer = 0x7f020093;
		
		/** The popup_window_shape. */
		public static final int popup_window_shape = 0x7f020095;
		
		/** The product_details_shop_bg. */
		public static final int product_details_shop_bg = 0x7f020098;
		
		/** The product_details_shop_bg_pre. */
		public static final int product_details_shop_bg_pre = 0x7f020099;
		
		/** The product_list_shop_bg. */
		public static final int product_list_shop_bg = 0x7f02009b;
		
		/** The product_list_shop_bg_pre. */
		public static final int product_list_shop_bg_pre = 0x7f02009c;
		
		/** The qr_code_ico. */
		public static final int qr_code_ico = 0x7f0200a2;
		
		/** The register_but_bg. */
		public static final int register_but_bg = 0x7f0200aa;
		
		/** The register_but_bg_pre. */
		public static final int register_but_bg_pre = 0x7f0200ab;
		
		/** The remember_ico. */
		public static final int remember_ico = 0x7f0200ad;
		
		/** The remember_ico_pre. */
		public static final int remember_ico_pre = 0x7f0200ae;
		
		/** The request_again_btn_bg_selector. */
		public static final int request_again_btn_bg_selector = 0x7f0200af;
		
		/** The scan_ico. */
		public static final int scan_ico = 0x7f0200b0;
		
		/** The search_box_ico_clean. */
		public static final int search_box_ico_clean = 0x7f0200b1;
		
		/** The search_box_ico_search. */
		public static final int search_box_ico_search = 0x7f0200b2;
		
		/** The search_history_list_ico. */
		public static final int search_history_list_ico = 0x7f0200b3;
		
		/** The search_selector. */
		public static final int search_selector = 0x7f0200b4;
		
		/** The settle_accounts_bg. */
		public static final int settle_accounts_bg = 0x7f0200b5;
		
		/** The settle_accounts_bg_pre. */
		public static final int settle_accounts_bg_pre = 0x7f0200b6;
		
		/** The settle_accounts_bg_selector. */
		public static final int settle_accounts_bg_selector = 0x7f0200b7;
		
		/** The share_vp_back. */
		public static final int share_vp_back = 0x7f0200b8;
		
		/** The shopcart_check_selector. */
		public static final int shopcart_check_selector = 0x7f0200b9;
		
		/** The shopping_choice_ico. */
		public static final int shopping_choice_ico = 0x7f0200ba;
		
		/** The shopping_choice_ico_pre. */
		public static final int shopping_choice_ico_pre = 0x7f0200bb;
		
		/** The shopping_foot_bg. */
		public static final int shopping_foot_bg = 0x7f0200bc;
		
		/** The shopping_number_bg. */
		public static final int shopping_number_bg = 0x7f0200bd;
		
		/** The sidebar_titlt_back. */
		public static final int sidebar_titlt_back = 0x7f0200be;
		
		/** The sign_out. */
		public static final int sign_out = 0x7f0200bf;
		
		/** The sign_out_pre. */
		public static final int sign_out_pre = 0x7f0200c0;
		
		/** The sliding_menu_right_shadow. */
		public static final int sliding_menu_right_shadow = 0x7f0200c1;
		
		/** The sort_bg. */
		public static final int sort_bg = 0x7f0200c2;
		
		/** The sort_name_bg. */
		public static final int sort_name_bg = 0x7f0200c3;
		
		/** The ssdk_auth_title_back. */
		public static final int ssdk_auth_title_back = 0x7f0200c4;
		
		/** The ssdk_back_arr. */
		public static final int ssdk_back_arr = 0x7f0200c5;
		
		/** The ssdk_logo. */
		public static final int ssdk_logo = 0x7f0200c6;
		
		/** The ssdk_oks_ptr_ptr. */
		public static final int ssdk_oks_ptr_ptr = 0x7f0200c7;
		
		/** The ssdk_oks_shake_to_share_back. */
		public static final int ssdk_oks_shake_to_share_back = 0x7f0200c8;
		
		/** The ssdk_oks_yaoyiyao. */
		public static final int ssdk_oks_yaoyiyao = 0x7f0200c9;
		
		/** The ssdk_title_div. */
		public static final int ssdk_title_div = 0x7f0200ca;
		
		/** The title_back. */
		public static final int title_back = 0x7f0200cc;
		
		/** The title_shadow. */
		public static final int title_shadow = 0x7f0200ce;
		
		/** The transparent_bg. */
		public static final int transparent_bg = 0x7f0200cf;
		
		/** The white_point. */
		public static final int white_point = 0x7f0200d0;
	}
	
	/**
	 * The Class string.
	 */
	public static final class string {
		
		/** The add. */
		public static final int add = 0x7f08003d;
		
		/** The add_order_failure. */
		public static final int add_order_failure = 0x7f080033;
		
		/** The add_order_successed. */
		public static final int add_order_successed = 0x7f080032;
		
		/** The add_shop. */
		public static final int add_shop = 0x7f080039;
		
		/** The add_success. */
		public static final int add_success = 0x7f08001e;
		
		/** The add_to_cart. */
		public static final int add_to_cart = 0x7f080021;
		
		/** The address. */
		public static final int address = 0x7f0800ed;
		
		/** The address_add. */
		public static final int address_add = 0x7f0800c8;
		
		/** The address_delete. */
		public static final int address_delete = 0x7f0800c7;
		
		/** The address_delete_cancel. */
		public static final int address_delete_cancel = 0x7f0800cd;
		
		/** The address_delete_hint. */
		public static final int address_delete_hint = 0x7f0800cb;
		
		/** The address_delete_sure. */
		public static final int address_delete_sure = 0x7f0800cc;
		
		/** The address_edit. */
		public static final int address_edit = 0x7f0800c6;
		
		/** The address_format. */
		public static final int address_format = 0x7f0800e6;
		
		/** The address_save. */
		public static final int address_save = 0x7f0800c9;
		
		/** The address_title. */
		public static final int address_title = 0x7f0800c3;
		
		/** The address_update. */
		public static final int address_update = 0x7f0800ca;
		
		/** The all_seller. */
		public static final int all_seller = 0x7f08010a;
		
		/** The api_url. */
		public static final int api_url = 0x7f0800f3;
		
		/** The app_author. */
		public static final int app_author = 0x7f08006a;
		
		/** The app_download_desc. */
		public static final int app_download_desc = 0x7f08006b;
		
		/** The app_share. */
		public static final int app_share = 0x7f080064;
		
		/** The article_detail. */
		public static final int article_detail = 0x7f0800eb;
		
		/** The authoriz_faile. */
		public static final int authoriz_faile = 0x7f080099;
		
		/** The authorizeing. */
		public static final int authorizeing = 0x7f080098;
		
		/** The cancel. */
		public static final int cancel = 0x7f080047;
		
		/** The cancel_check_all. */
		public static final int cancel_check_all = 0x7f080020;
		
		/** The check_all. */
		public static final int check_all = 0x7f08001d;
		
		/** The clear_cache. */
		public static final int clear_cache = 0x7f080066;
		
		/** The clear_history. */
		public static final int clear_history = 0x7f080046;
		
		/** The clear_history_failure. */
		public static final int clear_history_failure = 0x7f08004b;
		
		/** The closest_to_me. */
		public static final int closest_to_me = 0x7f08010b;
		
		/** The collect. */
		public static final int collect = 0x7f080043;
		
		/** The comment. */
		public static final int comment = 0x7f080041;
		
		/** The comment_committing. */
		public static final int comment_committing = 0x7f08004f;
		
		/** The comment_evaluation. */
		public static final int comment_evaluation = 0x7f080050;
		
		/** The comment_fail. */
		public static final int comment_fail = 0x7f080056;
		
		/** The comment_hint. */
		public static final int comment_hint = 0x7f080052;
		
		/** The comment_list. */
		public static final int comment_list = 0x7f080057;
		
		/** The comment_num. */
		public static final int comment_num = 0x7f080038;
		
		/** The comment_success. */
		public static final int comment_success = 0x7f080055;
		
		/** The comment_value. */
		public static final int comment_value = 0x7f080051;
		
		/** The complete. */
		public static final int complete = 0x7f08003a;
		
		/** The confirm_order. */
		public static final int confirm_order = 0x7f080027;
		
		/** The contact_format. */
		public static final int contact_format = 0x7f0800e4;
		
		/** The contact_no_exit. */
		public static final int contact_no_exit = 0x7f080074;
		
		/** The data_pattern. */
		public static final int data_pattern = 0x7f0800ec;
		
		/** The default_address. */
		public static final int default_address = 0x7f0800c5;
		
		/** The delete. */
		public static final int delete = 0x7f08001c;
		
		/** The delete_all_checked_msg. */
		public static final int delete_all_checked_msg = 0x7f080040;
		
		/** The delete_product_msg. */
		public static final int delete_product_msg = 0x7f08003f;
		
		/** The distance_format. */
		public static final int distance_format = 0x7f080106;
		
		/** The edit. */
		public static final int edit = 0x7f080049;
		
		/** The empty. */
		public static final int empty = 0x7f08001b;
		
		/** The exit. */
		public static final int exit = 0x7f080003;
		
		/** The exit_format. */
		public static final int exit_format = 0x7f080002;
		
		/** The fav_add. */
		public static final int fav_add = 0x7f080009;
		
		/** The fav_article. */
		public static final int fav_article = 0x7f08000d;
		
		/** The fav_del. */
		public static final int fav_del = 0x7f08000a;
		
		/** The fav_error. */
		public static final int fav_error = 0x7f080008;
		
		/** The fav_photo. */
		public static final int fav_photo = 0x7f08000c;
		
		/** The fav_video. */
		public static final int fav_video = 0x7f08000b;
		
		/** The feedback_clear. */
		public static final int feedback_clear = 0x7f080070;
		
		/** The feedback_commit. */
		public static final int feedback_commit = 0x7f080071;
		
		/** The feedback_contact. */
		public static final int feedback_contact = 0x7f08006e;
		
		/** The feedback_contact_hint. */
		public static final int feedback_contact_hint = 0x7f08006f;
		
		/** The feedback_yours. */
		public static final int feedback_yours = 0x7f08006c;
		
		/** The feedback_yours_hint. */
		public static final int feedback_yours_hint = 0x7f08006d;
		
		/** The finish. */
		public static final int finish = 0x7f0800f5;
		
		/** The format_address. */
		public static final int format_address = 0x7f08002d;
		
		/** The format_commNum. */
		public static final int format_commNum = 0x7f080024;
		
		/** The format_contact. */
		public static final int format_contact = 0x7f08002c;
		
		/** The format_contacts. */
		public static final int format_contacts = 0x7f0800ee;
		
		/** The format_new_price. */
		public static final int format_new_price = 0x7f080022;
		
		/** The format_old_price. */
		public static final int format_old_price = 0x7f080023;
		
		/** The format_phone_num. */
		public static final int format_phone_num = 0x7f0800ef;
		
		/** The format_recipients. */
		public static final int format_recipients = 0x7f08002b;
		
		/** The format_total_discount_price. */
		public static final int format_total_discount_price = 0x7f080030;
		
		/** The format_total_market_price. */
		public static final int format_total_market_price = 0x7f08002f;
		
		/** The format_total_num. */
		public static final int format_total_num = 0x7f08002e;
		
		/** The had_dded. */
		public static final int had_dded = 0x7f08001f;
		
		/** The has_type_no_data. */
		public static final int has_type_no_data = 0x7f080104;
		
		/** The hint_password. */
		public static final int hint_password = 0x7f08007e;
		
		/** The hint_username. */
		public static final int hint_username = 0x7f08007d;
		
		/** The last_page. */
		public static final int last_page = 0x7f080059;
		
		/** The leave_msg. */
		public static final int leave_msg = 0x7f080029;
		
		/** The list_friends. */
		public static final int list_friends = 0x7f0800fb;
		
		/** The list_no_data. */
		public static final int list_no_data = 0x7f08005a;
		
		/** The load_data_failure. */
		public static final int load_data_failure = 0x7f080109;
		
		/** The loading. */
		public static final int loading = 0x7f080001;
		
		/** The locaction_failure. */
		public static final int locaction_failure = 0x7f080108;
		
		/** The location_msg. */
		public static final int location_msg = 0x7f080107;
		
		/** The login. */
		public static final int login = 0x7f080080;
		
		/** The login_failed. */
		public static final int login_failed = 0x7f08008a;
		
		/** The login_msg. */
		public static final int login_msg = 0x7f08007f;
		
		/** The login_plat. */
		public static final int login_plat = 0x7f080084;
		
		/** The login_regist. */
		public static final int login_regist = 0x7f080081;
		
		/** The login_regist_hint. */
		public static final int login_regist_hint = 0x7f080082;
		
		/** The logining. */
		public static final int logining = 0x7f080089;
		
		/** The logout. */
		public static final int logout = 0x7f08008c;
		
		/** The look_more. */
		public static final int look_more = 0x7f0800df;
		
		/** The member. */
		public static final int member = 0x7f08008e;
		
		/** The member_info. */
		public static final int member_info = 0x7f08008d;
		
		/** The member_info_address. */
		public static final int member_info_address = 0x7f0800b7;
		
		/** The member_info_cancel. */
		public static final int member_info_cancel = 0x7f0800b9;
		
		/** The member_info_commit. */
		public static final int member_info_commit = 0x7f0800b8;
		
		/** The member_info_nick. */
		public static final int member_info_nick = 0x7f0800b6;
		
		/** The member_info_nick_hint_title. */
		public static final int member_info_nick_hint_title = 0x7f0800bb;
		
		/** The member_info_nick_message. */
		public static final int member_info_nick_message = 0x7f0800bc;
		
		/** The member_info_phone_banding. */
		public static final int member_info_phone_banding = 0x7f0800c2;
		
		/** The member_info_phone_banding_cancel. */
		public static final int member_info_phone_banding_cancel = 0x7f0800be;
		
		/** The member_info_phone_banding_cancel_ing. */
		public static final int member_info_phone_banding_cancel_ing = 0x7f0800c0;
		
		/** The member_info_phone_banding_comimt. */
		public static final int member_info_phone_banding_comimt = 0x7f0800bf;
		
		/** The member_info_phone_banding_comimt_ing. */
		public static final int member_info_phone_banding_comimt_ing = 0x7f0800c1;
		
		/** The member_info_phone_commit. */
		public static final int member_info_phone_commit = 0x7f0800ba;
		
		/** The member_info_photo. */
		public static final int member_info_photo = 0x7f0800b4;
		
		/** The member_info_photo_message. */
		public static final int member_info_photo_message = 0x7f0800bd;
		
		/** The member_info_username. */
		public static final int member_info_username = 0x7f0800b5;
		
		/** The member_login_QQ. */
		public static final int member_login_QQ = 0x7f080091;
		
		/** The member_login_authroiz_false. */
		public static final int member_login_authroiz_false = 0x7f080095;
		
		/** The member_login_authroiz_hint. */
		public static final int member_login_authroiz_hint = 0x7f080096;
		
		/** The member_login_authroiz_true. */
		public static final int member_login_authroiz_true = 0x7f080094;
		
		/** The member_login_password_hint. */
		public static final int member_login_password_hint = 0x7f080090;
		
		/** The member_login_sina. */
		public static final int member_login_sina = 0x7f080092;
		
		/** The member_login_tencent. */
		public static final int member_login_tencent = 0x7f080093;
		
		/** The member_login_username_hint. */
		public static final int member_login_username_hint = 0x7f08008f;
		
		/** The member_modify_password. */
		public static final int member_modify_password = 0x7f080097;
		
		/** The modify. */
		public static final int modify = 0x7f0800b2;
		
		/** The modify_confirm_new_pass. */
		public static final int modify_confirm_new_pass = 0x7f0800af;
		
		/** The modify_confirm_new_pass_hint. */
		public static final int modify_confirm_new_pass_hint = 0x7f0800b0;
		
		/** The modify_confirm_pass_true. */
		public static final int modify_confirm_pass_true = 0x7f0800b1;
		
		/** The modify_new_pass. */
		public static final int modify_new_pass = 0x7f0800ad;
		
		/** The modify_new_pass_hint. */
		public static final int modify_new_pass_hint = 0x7f0800ae;
		
		/** The modify_old_pass. */
		public static final int modify_old_pass = 0x7f0800ab;
		
		/** The modify_old_pass_hint. */
		public static final int modify_old_pass_hint = 0x7f0800ac;
		
		/** The modifying. */
		public static final int modifying = 0x7f0800b3;
		
		/** The more. */
		public static final int more = 0x7f080011;
		
		/** The msg_is_dial. */
		public static final int msg_is_dial = 0x7f08007a;
		
		/** The msg_remove_authorize. */
		public static final int msg_remove_authorize = 0x7f08009a;
		
		/** The msg_remove_cancel. */
		public static final int msg_remove_cancel = 0x7f08009c;
		
		/** The msg_remove_commit. */
		public static final int msg_remove_commit = 0x7f08009b;
		
		/** The multi_share. */
		public static final int multi_share = 0x7f0800f8;
		
		/** The my_favorite. */
		public static final int my_favorite = 0x7f08000f;
		
		/** The my_order. */
		public static final int my_order = 0x7f08008b;
		
		/** The nav_member. */
		public static final int nav_member = 0x7f08000e;
		
		/** The nav_setting. */
		public static final int nav_setting = 0x7f080010;
		
		/** The no_network. */
		public static final int no_network = 0x7f08005b;
		
		/** The notification. */
		public static final int notification = 0x7f080007;
		
		/** The number. */
		public static final int number = 0x7f0800dd;
		
		/** The order_all. */
		public static final int order_all = 0x7f0800d7;
		
		/** The order_cancel. */
		public static final int order_cancel = 0x7f0800e0;
		
		/** The order_cancel_msg. */
		public static final int order_cancel_msg = 0x7f0800ea;
		
		/** The order_close. */
		public static final int order_close = 0x7f0800db;
		
		/** The order_delete. */
		public static final int order_delete = 0x7f0800e1;
		
		/** The order_delete_msg. */
		public static final int order_delete_msg = 0x7f0800e9;
		
		/** The order_detail. */
		public static final int order_detail = 0x7f0800e3;
		
		/** The order_no. */
		public static final int order_no = 0x7f0800dc;
		
		/** The order_operate_msg. */
		public static final int order_operate_msg = 0x7f0800e2;
		
		/** The order_payed. */
		public static final int order_payed = 0x7f0800d8;
		
		/** The order_time. */
		public static final int order_time = 0x7f0800e8;
		
		/** The order_unpayed. */
		public static final int order_unpayed = 0x7f0800d9;
		
		/** The order_wait_pay. */
		public static final int order_wait_pay = 0x7f0800da;
		
		/** The password. */
		public static final int password = 0x7f08007c;
		
		/** The pay. */
		public static final int pay = 0x7f080028;
		
		/** The phone_format. */
		public static final int phone_format = 0x7f0800e5;
		
		/** The phone_num. */
		public static final int phone_num = 0x7f0800f0;
		
		/** The please_add_product_to_shopcart. */
		public static final int please_add_product_to_shopcart = 0x7f080025;
		
		/** The please_choose_one. */
		public static final int please_choose_one = 0x7f080026;
		
		/** The please_fill_recipients_msg. */
		public static final int please_fill_recipients_msg = 0x7f08002a;
		
		/** The please_input_keyword. */
		public static final int please_input_keyword = 0x7f08004a;
		
		/** The please_login. */
		public static final int please_login = 0x7f080031;
		
		/** The post_cancel. */
		public static final int post_cancel = 0x7f080005;
		
		/** The post_delete. */
		public static final int post_delete = 0x7f080004;
		
		/** The product_detail. */
		public static final int product_detail = 0x7f08004d;
		
		/** The product_list. */
		public static final int product_list = 0x7f08004c;
		
		/** The progress_message. */
		public static final int progress_message = 0x7f08005d;
		
		/** The pull_to_refresh. */
		public static final int pull_to_refresh = 0x7f080019;
		
		/** The pull_to_refresh_footer_pull_label. */
		public static final int pull_to_refresh_footer_pull_label = 0x7f080016;
		
		/** The pull_to_refresh_footer_refreshing_label. */
		public static final int pull_to_refresh_footer_refreshing_label = 0x7f080017;
		
		/** The pull_to_refresh_footer_release_label. */
		public static final int pull_to_refresh_footer_release_label = 0x7f080015;
		
		/** The pull_to_refresh_pull_label. */
		public static final int pull_to_refresh_pull_label = 0x7f080012;
		
		/** The pull_to_refresh_refreshing_label. */
		public static final int pull_to_refresh_refreshing_label = 0x7f080014;
		
		/** The pull_to_refresh_release_label. */
		public static final int pull_to_refresh_release_label = 0x7f080013;
		
		/** The qq_client_inavailable. */
		public static final int qq_client_inavailable = 0x7f080101;
		
		/** The qq_plat. */
		public static final int qq_plat = 0x7f080086;
		
		/** The reach_max. */
		public static final int reach_max = 0x7f0800d6;
		
		/** The read_pay_text. */
		public static final int read_pay_text = 0x7f0800e7;
		
		/** The receive_address. */
		public static final int receive_address = 0x7f0800d0;
		
		/** The receive_address_hint. */
		public static final int receive_address_hint = 0x7f0800d4;
		
		/** The receive_people. */
		public static final int receive_people = 0x7f0800ce;
		
		/** The receive_people_hint. */
		public static final int receive_people_hint = 0x7f0800d3;
		
		/** The receive_phone. */
		public static final int receive_phone = 0x7f0800cf;
		
		/** The receive_phone_hint. */
		public static final int receive_phone_hint = 0x7f0800d2;
		
		/** The receive_zip. */
		public static final int receive_zip = 0x7f0800d1;
		
		/** The receive_zip_hint. */
		public static final int receive_zip_hint = 0x7f0800d5;
		
		/** The refreshing. */
		public static final int refreshing = 0x7f080018;
		
		/** The regist_failed. */
		public static final int regist_failed = 0x7f0800aa;
		
		/** The register. */
		public static final int register = 0x7f0800a9;
		
		/** The register_btn. */
		public static final int register_btn = 0x7f0800a8;
		
		/** The register_confirm_pass_true. */
		public static final int register_confirm_pass_true = 0x7f0800a7;
		
		/** The register_new. */
		public static final int register_new = 0x7f080083;
		
		/** The register_nick. */
		public static final int register_nick = 0x7f0800a1;
		
		/** The register_nick_hint. */
		public static final int register_nick_hint = 0x7f0800a2;
		
		/** The register_password. */
		public static final int register_password = 0x7f0800a3;
		
		/** The register_password_hint. */
		public static final int register_password_hint = 0x7f0800a4;
		
		/** The register_phone. */
		public static final int register_phone = 0x7f08009d;
		
		/** The register_phone_hint. */
		public static final int register_phone_hint = 0x7f08009e;
		
		/** The register_repassword. */
		public static final int register_repassword = 0x7f0800a5;
		
		/** The register_repassword_hint. */
		public static final int register_repassword_hint = 0x7f0800a6;
		
		/** The register_username. */
		public static final int register_username = 0x7f08009f;
		
		/** The register_username_hint. */
		public static final int register_username_hint = 0x7f0800a0;
		
		/** The release_to_refresh. */
		public static final int release_to_refresh = 0x7f08001a;
		
		/** The remember_password. */
		public static final int remember_password = 0x7f080085;
		
		/** The request_again. */
		public static final int request_again = 0x7f08005c;
		
		/** The request_failed. */
		public static final int request_failed = 0x7f0800c4;
		
		/** The request_failure. */
		public static final int request_failure = 0x7f080058;
		
		/** The search. */
		public static final int search = 0x7f080044;
		
		/** The seller_detail. */
		public static final int seller_detail = 0x7f080105;
		
		/** The server_url. */
		public static final int server_url = 0x7f0800f4;
		
		/** The settle_accounts. */
		public static final int settle_accounts = 0x7f080037;
		
		/** The share. */
		public static final int share = 0x7f080042;
		
		/** The share_canceled. */
		public static final int share_canceled = 0x7f0800fa;
		
		/** The share_completed. */
		public static final int share_completed = 0x7f0800f9;
		
		/** The share_failed. */
		public static final int share_failed = 0x7f0800fc;
		
		/** The share_to. */
		public static final int share_to = 0x7f0800f7;
		
		/** The sharing. */
		public static final int sharing = 0x7f0800f6;
		
		/** The shop_cart. */
		public static final int shop_cart = 0x7f08004e;
		
		/** The shopcart_buyNum_format. */
		public static final int shopcart_buyNum_format = 0x7f08003c;
		
		/** The shopcart_price_format. */
		public static final int shopcart_price_format = 0x7f08003b;
		
		/** The shopping_cart. */
		public static final int shopping_cart = 0x7f080045;
		
		/** The sina_plat. */
		public static final int sina_plat = 0x7f080087;
		
		/** The sinaweibo. */
		public static final int sinaweibo = 0x7f080102;
		
		/** The sub. */
		public static final int sub = 0x7f08003e;
		
		/** The tencent_plat. */
		public static final int tencent_plat = 0x7f080088;
		
		/** The tencentweibo. */
		public static final int tencentweibo = 0x7f080103;
		
		/** The total. */
		public static final int total = 0x7f0800de;
		
		/** The total_price_format. */
		public static final int total_price_format = 0x7f080035;
		
		/** The total_price_format2. */
		public static final int total_price_format2 = 0x7f080036;
		
		/** The total_text. */
		public static final int total_text = 0x7f080034;
		
		/** The username. */
		public static final int username = 0x7f08007b;
		
		/** The version. */
		public static final int version = 0x7f080062;
		
		/** The video_detail. */
		public static final int video_detail = 0x7f0800f1;
		
		/** The website. */
		public static final int website = 0x7f0800fe;
		
		/** The wechat_client_inavailable. */
		public static final int wechat_client_inavailable = 0x7f080100;
		
		/** The weibo_oauth_regiseter. */
		public static final int weibo_oauth_regiseter = 0x7f0800fd;
		
		/** The weibo_upload_content. */
		public static final int weibo_upload_content = 0x7f0800ff;
		
		/** The white_comment. */
		public static final int white_comment = 0x7f080053;
		
		/** The about. */
		public static final int about = 0x7f080061;
		
		/** The app_download. */
		public static final int app_download = 0x7f080065;
		
		/** The app_id. */
		public static final int app_id = 0x7f0800f2;
		
		/** The app_name. */
		public static final int app_name = 0x7f080000;
		
		/** The app_version. */
		public static final int app_version = 0x7f080069;
		
		/** The cache_clear_success. */
		public static final int cache_clear_success = 0x7f080078;
		
		/** The cache_no. */
		public static final int cache_no = 0x7f080079;
		
		/** The clear_cache_tip. */
		public static final int clear_cache_tip = 0x7f080067;
		
		/** The comfirm. */
		public static final int comfirm = 0x7f080006;
		
		/** The comment_commit. */
		public static final int comment_commit = 0x7f080054;
		
		/** The contact_no_null. */
		public static final int contact_no_null = 0x7f080073;
		
		/** The error_version. */
		public static final int error_version = 0x7f080060;
		
		/** The feedback. */
		public static final int feedback = 0x7f080068;
		
		/** The feedback_fail. */
		public static final int feedback_fail = 0x7f080077;
		
		/** The feedback_limit_tip. */
		public static final int feedback_limit_tip = 0x7f080075;
		
		/** The feedback_no_null. */
		public static final int feedback_no_null = 0x7f080072;
		
		/** The feedback_success. */
		public static final int feedback_success = 0x7f080076;
		
		/** The new_version. */
		public static final int new_version = 0x7f08005f;
		
		/** The progress_version. */
		public static final int progress_version = 0x7f08005e;
		
		/** The sure. */
		public static final int sure = 0x7f080048;
		
		/** The upgrade_new_version. */
		public static final int upgrade_new_version = 0x7f080063;
	}
	
	/**
	 * The Class layout.
	 */
	public static final class layout {
		
		/** The base_view. */
		public static final int base_view = 0x7f030009;
		
		/** The clear. */
		public static final int clear = 0x7f03000a;
		
		/** The clear_history. */
		public static final int clear_history = 0x7f03000b;
		
		/** The custom_dialog_view. */
		public static final int custom_dialog_view = 0x7f030013;
		
		/** The detail_foot. */
		public static final int detail_foot = 0x7f030017;
		
		/** The empty. */
		public static final int empty = 0x7f030019;
		
		/** The err. */
		public static final int err = 0x7f03001a;
		
		/** The feedback. */
		public static final int feedback = 0x7f030021;
		
		/** The foot_bar. */
		public static final int foot_bar = 0x7f030023;
		
		/** The jspush_detail. */
		public static final int jspush_detail = 0x7f030025;
		
		/** The line_h_match. */
		public static final int line_h_match = 0x7f030026;
		
		/** The load. */
		public static final int load = 0x7f030027;
		
		/** The refresh_footer. */
		public static final int refresh_footer = 0x7f030039;
		
		/** The refresh_header. */
		public static final int refresh_header = 0x7f03003a;
		
		/** The search_keyword_list_item. */
		public static final int search_keyword_list_item = 0x7f03003c;
		
		/** The setting. */
		public static final int setting = 0x7f03003d;
		
		/** The setting_about. */
		public static final int setting_about = 0x7f03003e;
		
		/** The setting_appdownload. */
		public static final int setting_appdownload = 0x7f03003f;
		
		/** The share. */
		public static final int share = 0x7f030040;
		
		/** The share_item. */
		public static final int share_item = 0x7f030041;
		
		/** The wall_header. */
		public static final int wall_header = 0x7f030045;
		
		/** The webview. */
		public static final int webview = 0x7f030046;
	}
	
	/**
	 * The Class id.
	 */
	public static final class id {
		
		/** The address_format. */
		public static final int address_format = 0x7f070056;
		
		/** The afterDescendants. */
		public static final int afterDescendants = 0x7f070083;
		
		/** The all. */
		public static final int all = 0x7f070081;
		
		/** The always. */
		public static final int always = 0x7f070069;
		
		/** The alwaysScroll. */
		public static final int alwaysScroll = 0x7f070087;
		
		/** The animation. */
		public static final int animation = 0x7f07007f;
		
		/** The anyRtl. */
		public static final int anyRtl = 0x7f070076;
		
		/** The auto. */
		public static final int auto = 0x7f070066;
		
		/** The beforeDescendants. */
		public static final int beforeDescendants = 0x7f070082;
		
		/** The blocksDescendants. */
		public static final int blocksDescendants = 0x7f070084;
		
		/** The btnComments. */
		public static final int btnComments = 0x7f070020;
		
		/** The btnShareCancle. */
		public static final int btnShareCancle = 0x7f070044;
		
		/** The cancel. */
		public static final int cancel = 0x7f07003b;
		
		/** The center. */
		public static final int center = 0x7f07007a;
		
		/** The checkbox. */
		public static final int checkbox = 0x7f070010;
		
		/** The clear_cache. */
		public static final int clear_cache = 0x7f07003a;
		
		/** The clear_history. */
		public static final int clear_history = 0x7f07003c;
		
		/** The collect. */
		public static final int collect = 0x7f070043;
		
		/** The collect_linear. */
		public static final int collect_linear = 0x7f07005a;
		
		/** The comment. */
		public static final int comment = 0x7f070041;
		
		/** The comment_desc. */
		public static final int comment_desc = 0x7f07002c;
		
		/** The comment_photo. */
		public static final int comment_photo = 0x7f07002d;
		
		/** The comment_rate. */
		public static final int comment_rate = 0x7f07002b;
		
		/** The comment_time. */
		public static final int comment_time = 0x7f07002a;
		
		/** The comment_username. */
		public static final int comment_username = 0x7f070029;
		
		/** The contact_format. */
		public static final int contact_format = 0x7f070054;
		
		/** The contentLy. */
		public static final int contentLy = 0x7f07001b;
		
		/** The content_view. */
		public static final int content_view = 0x7f07000a;
		
		/** The defaultPosition. */
		public static final int defaultPosition = 0x7f07006c;
		
		/** The delete. */
		public static final int delete = 0x7f07000e;
		
		/** The delete_bar. */
		public static final int delete_bar = 0x7f07000f;
		
		/** The disabled. */
		public static final int disabled = 0x7f070085;
		
		/** The ed_comment. */
		public static final int ed_comment = 0x7f070028;
		
		/** The empty. */
		public static final int empty = 0x7f070000;
		
		/** The errLy. */
		public static final int errLy = 0x7f07001a;
		
		/** The errTv. */
		public static final int errTv = 0x7f07001c;
		
		/** The feedback_clear. */
		public static final int feedback_clear = 0x7f070038;
		
		/** The feedback_commit. */
		public static final int feedback_commit = 0x7f070039;
		
		/** The feedback_contact_edit. */
		public static final int feedback_contact_edit = 0x7f070037;
		
		/** The feedback_edit. */
		public static final int feedback_edit = 0x7f070036;
		
		/** The firstStrong. */
		public static final int firstStrong = 0x7f070075;
		
		/** The gone. */
		public static final int gone = 0x7f07005e;
		
		/** The gravity. */
		public static final int gravity = 0x7f070077;
		
		/** The gridShare. */
		public static final int gridShare = 0x7f070045;
		
		/** The gridview. */
		public static final int gridview = 0x7f07001f;
		
		/** The gridview_more. */
		public static final int gridview_more = 0x7f07003f;
		
		/** The hardware. */
		public static final int hardware = 0x7f070070;
		
		/** The head. */
		public static final int head = 0x7f0700f2;
		
		/** The head_back. */
		public static final int head_back = 0x7f070002;
		
		/** The head_container. */
		public static final int head_container = 0x7f070001;
		
		/** The head_num. */
		public static final int head_num = 0x7f070003;
		
		/** The head_right_one. */
		public static final int head_right_one = 0x7f070005;
		
		/** The head_right_one_ibt. */
		public static final int head_right_one_ibt = 0x7f070006;
		
		/** The head_right_one_tv. */
		public static final int head_right_one_tv = 0x7f070007;
		
		/** The head_right_two. */
		public static final int head_right_two = 0x7f070008;
		
		/** The head_title. */
		public static final int head_title = 0x7f070004;
		
		/** The high. */
		public static final int high = 0x7f070068;
		
		/** The hint_text. */
		public static final int hint_text = 0x7f07001e;
		
		/** The horizon. */
		public static final int horizon = 0x7f0700f5;
		
		/** The horizontal. */
		public static final int horizontal = 0x7f070060;
		
		/** The ifContentScrolls. */
		public static final int ifContentScrolls = 0x7f07006a;
		
		/** The imageview. */
		public static final int imageview = 0x7f070011;
		
		/** The indicator. */
		public static final int indicator = 0x7f07000c;
		
		/** The inherit. */
		public static final int inherit = 0x7f070073;
		
		/** The insideInset. */
		public static final int insideInset = 0x7f070063;
		
		/** The insideOverlay. */
		public static final int insideOverlay = 0x7f070062;
		
		/** The invisible. */
		public static final int invisible = 0x7f07005d;
		
		/** The iv_app_ico. */
		public static final int iv_app_ico = 0x7f07011b;
		
		/** The iv_set_img. */
		public static final int iv_set_img = 0x7f07011a;
		
		/** The jpush_title_tv. */
		public static final int jpush_title_tv = 0x7f070106;
		
		/** The left. */
		public static final int left = 0x7f07006d;
		
		/** The line1. */
		public static final int line1 = 0x7f07005b;
		
		/** The linear. */
		public static final int linear = 0x7f07003d;
		
		/** The list_comments. */
		public static final int list_comments = 0x7f070027;
		
		/** The listview. */
		public static final int listview = 0x7f070026;
		
		/** The ll_comment_top. */
		public static final int ll_comment_top = 0x7f070021;
		
		/** The loadingLy. */
		public static final int loadingLy = 0x7f070019;
		
		/** The locale. */
		public static final int locale = 0x7f070074;
		
		/** The low. */
		public static final int low = 0x7f070067;
		
		/** The ltr. */
		public static final int ltr = 0x7f070071;
		
		/** The message. */
		public static final int message = 0x7f0700f4;
		
		/** The multipleChoice. */
		public static final int multipleChoice = 0x7f070089;
		
		/** The multipleChoiceModal. */
		public static final int multipleChoiceModal = 0x7f07008a;
		
		/** The negative. */
		public static final int negative = 0x7f0700f6;
		
		/** The never. */
		public static final int never = 0x7f07006b;
		
		/** The no. */
		public static final int no = 0x7f07007e;
		
		/** The none. */
		public static final int none = 0x7f07005f;
		
		/** The normal. */
		public static final int normal = 0x7f070086;
		
		/** The order_list. */
		public static final int order_list = 0x7f070047;
		
		/** The order_more. */
		public static final int order_more = 0x7f070053;
		
		/** The order_no. */
		public static final int order_no = 0x7f070049;
		
		/** The order_pay. */
		public static final int order_pay = 0x7f070052;
		
		/** The order_status. */
		public static final int order_status = 0x7f07004a;
		
		/** The order_time. */
		public static final int order_time = 0x7f070058;
		
		/** The outsideInset. */
		public static final int outsideInset = 0x7f070065;
		
		/** The outsideOverlay. */
		public static final int outsideOverlay = 0x7f070064;
		
		/** The phone_format. */
		public static final int phone_format = 0x7f070055;
		
		/** The positive. */
		public static final int positive = 0x7f0700f8;
		
		/** The product_desc. */
		public static final int product_desc = 0x7f07004d;
		
		/** The product_img. */
		public static final int product_img = 0x7f07004b;
		
		/** The product_list. */
		public static final int product_list = 0x7f070048;
		
		/** The product_name. */
		public static final int product_name = 0x7f07004c;
		
		/** The product_num. */
		public static final int product_num = 0x7f070050;
		
		/** The product_price. */
		public static final int product_price = 0x7f07004e;
		
		/** The product_total_num. */
		public static final int product_total_num = 0x7f070051;
		
		/** The product_total_price. */
		public static final int product_total_price = 0x7f07004f;
		
		/** The ptr_id_header. */
		public static final int ptr_id_header = 0x7f07011c;
		
		/** The ptr_id_image. */
		public static final int ptr_id_image = 0x7f07011d;
		
		/** The ptr_id_last_updated. */
		public static final int ptr_id_last_updated = 0x7f070121;
		
		/** The ptr_id_spinner. */
		public static final int ptr_id_spinner = 0x7f07011e;
		
		/** The ptr_id_text. */
		public static final int ptr_id_text = 0x7f070120;
		
		/** The ptr_id_textwrapper. */
		public static final int ptr_id_textwrapper = 0x7f07011f;
		
		/** The pull_to_load_image. */
		public static final int pull_to_load_image = 0x7f070113;
		
		/** The pull_to_load_progress. */
		public static final int pull_to_load_progress = 0x7f070112;
		
		/** The pull_to_load_text. */
		public static final int pull_to_load_text = 0x7f070114;
		
		/** The pull_to_refresh_footer. */
		public static final int pull_to_refresh_footer = 0x7f070111;
		
		/** The pull_to_refresh_header. */
		public static final int pull_to_refresh_header = 0x7f070115;
		
		/** The pull_to_refresh_image. */
		public static final int pull_to_refresh_image = 0x7f070117;
		
		/** The pull_to_refresh_progress. */
		public static final int pull_to_refresh_progress = 0x7f070116;
		
		/** The pull_to_refresh_text. */
		public static final int pull_to_refresh_text = 0x7f070118;
		
		/** The pull_to_refresh_updated_at. */
		public static final int pull_to_refresh_updated_at = 0x7f070119;
		
		/** The rb_comment_rating. */
		public static final int rb_comment_rating = 0x7f070023;
		
		/** The real_pay_text. */
		public static final int real_pay_text = 0x7f070057;
		
		/** The refresh_view. */
		public static final int refresh_view = 0x7f070025;
		
		/** The request_again. */
		public static final int request_again = 0x7f07001d;
		
		/** The right. */
		public static final int right = 0x7f07006e;
		
		/** The rtl. */
		public static final int rtl = 0x7f070072;
		
		/** The scrolling. */
		public static final int scrolling = 0x7f070080;
		
		/** The setting_about. */
		public static final int setting_about = 0x7f07002e;
		
		/** The setting_about_author. */
		public static final int setting_about_author = 0x7f070035;
		
		/** The setting_about_version. */
		public static final int setting_about_version = 0x7f070034;
		
		/** The setting_app_download. */
		public static final int setting_app_download = 0x7f070031;
		
		/** The setting_app_share. */
		public static final int setting_app_share = 0x7f070030;
		
		/** The setting_clear_cache. */
		public static final int setting_clear_cache = 0x7f070033;
		
		/** The setting_feedback. */
		public static final int setting_feedback = 0x7f070032;
		
		/** The setting_version. */
		public static final int setting_version = 0x7f07002f;
		
		/** The share. */
		public static final int share = 0x7f070042;
		
		/** The singleChoice. */
		public static final int singleChoice = 0x7f070088;
		
		/** The software. */
		public static final int software = 0x7f07006f;
		
		/** The tab_linear. */
		public static final int tab_linear = 0x7f07000b;
		
		/** The textEnd. */
		public static final int textEnd = 0x7f070079;
		
		/** The textStart. */
		public static final int textStart = 0x7f070078;
		
		/** The title. */
		public static final int title = 0x7f07008e;
		
		/** The tvShare. */
		public static final int tvShare = 0x7f070046;
		
		/** The tv_add_shop. */
		public static final int tv_add_shop = 0x7f070016;
		
		/** The tv_comment_evaluation. */
		public static final int tv_comment_evaluation = 0x7f070022;
		
		/** The tv_comment_num. */
		public static final int tv_comment_num = 0x7f070015;
		
		/** The tv_comment_rating_num. */
		public static final int tv_comment_rating_num = 0x7f070024;
		
		/** The tv_desc. */
		public static final int tv_desc = 0x7f070013;
		
		/** The tv_loading_text. */
		public static final int tv_loading_text = 0x7f070059;
		
		/** The tv_more. */
		public static final int tv_more = 0x7f07003e;
		
		/** The tv_more_img. */
		public static final int tv_more_img = 0x7f070040;
		
		/** The tv_price. */
		public static final int tv_price = 0x7f070014;
		
		/** The tv_source. */
		public static final int tv_source = 0x7f070017;
		
		/** The tv_time. */
		public static final int tv_time = 0x7f070018;
		
		/** The tv_title. */
		public static final int tv_title = 0x7f070012;
		
		/** The verti. */
		public static final int verti = 0x7f0700f7;
		
		/** The vertical. */
		public static final int vertical = 0x7f070061;
		
		/** The view0. */
		public static final int view0 = 0x7f0700f3;
		
		/** The viewEnd. */
		public static final int viewEnd = 0x7f07007c;
		
		/** The viewStart. */
		public static final int viewStart = 0x7f07007b;
		
		/** The view_pager. */
		public static final int view_pager = 0x7f07000d;
		
		/** The visible. */
		public static final int visible = 0x7f07005c;
		
		/** The webview. */
		public static final int webview = 0x7f070009;
		
		/** The yes. */
		public static final int yes = 0x7f07007d;
	}
	
	/**
	 * The Class anim.
	 */
	public static final class anim {
		
		/** The image_progress. */
		public static final int image_progress = 0x7f040000;
		
		/** The splash_screen_alpha_in. */
		public static final int splash_screen_alpha_in = 0x7f040001;
		
		/** The splash_screen_hold. */
		public static final int splash_screen_hold = 0x7f040002;
	}
	
	/**
	 * The Class style.
	 */
	public static final class style {
		
		/** The AppBaseTheme. */
		public static final int AppBaseTheme = 0x7f090000;
		
		/** The AppTheme. */
		public static final int AppTheme = 0x7f090001;
		
		/** The color_black_sp18. */
		public static final int color_black_sp18 = 0x7f090002;
		
		/** The CustomTabPageIndicator_Text. */
		public static final int CustomTabPageIndicator_Text = 0x7f090004;
		
		/** The TabPageIndicatorStyle. */
		public static final int TabPageIndicatorStyle = 0x7f090003;
		
		/** The color_white_sp20. */
		public static final int color_white_sp20 = 0x7f090005;
		
		/** The style_list_image_wh. */
		public static final int style_list_image_wh = 0x7f090006;
		
		/** The dialog. */
		public static final int dialog = 0x7f090007;
	}
	
	/**
	 * The Class styleable.
	 */
	public static final class styleable {
		
		/** The [] ab list view. */
		public static final int[] AbsListView = { 0x7f010059, 0x7f01005a, 0x7f01005b, 0x7f01005c, 0x7f01005d, 0x7f01005e, 0x7f01005f, 0x7f010060, 0x7f010061, 0x7f010062, 0x7f010063 };
		
		/** The a b s_list view_cache color hint. */
		public static final int AbsListView_cacheColorHint = 6;
		
		/** The a b s_list view_choice mode. */
		public static final int AbsListView_choiceMode = 9;
		
		/** The a b s_list view_draw selector on top. */
		public static final int AbsListView_drawSelectorOnTop = 1;
		
		/** The a b s_list view_fast scroll always visible. */
		public static final int AbsListView_fastScrollAlwaysVisible = 10;
		
		/** The a b s_list view_fast scroll enabled. */
		public static final int AbsListView_fastScrollEnabled = 7;
		
		/** The a b s_list view_list selector. */
		public static final int AbsListView_listSelector = 0;
		
		/** The a b s_list view_scrolling cache. */
		public static final int AbsListView_scrollingCache = 3;
		
		/** The a b s_list view_smooth scrollbar. */
		public static final int AbsListView_smoothScrollbar = 8;
		
		/** The a b s_list view_stack from bottom. */
		public static final int AbsListView_stackFromBottom = 2;
		
		/** The a b s_list view_text filter enabled. */
		public static final int AbsListView_textFilterEnabled = 4;
		
		/** The a b s_list view_transcript mode. */
		public static final int AbsListView_transcriptMode = 5;
		
		/** The [] list view. */
		public static final int[] ListView = { 0x7f010064, 0x7f010065, 0x7f010066, 0x7f010067, 0x7f010068 };
		
		/** The list view_divider height. */
		public static final int ListView_dividerHeight = 0;
		
		/** The list view_footer dividers enabled. */
		public static final int ListView_footerDividersEnabled = 2;
		
		/** The list view_header dividers enabled. */
		public static final int ListView_headerDividersEnabled = 1;
		
		/** The list view_over scroll footer. */
		public static final int ListView_overScrollFooter = 4;
		
		/** The list view_over scroll header. */
		public static final int ListView_overScrollHeader = 3;
		
		/** The [] pinterest like adapter view. */
		public static final int[] PinterestLikeAdapterView = { 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b };
		
		/** The pinterest like adapter view_pla column number. */
		public static final int PinterestLikeAdapterView_plaColumnNumber = 0;
		
		/** The pinterest like adapter view_pla column padding left. */
		public static final int PinterestLikeAdapterView_plaColumnPaddingLeft = 2;
		
		/** The pinterest like adapter view_pla column padding right. */
		public static final int PinterestLikeAdapterView_plaColumnPaddingRight = 3;
		
		/** The pinterest like adapter view_pla landscape column number. */
		public static final int PinterestLikeAdapterView_plaLandscapeColumnNumber = 1;
		
		/** The [] view group. */
		public static final int[] ViewGroup = { 0x7f01004f, 0x7f010050, 0x7f010051, 0x7f010052, 0x7f010053, 0x7f010054, 0x7f010055, 0x7f010056, 0x7f010057, 0x7f010058 };
		
		/** The view group_add states from children. */
		public static final int ViewGroup_addStatesFromChildren = 7;
		
		/** The view group_always drawn with cache. */
		public static final int ViewGroup_alwaysDrawnWithCache = 6;
		
		/** The view group_animate layout changes. */
		public static final int ViewGroup_animateLayoutChanges = 0;
		
		/** The view group_animation cache. */
		public static final int ViewGroup_animationCache = 4;
		
		/** The view group_clip children. */
		public static final int ViewGroup_clipChildren = 1;
		
		/** The view group_clip to padding. */
		public static final int ViewGroup_clipToPadding = 2;
		
		/** The view group_descendant focusability. */
		public static final int ViewGroup_descendantFocusability = 8;
		
		/** The view group_layout animation. */
		public static final int ViewGroup_layoutAnimation = 3;
		
		/** The view group_persistent drawing cache. */
		public static final int ViewGroup_persistentDrawingCache = 5;
		
		/** The view group_split motion events. */
		public static final int ViewGroup_splitMotionEvents = 9;
		
		/** The [] view. */
		public static final int[] View = { 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029, 0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d, 0x7f01002e, 0x7f01002f, 0x7f010030, 0x7f010031, 0x7f010032, 0x7f010033, 0x7f010034, 0x7f010035, 0x7f010036, 0x7f010037, 0x7f010038, 0x7f010039, 0x7f01003a, 0x7f01003b, 0x7f01003c, 0x7f01003d, 0x7f01003e, 0x7f01003f, 0x7f010040, 0x7f010041, 0x7f010042, 0x7f010043, 0x7f010044, 0x7f010045, 0x7f010046, 0x7f010047, 0x7f010048, 0x7f010049, 0x7f01004a, 0x7f01004b, 0x7f01004c, 0x7f01004d, 0x7f01004e };
		
		/** The view_access ibility focusable. */
		public static final int View_accessibilityFocusable = 66;
		
		/** The view_alpha. */
		public static final int View_alpha = 50;
		
		/** The view_clickable. */
		public static final int View_clickable = 36;
		
		/** The view_content description. */
		public static final int View_contentDescription = 47;
		
		/** The view_drawing cache quality. */
		public static final int View_drawingCacheQuality = 40;
		
		/** The view_duplicate parent state. */
		public static final int View_duplicateParentState = 42;
		
		/** The view_fade scrollbars. */
		public static final int View_fadeScrollbars = 18;
		
		/** The view_fading edge. */
		public static final int View_fadingEdge = 28;
		
		/** The view_fading edge length. */
		public static final int View_fadingEdgeLength = 30;
		
		/** The view_filter touches when obscured. */
		public static final int View_filterTouchesWhenObscured = 39;
		
		/** The view_fits system windows. */
		public static final int View_fitsSystemWindows = 14;
		
		/** The view_focusable. */
		public static final int View_focusable = 11;
		
		/** The view_focusable in touch mode. */
		public static final int View_focusableInTouchMode = 12;
		
		/** The view_haptic feedback enabled. */
		public static final int View_hapticFeedbackEnabled = 46;
		
		/** The view_id. */
		public static final int View_id = 0;
		
		/** The view_importantfor accessibility. */
		public static final int View_importantForAccessibility = 65;
		
		/** The view_is scroll container. */
		public static final int View_isScrollContainer = 17;
		
		/** The view_keep screen on. */
		public static final int View_keepScreenOn = 41;
		
		/** The view_layer type. */
		public static final int View_layerType = 61;
		
		/** The view_layout direction. */
		public static final int View_layoutDirection = 62;
		
		/** The view_long clickable. */
		public static final int View_longClickable = 37;
		
		/** The view_min height. */
		public static final int View_minHeight = 43;
		
		/** The view_min width. */
		public static final int View_minWidth = 44;
		
		/** The view_next focus down. */
		public static final int View_nextFocusDown = 34;
		
		/** The view_next focus forward. */
		public static final int View_nextFocusForward = 35;
		
		/** The view_next focus left. */
		public static final int View_nextFocusLeft = 31;
		
		/** The view_next focus right. */
		public static final int View_nextFocusRight = 32;
		
		/** The view_next focus up. */
		public static final int View_nextFocusUp = 33;
		
		/** The view_on click. */
		public static final int View_onClick = 48;
		
		/** The view_over scroll mode. */
		public static final int View_overScrollMode = 49;
		
		/** The view_padding. */
		public static final int View_padding = 4;
		
		/** The view_padding bottom. */
		public static final int View_paddingBottom = 8;
		
		/** The view_padding end. */
		public static final int View_paddingEnd = 10;
		
		/** The view_padding left. */
		public static final int View_paddingLeft = 5;
		
		/** The view_padding right. */
		public static final int View_paddingRight = 7;
		
		/** The view_padding start. */
		public static final int View_paddingStart = 9;
		
		/** The view_padding top. */
		public static final int View_paddingTop = 6;
		
		/** The view_requires fading edge. */
		public static final int View_requiresFadingEdge = 29;
		
		/** The view_rotation. */
		public static final int View_rotation = 55;
		
		/** The view_rotation x. */
		public static final int View_rotationX = 56;
		
		/** The view_rotation y. */
		public static final int View_rotationY = 57;
		
		/** The view_save enabled. */
		public static final int View_saveEnabled = 38;
		
		/** The view_scale x. */
		public static final int View_scaleX = 58;
		
		/** The view_scale y. */
		public static final int View_scaleY = 59;
		
		/** The view_scroll x. */
		public static final int View_scrollX = 2;
		
		/** The view_scroll y. */
		public static final int View_scrollY = 3;
		
		/** The view_scrollbar always draw horizontal track. */
		public static final int View_scrollbarAlwaysDrawHorizontalTrack = 26;
		
		/** The view_scrollbar always draw vertical track. */
		public static final int View_scrollbarAlwaysDrawVerticalTrack = 27;
		
		/** The view_scrollbar default delay before fade. */
		public static final int View_scrollbarDefaultDelayBeforeFade = 20;
		
		/** The view_scrollbar fade duration. */
		public static final int View_scrollbarFadeDuration = 19;
		
		/** The view_scrollbar size. */
		public static final int View_scrollbarSize = 21;
		
		/** The view_scrollbar style. */
		public static final int View_scrollbarStyle = 16;
		
		/** The view_scrollbar thumb horizontal. */
		public static final int View_scrollbarThumbHorizontal = 22;
		
		/** The view_scrollbar thumb vertical. */
		public static final int View_scrollbarThumbVertical = 23;
		
		/** The view_scrollbar track horizontal. */
		public static final int View_scrollbarTrackHorizontal = 24;
		
		/** The view_scrollbar track vertical. */
		public static final int View_scrollbarTrackVertical = 25;
		
		/** The view_scrollbars. */
		public static final int View_scrollbars = 15;
		
		/** The view_sound effects enabled. */
		public static final int View_soundEffectsEnabled = 45;
		
		/** The view_tag. */
		public static final int View_tag = 1;
		
		/** The view_text alignment. */
		public static final int View_textAlignment = 64;
		
		/** The view_text direction. */
		public static final int View_textDirection = 63;
		
		/** The view_transform pivot x. */
		public static final int View_transformPivotX = 53;
		
		/** The view_transform pivot y. */
		public static final int View_transformPivotY = 54;
		
		/** The view_translation x. */
		public static final int View_translationX = 51;
		
		/** The view_translation y. */
		public static final int View_translationY = 52;
		
		/** The view_vertical scrollbar position. */
		public static final int View_verticalScrollbarPosition = 60;
		
		/** The view_visibility. */
		public static final int View_visibility = 13;
		
		/** The [] view pager indicator. */
		public static final int[] ViewPagerIndicator = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005 };
		
		/** The view pager indicator_vpi circle page indicator style. */
		public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
		
		/** The view pager indicator_vpi icon page indicator style. */
		public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
		
		/** The view pager indicator_vpi line page indicator style. */
		public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
		
		/** The view pager indicator_vpi tab page indicator style. */
		public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
		
		/** The view pager indicator_vpi title page indicator style. */
		public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
		
		/** The view pager indicator_vpi underline page indicator style. */
		public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
	}
}
