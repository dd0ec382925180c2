package com.baidu.brain;

import com.baidu.bairInject.Hack;

public final class R {
    /**
 * Each field is a packed resource ID of the form 0xPPTTEEEE: a package byte, a type byte and a
 * 16-bit entry index. For example, 2130837504 is 0x7F020000, meaning package 0x7F, type 0x02 and
 * entry 0. Every drawable here shares the 0x7F02 prefix and differs only in the low 16 bits.
 */
    public static final class drawable {
    /**
     * These are compile-time constants, so javac copies the numbers into every class that reads
     * them. Editing a value here does not change callers that are already compiled; they must be
     * rebuilt together with this class.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
    public static final int abc_action_bar_item_background_material = 2130837505;
    public static final int abc_btn_borderless_material = 2130837506;
    public static final int abc_btn_check_material = 2130837507;
    public static final int abc_btn_check_to_on_mtrl_000 = 2130837508;
    public static final int abc_btn_check_to_on_mtrl_015 = 2130837509;
    public static final int abc_btn_colored_material = 2130837510;
    public static final int abc_btn_default_mtrl_shape = 2130837511;
    public static final int abc_btn_radio_material = 2130837512;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837513;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837514;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837515;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837516;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837517;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837518;
    public static final int abc_cab_background_internal_bg = 2130837519;
    public static final int abc_cab_background_top_material = 2130837520;
    public static final int abc_cab_background_top_mtrl_alpha = 2130837521;
    public static final int abc_control_background_material = 2130837522;
    public static final int abc_dialog_material_background_dark = 2130837523;
    public static final int abc_dialog_material_background_light = 2130837524;
    public static final int abc_edit_text_material = 2130837525;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837526;
    public static final int abc_ic_clear_mtrl_alpha = 2130837527;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837528;
    public static final int abc_ic_go_search_api_mtrl_alpha = 2130837529;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837530;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837531;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837532;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837533;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837534;
    public static final int abc_ic_menu_share_mtrl_alpha = 2130837535;
    public static final int abc_ic_search_api_mtrl_alpha = 2130837536;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837537;
    public static final int abc_item_background_holo_dark = 2130837538;
    public static final int abc_item_background_holo_light = 2130837539;
    public static final int abc_list_divider_mtrl_alpha = 2130837540;
    public static final int abc_list_focused_holo = 2130837541;
    public static final int abc_list_longpressed_holo = 2130837542;
    public static final int abc_list_pressed_holo_dark = 2130837543;
    public static final int abc_list_pressed_holo_light = 2130837544;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837545;
    public static final int abc_list_selector_background_transition_holo_light = 2130837546;
    public static final int abc_list_selector_disabled_holo_dark = 2130837547;
    public static final int abc_list_selector_disabled_holo_light = 2130837548;
    public static final int abc_list_selector_holo_dark = 2130837549;
    public static final int abc_list_selector_holo_light = 2130837550;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837551;
    public static final int abc_popup_background_mtrl_mult = 2130837552;
    public static final int abc_ratingbar_full_material = 2130837553;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2130837554;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2130837555;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2130837556;
    public static final int abc_scrubber_primary_mtrl_alpha = 2130837557;
    public static final int abc_scrubber_track_mtrl_alpha = 2130837558;
    public static final int abc_seekbar_thumb_material = 2130837559;
    public static final int abc_seekbar_track_material = 2130837560;
    public static final int abc_spinner_mtrl_am_alpha = 2130837561;
    public static final int abc_spinner_textfield_background_material = 2130837562;
    public static final int abc_switch_thumb_material = 2130837563;
    public static final int abc_switch_track_mtrl_alpha = 2130837564;
    public static final int abc_tab_indicator_material = 2130837565;
    public static final int abc_tab_indicator_mtrl_alpha = 2130837566;
    public static final int abc_text_cursor_material = 2130837567;
    public static final int abc_textfield_activated_mtrl_alpha = 2130837568;
    public static final int abc_textfield_default_mtrl_alpha = 2130837569;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837570;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837571;
    public static final int abc_textfield_search_material = 2130837572;
    /**
     * The abc_ entries run from entry 0 to ad_logo, which is entry 69 (2130837573 = 0x7F020045).
     * After that the values jump: bg_dusecurity_card is entry 185. Code that walks these IDs must
     * not assume each one is the previous plus one.
     */
    public static final int ad_logo = 2130837573;
    public static final int bg_dusecurity_card = 2130837689;
    public static final int button_pressed_green = 2130837707;
    public static final int ck_btn_background_shape = 2130837712;
    public static final int ck_btn_click_selector = 2130837713;
    public static final int ck_btn_font_selector = 2130837714;
    public static final int ck_btn_pressed_shape = 2130837715;
    public static final int common_ico_ad = 2130837771;
    public static final int common_ico_ad_22 = 2130837772;
    public static final int default_event = 2130837828;
    public static final int default_function = 2130837829;
    public static final int green_button_selector = 2130837857;
    public static final int home_btn_addelete = 2130837862;
    public static final int ic_dusecurity_card_star = 2130837882;
    public static final int ic_dusecurity_setting_24 = 2130837883;
    public static final int layout_selector = 2130837899;
    public static final int notification_template_icon_bg = 2130837948;

    /**
     * Reading a static final int constant neither creates an instance nor initializes the class.
     * This constructor, and the Hack reference inside it, runs only when R$drawable is explicitly
     * instantiated.
     */
    public drawable()
    {
        // references the injection class so it is resolved alongside this one
        Class<Hack> c = Hack.class;
    }
    }

