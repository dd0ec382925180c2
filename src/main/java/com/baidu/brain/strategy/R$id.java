package com.baidu.brain.strategy;

import com.baidu.bairInject.Hack;

/**
 * Uses the same forwarding scheme for view ids: each field takes the value of the like-named field
 * of com.baidu.brain.R$id. A value read here is the source value as it stood when this class was
 * built or initialized, not necessarily its value later.
 */
public final class R$id {
    public R$id() {
        // Needs Hack to be loadable whenever an instance is made; Hack's static initializer is not
        // triggered by the class literal.
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * The first access to any field here initializes the whole class, assigning every field top to
     * bottom. Where a source field is not a constant, that also initializes com.baidu.brain.R$id.
     * If that initialization throws, the first access fails with ExceptionInInitializerError and
     * every later access to this class fails with NoClassDefFoundError. Because the fields are not
     * final, any code can reassign an id here, and the change is seen by every reader of this
     * class but not by readers of the source class.
     */
    public static int action0 = com.baidu.brain.R$id.action0;
    public static int action_bar = com.baidu.brain.R$id.action_bar;
    public static int action_bar_activity_content = com.baidu.brain.R$id.action_bar_activity_content;
    public static int action_bar_container = com.baidu.brain.R$id.action_bar_container;
    public static int action_bar_root = com.baidu.brain.R$id.action_bar_root;
    public static int action_bar_spinner = com.baidu.brain.R$id.action_bar_spinner;
    public static int action_bar_subtitle = com.baidu.brain.R$id.action_bar_subtitle;
    public static int action_bar_title = com.baidu.brain.R$id.action_bar_title;
    public static int action_context_bar = com.baidu.brain.R$id.action_context_bar;
    public static int action_divider = com.baidu.brain.R$id.action_divider;
    public static int action_menu_divider = com.baidu.brain.R$id.action_menu_divider;
    public static int action_menu_presenter = com.baidu.brain.R$id.action_menu_presenter;
    public static int action_mode_bar = com.baidu.brain.R$id.action_mode_bar;
    public static int action_mode_bar_stub = com.baidu.brain.R$id.action_mode_bar_stub;
    public static int action_mode_close_button = com.baidu.brain.R$id.action_mode_close_button;
    public static int activity_chooser_view_content = com.baidu.brain.R$id.activity_chooser_view_content;
    public static int alertTitle = com.baidu.brain.R$id.alertTitle;
    /**
     * Short names such as always, end, home or none are field names only. Their values come from
     * the source class like every other entry, so whether two names share an id depends on the
     * source alone.
     */
    public static int always = com.baidu.brain.R$id.always;
    public static int beginning = com.baidu.brain.R$id.beginning;
    public static int brain_ad_app_description = com.baidu.brain.R$id.brain_ad_app_description;
    public static int brain_ad_app_rate_bar_txt = com.baidu.brain.R$id.brain_ad_app_rate_bar_txt;
    public static int brain_ad_app_rate_img = com.baidu.brain.R$id.brain_ad_app_rate_img;
    public static int brain_ad_app_title = com.baidu.brain.R$id.brain_ad_app_title;
    public static int brain_ad_download_btn = com.baidu.brain.R$id.brain_ad_download_btn;
    public static int brain_ad_download_content = com.baidu.brain.R$id.brain_ad_download_content;
    public static int brain_ad_icon = com.baidu.brain.R$id.brain_ad_icon;
    public static int brain_cK_ad_app_action_btn = com.baidu.brain.R$id.brain_cK_ad_app_action_btn;
    public static int brain_cK_ad_app_action_layout = com.baidu.brain.R$id.brain_cK_ad_app_action_layout;
    public static int brain_cK_ad_app_des_count = com.baidu.brain.R$id.brain_cK_ad_app_des_count;
    public static int brain_cK_ad_app_des_word = com.baidu.brain.R$id.brain_cK_ad_app_des_word;
    public static int brain_cK_ad_app_title = com.baidu.brain.R$id.brain_cK_ad_app_title;
    public static int brain_ck_ad_des_layout = com.baidu.brain.R$id.brain_ck_ad_des_layout;
    public static int brain_ck_event_action_layout = com.baidu.brain.R$id.brain_ck_event_action_layout;
    public static int brain_ck_event_des_layout = com.baidu.brain.R$id.brain_ck_event_des_layout;
    public static int brain_ck_event_des_view = com.baidu.brain.R$id.brain_ck_event_des_view;
    public static int brain_ck_event_img = com.baidu.brain.R$id.brain_ck_event_img;
    public static int brain_ck_fun_icon = com.baidu.brain.R$id.brain_ck_fun_icon;
    public static int brain_event_download_btn = com.baidu.brain.R$id.brain_event_download_btn;
    public static int brain_event_download_content = com.baidu.brain.R$id.brain_event_download_content;
    public static int brain_event_img = com.baidu.brain.R$id.brain_event_img;
    public static int brain_event_img_default = com.baidu.brain.R$id.brain_event_img_default;
    public static int brain_fun_des = com.baidu.brain.R$id.brain_fun_des;
    public static int brain_fun_download_btn = com.baidu.brain.R$id.brain_fun_download_btn;
    public static int brain_fun_download_content = com.baidu.brain.R$id.brain_fun_download_content;
    public static int brain_fun_icon = com.baidu.brain.R$id.brain_fun_icon;
    public static int brain_fun_title = com.baidu.brain.R$id.brain_fun_title;
    public static int brian_ad_image = com.baidu.brain.R$id.brian_ad_image;
    public static int buttonPanel = com.baidu.brain.R$id.buttonPanel;
    public static int cancel_action = com.baidu.brain.R$id.cancel_action;
    public static int checkbox = com.baidu.brain.R$id.checkbox;
    public static int chronometer = com.baidu.brain.R$id.chronometer;
    public static int ck_genad_ad_des = com.baidu.brain.R$id.ck_genad_ad_des;
    public static int ck_genad_ad_download_btn = com.baidu.brain.R$id.ck_genad_ad_download_btn;
    public static int ck_genad_ad_icon = com.baidu.brain.R$id.ck_genad_ad_icon;
    public static int ck_genad_ad_img = com.baidu.brain.R$id.ck_genad_ad_img;
    public static int ck_genad_ad_title = com.baidu.brain.R$id.ck_genad_ad_title;
    public static int collapseActionView = com.baidu.brain.R$id.collapseActionView;
    public static int contentPanel = com.baidu.brain.R$id.contentPanel;
    public static int content_view_image = com.baidu.brain.R$id.content_view_image;
    public static int content_view_progress = com.baidu.brain.R$id.content_view_progress;
    public static int content_view_text1 = com.baidu.brain.R$id.content_view_text1;
    public static int custom = com.baidu.brain.R$id.custom;
    public static int customPanel = com.baidu.brain.R$id.customPanel;
    public static int decor_content_parent = com.baidu.brain.R$id.decor_content_parent;
    public static int default_activity_button = com.baidu.brain.R$id.default_activity_button;
    public static int disableHome = com.baidu.brain.R$id.disableHome;
    public static int edit_query = com.baidu.brain.R$id.edit_query;
    public static int end = com.baidu.brain.R$id.end;
    public static int end_padder = com.baidu.brain.R$id.end_padder;
    public static int expand_activities_button = com.baidu.brain.R$id.expand_activities_button;
    public static int expanded_menu = com.baidu.brain.R$id.expanded_menu;
    public static int home = com.baidu.brain.R$id.home;
    public static int homeAsUp = com.baidu.brain.R$id.homeAsUp;
    public static int icon = com.baidu.brain.R$id.icon;
    public static int ifRoom = com.baidu.brain.R$id.ifRoom;
    public static int image = com.baidu.brain.R$id.image;
    public static int info = com.baidu.brain.R$id.info;
    public static int line1 = com.baidu.brain.R$id.line1;
    public static int line3 = com.baidu.brain.R$id.line3;
    public static int listMode = com.baidu.brain.R$id.listMode;
    public static int list_item = com.baidu.brain.R$id.list_item;
    public static int media_actions = com.baidu.brain.R$id.media_actions;
    public static int middle = com.baidu.brain.R$id.middle;
    public static int multiply = com.baidu.brain.R$id.multiply;
    public static int never = com.baidu.brain.R$id.never;
    public static int none = com.baidu.brain.R$id.none;
    public static int normal = com.baidu.brain.R$id.normal;
    public static int parentPanel = com.baidu.brain.R$id.parentPanel;
    public static int progress_circular = com.baidu.brain.R$id.progress_circular;
    public static int progress_horizontal = com.baidu.brain.R$id.progress_horizontal;
    public static int radio = com.baidu.brain.R$id.radio;
    public static int screen = com.baidu.brain.R$id.screen;
    public static int scrollIndicatorDown = com.baidu.brain.R$id.scrollIndicatorDown;
    public static int scrollIndicatorUp = com.baidu.brain.R$id.scrollIndicatorUp;
    public static int scrollView = com.baidu.brain.R$id.scrollView;
    public static int search_badge = com.baidu.brain.R$id.search_badge;
    public static int search_bar = com.baidu.brain.R$id.search_bar;
    public static int search_button = com.baidu.brain.R$id.search_button;
    public static int search_close_btn = com.baidu.brain.R$id.search_close_btn;
    public static int search_edit_frame = com.baidu.brain.R$id.search_edit_frame;
    public static int search_go_btn = com.baidu.brain.R$id.search_go_btn;
    public static int search_mag_icon = com.baidu.brain.R$id.search_mag_icon;
    public static int search_plate = com.baidu.brain.R$id.search_plate;
    public static int search_src_text = com.baidu.brain.R$id.search_src_text;
    public static int search_voice_btn = com.baidu.brain.R$id.search_voice_btn;
    public static int select_dialog_listview = com.baidu.brain.R$id.select_dialog_listview;
    public static int shortcut = com.baidu.brain.R$id.shortcut;
    public static int showCustom = com.baidu.brain.R$id.showCustom;
    public static int showHome = com.baidu.brain.R$id.showHome;
    public static int showTitle = com.baidu.brain.R$id.showTitle;
    public static int spacer = com.baidu.brain.R$id.spacer;
    public static int split_action_bar = com.baidu.brain.R$id.split_action_bar;
    public static int src_atop = com.baidu.brain.R$id.src_atop;
    public static int src_in = com.baidu.brain.R$id.src_in;
    public static int src_over = com.baidu.brain.R$id.src_over;
    public static int status_bar_latest_event_content = com.baidu.brain.R$id.status_bar_latest_event_content;
    public static int submit_area = com.baidu.brain.R$id.submit_area;
    public static int tabMode = com.baidu.brain.R$id.tabMode;
    public static int text = com.baidu.brain.R$id.text;
    public static int text2 = com.baidu.brain.R$id.text2;
    public static int textSpacerNoButtons = com.baidu.brain.R$id.textSpacerNoButtons;
    public static int time = com.baidu.brain.R$id.time;
    public static int title = com.baidu.brain.R$id.title;
    public static int title_template = com.baidu.brain.R$id.title_template;
    public static int topPanel = com.baidu.brain.R$id.topPanel;
    public static int up = com.baidu.brain.R$id.up;
    public static int useLogo = com.baidu.brain.R$id.useLogo;
    public static int withText = com.baidu.brain.R$id.withText;
    public static int wrap_content = com.baidu.brain.R$id.wrap_content;
}
