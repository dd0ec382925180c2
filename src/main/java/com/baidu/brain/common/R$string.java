package com.baidu.brain.common;

import com.baidu.bairInject.Hack;

/**
 * Holds string resource ids copied from com.baidu.brain.R.string, not the text itself.
 * Resources.getString turns an id into its localized text. The binary name R$string lets bytecode
 * that names com/baidu/brain/common/R$string resolve here.
 */
public final class R$string {


    public static int abc_action_bar_home_description = com.baidu.brain.R.string.abc_action_bar_home_description;
    public static int abc_action_bar_home_description_format = com.baidu.brain.R.string.abc_action_bar_home_description_format;
    public static int abc_action_bar_home_subtitle_description_format = com.baidu.brain.R.string.abc_action_bar_home_subtitle_description_format;
    public static int abc_action_bar_up_description = com.baidu.brain.R.string.abc_action_bar_up_description;
    public static int abc_action_menu_overflow_description = com.baidu.brain.R.string.abc_action_menu_overflow_description;
    public static int abc_action_mode_done = com.baidu.brain.R.string.abc_action_mode_done;
    public static int abc_activity_chooser_view_see_all = com.baidu.brain.R.string.abc_activity_chooser_view_see_all;
    public static int abc_activitychooserview_choose_application = com.baidu.brain.R.string.abc_activitychooserview_choose_application;
    public static int abc_capital_off = com.baidu.brain.R.string.abc_capital_off;
    public static int abc_capital_on = com.baidu.brain.R.string.abc_capital_on;
    public static int abc_search_hint = com.baidu.brain.R.string.abc_search_hint;
    public static int abc_searchview_description_clear = com.baidu.brain.R.string.abc_searchview_description_clear;
    public static int abc_searchview_description_query = com.baidu.brain.R.string.abc_searchview_description_query;
    public static int abc_searchview_description_search = com.baidu.brain.R.string.abc_searchview_description_search;
    public static int abc_searchview_description_submit = com.baidu.brain.R.string.abc_searchview_description_submit;
    public static int abc_searchview_description_voice = com.baidu.brain.R.string.abc_searchview_description_voice;
    public static int abc_shareactionprovider_share_with = com.baidu.brain.R.string.abc_shareactionprovider_share_with;
    public static int abc_shareactionprovider_share_with_application = com.baidu.brain.R.string.abc_shareactionprovider_share_with_application;
    public static int abc_toolbar_collapse_description = com.baidu.brain.R.string.abc_toolbar_collapse_description;
    public static int app_name = com.baidu.brain.R.string.app_name;
    public static int status_bar_notification_info_overflow = com.baidu.brain.R.string.status_bar_notification_info_overflow;

    /**
     * The fields above are already copied when this body runs. Resolving Hack.class fails with
     * NoClassDefFoundError if Hack is absent, and it does not run Hack's static code.
     */
    public R$string() {
        // References the injected Hack class.
        Class<Hack> c = Hack.class;
    }
}