    /**
 * Uses the same 0xPPTTEEEE packing with type byte 0x0D. 2131558400 is 0x7F0D0000, so
 * action_bar_activity_content (2131558405) is entry 5.
 */
    public static final class id {
    /**
     * Fields are ordered by name, not by value. action0 is entry 962, while action_bar just below
     * it is entry 111. Anything that scans or sorts these IDs must not rely on declaration order
     * matching numeric order.
     */
    public static final int action0 = 2131559362;
    /**
     * View lookups such as findViewById compare the whole int. Each value must stay distinct
     * within this class and equal the ID the view was given in the inflated layout. If the two
     * disagree, the lookup finds nothing and returns null.
     */
    public static final int action_bar = 2131558511;
    public static final int action_bar_activity_content = 2131558405;
    public static final int action_bar_container = 2131558510;
    public static final int action_bar_root = 2131558506;
    public static final int action_bar_spinner = 2131558406;
    public static final int action_bar_subtitle = 2131558480;
    public static final int action_bar_title = 2131558479;
    public static final int action_context_bar = 2131558512;
    public static final int action_divider = 2131559365;
    public static final int action_menu_divider = 2131558407;
    public static final int action_menu_presenter = 2131558408;
    public static final int action_mode_bar = 2131558508;
    public static final int action_mode_bar_stub = 2131558507;
    public static final int action_mode_close_button = 2131558481;
    public static final int activity_chooser_view_content = 2131558482;
    public static final int alertTitle = 2131558494;
    public static final int always = 2131558471;
    public static final int beginning = 2131558469;
    public static final int brain_ad_app_description = 2131559243;
    public static final int brain_ad_app_rate_bar_txt = 2131559241;
    public static final int brain_ad_app_rate_img = 2131559242;
    public static final int brain_ad_app_title = 2131559240;
    public static final int brain_ad_download_btn = 2131559245;
    public static final int brain_ad_download_content = 2131559246;
    public static final int brain_ad_icon = 2131559239;
    /**
     * Field names are case-sensitive identifiers. brain_cK_ad_app_title and brain_ck_ad_des_layout
     * belong to different spellings, so each must be referenced with its exact casing.
     */
    public static final int brain_cK_ad_app_action_btn = 2131559032;
    public static final int brain_cK_ad_app_action_layout = 2131559031;
    public static final int brain_cK_ad_app_des_count = 2131559030;
    public static final int brain_cK_ad_app_des_word = 2131559033;
    public static final int brain_cK_ad_app_title = 2131559029;
    public static final int brain_ck_ad_des_layout = 2131559028;
    public static final int brain_ck_event_action_layout = 2131558969;
    public static final int brain_ck_event_des_layout = 2131558971;
    public static final int brain_ck_event_des_view = 2131558972;
    public static final int brain_ck_event_img = 2131558970;
    public static final int brain_ck_fun_icon = 2131559027;
    public static final int brain_event_download_btn = 2131559232;
    public static final int brain_event_download_content = 2131559233;
    public static final int brain_event_img = 2131559230;
    public static final int brain_event_img_default = 2131559231;
    public static final int brain_fun_des = 2131559236;
    public static final int brain_fun_download_btn = 2131559237;
    public static final int brain_fun_download_content = 2131559238;
    public static final int brain_fun_icon = 2131559234;
    public static final int brain_fun_title = 2131559235;
    public static final int brian_ad_image = 2131559244;
    public static final int buttonPanel = 2131558489;
    public static final int cancel_action = 2131558785;
    public static final int checkbox = 2131558503;
    public static final int chronometer = 2131559367;
    public static final int ck_genad_ad_des = 2131559036;
    public static final int ck_genad_ad_download_btn = 2131559037;
    public static final int ck_genad_ad_icon = 2131559034;
    public static final int ck_genad_ad_img = 2131559038;
    public static final int ck_genad_ad_title = 2131559035;
    public static final int collapseActionView = 2131558472;
    public static final int contentPanel = 2131558495;
    public static final int content_view_image = 2131559227;
    public static final int content_view_progress = 2131559229;
    public static final int content_view_text1 = 2131559228;
    public static final int custom = 2131558501;
    public static final int customPanel = 2131558500;
    public static final int decor_content_parent = 2131558509;
    public static final int default_activity_button = 2131558485;
    public static final int disableHome = 2131558438;
    public static final int edit_query = 2131558513;
    public static final int end = 2131558456;
    public static final int end_padder = 2131559371;
    public static final int expand_activities_button = 2131558483;
    public static final int expanded_menu = 2131558502;
    public static final int home = 2131558418;
    public static final int homeAsUp = 2131558439;
    public static final int icon = 2131558487;
    public static final int ifRoom = 2131558473;
    public static final int image = 2131558484;
    public static final int info = 2131559370;
    public static final int line1 = 2131559366;
    public static final int line3 = 2131559369;
    public static final int listMode = 2131558436;
    public static final int list_item = 2131558486;
    public static final int media_actions = 2131559364;
    public static final int middle = 2131558470;
    public static final int multiply = 2131558460;
    public static final int never = 2131558474;
    public static final int none = 2131558440;
    public static final int normal = 2131558432;
    public static final int parentPanel = 2131558491;
    public static final int progress_circular = 2131558421;
    public static final int progress_horizontal = 2131558422;
    public static final int radio = 2131558505;
    public static final int screen = 2131558461;
    public static final int scrollIndicatorDown = 2131558499;
    public static final int scrollIndicatorUp = 2131558496;
    public static final int scrollView = 2131558497;
    public static final int search_badge = 2131558515;
    public static final int search_bar = 2131558514;
    public static final int search_button = 2131558516;
    public static final int search_close_btn = 2131558521;
    public static final int search_edit_frame = 2131558517;
    public static final int search_go_btn = 2131558523;
    public static final int search_mag_icon = 2131558518;
    public static final int search_plate = 2131558519;
    public static final int search_src_text = 2131558520;
    public static final int search_voice_btn = 2131558524;
    public static final int select_dialog_listview = 2131558525;
    public static final int shortcut = 2131558504;
    public static final int showCustom = 2131558441;
    public static final int showHome = 2131558442;
    public static final int showTitle = 2131558443;
    public static final int spacer = 2131558490;
    public static final int split_action_bar = 2131558428;
    public static final int src_atop = 2131558462;
    public static final int src_in = 2131558463;
    public static final int src_over = 2131558464;
    public static final int status_bar_latest_event_content = 2131559363;
    public static final int submit_area = 2131558522;
    public static final int tabMode = 2131558437;
    public static final int text = 2131559343;
    public static final int text2 = 2131559368;
    public static final int textSpacerNoButtons = 2131558498;
    public static final int time = 2131558781;
    public static final int title = 2131558488;
    public static final int title_template = 2131558493;
    public static final int topPanel = 2131558492;
    public static final int up = 2131558429;
    public static final int useLogo = 2131558444;
    public static final int withText = 2131558475;
    public static final int wrap_content = 2131558478;

    /**
     * As with the other resource classes, reading any of these IDs is resolved to its constant at
     * compile time. This body runs only on an explicit new id().
     */
    public id()
    {
        // references the injection class so it is resolved alongside this one
        Class<Hack> c = Hack.class;
    }
    }

    /**
 * These are resource IDs, not the integers themselves. abc_max_action_buttons, at 2131492864 =
 * 0x7F0C0000, is entry 0 of type 0x0C.
 */
    public static final class integer {
    public static final int abc_config_activityDefaultDur = 2131492866;
    public static final int abc_config_activityShortDur = 2131492867;
    public static final int abc_max_action_buttons = 2131492864;
    public static final int cancel_button_image_alpha = 2131492868;
    public static final int status_bar_notification_info_maxnum = 2131492869;

    public integer()
    {
        // references the injection class so it is resolved alongside this one
        Class<Hack> c = Hack.class;
    }
    }

