package com.baidu.brain.viewgenerator;

import com.baidu.bairInject.Hack;

/**
 * Mirrors the ids of com.baidu.brain.R$id under the same names. Every value is copied from that
 * class during this class's static initialization, so the two match only as of that moment. Ints
 * are copied by value, so a later write to either side is not reflected in the other.
 */
public final class R$id {
	/**
	 * No instance is needed to read the ids. This body runs only on construction and only names
	 * Hack, which leaves Hack's static initializer unrun.
	 */
	public R$id() {
		// Keeps a reference to the injected Hack class.
		Class<Hack> hackClass = Hack.class;
	}
	/**
	 * Being non-final, these ids are not compile-time constants. A switch over view ids therefore
	 * has to compare against them with if/else instead of using case labels.
	 */
	public static int wrap_content = com.baidu.brain.R$id.wrap_content;
	public static int up = com.baidu.brain.R$id.up;
	public static int brain_fun_icon = com.baidu.brain.R$id.brain_fun_icon;
	public static int brain_fun_download_btn = com.baidu.brain.R$id.brain_fun_download_btn;
	public static int brain_fun_title = com.baidu.brain.R$id.brain_fun_title;
	public static int split_action_bar = com.baidu.brain.R$id.split_action_bar;
	public static int ck_genad_ad_des = com.baidu.brain.R$id.ck_genad_ad_des;
	public static int brain_event_img = com.baidu.brain.R$id.brain_event_img;
	/**
	 * Names are case-sensitive and must match the source class verbatim. brian_ad_image is a
	 * separate field from the brain_ prefixed ids, and changing its spelling here alone breaks
	 * compilation.
	 */
	public static int brian_ad_image = com.baidu.brain.R$id.brian_ad_image;
	public static int brain_fun_des = com.baidu.brain.R$id.brain_fun_des;
	public static int action_bar = com.baidu.brain.R$id.action_bar;
	public static int brain_ck_event_action_layout = com.baidu.brain.R$id.brain_ck_event_action_layout;
	public static int scrollView = com.baidu.brain.R$id.scrollView;
	public static int ck_genad_ad_download_btn = com.baidu.brain.R$id.ck_genad_ad_download_btn;
	public static int tabMode = com.baidu.brain.R$id.tabMode;
	public static int contentPanel = com.baidu.brain.R$id.contentPanel;
	public static int end_padder = com.baidu.brain.R$id.end_padder;
	public static int title_template = com.baidu.brain.R$id.title_template;
	/**
	 * The brain_cK_ad_app_ fields use cK, while the brain_ck_event_ fields use ck. Both forms must
	 * stay as written to resolve against com.baidu.brain.R$id.
	 */
	public static int brain_cK_ad_app_des_word = com.baidu.brain.R$id.brain_cK_ad_app_des_word;
	public static int search_voice_btn = com.baidu.brain.R$id.search_voice_btn;
	public static int search_bar = com.baidu.brain.R$id.search_bar;
	public static int default_activity_button = com.baidu.brain.R$id.default_activity_button;
	public static int showHome = com.baidu.brain.R$id.showHome;
	/**
	 * Generic names such as line1, text2, icon and title each map one to one to the same-named
	 * source field. Nothing here checks that two fields hold different values.
	 */
	public static int line1 = com.baidu.brain.R$id.line1;
	public static int select_dialog_listview = com.baidu.brain.R$id.select_dialog_listview;
	public static int showTitle = com.baidu.brain.R$id.showTitle;
	public static int ck_genad_ad_img = com.baidu.brain.R$id.ck_genad_ad_img;
	public static int brain_ck_event_des_layout = com.baidu.brain.R$id.brain_ck_event_des_layout;
	public static int parentPanel = com.baidu.brain.R$id.parentPanel;
	public static int chronometer = com.baidu.brain.R$id.chronometer;
	public static int ifRoom = com.baidu.brain.R$id.ifRoom;
	public static int useLogo = com.baidu.brain.R$id.useLogo;
	public static int title = com.baidu.brain.R$id.title;
	public static int content_view_text1 = com.baidu.brain.R$id.content_view_text1;
	public static int brain_ad_download_content = com.baidu.brain.R$id.brain_ad_download_content;
	public static int brain_cK_ad_app_title = com.baidu.brain.R$id.brain_cK_ad_app_title;
	public static int brain_cK_ad_app_action_layout = com.baidu.brain.R$id.brain_cK_ad_app_action_layout;
	public static int topPanel = com.baidu.brain.R$id.topPanel;
	public static int screen = com.baidu.brain.R$id.screen;
	public static int action0 = com.baidu.brain.R$id.action0;
	public static int listMode = com.baidu.brain.R$id.listMode;
	public static int media_actions = com.baidu.brain.R$id.media_actions;
	public static int shortcut = com.baidu.brain.R$id.shortcut;
	public static int action_mode_close_button = com.baidu.brain.R$id.action_mode_close_button;
	public static int expand_activities_button = com.baidu.brain.R$id.expand_activities_button;
	public static int info = com.baidu.brain.R$id.info;
	public static int brain_ad_app_rate_bar_txt = com.baidu.brain.R$id.brain_ad_app_rate_bar_txt;
	public static int brain_fun_download_content = com.baidu.brain.R$id.brain_fun_download_content;
	public static int brain_event_download_content = com.baidu.brain.R$id.brain_event_download_content;
	public static int search_src_text = com.baidu.brain.R$id.search_src_text;
	public static int normal = com.baidu.brain.R$id.normal;
	public static int ck_genad_ad_title = com.baidu.brain.R$id.ck_genad_ad_title;
	public static int search_badge = com.baidu.brain.R$id.search_badge;
	public static int decor_content_parent = com.baidu.brain.R$id.decor_content_parent;
	public static int progress_circular = com.baidu.brain.R$id.progress_circular;
	public static int end = com.baidu.brain.R$id.end;
	public static int brain_ck_event_img = com.baidu.brain.R$id.brain_ck_event_img;
	public static int src_in = com.baidu.brain.R$id.src_in;
	public static int brain_ad_icon = com.baidu.brain.R$id.brain_ad_icon;
	public static int alertTitle = com.baidu.brain.R$id.alertTitle;
	public static int scrollIndicatorDown = com.baidu.brain.R$id.scrollIndicatorDown;
	public static int brain_cK_ad_app_des_count = com.baidu.brain.R$id.brain_cK_ad_app_des_count;
	public static int action_bar_spinner = com.baidu.brain.R$id.action_bar_spinner;
	public static int action_mode_bar = com.baidu.brain.R$id.action_mode_bar;
	public static int middle = com.baidu.brain.R$id.middle;
	public static int brain_event_download_btn = com.baidu.brain.R$id.brain_event_download_btn;
	public static int status_bar_latest_event_content = com.baidu.brain.R$id.status_bar_latest_event_content;
	public static int always = com.baidu.brain.R$id.always;
	public static int none = com.baidu.brain.R$id.none;
	public static int home = com.baidu.brain.R$id.home;
	public static int action_divider = com.baidu.brain.R$id.action_divider;
	public static int search_go_btn = com.baidu.brain.R$id.search_go_btn;
	public static int submit_area = com.baidu.brain.R$id.submit_area;
	public static int custom = com.baidu.brain.R$id.custom;
	public static int action_menu_presenter = com.baidu.brain.R$id.action_menu_presenter;
	public static int brain_ck_fun_icon = com.baidu.brain.R$id.brain_ck_fun_icon;
	public static int src_atop = com.baidu.brain.R$id.src_atop;
	public static int brain_ck_ad_des_layout = com.baidu.brain.R$id.brain_ck_ad_des_layout;
	public static int customPanel = com.baidu.brain.R$id.customPanel;
	public static int activity_chooser_view_content = com.baidu.brain.R$id.activity_chooser_view_content;
	public static int brain_ck_event_des_view = com.baidu.brain.R$id.brain_ck_event_des_view;
	public static int image = com.baidu.brain.R$id.image;
	public static int content_view_image = com.baidu.brain.R$id.content_view_image;
	public static int homeAsUp = com.baidu.brain.R$id.homeAsUp;
	public static int search_close_btn = com.baidu.brain.R$id.search_close_btn;
	public static int beginning = com.baidu.brain.R$id.beginning;
	public static int text2 = com.baidu.brain.R$id.text2;
	public static int buttonPanel = com.baidu.brain.R$id.buttonPanel;
	public static int search_edit_frame = com.baidu.brain.R$id.search_edit_frame;
	public static int expanded_menu = com.baidu.brain.R$id.expanded_menu;
	public static int content_view_progress = com.baidu.brain.R$id.content_view_progress;
	public static int action_bar_subtitle = com.baidu.brain.R$id.action_bar_subtitle;
	public static int list_item = com.baidu.brain.R$id.list_item;
	public static int search_plate = com.baidu.brain.R$id.search_plate;
	public static int text = com.baidu.brain.R$id.text;
	public static int action_context_bar = com.baidu.brain.R$id.action_context_bar;
	public static int cancel_action = com.baidu.brain.R$id.cancel_action;
	public static int brain_cK_ad_app_action_btn = com.baidu.brain.R$id.brain_cK_ad_app_action_btn;
	public static int spacer = com.baidu.brain.R$id.spacer;
	public static int never = com.baidu.brain.R$id.never;
	public static int progress_horizontal = com.baidu.brain.R$id.progress_horizontal;
	public static int brain_ad_app_rate_img = com.baidu.brain.R$id.brain_ad_app_rate_img;
	public static int brain_ad_app_title = com.baidu.brain.R$id.brain_ad_app_title;
	public static int ck_genad_ad_icon = com.baidu.brain.R$id.ck_genad_ad_icon;
	public static int showCustom = com.baidu.brain.R$id.showCustom;
	public static int multiply = com.baidu.brain.R$id.multiply;
	public static int brain_event_img_default = com.baidu.brain.R$id.brain_event_img_default;
	public static int withText = com.baidu.brain.R$id.withText;
	public static int textSpacerNoButtons = com.baidu.brain.R$id.textSpacerNoButtons;
	public static int action_bar_container = com.baidu.brain.R$id.action_bar_container;
	public static int action_bar_title = com.baidu.brain.R$id.action_bar_title;
	public static int action_menu_divider = com.baidu.brain.R$id.action_menu_divider;
	public static int scrollIndicatorUp = com.baidu.brain.R$id.scrollIndicatorUp;
	public static int disableHome = com.baidu.brain.R$id.disableHome;
	public static int radio = com.baidu.brain.R$id.radio;
	public static int time = com.baidu.brain.R$id.time;
	public static int brain_ad_app_description = com.baidu.brain.R$id.brain_ad_app_description;
	public static int edit_query = com.baidu.brain.R$id.edit_query;
	public static int brain_ad_download_btn = com.baidu.brain.R$id.brain_ad_download_btn;
	public static int checkbox = com.baidu.brain.R$id.checkbox;
	public static int action_bar_activity_content = com.baidu.brain.R$id.action_bar_activity_content;
	public static int action_bar_root = com.baidu.brain.R$id.action_bar_root;
	public static int action_mode_bar_stub = com.baidu.brain.R$id.action_mode_bar_stub;
	public static int collapseActionView = com.baidu.brain.R$id.collapseActionView;
	public static int icon = com.baidu.brain.R$id.icon;
	public static int line3 = com.baidu.brain.R$id.line3;
	public static int search_button = com.baidu.brain.R$id.search_button;
	public static int search_mag_icon = com.baidu.brain.R$id.search_mag_icon;
	/**
	 * Adding or removing a line changes only which ids this package can reach through R$id. The
	 * values come from the source class, so reordering the fields changes none of them.
	 */
	public static int src_over = com.baidu.brain.R$id.src_over;
}
