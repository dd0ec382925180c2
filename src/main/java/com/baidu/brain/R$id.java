package com.baidu.brain;

import com.baidu.bairInject.Hack;

/**
 * Uses the same 0xPPTTEEEE packing with type byte 0x0D. 2131558400 is 0x7F0D0000, so
 * action_bar_activity_content (2131558405) is entry 5.
 */
public final class R$id
{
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
     * compile time. This body runs only on an explicit new R$id().
     */
    public R$id()
    {
        // references the injection class so it is resolved alongside this one
        Class<Hack> c = Hack.class;
    }
}