    /**
 * Layout IDs use type byte 0x04. 2130968576 is 0x7F040000, so abc_action_bar_title_item is entry 0
 * and ck_event_layout (2130968687) is entry 111. These values are what an inflater or
 * setContentView takes to find a layout. They are not view IDs and must not be mixed with R$id.
 */
    public static final class layout {
    public static final int abc_action_bar_title_item = 2130968576;
    public static final int abc_action_bar_up_container = 2130968577;
    public static final int abc_action_bar_view_list_nav_layout = 2130968578;
    public static final int abc_action_menu_item_layout = 2130968579;
    public static final int abc_action_menu_layout = 2130968580;
    public static final int abc_action_mode_bar = 2130968581;
    public static final int abc_action_mode_close_item_material = 2130968582;
    public static final int abc_activity_chooser_view = 2130968583;
    public static final int abc_activity_chooser_view_list_item = 2130968584;
    public static final int abc_alert_dialog_button_bar_material = 2130968585;
    public static final int abc_alert_dialog_material = 2130968586;
    public static final int abc_dialog_title_material = 2130968587;
    public static final int abc_expanded_menu_layout = 2130968588;
    public static final int abc_list_menu_item_checkbox = 2130968589;
    public static final int abc_list_menu_item_icon = 2130968590;
    public static final int abc_list_menu_item_layout = 2130968591;
    public static final int abc_list_menu_item_radio = 2130968592;
    public static final int abc_popup_menu_item_layout = 2130968593;
    public static final int abc_screen_content_include = 2130968594;
    public static final int abc_screen_simple = 2130968595;
    public static final int abc_screen_simple_overlay_action_mode = 2130968596;
    public static final int abc_screen_toolbar = 2130968597;
    public static final int abc_search_dropdown_item_icons_2line = 2130968598;
    public static final int abc_search_view = 2130968599;
    public static final int abc_select_dialog_material = 2130968600;
    public static final int ck_event_layout = 2130968687;
    public static final int ck_function_layout = 2130968694;
    public static final int ck_function_layout_three = 2130968695;
    public static final int ck_genad_layout = 2130968696;
    public static final int download_notification_layout = 2130968757;
    public static final int du_event_layout = 2130968758;
    public static final int du_function_layout = 2130968759;
    public static final int du_genad_layout = 2130968760;
    public static final int notification_media_action = 2130968786;
    public static final int notification_media_cancel_action = 2130968787;
    public static final int notification_template_big_media = 2130968788;
    public static final int notification_template_big_media_narrow = 2130968789;
    public static final int notification_template_lines = 2130968790;
    public static final int notification_template_media = 2130968791;
    public static final int notification_template_part_chronometer = 2130968792;
    public static final int notification_template_part_time = 2130968793;
    public static final int select_dialog_item_material = 2130968806;
    public static final int select_dialog_multichoice_material = 2130968807;
    public static final int select_dialog_singlechoice_material = 2130968808;
    public static final int support_simple_spinner_dropdown_item = 2130968810;

    /**
     * Referencing a field such as ck_genad_layout compiles to its number and never reaches this
     * body. The Hack reference here takes effect only when R$layout itself is instantiated.
     */
    public layout()
    {
        // references the injection class so it is resolved alongside this one
        Class<Hack> c = Hack.class;
    }
    }

    /**
 * Android string resource IDs for this package. Each value must match the resource table packaged
 * with the app, so a changed number makes lookups return a different string or fail. Values are
 * not in name order and need not be consecutive.
 */
    public static final class string {
    public static final int abc_action_bar_home_description = 2131230720;
    public static final int abc_action_bar_home_description_format = 2131230721;
    public static final int abc_action_bar_home_subtitle_description_format = 2131230722;
    public static final int abc_action_bar_up_description = 2131230723;
    public static final int abc_action_menu_overflow_description = 2131230724;
    public static final int abc_action_mode_done = 2131230725;
    public static final int abc_activity_chooser_view_see_all = 2131230726;
    public static final int abc_activitychooserview_choose_application = 2131230727;
    public static final int abc_capital_off = 2131230728;
    public static final int abc_capital_on = 2131230729;
    public static final int abc_search_hint = 2131230730;
    public static final int abc_searchview_description_clear = 2131230731;
    public static final int abc_searchview_description_query = 2131230732;
    public static final int abc_searchview_description_search = 2131230733;
    public static final int abc_searchview_description_submit = 2131230734;
    public static final int abc_searchview_description_voice = 2131230735;
    public static final int abc_shareactionprovider_share_with = 2131230736;
    public static final int abc_shareactionprovider_share_with_application = 2131230737;
    public static final int abc_toolbar_collapse_description = 2131230738;
    public static final int app_name = 2131230973;
    public static final int ck_download = 2131230740;
    public static final int du_genad_download = 2131230741;
    public static final int status_bar_notification_info_overflow = 2131230739;

