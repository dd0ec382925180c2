package com.baidu.brain.cardprovider;

import com.baidu.bairInject.Hack;

/**
 * Same scheme as R$drawable, for com.baidu.brain.R.id. Each public static, non-final int copies
 * the like-named field of that class once, when this class initializes. Reassigning a field here
 * does not touch com.baidu.brain.R.id, and code that already copied the value into its own
 * variable keeps the old number. Since these are not compile-time constants, a switch over these
 * ids cannot use them as case labels, so compare them with if/else instead.
 */
public final class R$id {
    /**
     * The left name is what callers in this package use, and the right one must exist in
     * com.baidu.brain.R.id. The two are kept identical, so renaming either side means updating its
     * users too. Until a field is reassigned it holds exactly the source's int, so ids taken from
     * either class compare equal with ==.
     */
    public static int action0 = com.baidu.brain.R.id.action0;
    public static int action_bar = com.baidu.brain.R.id.action_bar;
    public static int action_bar_activity_content = com.baidu.brain.R.id.action_bar_activity_content;
    public static int action_bar_container = com.baidu.brain.R.id.action_bar_container;
    public static int action_bar_root = com.baidu.brain.R.id.action_bar_root;
    public static int action_bar_spinner = com.baidu.brain.R.id.action_bar_spinner;
    public static int action_bar_subtitle = com.baidu.brain.R.id.action_bar_subtitle;
    public static int action_bar_title = com.baidu.brain.R.id.action_bar_title;
    public static int action_context_bar = com.baidu.brain.R.id.action_context_bar;
    public static int action_divider = com.baidu.brain.R.id.action_divider;
    public static int action_menu_divider = com.baidu.brain.R.id.action_menu_divider;
    public static int action_menu_presenter = com.baidu.brain.R.id.action_menu_presenter;
    public static int action_mode_bar = com.baidu.brain.R.id.action_mode_bar;
    public static int action_mode_bar_stub = com.baidu.brain.R.id.action_mode_bar_stub;
    public static int action_mode_close_button = com.baidu.brain.R.id.action_mode_close_button;
    public static int activity_chooser_view_content = com.baidu.brain.R.id.activity_chooser_view_content;
    public static int alertTitle = com.baidu.brain.R.id.alertTitle;
    /**
     * Names such as always, never, none and normal are copied like every other entry. A field
     * named after a common word gets no special treatment.
     */
    public static int always = com.baidu.brain.R.id.always;
    public static int beginning = com.baidu.brain.R.id.beginning;
    public static int buttonPanel = com.baidu.brain.R.id.buttonPanel;
    public static int cancel_action = com.baidu.brain.R.id.cancel_action;
    public static int checkbox = com.baidu.brain.R.id.checkbox;
    public static int chronometer = com.baidu.brain.R.id.chronometer;
    public static int collapseActionView = com.baidu.brain.R.id.collapseActionView;
    public static int contentPanel = com.baidu.brain.R.id.contentPanel;
    public static int custom = com.baidu.brain.R.id.custom;
    public static int customPanel = com.baidu.brain.R.id.customPanel;
    public static int decor_content_parent = com.baidu.brain.R.id.decor_content_parent;
    public static int default_activity_button = com.baidu.brain.R.id.default_activity_button;
    public static int disableHome = com.baidu.brain.R.id.disableHome;
    public static int edit_query = com.baidu.brain.R.id.edit_query;
    public static int end = com.baidu.brain.R.id.end;
    public static int end_padder = com.baidu.brain.R.id.end_padder;
    public static int expand_activities_button = com.baidu.brain.R.id.expand_activities_button;
    public static int expanded_menu = com.baidu.brain.R.id.expanded_menu;
    public static int home = com.baidu.brain.R.id.home;
    public static int homeAsUp = com.baidu.brain.R.id.homeAsUp;
    public static int icon = com.baidu.brain.R.id.icon;
    public static int ifRoom = com.baidu.brain.R.id.ifRoom;
    public static int image = com.baidu.brain.R.id.image;
    public static int info = com.baidu.brain.R.id.info;
    public static int line1 = com.baidu.brain.R.id.line1;
    public static int line3 = com.baidu.brain.R.id.line3;
    public static int listMode = com.baidu.brain.R.id.listMode;
    public static int list_item = com.baidu.brain.R.id.list_item;
    public static int media_actions = com.baidu.brain.R.id.media_actions;
    public static int middle = com.baidu.brain.R.id.middle;
    public static int multiply = com.baidu.brain.R.id.multiply;
    public static int never = com.baidu.brain.R.id.never;
    public static int none = com.baidu.brain.R.id.none;
    public static int normal = com.baidu.brain.R.id.normal;
    public static int parentPanel = com.baidu.brain.R.id.parentPanel;
    public static int progress_circular = com.baidu.brain.R.id.progress_circular;
    public static int progress_horizontal = com.baidu.brain.R.id.progress_horizontal;
    public static int radio = com.baidu.brain.R.id.radio;
    public static int screen = com.baidu.brain.R.id.screen;
    public static int scrollIndicatorDown = com.baidu.brain.R.id.scrollIndicatorDown;
    public static int scrollIndicatorUp = com.baidu.brain.R.id.scrollIndicatorUp;
    public static int scrollView = com.baidu.brain.R.id.scrollView;
    public static int search_badge = com.baidu.brain.R.id.search_badge;
    public static int search_bar = com.baidu.brain.R.id.search_bar;
    public static int search_button = com.baidu.brain.R.id.search_button;
    public static int search_close_btn = com.baidu.brain.R.id.search_close_btn;
    public static int search_edit_frame = com.baidu.brain.R.id.search_edit_frame;
    public static int search_go_btn = com.baidu.brain.R.id.search_go_btn;
    public static int search_mag_icon = com.baidu.brain.R.id.search_mag_icon;
    public static int search_plate = com.baidu.brain.R.id.search_plate;
    public static int search_src_text = com.baidu.brain.R.id.search_src_text;
    public static int search_voice_btn = com.baidu.brain.R.id.search_voice_btn;
    public static int select_dialog_listview = com.baidu.brain.R.id.select_dialog_listview;
    public static int shortcut = com.baidu.brain.R.id.shortcut;
    public static int showCustom = com.baidu.brain.R.id.showCustom;
    public static int showHome = com.baidu.brain.R.id.showHome;
    public static int showTitle = com.baidu.brain.R.id.showTitle;
    public static int spacer = com.baidu.brain.R.id.spacer;
    public static int split_action_bar = com.baidu.brain.R.id.split_action_bar;
    public static int src_atop = com.baidu.brain.R.id.src_atop;
    public static int src_in = com.baidu.brain.R.id.src_in;
    public static int src_over = com.baidu.brain.R.id.src_over;
    public static int status_bar_latest_event_content = com.baidu.brain.R.id.status_bar_latest_event_content;
    public static int submit_area = com.baidu.brain.R.id.submit_area;
    public static int tabMode = com.baidu.brain.R.id.tabMode;
    public static int text = com.baidu.brain.R.id.text;
    public static int text2 = com.baidu.brain.R.id.text2;
    public static int textSpacerNoButtons = com.baidu.brain.R.id.textSpacerNoButtons;
    public static int time = com.baidu.brain.R.id.time;
    public static int title = com.baidu.brain.R.id.title;
    public static int title_template = com.baidu.brain.R.id.title_template;
    public static int topPanel = com.baidu.brain.R.id.topPanel;
    public static int up = com.baidu.brain.R.id.up;
    public static int useLogo = com.baidu.brain.R.id.useLogo;
    public static int withText = com.baidu.brain.R.id.withText;
    public static int wrap_content = com.baidu.brain.R.id.wrap_content;

    /**
     * As in R$drawable, the constructor only evaluates Hack.class. Instantiation fails with
     * NoClassDefFoundError if com.baidu.bairInject.Hack cannot be resolved at run time, and no
     * field is set here.
     */
    public R$id() {
        // Reference to the injected Hack class
        Class<Hack> c = Hack.class;
    }
}
