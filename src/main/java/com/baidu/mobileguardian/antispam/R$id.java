package com.baidu.mobileguardian.antispam;

import com.baidu.bairInject.Hack;

/**
 * Every field is a compile-time constant, so javac copies its value into each class that reads it
 * instead of reading it from here at run time. If a number here changes without rebuilding every
 * class that uses it, those classes keep the old value and no longer match. Regenerate the values
 * together with the resources they name rather than editing them by hand.
 */
public final class R$id
{

  /**
   * Fields are sorted by name, not by value, so neighbouring lines say nothing about how close
   * their ids are. action0 sits at entry 962 while the next field, action_bar, sits at 111. Each
   * value must also stay distinct from every other one here, because views are told apart only by
   * these ints.
   */
  public static final int action0 = 2131559362;
  public static final int action_bar = 2131558511;
  public static final int action_bar_activity_content = 2131558405;
  public static final int action_bar_container = 2131558510;
  public static final int action_bar_root = 2131558506;
  public static final int action_bar_spinner = 2131558406;
  public static final int action_bar_subtitle = 2131558480;
  public static final int action_bar_title = 2131558479;
  public static final int action_context_bar = 2131558512;
  public static final int action_divider = 2131559365;
  public static final int action_menu_divider = 2131558407;
  public static final int action_menu_presenter = 2131558408;
  public static final int action_mode_bar = 2131558508;
  public static final int action_mode_bar_stub = 2131558507;
  public static final int action_mode_close_button = 2131558481;
  public static final int activity_chooser_view_content = 2131558482;
  public static final int addBlack = 2131558688;
  public static final int addSignPage = 2131558685;
  public static final int addStyler = 2131558616;
  public static final int addToBlackList = 2131558608;
  public static final int addUseDefineLabel = 2131558865;
  public static final int add_contact = 2131558704;
  public static final int add_contact_btn = 2131558653;
  public static final int alertTitle = 2131558494;
  public static final int always = 2131558471;
  public static final int ampm_label_shangwu = 2131559431;
  public static final int ampm_label_xiawu = 2131559432;
  /**
   * Only a few ids carry the antispam_ prefix. Most antispam screens use ids without it, so
   * searching by this prefix alone misses views of the same feature.
   */
  public static final int antispam_allCallList = 2131558621;
  public static final int antispam_detail = 2131558652;
  public static final int antispam_layout_main = 2131558836;
  public static final int antispam_listview = 2131558833;
  public static final int antispam_listview_black = 2131558835;
  public static final int antispam_phone_block = 2131558811;
  public static final int antispam_recycle_listview = 2131558696;
  public static final int antispam_settings_scrollview = 2131558655;
  public static final int antispamlistview = 2131558872;
  public static final int antispamset_black = 2131558535;
  public static final int antispamset_block = 2131558534;
  public static final int antispamset_stranger = 2131558536;
  public static final int antispamset_tabbtn = 2131558533;
  /**
   * The black list row ids run in row order, not in the alphabetical order of this file. number
   * ends in 873, then label 874, date 875, location 876 and delete 877.
   */
  public static final int antispamsetingblacklistitemdate = 2131558875;
  public static final int antispamsetingblacklistitemdelete = 2131558877;
  public static final int antispamsetingblacklistitemlabel = 2131558874;
  public static final int antispamsetingblacklistitemlocation = 2131558876;
  public static final int antispamsetingblacklistitemnumber = 2131558873;
  /**
   * The block list row follows the black list row directly. number ends in 878, then label 879,
   * date 880 and location 881. It has no delete id.
   */
  public static final int antispamsetingblocklistitemdate = 2131558880;
  public static final int antispamsetingblocklistitemlabel = 2131558879;
  public static final int antispamsetingblocklistitemlocation = 2131558881;
  public static final int antispamsetingblocklistitemnumber = 2131558878;
  /**
   * The stranger list row comes next. number ends in 882, then label 883, calltype 884, date 885,
   * location 886 and add 887. It is the only row here with a call type and an add id.
   */
  public static final int antispamsetingstrangerlistitemadd = 2131558887;
  public static final int antispamsetingstrangerlistitemcalltype = 2131558884;
  public static final int antispamsetingstrangerlistitemdate = 2131558885;
  public static final int antispamsetingstrangerlistitemlabel = 2131558883;
  public static final int antispamsetingstrangerlistitemlocation = 2131558886;
  public static final int antispamsetingstrangerlistitemnumber = 2131558882;
  public static final int auto_focus = 2131558409;
  public static final int backButton = 2131558614;
  public static final int back_btn = 2131558624;
  public static final int begin_clock = 2131559438;
  public static final int beginning = 2131558469;
  public static final int bg_text = 2131558839;
  /**
   * blackList (2131558808) and black_list (2131558818) are separate ids whose names differ only by
   * an underscore. Picking the wrong one compiles without complaint.
   */
  public static final int blackList = 2131558808;
  public static final int black_list = 2131558818;
  public static final int black_list_count = 2131558820;
  public static final int black_list_title = 2131558819;
  public static final int blockImg = 2131558681;
  public static final int blockInfo = 2131558680;
  public static final int blockInfoGap = 2131558679;
  public static final int blockLayout = 2131558669;
  public static final int blockText = 2131558682;
  public static final int block_icon = 2131558670;
  public static final int block_info_times = 2131558671;
  public static final int block_mode = 2131558812;
  public static final int block_mode_spinner = 2131558815;
  public static final int block_mode_text = 2131558813;
  public static final int block_mode_title = 2131558625;
  public static final int block_return = 2131558824;
  public static final int block_return_spinner = 2131558628;
  public static final int blocklabel = 2131558647;
  public static final int blockmode_spinner_container = 2131558814;
  public static final int blockreturn_spinner_container = 2131558627;
  /**
   * The brain_ ad ids run from 2131559239 to 2131559246, apart from brian_ad_image at 2131559244,
   * which sits inside that run under a different spelling. Code must use each name exactly as
   * written here.
   */
  public static final int brain_ad_app_description = 2131559243;
  public static final int brain_ad_app_rate_bar_txt = 2131559241;
  public static final int brain_ad_app_rate_img = 2131559242;
  public static final int brain_ad_app_title = 2131559240;
  public static final int brain_ad_download_btn = 2131559245;
  public static final int brain_ad_download_content = 2131559246;
  public static final int brain_ad_icon = 2131559239;
  /**
   * brain_cK_ and brain_ck_ are separate prefixes that differ only by case. The fields differ in
   * value too (brain_cK_ad_app_title 2131559029 against brain_ck_ad_des_layout 2131559028).
   */
  public static final int brain_cK_ad_app_action_btn = 2131559032;
  public static final int brain_cK_ad_app_action_layout = 2131559031;
  public static final int brain_cK_ad_app_des_count = 2131559030;
  public static final int brain_cK_ad_app_des_word = 2131559033;
  public static final int brain_cK_ad_app_title = 2131559029;
  public static final int brain_ck_ad_des_layout = 2131559028;
  public static final int brain_ck_event_action_layout = 2131558969;
  public static final int brain_ck_event_des_layout = 2131558971;
  public static final int brain_ck_event_des_view = 2131558972;
  public static final int brain_ck_event_img = 2131558970;
  public static final int brain_ck_fun_icon = 2131559027;
  public static final int brain_event_download_btn = 2131559232;
  public static final int brain_event_download_content = 2131559233;
  public static final int brain_event_img = 2131559230;
  public static final int brain_event_img_default = 2131559231;
  public static final int brain_fun_des = 2131559236;
  public static final int brain_fun_download_btn = 2131559237;
  public static final int brain_fun_download_content = 2131559238;
  public static final int brain_fun_icon = 2131559234;
  public static final int brain_fun_title = 2131559235;
  public static final int brian_ad_image = 2131559244;
  public static final int bt_close = 2131558701;
  public static final int buttonContorl = 2131558725;
  public static final int buttonPanel = 2131558489;
  public static final int buttonText = 2131558798;
  public static final int callNum = 2131558656;
  public static final int callStyler = 2131558572;
  public static final int callTime = 2131558699;
  public static final int callType = 2131558698;
  public static final int call_back_btn = 2131558654;
  public static final int callinf_text = 2131558711;
  public static final int cancel = 2131558570;
  /**
   * cancel (2131558570), cancelBtn (2131558650), cancel_action and cancel_button are four separate
   * ids. A view found under one of them is not found under the others.
   */
  public static final int cancelBtn = 2131558650;
  public static final int cancel_action = 2131558785;
  public static final int cancel_button = 2131559339;
  public static final int cb_item_tag = 2131558410;
  public static final int checkbox = 2131558503;
  public static final int chronometer = 2131559367;
  public static final int ck_genad_ad_des = 2131559036;
  public static final int ck_genad_ad_download_btn = 2131559037;
  public static final int ck_genad_ad_icon = 2131559034;
  public static final int ck_genad_ad_img = 2131559038;
  public static final int ck_genad_ad_title = 2131559035;
  public static final int collapseActionView = 2131558472;
  /**
   * commom_title_bar_title and common_title_bar_back_btn belong to one group of consecutive
   * values, 2131559108 to 2131559111, even though their prefixes are spelled differently.
   */
  public static final int commom_title_bar_title = 2131559110;
  public static final int common_title_bar_back_btn = 2131559109;
  public static final int common_title_bar_root = 2131559108;
  public static final int common_title_bar_setting_btn = 2131559111;
  public static final int completeLayout = 2131558720;
  public static final int completeView = 2131558735;
  public static final int complete_pic = 2131558722;
  public static final int complete_radio = 2131558721;
  public static final int contact = 2131558579;
  public static final int contactBtn = 2131558845;
  public static final int contactStyler = 2131558573;
  public static final int contactTimeImg = 2131558714;
  public static final int contact_nav = 2131558788;
  public static final int contactinf = 2131558748;
  public static final int contacts_filter = 2131558809;
  public static final int contacts_ll2 = 2131558810;
  public static final int contacts_show_multiple = 2131558411;
  public static final int contacts_show_normal = 2131558412;
  /**
   * contacttime (2131558750) and contactTimeImg (2131558714) are unrelated values despite the
   * shared stem. Names that look similar here do not mean the ids are close.
   */
  public static final int contacttime = 2131558750;
  public static final int contentPanel = 2131558495;
  public static final int content_view_image = 2131559227;
  public static final int content_view_progress = 2131559229;
  public static final int content_view_text1 = 2131559228;
  public static final int countOrOtherImg = 2131558705;
  public static final int countOrOtherdevider = 2131558707;
  public static final int cover_layout = 2131558620;
  public static final int custom = 2131558501;
  public static final int customPanel = 2131558500;
  public static final int dataSetBtn = 2131558802;
  public static final int date = 2131558600;
  public static final int date_picker_header = 2131558953;
  public static final int decode = 2131558413;
  public static final int decode_failed = 2131558414;
  public static final int decode_succeeded = 2131558415;
  public static final int decor_content_parent = 2131558509;
  public static final int default_activity_button = 2131558485;
  public static final int devideLineLabel = 2131558741;
  public static final int deviderLocation = 2131558742;
  public static final int disableHome = 2131558438;
  public static final int district = 2131558604;
  public static final int divideLine = 2131558749;
  public static final int done_button = 2131559346;
  public static final int down = 2131558435;
  public static final int downAndUp = 2131558583;
  public static final int edit_query = 2131558513;
  /**
   * enableTimeRule, buttonText, timeSetBtn, timeSet, timeArea and dataSetBtn take the consecutive
   * values 2131558797 to 2131558802. repet and repetArea continue at 803 and 804.
   */
  public static final int enableTimeRule = 2131558797;
  public static final int encode_failed = 2131558416;
  public static final int encode_succeeded = 2131558417;
  public static final int end = 2131558456;
  public static final int endHour = 2131558853;
  public static final int endMinite = 2131558855;
  public static final int end_clock = 2131559439;
  public static final int end_padder = 2131559371;
  public static final int end_time = 2131558858;
  public static final int endviewbottom = 2131558712;
  public static final int endviewtop = 2131558700;
  public static final int error = 2131559436;
  public static final int expandList = 2131558581;
  public static final int expand_activities_button = 2131558483;
  public static final int expanded_menu = 2131558502;
  /**
   * This is the smallest value in the class. In hex, 2131558400 is 0x7F0D0000. Under the Android
   * resource id layout, the top byte 0x7F is the application package, the next byte 0x0D is the
   * resource type shared by every field here, and the low 16 bits are the entry index, which is 0
   * for this field.
   */
  public static final int fab_expand_menu_button = 2131558400;
  public static final int fab_fromCalls = 2131558613;
  public static final int fab_fromContacts = 2131558612;
  public static final int fab_fromLabels = 2131558611;
  public static final int fab_fromLocations = 2131558610;
  public static final int fab_fromUseDefine = 2131558609;
  public static final int fab_label = 2131558401;
  public static final int firLayout = 2131558672;
  public static final int firLine = 2131558779;
  public static final int firShowItem = 2131558673;
  public static final int firView = 2131558869;
  public static final int floatWindowBtn = 2131558723;
  public static final int floatWindowText = 2131558724;
  public static final int float_window_manage = 2131558829;
  public static final int float_window_title = 2131558830;
  public static final int frameShow = 2131558617;
  public static final int groupAddBtn = 2131558584;
  public static final int guide_sign_layout = 2131558684;
  public static final int guide_text = 2131558715;
  public static final int head = 2131558635;
  public static final int headText = 2131558605;
  public static final int helpText = 2131558586;
  public static final int home = 2131558418;
  public static final int homeAsUp = 2131558439;
  public static final int horizenLine = 2131558638;
  public static final int hour_space = 2131559425;
  public static final int hours = 2131559428;
  public static final int icon = 2131558487;
  public static final int iconView = 2131558778;
  public static final int ifRoom = 2131558473;
  public static final int image = 2131558484;
  public static final int info = 2131559370;
  public static final int inoutimg = 2131558597;
  public static final int inputLine = 2131558588;
  public static final int isreport = 2131558599;
  public static final int item_touch_helper_previous_elevation = 2131558419;
  public static final int label = 2131558578;
  public static final int labelCount = 2131558648;
  public static final int labelList = 2131558637;
  public static final int labelList_scrollview = 2131558636;
  public static final int labelName = 2131558868;
  public static final int labelSet = 2131558649;
  public static final int labelStyler = 2131558574;
  public static final int labelUseDefine = 2131558866;
  public static final int label_black = 2131558690;
  /**
   * The two rows of three label cells take four consecutive ids per cell, in the order line,
   * photo, test, selected. Cell 11 uses the values ending 753 to 756 and cell 12 starts at 757.
   * Row 2 starts at label_line21 (766), right after labelsline2 (765), just as row 1 follows
   * labelsline1 (752).
   */
  public static final int label_line11 = 2131558753;
  public static final int label_line12 = 2131558757;
  public static final int label_line13 = 2131558761;
  public static final int label_line21 = 2131558766;
  public static final int label_line22 = 2131558770;
  public static final int label_line23 = 2131558774;
  public static final int label_photo11 = 2131558754;
  public static final int label_photo12 = 2131558758;
  public static final int label_photo13 = 2131558762;
  public static final int label_photo21 = 2131558767;
  public static final int label_photo22 = 2131558771;
  public static final int label_photo23 = 2131558775;
  public static final int label_selected11 = 2131558756;
  public static final int label_selected12 = 2131558760;
  public static final int label_selected13 = 2131558764;
  public static final int label_selected21 = 2131558769;
  public static final int label_selected22 = 2131558773;
  public static final int label_selected23 = 2131558777;
  public static final int label_smart = 2131558693;
  public static final int label_test11 = 2131558755;
  public static final int label_test12 = 2131558759;
  public static final int label_test13 = 2131558763;
  public static final int label_test21 = 2131558768;
  public static final int label_test22 = 2131558772;
  public static final int label_test23 = 2131558776;
  public static final int label_white = 2131558692;
  public static final int labelcount = 2131558740;
  public static final int labelinf_text1 = 2131558703;
  public static final int labelinf_text2 = 2131558706;
  public static final int labelpages = 2131558713;
  public static final int labelphoto = 2131558745;
  public static final int labelsline1 = 2131558752;
  public static final int labelsline2 = 2131558765;
  public static final int lastcontactinf = 2131558743;
  public static final int launch_product_query = 2131558420;
  public static final int layout_title = 2131558567;
  public static final int left = 2131558433;
  public static final int letGoWhiteBtn = 2131558843;
  public static final int letgo_contact = 2131558846;
  public static final int letgo_contact_switch = 2131558860;
  public static final int letgo_white = 2131558844;
  public static final int letgo_white_contact = 2131558848;
  public static final int letgo_white_contact_switch = 2131558861;
  public static final int letgo_white_switch = 2131558859;
  public static final int line1 = 2131559366;
  public static final int line3 = 2131559369;
  public static final int listMode = 2131558436;
  public static final int list_header = 2131558751;
  public static final int list_item = 2131558486;
  public static final int location = 2131558582;
  public static final int locationDevider = 2131558710;
  public static final int locationImg = 2131558708;
  public static final int locationLayout = 2131558666;
  public static final int locationStyler = 2131558575;
  public static final int locationinf_text = 2131558709;
  public static final int location_end = 2131558668;
  public static final int location_icon = 2131558667;
  public static final int makeSureBtn = 2131558651;
  /**
   * makesureBtn differs from makeSureBtn only by case. Java keeps them as two names with different
   * ids, 2131558618 and 2131558651, so using the wrong spelling still compiles but reaches the
   * other view.
   */
  public static final int makesureBtn = 2131558618;
  public static final int makesureBtnBlack = 2131558607;
  public static final int markLabel = 2131558738;
  public static final int markLayout = 2131558657;
  public static final int markNumberOrPublicLabelImg = 2131558747;
  public static final int markOrPublicImg = 2131558739;
  public static final int markType = 2131558783;
  public static final int mark_end = 2131558661;
  public static final int mark_info_img = 2131558658;
  public static final int mark_info_label = 2131558659;
  public static final int mark_info_reason = 2131558660;
  public static final int markbyUser = 2131558601;
  public static final int media_actions = 2131559364;
  public static final int message_context = 2131558632;
  public static final int middle = 2131558470;
  public static final int mini = 2131558431;
  public static final int minutes = 2131559430;
  public static final int minutes_space = 2131559426;
  public static final int moduleName = 2131558619;
  public static final int msgCtx = 2131558633;
  public static final int msgContext = 2131558634;
  public static final int multiply = 2131558460;
  public static final int nav_id = 2131558697;
  public static final int never = 2131558474;
  public static final int newLabel = 2131558587;
  public static final int new_label = 2131558569;
  public static final int nextaction = 2131558716;
  public static final int no_item_text = 2131558695;
  public static final int no_item_text_call = 2131558832;
  public static final int no_trust_risk_logo = 2131558694;
  public static final int none = 2131558440;
  public static final int normal = 2131558432;
  public static final int notExist = 2131558796;
  public static final int notExistBtn = 2131558795;
  public static final int num = 2131558702;
  public static final int number = 2131558580;
  public static final int numberLayout = 2131558662;
  public static final int numberOrName = 2131558780;
  public static final int numberTimes = 2131558598;
  public static final int number_end = 2131558665;
  public static final int number_info_img = 2131558663;
  public static final int number_info_number = 2131558664;
  public static final int numberorother = 2131558623;
  public static final int numorlabel = 2131558746;
  public static final int ok = 2131558571;
  public static final int ok_cancel_buttons_layout = 2131559345;
  public static final int onlyBlack = 2131558642;
  public static final int onlyBlackBlock = 2131558641;
  public static final int onlyBolckBlack = 2131558689;
  public static final int onlyFreeWhite = 2131558691;
  public static final int onlyLabel = 2131558646;
  public static final int onlyLabelBlock = 2131558645;
  public static final int onlySmart = 2131558640;
  public static final int onlyWhite = 2131558644;
  public static final int onlyWhiteGo = 2131558643;
  public static final int openPermissionBtn = 2131558834;
  public static final int open_btn = 2131558787;
  public static final int open_layout = 2131558786;
  public static final int outOfService = 2131558794;
  public static final int outOfServiceBtn = 2131558793;
  public static final int pager = 2131558686;
  public static final int pagerindicator = 2131558838;
  public static final int parentPanel = 2131558491;
  /**
   * perf_spinner_red_point_icon (2131559393) sits between pref_spinner_ ids 2131559392 and
   * 2131559394. Search by the exact name rather than by the pref_ prefix.
   */
  public static final int perf_spinner_red_point_icon = 2131559393;
  public static final int phone_label_choose = 2131558826;
  public static final int phone_label_switch = 2131558828;
  public static final int phone_label_title = 2131558827;
  public static final int pic_guide = 2131558784;
  public static final int powerOff = 2131558792;
  public static final int powerOffBtn = 2131558791;
  public static final int pref_check_box = 2131559390;
  public static final int pref_icon = 2131559382;
  public static final int pref_item_root = 2131559381;
  public static final int pref_spinner_icon = 2131559392;
  public static final int pref_spinner_item_root = 2131559391;
  public static final int pref_spinner_summary = 2131559397;
  public static final int pref_spinner_text_panel = 2131559394;
  public static final int pref_spinner_title = 2131559395;
  public static final int pref_spinner_title_red_dot = 2131559396;
  public static final int pref_summary = 2131559387;
  public static final int pref_switch_btn = 2131559388;
  public static final int pref_text_panel = 2131559384;
  public static final int pref_title = 2131559385;
  public static final int pref_title_red_dot = 2131559386;
  public static final int pref_toggle_btn = 2131559389;
  public static final int process_body = 2131558577;
  public static final int progress_circular = 2131558421;
  public static final int progress_horizontal = 2131558422;
  public static final int quit = 2131558423;
  public static final int radio = 2131558505;
  public static final int red_point_icon = 2131559383;
  public static final int repet = 2131558803;
  public static final int repetArea = 2131558804;
  public static final int restart_preview = 2131558424;
  public static final int returnMessegeBtn = 2131558629;
  public static final int return_message = 2131558630;
  public static final int return_message_switch = 2131558631;
  public static final int return_scan_result = 2131558425;
  public static final int right = 2131558434;
  public static final int ruleSetLayout = 2131558805;
  public static final int scaleAnimination = 2131558840;
  public static final int screen = 2131558461;
  public static final int scrollIndicatorDown = 2131558499;
  public static final int scrollIndicatorUp = 2131558496;
  public static final int scrollView = 2131558497;
  public static final int search_badge = 2131558515;
  public static final int search_bar = 2131558514;
  public static final int search_book_contents_failed = 2131558426;
  public static final int search_book_contents_succeeded = 2131558427;
  public static final int search_button = 2131558516;
  public static final int search_close_btn = 2131558521;
  public static final int search_edit_frame = 2131558517;
  public static final int search_go_btn = 2131558523;
  public static final int search_mag_icon = 2131558518;
  public static final int search_plate = 2131558519;
  public static final int search_src_text = 2131558520;
  public static final int search_voice_btn = 2131558524;
  public static final int secLayout = 2131558674;
  public static final int secLine = 2131558782;
  public static final int secShowItem = 2131558675;
  public static final int secView = 2131558870;
  public static final int select_dialog_listview = 2131558525;
  public static final int separator = 2131559429;
  public static final int setBtn = 2131558862;
  public static final int setUsefulOrSpam = 2131558590;
  public static final int shortcut = 2131558504;
  public static final int showContactBtn = 2131558732;
  public static final int showCustom = 2131558441;
  public static final int showHome = 2131558442;
  public static final int showTitle = 2131558443;
  public static final int showUnMarkBtn = 2131558729;
  public static final int showUnmarkText = 2131558730;
  public static final int show_more_log = 2131558678;
  public static final int show_unMark_switch = 2131558731;
  public static final int simplifyInOutView = 2131558744;
  public static final int simplifyLayout = 2131558717;
  public static final int simplify_pic = 2131558719;
  public static final int simplify_radio = 2131558718;
  public static final int small_toast_content = 2131558945;
  /**
   * smartBlock (2131558639) and smart_block (2131558733) are two different ids that differ only in
   * spelling.
   */
  public static final int smartBlock = 2131558639;
  public static final int smart_block = 2131558733;
  public static final int snackButton = 2131558402;
  public static final int snackContainer = 2131558403;
  public static final int snackMessage = 2131558404;
  public static final int spacer = 2131558490;
  public static final int spam = 2131558595;
  public static final int spamBtn = 2131558594;
  public static final int spamsetingframe = 2131558532;
  public static final int splitView = 2131558596;
  public static final int split_action_bar = 2131558428;
  public static final int src_atop = 2131558462;
  public static final int src_in = 2131558463;
  public static final int src_over = 2131558464;
  /**
   * Each time field is followed by its wheel. startHour ends in 849, wheelStartHour in 850,
   * startMinite in 851 and wheelStartMinite in 852. The end group continues the same pattern from
   * endHour (853) to wheelEndMinite (856).
   */
  public static final int startHour = 2131558849;
  public static final int startMinite = 2131558851;
  public static final int start_time = 2131558857;
  public static final int status_bar_latest_event_content = 2131559363;
  public static final int stylerChoose = 2131558615;
  public static final int submit_area = 2131558522;
  public static final int tabMode = 2131558437;
  public static final int tab_title = 2131558863;
  public static final int tab_title_tips = 2131558864;
  public static final int tag = 2131558602;
  public static final int text = 2131559343;
  public static final int text2 = 2131559368;
  public static final int textCount = 2131558589;
  public static final int textSpacerNoButtons = 2131558498;
  public static final int textZone = 2131558622;
  public static final int thrLayout = 2131558676;
  public static final int thrShowItem = 2131558677;
  public static final int time = 2131558781;
  public static final int timeArea = 2131558801;
  public static final int timeSet = 2131558800;
  public static final int timeSetBtn = 2131558799;
  public static final int time_area = 2131559427;
  public static final int time_display = 2131559424;
  public static final int time_display_background = 2131559437;
  public static final int time_hour = 2131558841;
  public static final int time_min = 2131558842;
  /**
   * This is the largest value in the class. 2131559440 - 2131558400 = 1040, so entry indexes reach
   * 0x410, but only 528 names are declared here. A gap in the sequence within this class does not
   * show whether that index is taken.
   */
  public static final int time_picker = 2131559440;
  public static final int time_picker_dialog = 2131559433;
  public static final int time_picker_error_holder = 2131559435;
  public static final int time_picker_header = 2131559434;
  public static final int time_rule = 2131558816;
  public static final int time_rule_spinner = 2131558807;
  public static final int time_rule_statues = 2131558817;
  public static final int timerule_spinner_container = 2131558806;
  public static final int title = 2131558488;
  public static final int titleBar = 2131558837;
  public static final int titleImg = 2131558736;
  public static final int titleSet = 2131558727;
  public static final int titleShow = 2131558831;
  public static final int titleText = 2131558585;
  public static final int title_template = 2131558493;
  public static final int toast_content = 2131558951;
  public static final int toast_content_bar = 2131558949;
  public static final int toast_content_icon = 2131558950;
  public static final int toast_title = 2131558948;
  public static final int toast_title_bar = 2131558946;
  public static final int toast_title_icon = 2131558947;
  public static final int topPanel = 2131558492;
  public static final int tv_blockReason = 2131558603;
  public static final int tv_title = 2131558568;
  public static final int unshow_contact_switch = 2131558734;
  public static final int up = 2131558429;
  public static final int useBusy = 2131558790;
  public static final int useBusyBtn = 2131558789;
  public static final int useDefine = 2131558606;
  public static final int useDefineLabelManage = 2131558825;
  public static final int useDefineStyler = 2131558576;
  public static final int useLogo = 2131558444;
  public static final int useOrSpam = 2131558867;
  public static final int useful = 2131558592;
  public static final int usefulBtn = 2131558591;
  public static final int usefulText = 2131558593;
  public static final int userMarkManage = 2131558683;
  public static final int voiceReturnBtn = 2131558626;
  public static final int wheelEndHour = 2131558854;
  public static final int wheelEndMinite = 2131558856;
  public static final int wheelStartHour = 2131558850;
  public static final int wheelStartMinite = 2131558852;
  public static final int whichpage = 2131558687;
  public static final int whiteContactBtn = 2131558847;
  public static final int whiteCycle = 2131558737;
  /**
   * whiteList (2131558871) and white_list (2131558821) are two different ids, like the blackList
   * and black_list pair.
   */
  public static final int whiteList = 2131558871;
  public static final int white_list = 2131558821;
  public static final int white_list_count = 2131558823;
  public static final int white_list_title = 2131558822;
  public static final int wide_toast_content = 2131558952;
  public static final int windowChoose = 2131558728;
  public static final int windowSetBtn = 2131558726;
  public static final int withText = 2131558475;
  public static final int wrap_content = 2131558478;

  /**
   * Every field is static, so an instance carries no state and the fields are read through the
   * class. The local c is never read. Only its class literal matters, so deleting it as an unused
   * variable also removes the Hack reference described below.
   */
  public R$id()
  {
    // References the injected Hack class so it is resolved with this class
    Class<Hack> c = Hack.class;
  }
}
