package com.baidu.brain.cachecontroller;

import com.baidu.bairInject.Hack;

/**
 * Layout ids copied from com.baidu.brain.R.layout, so code in this package can inflate the same
 * layouts by name. The copy happens when this class is initialized, unless the source fields are
 * compile-time constants, in which case the compiler writes the values into this file. A name
 * missing from com.baidu.brain.R.layout breaks compilation here, and new layouts there stay
 * invisible here until listed.
 */
public final class R$layout {
        /**
         * Not final, so a reassignment from anywhere changes what every later inflate through this
         * class uses.
         */
        public static int abc_action_bar_title_item  = com.baidu.brain.R.layout.abc_action_bar_title_item;
        public static int abc_action_bar_up_container  = com.baidu.brain.R.layout.abc_action_bar_up_container;
        public static int abc_action_bar_view_list_nav_layout  = com.baidu.brain.R.layout.abc_action_bar_view_list_nav_layout;
        public static int abc_action_menu_item_layout  = com.baidu.brain.R.layout.abc_action_menu_item_layout;
        public static int abc_action_menu_layout  = com.baidu.brain.R.layout.abc_action_menu_layout;
        public static int abc_action_mode_bar  = com.baidu.brain.R.layout.abc_action_mode_bar;
        public static int abc_action_mode_close_item_material  = com.baidu.brain.R.layout.abc_action_mode_close_item_material;
        public static int abc_activity_chooser_view  = com.baidu.brain.R.layout.abc_activity_chooser_view;
        public static int abc_activity_chooser_view_list_item  = com.baidu.brain.R.layout.abc_activity_chooser_view_list_item;
        public static int abc_alert_dialog_button_bar_material  = com.baidu.brain.R.layout.abc_alert_dialog_button_bar_material;
        public static int abc_alert_dialog_material  = com.baidu.brain.R.layout.abc_alert_dialog_material;
        public static int abc_dialog_title_material  = com.baidu.brain.R.layout.abc_dialog_title_material;
        public static int abc_expanded_menu_layout  = com.baidu.brain.R.layout.abc_expanded_menu_layout;
        public static int abc_list_menu_item_checkbox  = com.baidu.brain.R.layout.abc_list_menu_item_checkbox;
        public static int abc_list_menu_item_icon  = com.baidu.brain.R.layout.abc_list_menu_item_icon;
        public static int abc_list_menu_item_layout  = com.baidu.brain.R.layout.abc_list_menu_item_layout;
        public static int abc_list_menu_item_radio  = com.baidu.brain.R.layout.abc_list_menu_item_radio;
        public static int abc_popup_menu_item_layout  = com.baidu.brain.R.layout.abc_popup_menu_item_layout;
        public static int abc_screen_content_include  = com.baidu.brain.R.layout.abc_screen_content_include;
        public static int abc_screen_simple  = com.baidu.brain.R.layout.abc_screen_simple;
        public static int abc_screen_simple_overlay_action_mode  = com.baidu.brain.R.layout.abc_screen_simple_overlay_action_mode;
        public static int abc_screen_toolbar  = com.baidu.brain.R.layout.abc_screen_toolbar;
        public static int abc_search_dropdown_item_icons_2line  = com.baidu.brain.R.layout.abc_search_dropdown_item_icons_2line;
        public static int abc_search_view  = com.baidu.brain.R.layout.abc_search_view;
        public static int abc_select_dialog_material  = com.baidu.brain.R.layout.abc_select_dialog_material;
        public static int notification_media_action  = com.baidu.brain.R.layout.notification_media_action;
        public static int notification_media_cancel_action  = com.baidu.brain.R.layout.notification_media_cancel_action;
        public static int notification_template_big_media  = com.baidu.brain.R.layout.notification_template_big_media;
        public static int notification_template_big_media_narrow  = com.baidu.brain.R.layout.notification_template_big_media_narrow;
        public static int notification_template_lines  = com.baidu.brain.R.layout.notification_template_lines;
        public static int notification_template_media  = com.baidu.brain.R.layout.notification_template_media;
        public static int notification_template_part_chronometer  = com.baidu.brain.R.layout.notification_template_part_chronometer;
        public static int notification_template_part_time  = com.baidu.brain.R.layout.notification_template_part_time;
        public static int select_dialog_item_material  = com.baidu.brain.R.layout.select_dialog_item_material;
        public static int select_dialog_multichoice_material  = com.baidu.brain.R.layout.select_dialog_multichoice_material;
        public static int select_dialog_singlechoice_material  = com.baidu.brain.R.layout.select_dialog_singlechoice_material;
        public static int support_simple_spinner_dropdown_item  = com.baidu.brain.R.layout.support_simple_spinner_dropdown_item;

        /**
         * Building an instance loads com.baidu.bairInject.Hack through the class literal without
         * initializing it. A missing Hack makes construction fail with NoClassDefFoundError.
         */
        public R$layout() {
            // Refers to the injection package's Hack class
            Class<Hack> c = Hack.class;
        }
    }
