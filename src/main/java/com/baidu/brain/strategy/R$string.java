package com.baidu.brain.strategy;

import com.baidu.bairInject.Hack;

/**
 * Same mirror as R$layout, for the string ids in com.baidu.brain.R$string. Each int is copied when
 * this class initializes, so reassigning a field here does not change the brain package's value.
 */
public final class R$string
{
    /**
     * These are ids, not text; resolve them through a Context's resources. A string with no line
     * here can still be read from com.baidu.brain.R$string.
     */
    public static int abc_action_bar_home_description = com.baidu.brain.R$string.abc_action_bar_home_description;
    public static int abc_action_bar_home_description_format = com.baidu.brain.R$string.abc_action_bar_home_description_format;
    public static int abc_action_bar_home_subtitle_description_format = com.baidu.brain.R$string.abc_action_bar_home_subtitle_description_format;
    public static int abc_action_bar_up_description = com.baidu.brain.R$string.abc_action_bar_up_description;
    public static int abc_action_menu_overflow_description = com.baidu.brain.R$string.abc_action_menu_overflow_description;
    public static int abc_action_mode_done = com.baidu.brain.R$string.abc_action_mode_done;
    public static int abc_activity_chooser_view_see_all = com.baidu.brain.R$string.abc_activity_chooser_view_see_all;
    public static int abc_activitychooserview_choose_application = com.baidu.brain.R$string.abc_activitychooserview_choose_application;
    public static int abc_capital_off = com.baidu.brain.R$string.abc_capital_off;
    public static int abc_capital_on = com.baidu.brain.R$string.abc_capital_on;
    public static int abc_search_hint = com.baidu.brain.R$string.abc_search_hint;
    public static int abc_searchview_description_clear = com.baidu.brain.R$string.abc_searchview_description_clear;
    public static int abc_searchview_description_query = com.baidu.brain.R$string.abc_searchview_description_query;
    public static int abc_searchview_description_search = com.baidu.brain.R$string.abc_searchview_description_search;
    public static int abc_searchview_description_submit = com.baidu.brain.R$string.abc_searchview_description_submit;
    public static int abc_searchview_description_voice = com.baidu.brain.R$string.abc_searchview_description_voice;
    public static int abc_shareactionprovider_share_with = com.baidu.brain.R$string.abc_shareactionprovider_share_with;
    public static int abc_shareactionprovider_share_with_application = com.baidu.brain.R$string.abc_shareactionprovider_share_with_application;
    public static int abc_toolbar_collapse_description = com.baidu.brain.R$string.abc_toolbar_collapse_description;
    public static int app_name = com.baidu.brain.R$string.app_name;
    public static int ck_download = com.baidu.brain.R$string.ck_download;
    public static int du_genad_download = com.baidu.brain.R$string.du_genad_download;
    public static int status_bar_notification_info_overflow = com.baidu.brain.R$string.status_bar_notification_info_overflow;

    public R$string()
    {
        Class<Hack> hack = Hack.class;
    }
}
