package com.baidu.brain.cardprovider;

import com.baidu.bairInject.Hack;

/**
 * Layout entries copied from com.baidu.brain.R.layout under identical names. The copy happens in
 * this class's static initializer, so the first access to any field here fills all the others as
 * well. If reading the source class throws during that step, R$layout stays uninitialized, and
 * every later access throws NoClassDefFoundError.
 */
public final class R$layout {
    public static int abc_action_bar_title_item = com.baidu.brain.R.layout.abc_action_bar_title_item;
    public static int abc_action_bar_up_container = com.baidu.brain.R.layout.abc_action_bar_up_container;
    public static int abc_action_bar_view_list_nav_layout = com.baidu.brain.R.layout.abc_action_bar_view_list_nav_layout;
    public static int abc_action_menu_item_layout = com.baidu.brain.R.layout.abc_action_menu_item_layout;
    public static int abc_action_menu_layout = com.baidu.brain.R.layout.abc_action_menu_layout;
    public static int abc_action_mode_bar = com.baidu.brain.R.layout.abc_action_mode_bar;
    public static int abc_action_mode_close_item_material = com.baidu.brain.R.layout.abc_action_mode_close_item_material;
    public static int abc_activity_chooser_view = com.baidu.brain.R.layout.abc_activity_chooser_view;
    public static int abc_activity_chooser_view_list_item = com.baidu.brain.R.layout.abc_activity_chooser_view_list_item;
    public static int abc_alert_dialog_button_bar_material = com.baidu.brain.R.layout.abc_alert_dialog_button_bar_material;
    public static int abc_alert_dialog_material = com.baidu.brain.R.layout.abc_alert_dialog_material;
    public static int abc_dialog_title_material = com.baidu.brain.R.layout.abc_dialog_title_material;
    public static int abc_expanded_menu_layout = com.baidu.brain.R.layout.abc_expanded_menu_layout;
    public static int abc_list_menu_item_checkbox = com.baidu.brain.R.layout.abc_list_menu_item_checkbox;
    public static int abc_list_menu_item_icon = com.baidu.brain.R.layout.abc_list_menu_item_icon;
    public static int abc_list_menu_item_layout = com.baidu.brain.R.layout.abc_list_menu_item_layout;
    public static int abc_list_menu_item_radio = com.baidu.brain.R.layout.abc_list_menu_item_radio;
    public static int abc_popup_menu_item_layout = com.baidu.brain.R.layout.abc_popup_menu_item_layout;
    public static int abc_screen_content_include = com.baidu.brain.R.layout.abc_screen_content_include;
    public static int abc_screen_simple = com.baidu.brain.R.layout.abc_screen_simple;
    public static int abc_screen_simple_overlay_action_mode = com.baidu.brain.R.layout.abc_screen_simple_overlay_action_mode;
    public static int abc_screen_toolbar = com.baidu.brain.R.layout.abc_screen_toolbar;
    public static int abc_search_dropdown_item_icons_2line = com.baidu.brain.R.layout.abc_search_dropdown_item_icons_2line;
    public static int abc_search_view = com.baidu.brain.R.layout.abc_search_view;
    public static int abc_select_dialog_material = com.baidu.brain.R.layout.abc_select_dialog_material;
    /**
     * The notification_, select_dialog_ and support_ entries come from the same source class as
     * the abc_ ones. The prefix does not change how the value is obtained.
     */
    public static int notification_media_action = com.baidu.brain.R.layout.notification_media_action;
    public static int notification_media_cancel_action = com.baidu.brain.R.layout.notification_media_cancel_action;
    public static int notification_template_big_media = com.baidu.brain.R.layout.notification_template_big_media;
    public static int notification_template_big_media_narrow = com.baidu.brain.R.layout.notification_template_big_media_narrow;
    public static int notification_template_lines = com.baidu.brain.R.layout.notification_template_lines;
    public static int notification_template_media = com.baidu.brain.R.layout.notification_template_media;
    public static int notification_template_part_chronometer = com.baidu.brain.R.layout.notification_template_part_chronometer;
    public static int notification_template_part_time = com.baidu.brain.R.layout.notification_template_part_time;
    public static int select_dialog_item_material = com.baidu.brain.R.layout.select_dialog_item_material;
    public static int select_dialog_multichoice_material = com.baidu.brain.R.layout.select_dialog_multichoice_material;
    public static int select_dialog_singlechoice_material = com.baidu.brain.R.layout.select_dialog_singlechoice_material;
    public static int support_simple_spinner_dropdown_item = com.baidu.brain.R.layout.support_simple_spinner_dropdown_item;

    /**
     * Construction requires com.baidu.bairInject.Hack to resolve at run time. The body assigns
     * nothing, and the static fields above are already set by class initialization before it runs.
     */
    public R$layout() {
        // Reference to the injected Hack class
        Class<Hack> c = Hack.class;
    }
}