    public string() {
        Class<Hack> hack = Hack.class;
    }
    }
    /** Library ids of the merged app table: the same values as com.baidu.mobileguardian.R.anim. */
    public static final class anim {
        public static final int abc_fade_in = 2131034112;
        public static final int abc_fade_out = 2131034113;
        public static final int abc_grow_fade_in_from_bottom = 2131034114;
        public static final int abc_popup_enter = 2131034115;
        public static final int abc_popup_exit = 2131034116;
        public static final int abc_shrink_fade_out_from_bottom = 2131034117;
        public static final int abc_slide_in_bottom = 2131034118;
        public static final int abc_slide_in_top = 2131034119;
        public static final int abc_slide_out_bottom = 2131034120;
        public static final int abc_slide_out_top = 2131034121;
    }
    /** Library ids of the merged app table: the same values as com.baidu.mobileguardian.R.array. */
    public static final class array {
        public static final int language = 2131623936;
    }
    /** Library ids of the merged app table: the same values as com.baidu.mobileguardian.R.attr. */
    public static final class attr {
        public static final int actionBarDivider = 2130772206;
        public static final int actionBarItemBackground = 2130772207;
        public static final int actionBarPopupTheme = 2130772200;
        public static final int actionBarSize = 2130772205;
        public static final int actionBarSplitStyle = 2130772202;
        public static final int actionBarStyle = 2130772201;
        public static final int actionBarTabBarStyle = 2130772196;
        public static final int actionBarTabStyle = 2130772195;
        public static final int actionBarTabTextStyle = 2130772197;
        public static final int actionBarTheme = 2130772203;
        public static final int actionBarWidgetTheme = 2130772204;
        public static final int actionButtonStyle = 2130772232;
        public static final int actionDropDownStyle = 2130772228;
        public static final int actionLayout = 2130772113;
        public static final int actionMenuTextAppearance = 2130772208;
        public static final int actionMenuTextColor = 2130772209;
        public static final int actionModeBackground = 2130772212;
        public static final int actionModeCloseButtonStyle = 2130772211;
        public static final int actionModeCloseDrawable = 2130772214;
        public static final int actionModeCopyDrawable = 2130772216;
        public static final int actionModeCutDrawable = 2130772215;
        public static final int actionModeFindDrawable = 2130772220;
        public static final int actionModePasteDrawable = 2130772217;
        public static final int actionModePopupWindowStyle = 2130772222;
        public static final int actionModeSelectAllDrawable = 2130772218;
        public static final int actionModeShareDrawable = 2130772219;
        public static final int actionModeSplitBackground = 2130772213;
        public static final int actionModeStyle = 2130772210;
        public static final int actionModeWebSearchDrawable = 2130772221;
        public static final int actionOverflowButtonStyle = 2130772198;
        public static final int actionOverflowMenuStyle = 2130772199;
        public static final int actionProviderClass = 2130772115;
        public static final int actionViewClass = 2130772114;
        public static final int activityChooserViewStyle = 2130772240;
        public static final int alertDialogButtonGroupStyle = 2130772275;
        public static final int alertDialogCenterButtons = 2130772276;
        public static final int alertDialogStyle = 2130772274;
        public static final int alertDialogTheme = 2130772277;
        public static final int allowStacking = 2130772062;
        public static final int arrowHeadLength = 2130772099;
        public static final int arrowShaftLength = 2130772100;
        public static final int autoCompleteTextViewStyle = 2130772282;
        public static final int background = 2130771996;
        public static final int backgroundSplit = 2130771998;
        public static final int backgroundStacked = 2130771997;
        public static final int backgroundTint = 2130772311;
        public static final int backgroundTintMode = 2130772312;
        public static final int barLength = 2130772101;
        public static final int borderlessButtonStyle = 2130772237;
        public static final int buttonBarButtonStyle = 2130772234;
        public static final int buttonBarNegativeButtonStyle = 2130772280;
        public static final int buttonBarNeutralButtonStyle = 2130772281;
        public static final int buttonBarPositiveButtonStyle = 2130772279;
        public static final int buttonBarStyle = 2130772233;
        public static final int buttonPanelSideLayout = 2130772015;
        public static final int buttonStyle = 2130772283;
        public static final int buttonStyleSmall = 2130772284;
        public static final int buttonTint = 2130772087;
        public static final int buttonTintMode = 2130772088;
        public static final int checkboxStyle = 2130772285;
        public static final int checkedTextViewStyle = 2130772286;
        public static final int closeIcon = 2130772142;
        public static final int closeItemLayout = 2130772012;
        public static final int collapseContentDescription = 2130772302;
        public static final int collapseIcon = 2130772301;
        public static final int color = 2130772095;
        public static final int colorAccent = 2130772267;
        public static final int colorButtonNormal = 2130772271;
        public static final int colorControlActivated = 2130772269;
        public static final int colorControlHighlight = 2130772270;
        public static final int colorControlNormal = 2130772268;
        public static final int colorPrimary = 2130772265;
        public static final int colorPrimaryDark = 2130772266;
        public static final int colorSwitchThumbNormal = 2130772272;
        public static final int commitIcon = 2130772147;
        public static final int contentInsetEnd = 2130772007;
        public static final int contentInsetLeft = 2130772008;
        public static final int contentInsetRight = 2130772009;
        public static final int contentInsetStart = 2130772006;
        public static final int controlBackground = 2130772273;
        public static final int customNavigationLayout = 2130771999;
        public static final int defaultQueryHint = 2130772141;
        public static final int dialogPreferredPadding = 2130772226;
        public static final int dialogTheme = 2130772225;
        public static final int displayOptions = 2130771989;
        public static final int divider = 2130771995;
        public static final int dividerHorizontal = 2130772239;
        public static final int dividerPadding = 2130772110;
        public static final int dividerVertical = 2130772238;
        public static final int drawableSize = 2130772097;
        public static final int drawerArrowStyle = 2130771984;
        public static final int dropDownListViewStyle = 2130772257;
        public static final int dropdownListPreferredItemHeight = 2130772229;
        public static final int editTextBackground = 2130772246;
        public static final int editTextColor = 2130772245;
        public static final int editTextStyle = 2130772287;
        public static final int elevation = 2130772010;
        public static final int expandActivityOverflowButtonDrawable = 2130772014;
        public static final int gapBetweenBars = 2130772098;
        public static final int goIcon = 2130772143;
        public static final int height = 2130771985;
        public static final int hideOnContentScroll = 2130772005;
        public static final int homeAsUpIndicator = 2130772231;
        public static final int homeLayout = 2130772000;
        public static final int icon = 2130771993;
        public static final int iconifiedByDefault = 2130772139;
        public static final int imageButtonStyle = 2130772247;
        public static final int indeterminateProgressStyle = 2130772002;
        public static final int initialActivityCount = 2130772013;
        public static final int isLightTheme = 2130771986;
        public static final int itemPadding = 2130772004;
        public static final int layout = 2130772138;
        public static final int listChoiceBackgroundIndicator = 2130772264;
        public static final int listDividerAlertDialog = 2130772227;
        public static final int listItemLayout = 2130772019;
        public static final int listLayout = 2130772016;
        public static final int listPopupWindowStyle = 2130772258;
        public static final int listPreferredItemHeight = 2130772252;
        public static final int listPreferredItemHeightLarge = 2130772254;
        public static final int listPreferredItemHeightSmall = 2130772253;
        public static final int listPreferredItemPaddingLeft = 2130772255;
        public static final int listPreferredItemPaddingRight = 2130772256;
        public static final int logo = 2130771994;
        public static final int logoDescription = 2130772305;
        public static final int maxButtonHeight = 2130772300;
        public static final int measureWithLargestChild = 2130772108;
        public static final int multiChoiceItemLayout = 2130772017;
        public static final int navigationContentDescription = 2130772304;
        public static final int navigationIcon = 2130772303;
        public static final int navigationMode = 2130771988;
        public static final int overlapAnchor = 2130772123;
        public static final int paddingEnd = 2130772309;
        public static final int paddingStart = 2130772308;
        public static final int panelBackground = 2130772261;
        public static final int panelMenuListTheme = 2130772263;
        public static final int panelMenuListWidth = 2130772262;
        public static final int popupMenuStyle = 2130772243;
        public static final int popupTheme = 2130772011;
        public static final int popupWindowStyle = 2130772244;
        public static final int preserveIconSpacing = 2130772116;
        public static final int progressBarPadding = 2130772003;
        public static final int progressBarStyle = 2130772001;
        public static final int queryBackground = 2130772149;
        public static final int queryHint = 2130772140;
        public static final int radioButtonStyle = 2130772288;
        public static final int ratingBarStyle = 2130772289;
        public static final int searchHintIcon = 2130772145;
        public static final int searchIcon = 2130772144;
        public static final int searchViewStyle = 2130772251;
        public static final int seekBarStyle = 2130772290;
        public static final int selectableItemBackground = 2130772235;
        public static final int selectableItemBackgroundBorderless = 2130772236;
        public static final int showAsAction = 2130772112;
        public static final int showDividers = 2130772109;
        public static final int showText = 2130772158;
        public static final int singleChoiceItemLayout = 2130772018;
        public static final int spinBars = 2130772096;
        public static final int spinnerDropDownItemStyle = 2130772230;
        public static final int spinnerStyle = 2130772291;
        public static final int splitTrack = 2130772157;
        public static final int state_above_anchor = 2130772124;
        public static final int submitBackground = 2130772150;
        public static final int subtitle = 2130771990;
        public static final int subtitleTextAppearance = 2130772294;
        public static final int subtitleTextColor = 2130772307;
        public static final int subtitleTextStyle = 2130771992;
        public static final int suggestionRowLayout = 2130772148;
        public static final int switchMinWidth = 2130772155;
        public static final int switchPadding = 2130772156;
        public static final int switchStyle = 2130772292;
        public static final int switchTextAppearance = 2130772154;
        public static final int textAllCaps = 2130772029;
        public static final int textAppearanceLargePopupMenu = 2130772223;
        public static final int textAppearanceListItem = 2130772259;
        public static final int textAppearanceListItemSmall = 2130772260;
        public static final int textAppearanceSearchResultSubtitle = 2130772249;
        public static final int textAppearanceSearchResultTitle = 2130772248;
        public static final int textAppearanceSmallPopupMenu = 2130772224;
        public static final int textColorAlertDialogListItem = 2130772278;
        public static final int textColorSearchUrl = 2130772250;
        public static final int theme = 2130772310;
        public static final int thickness = 2130772102;
        public static final int thumbTextPadding = 2130772153;
        public static final int title = 2130771987;
        public static final int titleMarginBottom = 2130772299;
        public static final int titleMarginEnd = 2130772297;
        public static final int titleMarginStart = 2130772296;
        public static final int titleMarginTop = 2130772298;
        public static final int titleMargins = 2130772295;
        public static final int titleTextAppearance = 2130772293;
        public static final int titleTextColor = 2130772306;
        public static final int titleTextStyle = 2130771991;
        public static final int toolbarNavigationButtonStyle = 2130772242;
        public static final int toolbarStyle = 2130772241;
        public static final int track = 2130772152;
        public static final int voiceIcon = 2130772146;
        public static final int windowActionBar = 2130772185;
        public static final int windowActionBarOverlay = 2130772187;
        public static final int windowActionModeOverlay = 2130772188;
        public static final int windowFixedHeightMajor = 2130772192;
        public static final int windowFixedHeightMinor = 2130772190;
        public static final int windowFixedWidthMajor = 2130772189;
        public static final int windowFixedWidthMinor = 2130772191;
        public static final int windowMinWidthMajor = 2130772193;
        public static final int windowMinWidthMinor = 2130772194;
        public static final int windowNoTitle = 2130772186;
    }
    /** Library ids of the merged app table: the same values as com.baidu.mobileguardian.R.bool. */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131296259;
        public static final int abc_action_bar_embed_tabs_pre_jb = 2131296257;
        public static final int abc_action_bar_expanded_action_views_exclusive = 2131296261;
        public static final int abc_allow_stacked_button_bar = 2131296256;
        public static final int abc_config_actionMenuItemAllCaps = 2131296262;
        public static final int abc_config_allowActionMenuItemTextWithIcon = 2131296258;
        public static final int abc_config_closeDialogWhenTouchOutside = 2131296263;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131296264;
    }
    /** Library ids of the merged app table: the same values as com.baidu.mobileguardian.R.color. */
    public static final class color {
        public static final int abc_background_cache_hint_selector_material_dark = 2131689691;
        public static final int abc_background_cache_hint_selector_material_light = 2131689692;
        public static final int abc_color_highlight_material = 2131689693;
        public static final int abc_input_method_navigation_guard = 2131689472;
        public static final int abc_primary_text_disable_only_material_dark = 2131689694;
        public static final int abc_primary_text_disable_only_material_light = 2131689695;
        public static final int abc_primary_text_material_dark = 2131689696;
        public static final int abc_primary_text_material_light = 2131689697;
        public static final int abc_search_url_text = 2131689698;
        public static final int abc_search_url_text_normal = 2131689473;
        public static final int abc_search_url_text_pressed = 2131689474;
        public static final int abc_search_url_text_selected = 2131689475;
        public static final int abc_secondary_text_material_dark = 2131689699;
        public static final int abc_secondary_text_material_light = 2131689700;
        public static final int accent_material_dark = 2131689476;
        public static final int accent_material_light = 2131689477;
        public static final int background_floating_material_dark = 2131689491;
        public static final int background_floating_material_light = 2131689492;
        public static final int background_material_dark = 2131689493;
        public static final int background_material_light = 2131689494;
        public static final int bright_foreground_disabled_material_dark = 2131689511;
        public static final int bright_foreground_disabled_material_light = 2131689512;
        public static final int bright_foreground_inverse_material_dark = 2131689513;
        public static final int bright_foreground_inverse_material_light = 2131689514;
        public static final int bright_foreground_material_dark = 2131689515;
        public static final int bright_foreground_material_light = 2131689516;
        public static final int button_material_dark = 2131689517;
        public static final int button_material_light = 2131689518;
        public static final int common_c1 = 2131689529;
        public static final int common_c1_transparent_10 = 2131689530;
        public static final int common_c1_transparent_100 = 2131689531;
        public static final int common_c1_transparent_20 = 2131689532;
        public static final int common_c1_transparent_30 = 2131689533;
        public static final int common_c1_transparent_40 = 2131689534;
        public static final int common_c1_transparent_50 = 2131689535;
        public static final int common_c1_transparent_60 = 2131689536;
        public static final int common_c1_transparent_70 = 2131689537;
        public static final int common_c1_transparent_80 = 2131689538;
        public static final int common_c1_transparent_90 = 2131689539;
        public static final int common_c2 = 2131689540;
        public static final int common_c3 = 2131689541;
        public static final int common_c4 = 2131689542;
        public static final int common_c4_transparent_10 = 2131689543;
        public static final int common_c4_transparent_100 = 2131689544;
        public static final int common_c4_transparent_20 = 2131689545;
        public static final int common_c4_transparent_30 = 2131689546;
        public static final int common_c4_transparent_40 = 2131689547;
        public static final int common_c4_transparent_50 = 2131689548;
        public static final int common_c4_transparent_60 = 2131689549;
        public static final int common_c4_transparent_70 = 2131689550;
        public static final int common_c4_transparent_80 = 2131689551;
        public static final int common_c4_transparent_90 = 2131689552;
        public static final int common_c5 = 2131689553;
        public static final int common_c6 = 2131689554;
        public static final int common_c7 = 2131689555;
        public static final int common_c8 = 2131689556;
        public static final int common_c9 = 2131689557;
        public static final int common_cb = 2131689558;
        public static final int common_cg = 2131689559;
        public static final int common_cr = 2131689561;
        public static final int dim_foreground_disabled_material_dark = 2131689608;
        public static final int dim_foreground_disabled_material_light = 2131689609;
        public static final int dim_foreground_material_dark = 2131689610;
        public static final int dim_foreground_material_light = 2131689611;
        public static final int foreground_material_dark = 2131689617;
        public static final int foreground_material_light = 2131689618;
        public static final int highlighted_text_material_dark = 2131689630;
        public static final int highlighted_text_material_light = 2131689631;
        public static final int hint_foreground_material_dark = 2131689632;
        public static final int hint_foreground_material_light = 2131689633;
        public static final int material_blue_grey_800 = 2131689639;
        public static final int material_blue_grey_900 = 2131689640;
        public static final int material_blue_grey_950 = 2131689641;
        public static final int material_deep_teal_200 = 2131689642;
        public static final int material_deep_teal_500 = 2131689643;
        public static final int material_grey_100 = 2131689644;
        public static final int material_grey_300 = 2131689645;
        public static final int material_grey_50 = 2131689646;
        public static final int material_grey_600 = 2131689647;
        public static final int material_grey_800 = 2131689648;
        public static final int material_grey_850 = 2131689649;
        public static final int material_grey_900 = 2131689650;
        public static final int primary_dark_material_dark = 2131689653;
        public static final int primary_dark_material_light = 2131689654;
        public static final int primary_material_dark = 2131689655;
        public static final int primary_material_light = 2131689656;
        public static final int primary_text_default_material_dark = 2131689657;
        public static final int primary_text_default_material_light = 2131689658;
        public static final int primary_text_disabled_material_dark = 2131689659;
        public static final int primary_text_disabled_material_light = 2131689660;
        public static final int ripple_material_dark = 2131689666;
        public static final int ripple_material_light = 2131689667;
        public static final int secondary_text_default_material_dark = 2131689668;
        public static final int secondary_text_default_material_light = 2131689669;
        public static final int secondary_text_disabled_material_dark = 2131689670;
        public static final int secondary_text_disabled_material_light = 2131689671;
        public static final int switch_thumb_disabled_material_dark = 2131689674;
        public static final int switch_thumb_disabled_material_light = 2131689675;
        public static final int switch_thumb_material_dark = 2131689701;
        public static final int switch_thumb_material_light = 2131689702;
        public static final int switch_thumb_normal_material_dark = 2131689676;
        public static final int switch_thumb_normal_material_light = 2131689677;
        public static final int trojan_scan_finish_advance_scan_green = 2131689688;
    }
    /** Library ids of the merged app table: the same values as com.baidu.mobileguardian.R.dimen. */
    public static final class dimen {
        public static final int abc_action_bar_content_inset_material = 2131361821;
        public static final int abc_action_bar_default_height_material = 2131361809;
        public static final int abc_action_bar_default_padding_end_material = 2131361822;
        public static final int abc_action_bar_default_padding_start_material = 2131361823;
        public static final int abc_action_bar_icon_vertical_padding_material = 2131361835;
        public static final int abc_action_bar_overflow_padding_end_material = 2131361836;
        public static final int abc_action_bar_overflow_padding_start_material = 2131361837;
        public static final int abc_action_bar_progress_bar_size = 2131361810;
        public static final int abc_action_bar_stacked_max_height = 2131361838;
        public static final int abc_action_bar_stacked_tab_max_width = 2131361839;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131361840;
        public static final int abc_action_bar_subtitle_top_margin_material = 2131361841;
        public static final int abc_action_button_min_height_material = 2131361842;
        public static final int abc_action_button_min_width_material = 2131361843;
        public static final int abc_action_button_min_width_overflow_material = 2131361844;
        public static final int abc_alert_dialog_button_bar_height = 2131361792;
        public static final int abc_button_inset_horizontal_material = 2131361845;
        public static final int abc_button_inset_vertical_material = 2131361846;
        public static final int abc_button_padding_horizontal_material = 2131361847;
        public static final int abc_button_padding_vertical_material = 2131361848;
        public static final int abc_config_prefDialogWidth = 2131361813;
        public static final int abc_control_corner_material = 2131361849;
        public static final int abc_control_inset_material = 2131361850;
        public static final int abc_control_padding_material = 2131361851;
        public static final int abc_dialog_fixed_height_major = 2131361814;
        public static final int abc_dialog_fixed_height_minor = 2131361815;
        public static final int abc_dialog_fixed_width_major = 2131361816;
        public static final int abc_dialog_fixed_width_minor = 2131361817;
        public static final int abc_dialog_list_padding_vertical_material = 2131361852;
        public static final int abc_dialog_min_width_major = 2131361818;
        public static final int abc_dialog_min_width_minor = 2131361819;
        public static final int abc_dialog_padding_material = 2131361853;
        public static final int abc_dialog_padding_top_material = 2131361854;
        public static final int abc_disabled_alpha_material_dark = 2131361855;
        public static final int abc_disabled_alpha_material_light = 2131361856;
        public static final int abc_dropdownitem_icon_width = 2131361857;
        public static final int abc_dropdownitem_text_padding_left = 2131361858;
        public static final int abc_dropdownitem_text_padding_right = 2131361859;
        public static final int abc_edit_text_inset_bottom_material = 2131361860;
        public static final int abc_edit_text_inset_horizontal_material = 2131361861;
        public static final int abc_edit_text_inset_top_material = 2131361862;
        public static final int abc_floating_window_z = 2131361863;
        public static final int abc_list_item_padding_horizontal_material = 2131361864;
        public static final int abc_panel_menu_list_width = 2131361865;
        public static final int abc_search_view_preferred_width = 2131361866;
        public static final int abc_search_view_text_min_width = 2131361820;
        public static final int abc_seekbar_track_background_height_material = 2131361867;
        public static final int abc_seekbar_track_progress_height_material = 2131361868;
        public static final int abc_select_dialog_padding_start_material = 2131361869;
        public static final int abc_switch_padding = 2131361832;
        public static final int abc_text_size_body_1_material = 2131361870;
        public static final int abc_text_size_body_2_material = 2131361871;
        public static final int abc_text_size_button_material = 2131361872;
        public static final int abc_text_size_caption_material = 2131361873;
        public static final int abc_text_size_display_1_material = 2131361874;
        public static final int abc_text_size_display_2_material = 2131361875;
        public static final int abc_text_size_display_3_material = 2131361876;
        public static final int abc_text_size_display_4_material = 2131361877;
        public static final int abc_text_size_headline_material = 2131361878;
        public static final int abc_text_size_large_material = 2131361879;
        public static final int abc_text_size_medium_material = 2131361880;
        public static final int abc_text_size_menu_material = 2131361881;
        public static final int abc_text_size_small_material = 2131361882;
        public static final int abc_text_size_subhead_material = 2131361883;
        public static final int abc_text_size_subtitle_material_toolbar = 2131361811;
        public static final int abc_text_size_title_material = 2131361884;
        public static final int abc_text_size_title_material_toolbar = 2131361812;
        public static final int common_s1 = 2131361952;
        public static final int common_s10 = 2131361953;
        public static final int common_s11 = 2131361954;
        public static final int common_s12 = 2131361955;
        public static final int common_s13 = 2131361956;
        public static final int common_s14 = 2131361957;
        public static final int common_s15 = 2131361958;
        public static final int common_s16 = 2131361959;
        public static final int common_s17 = 2131361960;
        public static final int common_s18 = 2131361961;
        public static final int common_s2 = 2131361962;
        public static final int common_s3 = 2131361963;
        public static final int common_s4 = 2131361964;
        public static final int common_s5 = 2131361965;
        public static final int common_s6 = 2131361966;
        public static final int common_s7 = 2131361967;
        public static final int common_s8 = 2131361968;
        public static final int common_s9 = 2131361969;
        public static final int disabled_alpha_material_dark = 2131362041;
        public static final int disabled_alpha_material_light = 2131362042;
        public static final int highlight_alpha_material_colored = 2131362087;
        public static final int highlight_alpha_material_dark = 2131362088;
        public static final int highlight_alpha_material_light = 2131362089;
        public static final int notification_large_icon_height = 2131362114;
        public static final int notification_large_icon_width = 2131362115;
        public static final int notification_subtext_size = 2131362116;
    }
    /** Library ids of the merged app table: the same values as com.baidu.mobileguardian.R.style. */
    public static final class style {
        public static final int AlertDialog_AppCompat = 2131427460;
        public static final int AlertDialog_AppCompat_Light = 2131427461;
        public static final int Animation_AppCompat_Dialog = 2131427462;
        public static final int Animation_AppCompat_DropDownUp = 2131427463;
        public static final int Base_AlertDialog_AppCompat = 2131427484;
        public static final int Base_AlertDialog_AppCompat_Light = 2131427485;
        public static final int Base_Animation_AppCompat_Dialog = 2131427486;
        public static final int Base_Animation_AppCompat_DropDownUp = 2131427487;
        public static final int Base_DialogWindowTitleBackground_AppCompat = 2131427489;
        public static final int Base_DialogWindowTitle_AppCompat = 2131427488;
        public static final int Base_TextAppearance_AppCompat = 2131427380;
        public static final int Base_TextAppearance_AppCompat_Body1 = 2131427381;
        public static final int Base_TextAppearance_AppCompat_Body2 = 2131427382;
        public static final int Base_TextAppearance_AppCompat_Button = 2131427358;
        public static final int Base_TextAppearance_AppCompat_Caption = 2131427383;
        public static final int Base_TextAppearance_AppCompat_Display1 = 2131427384;
        public static final int Base_TextAppearance_AppCompat_Display2 = 2131427385;
        public static final int Base_TextAppearance_AppCompat_Display3 = 2131427386;
        public static final int Base_TextAppearance_AppCompat_Display4 = 2131427387;
        public static final int Base_TextAppearance_AppCompat_Headline = 2131427388;
        public static final int Base_TextAppearance_AppCompat_Inverse = 2131427333;
        public static final int Base_TextAppearance_AppCompat_Large = 2131427389;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131427334;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131427390;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131427391;
        public static final int Base_TextAppearance_AppCompat_Medium = 2131427392;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131427335;
        public static final int Base_TextAppearance_AppCompat_Menu = 2131427393;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 2131427490;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131427394;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131427395;
        public static final int Base_TextAppearance_AppCompat_Small = 2131427396;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131427336;
        public static final int Base_TextAppearance_AppCompat_Subhead = 2131427397;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131427337;
        public static final int Base_TextAppearance_AppCompat_Title = 2131427398;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131427338;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131427399;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131427400;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131427401;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131427402;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131427403;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131427404;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131427405;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131427406;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131427455;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131427491;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131427407;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131427408;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131427409;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131427410;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131427492;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131427411;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131427412;
        public static final int Base_ThemeOverlay_AppCompat = 2131427501;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131427502;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 2131427503;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131427504;
        public static final int Base_ThemeOverlay_AppCompat_Light = 2131427505;
        public static final int Base_Theme_AppCompat = 2131427413;
        public static final int Base_Theme_AppCompat_CompactMenu = 2131427493;
        public static final int Base_Theme_AppCompat_Dialog = 2131427339;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131427330;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 2131427494;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131427495;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131427496;
        public static final int Base_Theme_AppCompat_Light = 2131427414;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131427497;
        public static final int Base_Theme_AppCompat_Light_Dialog = 2131427340;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131427331;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131427498;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131427499;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131427500;
        public static final int Base_V11_Theme_AppCompat_Dialog = 2131427341;
        public static final int Base_V11_Theme_AppCompat_Light_Dialog = 2131427342;
        public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 2131427354;
        public static final int Base_V12_Widget_AppCompat_EditText = 2131427355;
        public static final int Base_V21_Theme_AppCompat = 2131427415;
        public static final int Base_V21_Theme_AppCompat_Dialog = 2131427416;
        public static final int Base_V21_Theme_AppCompat_Light = 2131427417;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131427418;
        public static final int Base_V22_Theme_AppCompat = 2131427453;
        public static final int Base_V22_Theme_AppCompat_Light = 2131427454;
        public static final int Base_V23_Theme_AppCompat = 2131427456;
        public static final int Base_V23_Theme_AppCompat_Light = 2131427457;
        public static final int Base_V7_Theme_AppCompat = 2131427506;
        public static final int Base_V7_Theme_AppCompat_Dialog = 2131427507;
        public static final int Base_V7_Theme_AppCompat_Light = 2131427508;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131427509;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131427510;
        public static final int Base_V7_Widget_AppCompat_EditText = 2131427511;
        public static final int Base_Widget_AppCompat_ActionBar = 2131427512;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131427513;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131427514;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131427419;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131427420;
        public static final int Base_Widget_AppCompat_ActionButton = 2131427421;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131427422;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131427423;
        public static final int Base_Widget_AppCompat_ActionMode = 2131427515;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 2131427516;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131427356;
        public static final int Base_Widget_AppCompat_Button = 2131427424;
        public static final int Base_Widget_AppCompat_ButtonBar = 2131427428;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131427518;
        public static final int Base_Widget_AppCompat_Button_Borderless = 2131427425;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131427426;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131427517;
        public static final int Base_Widget_AppCompat_Button_Colored = 2131427458;
        public static final int Base_Widget_AppCompat_Button_Small = 2131427427;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131427429;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131427430;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131427519;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131427328;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131427520;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131427431;
        public static final int Base_Widget_AppCompat_EditText = 2131427357;
        public static final int Base_Widget_AppCompat_ImageButton = 2131427432;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 2131427521;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131427522;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131427523;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131427433;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131427434;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131427435;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131427436;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131427437;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 2131427438;
        public static final int Base_Widget_AppCompat_ListView = 2131427439;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 2131427440;
        public static final int Base_Widget_AppCompat_ListView_Menu = 2131427441;
        public static final int Base_Widget_AppCompat_PopupMenu = 2131427442;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131427443;
        public static final int Base_Widget_AppCompat_PopupWindow = 2131427524;
        public static final int Base_Widget_AppCompat_ProgressBar = 2131427343;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131427344;
        public static final int Base_Widget_AppCompat_RatingBar = 2131427444;
        public static final int Base_Widget_AppCompat_SearchView = 2131427525;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131427526;
        public static final int Base_Widget_AppCompat_SeekBar = 2131427445;
        public static final int Base_Widget_AppCompat_Spinner = 2131427446;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131427332;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131427447;
        public static final int Base_Widget_AppCompat_Toolbar = 2131427527;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131427448;
        public static final int Platform_AppCompat = 2131427349;
        public static final int Platform_AppCompat_Light = 2131427350;
        public static final int Platform_ThemeOverlay_AppCompat = 2131427450;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131427451;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 2131427452;
        public static final int Platform_V11_AppCompat = 2131427351;
        public static final int Platform_V11_AppCompat_Light = 2131427352;
        public static final int Platform_V14_AppCompat = 2131427359;
        public static final int Platform_V14_AppCompat_Light = 2131427360;
        public static final int Platform_Widget_AppCompat_Spinner = 2131427353;
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131427366;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131427367;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131427368;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131427369;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131427370;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131427371;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131427377;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131427372;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131427373;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131427374;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131427375;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131427376;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131427378;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131427379;
        public static final int TextAppearance_AppCompat = 2131427582;
        public static final int TextAppearance_AppCompat_Body1 = 2131427583;
        public static final int TextAppearance_AppCompat_Body2 = 2131427584;
        public static final int TextAppearance_AppCompat_Button = 2131427585;
        public static final int TextAppearance_AppCompat_Caption = 2131427586;
        public static final int TextAppearance_AppCompat_Display1 = 2131427587;
        public static final int TextAppearance_AppCompat_Display2 = 2131427588;
        public static final int TextAppearance_AppCompat_Display3 = 2131427589;
        public static final int TextAppearance_AppCompat_Display4 = 2131427590;
        public static final int TextAppearance_AppCompat_Headline = 2131427591;
        public static final int TextAppearance_AppCompat_Inverse = 2131427592;
        public static final int TextAppearance_AppCompat_Large = 2131427593;
        public static final int TextAppearance_AppCompat_Large_Inverse = 2131427594;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131427595;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131427596;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131427597;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131427598;
        public static final int TextAppearance_AppCompat_Medium = 2131427599;
        public static final int TextAppearance_AppCompat_Medium_Inverse = 2131427600;
        public static final int TextAppearance_AppCompat_Menu = 2131427601;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131427602;
        public static final int TextAppearance_AppCompat_SearchResult_Title = 2131427603;
        public static final int TextAppearance_AppCompat_Small = 2131427604;
        public static final int TextAppearance_AppCompat_Small_Inverse = 2131427605;
        public static final int TextAppearance_AppCompat_Subhead = 2131427606;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131427607;
        public static final int TextAppearance_AppCompat_Title = 2131427608;
        public static final int TextAppearance_AppCompat_Title_Inverse = 2131427609;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131427610;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131427611;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131427612;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131427613;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131427614;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131427615;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131427616;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131427617;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131427618;
        public static final int TextAppearance_AppCompat_Widget_Button = 2131427619;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131427620;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131427621;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131427622;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131427623;
        public static final int TextAppearance_AppCompat_Widget_Switch = 2131427624;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131427625;
        public static final int TextAppearance_StatusBar_EventContent = 2131427361;
        public static final int TextAppearance_StatusBar_EventContent_Info = 2131427362;
        public static final int TextAppearance_StatusBar_EventContent_Line2 = 2131427363;
        public static final int TextAppearance_StatusBar_EventContent_Time = 2131427364;
        public static final int TextAppearance_StatusBar_EventContent_Title = 2131427365;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131427633;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131427634;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131427635;
        public static final int ThemeOverlay_AppCompat = 2131427650;
        public static final int ThemeOverlay_AppCompat_ActionBar = 2131427651;
        public static final int ThemeOverlay_AppCompat_Dark = 2131427652;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131427653;
        public static final int ThemeOverlay_AppCompat_Light = 2131427654;
        public static final int Theme_AppCompat = 2131427636;
        public static final int Theme_AppCompat_CompactMenu = 2131427637;
        public static final int Theme_AppCompat_Dialog = 2131427638;
        public static final int Theme_AppCompat_DialogWhenLarge = 2131427641;
        public static final int Theme_AppCompat_Dialog_Alert = 2131427639;
        public static final int Theme_AppCompat_Dialog_MinWidth = 2131427640;
        public static final int Theme_AppCompat_Light = 2131427642;
        public static final int Theme_AppCompat_Light_DarkActionBar = 2131427643;
        public static final int Theme_AppCompat_Light_Dialog = 2131427644;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131427647;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 2131427645;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131427646;
        public static final int Theme_AppCompat_Light_NoActionBar = 2131427648;
        public static final int Theme_AppCompat_NoActionBar = 2131427649;
        public static final int Widget_AppCompat_ActionBar = 2131427655;
        public static final int Widget_AppCompat_ActionBar_Solid = 2131427656;
        public static final int Widget_AppCompat_ActionBar_TabBar = 2131427657;
        public static final int Widget_AppCompat_ActionBar_TabText = 2131427658;
        public static final int Widget_AppCompat_ActionBar_TabView = 2131427659;
        public static final int Widget_AppCompat_ActionButton = 2131427660;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 2131427661;
        public static final int Widget_AppCompat_ActionButton_Overflow = 2131427662;
        public static final int Widget_AppCompat_ActionMode = 2131427663;
        public static final int Widget_AppCompat_ActivityChooserView = 2131427664;
        public static final int Widget_AppCompat_AutoCompleteTextView = 2131427665;
        public static final int Widget_AppCompat_Button = 2131427666;
        public static final int Widget_AppCompat_ButtonBar = 2131427672;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131427673;
        public static final int Widget_AppCompat_Button_Borderless = 2131427667;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 2131427668;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131427669;
        public static final int Widget_AppCompat_Button_Colored = 2131427670;
        public static final int Widget_AppCompat_Button_Small = 2131427671;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131427674;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131427675;
        public static final int Widget_AppCompat_CompoundButton_Switch = 2131427676;
        public static final int Widget_AppCompat_DrawerArrowToggle = 2131427677;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 2131427678;
        public static final int Widget_AppCompat_EditText = 2131427679;
        public static final int Widget_AppCompat_ImageButton = 2131427680;
        public static final int Widget_AppCompat_Light_ActionBar = 2131427681;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131427682;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131427683;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131427684;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131427685;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131427686;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131427687;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131427688;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131427689;
        public static final int Widget_AppCompat_Light_ActionButton = 2131427690;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131427691;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131427692;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131427693;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 2131427694;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131427695;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131427696;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 2131427697;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 2131427698;
        public static final int Widget_AppCompat_Light_PopupMenu = 2131427699;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131427700;
        public static final int Widget_AppCompat_Light_SearchView = 2131427701;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131427702;
        public static final int Widget_AppCompat_ListPopupWindow = 2131427703;
        public static final int Widget_AppCompat_ListView = 2131427704;
        public static final int Widget_AppCompat_ListView_DropDown = 2131427705;
        public static final int Widget_AppCompat_ListView_Menu = 2131427706;
        public static final int Widget_AppCompat_PopupMenu = 2131427707;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 2131427708;
        public static final int Widget_AppCompat_PopupWindow = 2131427709;
        public static final int Widget_AppCompat_ProgressBar = 2131427710;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131427711;
        public static final int Widget_AppCompat_RatingBar = 2131427712;
        public static final int Widget_AppCompat_SearchView = 2131427713;
        public static final int Widget_AppCompat_SearchView_ActionBar = 2131427714;
        public static final int Widget_AppCompat_SeekBar = 2131427715;
        public static final int Widget_AppCompat_Spinner = 2131427716;
        public static final int Widget_AppCompat_Spinner_DropDown = 2131427717;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131427718;
        public static final int Widget_AppCompat_Spinner_Underlined = 2131427719;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 2131427720;
        public static final int Widget_AppCompat_Toolbar = 2131427721;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131427722;
        public static final int menu_item = 2131427736;
    }
}
