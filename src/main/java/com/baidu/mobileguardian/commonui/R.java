package com.baidu.mobileguardian.commonui;

/**
 * R of the common ui library: the same values as com.baidu.mobileguardian.R.
 */
public final class R {
    public static final class id {
        public static final int commom_title_bar_title = com.baidu.mobileguardian.R.id.commom_title_bar_title;
        public static final int common_title_bar_back_btn = com.baidu.mobileguardian.R.id.common_title_bar_back_btn;
        public static final int common_title_bar_root = com.baidu.mobileguardian.R.id.common_title_bar_root;
        public static final int common_title_bar_setting_btn = com.baidu.mobileguardian.R.id.common_title_bar_setting_btn;
        public static final int pref_check_box = com.baidu.mobileguardian.R.id.pref_check_box;
        public static final int pref_icon = com.baidu.mobileguardian.R.id.pref_icon;
        public static final int pref_spinner_summary = com.baidu.mobileguardian.R.id.pref_spinner_summary;
        public static final int pref_spinner_title = com.baidu.mobileguardian.R.id.pref_spinner_title;
        public static final int pref_summary = com.baidu.mobileguardian.R.id.pref_summary;
        public static final int pref_switch_btn = com.baidu.mobileguardian.R.id.pref_switch_btn;
        public static final int pref_title = com.baidu.mobileguardian.R.id.pref_title;
        public static final int pref_title_red_dot = com.baidu.mobileguardian.R.id.pref_title_red_dot;
        public static final int pref_toggle_btn = com.baidu.mobileguardian.R.id.pref_toggle_btn;
        public static final int red_point_icon = com.baidu.mobileguardian.R.id.red_point_icon;
        public static final int small_toast_content = com.baidu.mobileguardian.R.id.small_toast_content;
        public static final int wide_toast_content = com.baidu.mobileguardian.R.id.wide_toast_content;
    }
    public static final class layout {
        public static final int bd_small_toast = com.baidu.mobileguardian.R.layout.bd_small_toast;
        public static final int bd_wide_toast = com.baidu.mobileguardian.R.layout.bd_wide_toast;
        public static final int common_title_bar = com.baidu.mobileguardian.R.layout.common_title_bar;
        public static final int pref_item_lay = com.baidu.mobileguardian.R.layout.pref_item_lay;
    }
    public static final class drawable {
        public static final int common_btn_topbar_back_24 = com.baidu.mobileguardian.R.drawable.common_btn_topbar_back_24;
        public static final int setting_btn_switch_off_40 = com.baidu.mobileguardian.R.drawable.setting_btn_switch_off_40;
        public static final int setting_btn_switch_on_40 = com.baidu.mobileguardian.R.drawable.setting_btn_switch_on_40;
    }
    public static final class color {
        public static final int common_black = com.baidu.mobileguardian.R.color.common_black;
        public static final int common_grey = com.baidu.mobileguardian.R.color.common_grey;
        public static final int common_white = com.baidu.mobileguardian.R.color.common_white;
    }
    public static final class dimen {
        public static final int common_progress_bar_text_default_size = com.baidu.mobileguardian.R.dimen.common_progress_bar_text_default_size;
    }
    public static final class styleable {
        public static final int[] BdPreference = {com.baidu.mobileguardian.R.attr.pref_title, com.baidu.mobileguardian.R.attr.pref_summary, com.baidu.mobileguardian.R.attr.pref_enabled, com.baidu.mobileguardian.R.attr.pref_iconId, com.baidu.mobileguardian.R.attr.pref_layout, com.baidu.mobileguardian.R.attr.pref_intent_action, com.baidu.mobileguardian.R.attr.pref_btn_type};
        public static final int BdPreference_pref_title = 0;
        public static final int BdPreference_pref_summary = 1;
        public static final int BdPreference_pref_enabled = 2;
        public static final int BdPreference_pref_iconId = 3;
        public static final int BdPreference_pref_layout = 4;
        public static final int BdPreference_pref_intent_action = 5;
        public static final int BdPreference_pref_btn_type = 6;
        public static final int[] BdTitleBar = {com.baidu.mobileguardian.R.attr.bkg_color, com.baidu.mobileguardian.R.attr.title_str, com.baidu.mobileguardian.R.attr.setting_btn, com.baidu.mobileguardian.R.attr.setting_btn_intent_action, com.baidu.mobileguardian.R.attr.back_btn_icon};
        public static final int BdTitleBar_bkg_color = 0;
        public static final int BdTitleBar_title_str = 1;
        public static final int BdTitleBar_setting_btn = 2;
        public static final int BdTitleBar_setting_btn_intent_action = 3;
        public static final int BdTitleBar_back_btn_icon = 4;
        public static final int[] BdToggleButton = {com.baidu.mobileguardian.R.attr.textOn, com.baidu.mobileguardian.R.attr.textOff, com.baidu.mobileguardian.R.attr.disabledAlpha};
        public static final int BdToggleButton_textOn = 0;
        public static final int BdToggleButton_textOff = 1;
        public static final int BdToggleButton_disabledAlpha = 2;
        public static final int[] CheckViewAnim = {com.baidu.mobileguardian.R.attr.checkDurationTime, com.baidu.mobileguardian.R.attr.checkStartOffset};
        public static final int CheckViewAnim_checkDurationTime = 0;
        public static final int CheckViewAnim_checkStartOffset = 1;
        public static final int[] CircleWaveLoadView = {com.baidu.mobileguardian.R.attr.outColor, com.baidu.mobileguardian.R.attr.outRadius, com.baidu.mobileguardian.R.attr.outStrokeWidth, com.baidu.mobileguardian.R.attr.interColor, com.baidu.mobileguardian.R.attr.interRadius, com.baidu.mobileguardian.R.attr.interStrokeWidth, com.baidu.mobileguardian.R.attr.waveColor};
        public static final int CircleWaveLoadView_outColor = 0;
        public static final int CircleWaveLoadView_outRadius = 1;
        public static final int CircleWaveLoadView_outStrokeWidth = 2;
        public static final int CircleWaveLoadView_interColor = 3;
        public static final int CircleWaveLoadView_interRadius = 4;
        public static final int CircleWaveLoadView_interStrokeWidth = 5;
        public static final int CircleWaveLoadView_waveColor = 6;
        public static final int[] RotateAppearance = {com.baidu.mobileguardian.R.attr.startAngle, com.baidu.mobileguardian.R.attr.sweepAngle, com.baidu.mobileguardian.R.attr.paintShader, com.baidu.mobileguardian.R.attr.durationTime, com.baidu.mobileguardian.R.attr.startOffset, com.baidu.mobileguardian.R.attr.durationTimeOut, com.baidu.mobileguardian.R.attr.startAngleOut};
        public static final int RotateAppearance_startAngle = 0;
        public static final int RotateAppearance_sweepAngle = 1;
        public static final int RotateAppearance_paintShader = 2;
        public static final int RotateAppearance_durationTime = 3;
        public static final int RotateAppearance_startOffset = 4;
        public static final int RotateAppearance_durationTimeOut = 5;
        public static final int RotateAppearance_startAngleOut = 6;
        public static final int[] TextProgressBarAppearance = {com.baidu.mobileguardian.R.attr.textcolor, com.baidu.mobileguardian.R.attr.textsize};
        public static final int TextProgressBarAppearance_textcolor = 0;
        public static final int TextProgressBarAppearance_textsize = 1;
    }
}
