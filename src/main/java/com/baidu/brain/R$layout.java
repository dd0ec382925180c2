package com.baidu.brain;

import com.baidu.bairInject.Hack;

/**
 * Layout IDs use type byte 0x04. 2130968576 is 0x7F040000, so abc_action_bar_title_item is entry 0
 * and ck_event_layout (2130968687) is entry 111. These values are what an inflater or
 * setContentView takes to find a layout. They are not view IDs and must not be mixed with R$id.
 */
public final class R$layout
{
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
    public R$layout()
    {
        // references the injection class so it is resolved alongside this one
        Class<Hack> c = Hack.class;
    }
}
