package com.baidu.brain.strategy;

import com.baidu.bairInject.Hack;

/**
 * Mirror of the layout ids in com.baidu.brain.R$layout, so code in this package can name them as
 * R$layout.x. Each field is a plain int copied once, when this class is first initialized. Nothing
 * links it back to the source field afterwards.
 */
public final class R$layout
{
    /**
     * The fields are public and not final, so any code can overwrite one. Such a write changes
     * only this copy; code that reads com.baidu.brain.R$layout directly keeps the original id. A
     * layout without a line here can only be reached through the brain package.
     */
    public static int abc_action_bar_title_item = com.baidu.brain.R$layout.abc_action_bar_title_item;
    public static int abc_action_bar_up_container = com.baidu.brain.R$layout.abc_action_bar_up_container;
    public static int abc_action_bar_view_list_nav_layout = com.baidu.brain.R$layout.abc_action_bar_view_list_nav_layout;
    public static int abc_action_menu_item_layout = com.baidu.brain.R$layout.abc_action_menu_item_layout;
    public static int abc_action_menu_layout = com.baidu.brain.R$layout.abc_action_menu_layout;
    public static int abc_action_mode_bar = com.baidu.brain.R$layout.abc_action_mode_bar;
    public static int abc_action_mode_close_item_material = com.baidu.brain.R$layout.abc_action_mode_close_item_material;
    public static int abc_activity_chooser_view = com.baidu.brain.R$layout.abc_activity_chooser_view;
    public static int abc_activity_chooser_view_list_item = com.baidu.brain.R$layout.abc_activity_chooser_view_list_item;
    public static int abc_alert_dialog_button_bar_material = com.baidu.brain.R$layout.abc_alert_dialog_button_bar_material;
    public static int abc_alert_dialog_material = com.baidu.brain.R$layout.abc_alert_dialog_material;
    public static int abc_dialog_title_material = com.baidu.brain.R$layout.abc_dialog_title_material;
    public static int abc_expanded_menu_layout = com.baidu.brain.R$layout.abc_expanded_menu_layout;
    public static int abc_list_menu_item_checkbox = com.baidu.brain.R$layout.abc_list_menu_item_checkbox;
    public static int abc_list_menu_item_icon = com.baidu.brain.R$layout.abc_list_menu_item_icon;
    public static int abc_list_menu_item_layout = com.baidu.brain.R$layout.abc_list_menu_item_layout;
    public static int abc_list_menu_item_radio = com.baidu.brain.R$layout.abc_list_menu_item_radio;
    public static int abc_popup_menu_item_layout = com.baidu.brain.R$layout.abc_popup_menu_item_layout;
    public static int abc_screen_content_include = com.baidu.brain.R$layout.abc_screen_content_include;
    public static int abc_screen_simple = com.baidu.brain.R$layout.abc_screen_simple;
    public static int abc_screen_simple_overlay_action_mode = com.baidu.brain.R$layout.abc_screen_simple_overlay_action_mode;
    public static int abc_screen_toolbar = com.baidu.brain.R$layout.abc_screen_toolbar;
    public static int abc_search_dropdown_item_icons_2line = com.baidu.brain.R$layout.abc_search_dropdown_item_icons_2line;
    public static int abc_search_view = com.baidu.brain.R$layout.abc_search_view;
    public static int abc_select_dialog_material = com.baidu.brain.R$layout.abc_select_dialog_material;
    public static int ck_event_layout = com.baidu.brain.R$layout.ck_event_layout;
    public static int ck_function_layout = com.baidu.brain.R$layout.ck_function_layout;
    public static int ck_function_layout_three = com.baidu.brain.R$layout.ck_function_layout_three;
    public static int ck_genad_layout = com.baidu.brain.R$layout.ck_genad_layout;
    public static int download_notification_layout = com.baidu.brain.R$layout.download_notification_layout;
    public static int du_event_layout = com.baidu.brain.R$layout.du_event_layout;
    public static int du_function_layout = com.baidu.brain.R$layout.du_function_layout;
    public static int du_genad_layout = com.baidu.brain.R$layout.du_genad_layout;
    public static int notification_media_action = com.baidu.brain.R$layout.notification_media_action;
    public static int notification_media_cancel_action = com.baidu.brain.R$layout.notification_media_cancel_action;
    public static int notification_template_big_media = com.baidu.brain.R$layout.notification_template_big_media;
    public static int notification_template_big_media_narrow = com.baidu.brain.R$layout.notification_template_big_media_narrow;
    public static int notification_template_lines = com.baidu.brain.R$layout.notification_template_lines;
    public static int notification_template_media = com.baidu.brain.R$layout.notification_template_media;
    public static int notification_template_part_chronometer = com.baidu.brain.R$layout.notification_template_part_chronometer;
    public static int notification_template_part_time = com.baidu.brain.R$layout.notification_template_part_time;
    public static int select_dialog_item_material = com.baidu.brain.R$layout.select_dialog_item_material;
    public static int select_dialog_multichoice_material = com.baidu.brain.R$layout.select_dialog_multichoice_material;
    public static int select_dialog_singlechoice_material = com.baidu.brain.R$layout.select_dialog_singlechoice_material;
    public static int support_simple_spinner_dropdown_item = com.baidu.brain.R$layout.support_simple_spinner_dropdown_item;

    /**
     * All members are static, so creating an instance has no effect on the ids.
     */
    public R$layout()
    {
        Class<Hack> hack = Hack.class;
    }
}
