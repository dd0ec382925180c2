package com.baidu.brain.viewgenerator;

import com.baidu.bairInject.Hack;

/**
 * Each int here holds the same value as the same-named field of com.baidu.brain.R$style. The
 * values are read once, when this class is initialized, so code in this package can use them
 * without naming the other package's class.
 */
public final class R$style {

    /**
     * None of these fields is final, so the Java compiler cannot inline them into callers. Every
     * read goes through this class and sees the value copied in the static block below.
     */
    public static int AlertDialog_AppCompat;

    public static int AlertDialog_AppCompat_Light;

    public static int Animation_AppCompat_Dialog;

    public static int Animation_AppCompat_DropDownUp;

    /**
     * The Base_ fields are separate copies, not aliases of the unprefixed fields further down.
     * Base_Widget_AppCompat_Button and Widget_AppCompat_Button each read their own counterpart, so
     * they can differ if the source fields differ.
     */
    public static int Base_AlertDialog_AppCompat;

    public static int Base_AlertDialog_AppCompat_Light;

    public static int Base_Animation_AppCompat_Dialog;

    public static int Base_Animation_AppCompat_DropDownUp;

    public static int Base_DialogWindowTitle_AppCompat;

    public static int Base_DialogWindowTitleBackground_AppCompat;

    public static int Base_TextAppearance_AppCompat;

    public static int Base_TextAppearance_AppCompat_Body1;

    public static int Base_TextAppearance_AppCompat_Body2;

    public static int Base_TextAppearance_AppCompat_Button;

    public static int Base_TextAppearance_AppCompat_Caption;

    public static int Base_TextAppearance_AppCompat_Display1;

    public static int Base_TextAppearance_AppCompat_Display2;

    public static int Base_TextAppearance_AppCompat_Display3;

    public static int Base_TextAppearance_AppCompat_Display4;

    public static int Base_TextAppearance_AppCompat_Headline;

    public static int Base_TextAppearance_AppCompat_Inverse;

    public static int Base_TextAppearance_AppCompat_Large;

    public static int Base_TextAppearance_AppCompat_Large_Inverse;

    public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large;

    public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small;

    public static int Base_TextAppearance_AppCompat_Medium;

    public static int Base_TextAppearance_AppCompat_Medium_Inverse;

    public static int Base_TextAppearance_AppCompat_Menu;

    public static int Base_TextAppearance_AppCompat_SearchResult;

    public static int Base_TextAppearance_AppCompat_SearchResult_Subtitle;

    public static int Base_TextAppearance_AppCompat_SearchResult_Title;

    public static int Base_TextAppearance_AppCompat_Small;

    public static int Base_TextAppearance_AppCompat_Small_Inverse;

    public static int Base_TextAppearance_AppCompat_Subhead;

    public static int Base_TextAppearance_AppCompat_Subhead_Inverse;

    public static int Base_TextAppearance_AppCompat_Title;

    public static int Base_TextAppearance_AppCompat_Title_Inverse;

    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu;

    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle;

    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse;

    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title;

    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse;

    public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle;

    public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Title;

    public static int Base_TextAppearance_AppCompat_Widget_Button;

    public static int Base_TextAppearance_AppCompat_Widget_Button_Inverse;

    public static int Base_TextAppearance_AppCompat_Widget_DropDownItem;

    public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large;

    public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small;

    public static int Base_TextAppearance_AppCompat_Widget_Switch;

    public static int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem;

    public static int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item;

    public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle;

    public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Title;

    public static int Base_Theme_AppCompat;

    public static int Base_Theme_AppCompat_CompactMenu;

    public static int Base_Theme_AppCompat_Dialog;

    public static int Base_Theme_AppCompat_Dialog_Alert;

    public static int Base_Theme_AppCompat_Dialog_FixedSize;

    public static int Base_Theme_AppCompat_Dialog_MinWidth;

    public static int Base_Theme_AppCompat_DialogWhenLarge;

    public static int Base_Theme_AppCompat_Light;

    public static int Base_Theme_AppCompat_Light_DarkActionBar;

    public static int Base_Theme_AppCompat_Light_Dialog;

    public static int Base_Theme_AppCompat_Light_Dialog_Alert;

    public static int Base_Theme_AppCompat_Light_Dialog_FixedSize;

    public static int Base_Theme_AppCompat_Light_Dialog_MinWidth;

    public static int Base_Theme_AppCompat_Light_DialogWhenLarge;

    public static int Base_ThemeOverlay_AppCompat;

    public static int Base_ThemeOverlay_AppCompat_ActionBar;

    public static int Base_ThemeOverlay_AppCompat_Dark;

    public static int Base_ThemeOverlay_AppCompat_Dark_ActionBar;

    public static int Base_ThemeOverlay_AppCompat_Light;

    /**
     * These versioned names are copied like every other field. This class applies no API-level
     * check or selection of its own; whatever value the source field holds is stored as is.
     */
    public static int Base_V11_Theme_AppCompat_Dialog;

    public static int Base_V11_Theme_AppCompat_Light_Dialog;

    public static int Base_V12_Widget_AppCompat_AutoCompleteTextView;

    public static int Base_V12_Widget_AppCompat_EditText;

    public static int Base_V21_Theme_AppCompat;

    public static int Base_V21_Theme_AppCompat_Dialog;

    public static int Base_V21_Theme_AppCompat_Light;

    public static int Base_V21_Theme_AppCompat_Light_Dialog;

    public static int Base_V22_Theme_AppCompat;

    public static int Base_V22_Theme_AppCompat_Light;

    public static int Base_V23_Theme_AppCompat;

    public static int Base_V23_Theme_AppCompat_Light;

    public static int Base_V7_Theme_AppCompat;

    public static int Base_V7_Theme_AppCompat_Dialog;

    public static int Base_V7_Theme_AppCompat_Light;

    public static int Base_V7_Theme_AppCompat_Light_Dialog;

    public static int Base_V7_Widget_AppCompat_AutoCompleteTextView;

    public static int Base_V7_Widget_AppCompat_EditText;

    public static int Base_Widget_AppCompat_ActionBar;

    public static int Base_Widget_AppCompat_ActionBar_Solid;

    public static int Base_Widget_AppCompat_ActionBar_TabBar;

    public static int Base_Widget_AppCompat_ActionBar_TabText;

    public static int Base_Widget_AppCompat_ActionBar_TabView;

    public static int Base_Widget_AppCompat_ActionButton;

    public static int Base_Widget_AppCompat_ActionButton_CloseMode;

    public static int Base_Widget_AppCompat_ActionButton_Overflow;

    public static int Base_Widget_AppCompat_ActionMode;

    public static int Base_Widget_AppCompat_ActivityChooserView;

    public static int Base_Widget_AppCompat_AutoCompleteTextView;

    public static int Base_Widget_AppCompat_Button;

    public static int Base_Widget_AppCompat_Button_Borderless;

    public static int Base_Widget_AppCompat_Button_Borderless_Colored;

    public static int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog;

    public static int Base_Widget_AppCompat_Button_Colored;

    public static int Base_Widget_AppCompat_Button_Small;

    public static int Base_Widget_AppCompat_ButtonBar;

    public static int Base_Widget_AppCompat_ButtonBar_AlertDialog;

    public static int Base_Widget_AppCompat_CompoundButton_CheckBox;

    public static int Base_Widget_AppCompat_CompoundButton_RadioButton;

    public static int Base_Widget_AppCompat_CompoundButton_Switch;

    public static int Base_Widget_AppCompat_DrawerArrowToggle;

    public static int Base_Widget_AppCompat_DrawerArrowToggle_Common;

    public static int Base_Widget_AppCompat_DropDownItem_Spinner;

    public static int Base_Widget_AppCompat_EditText;

    public static int Base_Widget_AppCompat_ImageButton;

    public static int Base_Widget_AppCompat_Light_ActionBar;

    public static int Base_Widget_AppCompat_Light_ActionBar_Solid;

    public static int Base_Widget_AppCompat_Light_ActionBar_TabBar;

    public static int Base_Widget_AppCompat_Light_ActionBar_TabText;

    public static int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse;

    public static int Base_Widget_AppCompat_Light_ActionBar_TabView;

    public static int Base_Widget_AppCompat_Light_PopupMenu;

    public static int Base_Widget_AppCompat_Light_PopupMenu_Overflow;

    public static int Base_Widget_AppCompat_ListPopupWindow;

    public static int Base_Widget_AppCompat_ListView;

    public static int Base_Widget_AppCompat_ListView_DropDown;

    public static int Base_Widget_AppCompat_ListView_Menu;

    public static int Base_Widget_AppCompat_PopupMenu;

    public static int Base_Widget_AppCompat_PopupMenu_Overflow;

    public static int Base_Widget_AppCompat_PopupWindow;

    public static int Base_Widget_AppCompat_ProgressBar;

    public static int Base_Widget_AppCompat_ProgressBar_Horizontal;

    public static int Base_Widget_AppCompat_RatingBar;

    public static int Base_Widget_AppCompat_SearchView;

    public static int Base_Widget_AppCompat_SearchView_ActionBar;

    public static int Base_Widget_AppCompat_SeekBar;

    public static int Base_Widget_AppCompat_Spinner;

    public static int Base_Widget_AppCompat_Spinner_Underlined;

    public static int Base_Widget_AppCompat_TextView_SpinnerItem;

    public static int Base_Widget_AppCompat_Toolbar;

    public static int Base_Widget_AppCompat_Toolbar_Button_Navigation;

    /**
     * The Platform_ group follows the same one-to-one rule. The name on the left must match a
     * field of com.baidu.brain.R$style exactly. Renaming one side alone stops this file from
     * compiling, which keeps the two lists from drifting apart silently.
     */
    public static int Platform_AppCompat;

    public static int Platform_AppCompat_Light;

    public static int Platform_ThemeOverlay_AppCompat;

    public static int Platform_ThemeOverlay_AppCompat_Dark;

    public static int Platform_ThemeOverlay_AppCompat_Light;

    public static int Platform_V11_AppCompat;

    public static int Platform_V11_AppCompat_Light;

    public static int Platform_V14_AppCompat;

    public static int Platform_V14_AppCompat_Light;

    public static int Platform_Widget_AppCompat_Spinner;

    /**
     * The RtlOverlay_ and RtlUnderlay_ fields are plain ints like the rest. Any layout-direction
     * handling happens where the style is applied, not here.
     */
    public static int RtlOverlay_DialogWindowTitle_AppCompat;

    public static int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem;

    public static int RtlOverlay_Widget_AppCompat_DialogTitle_Icon;

    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem;

    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup;

    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text;

    public static int RtlOverlay_Widget_AppCompat_Search_DropDown;

    public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1;

    public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2;

    public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Query;

    public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Text;

    public static int RtlOverlay_Widget_AppCompat_SearchView_MagIcon;

    public static int RtlUnderlay_Widget_AppCompat_ActionButton;

    public static int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow;

    /**
     * The TextAppearance_ group, including the StatusBar_EventContent entries further down, is
     * copied with no transformation. If the source holds some value n, the field here holds n.
     */
    public static int TextAppearance_AppCompat;

    public static int TextAppearance_AppCompat_Body1;

    public static int TextAppearance_AppCompat_Body2;

    public static int TextAppearance_AppCompat_Button;

    public static int TextAppearance_AppCompat_Caption;

    public static int TextAppearance_AppCompat_Display1;

    public static int TextAppearance_AppCompat_Display2;

    public static int TextAppearance_AppCompat_Display3;

    public static int TextAppearance_AppCompat_Display4;

    public static int TextAppearance_AppCompat_Headline;

    public static int TextAppearance_AppCompat_Inverse;

    public static int TextAppearance_AppCompat_Large;

    public static int TextAppearance_AppCompat_Large_Inverse;

    public static int TextAppearance_AppCompat_Light_SearchResult_Subtitle;

    public static int TextAppearance_AppCompat_Light_SearchResult_Title;

    public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large;

    public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small;

    public static int TextAppearance_AppCompat_Medium;

    public static int TextAppearance_AppCompat_Medium_Inverse;

    public static int TextAppearance_AppCompat_Menu;

    public static int TextAppearance_AppCompat_SearchResult_Subtitle;

    public static int TextAppearance_AppCompat_SearchResult_Title;

    public static int TextAppearance_AppCompat_Small;

    public static int TextAppearance_AppCompat_Small_Inverse;

    public static int TextAppearance_AppCompat_Subhead;

    public static int TextAppearance_AppCompat_Subhead_Inverse;

    public static int TextAppearance_AppCompat_Title;

    public static int TextAppearance_AppCompat_Title_Inverse;

    public static int TextAppearance_AppCompat_Widget_ActionBar_Menu;

    public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle;

    public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse;

    public static int TextAppearance_AppCompat_Widget_ActionBar_Title;

    public static int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse;

    public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle;

    public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse;

    public static int TextAppearance_AppCompat_Widget_ActionMode_Title;

    public static int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse;

    public static int TextAppearance_AppCompat_Widget_Button;

    public static int TextAppearance_AppCompat_Widget_Button_Inverse;

    public static int TextAppearance_AppCompat_Widget_DropDownItem;

    public static int TextAppearance_AppCompat_Widget_PopupMenu_Large;

    public static int TextAppearance_AppCompat_Widget_PopupMenu_Small;

    public static int TextAppearance_AppCompat_Widget_Switch;

    public static int TextAppearance_AppCompat_Widget_TextView_SpinnerItem;

    public static int TextAppearance_StatusBar_EventContent;

    public static int TextAppearance_StatusBar_EventContent_Info;

    public static int TextAppearance_StatusBar_EventContent_Line2;

    public static int TextAppearance_StatusBar_EventContent_Time;

    public static int TextAppearance_StatusBar_EventContent_Title;

    public static int TextAppearance_Widget_AppCompat_ExpandedMenu_Item;

    public static int TextAppearance_Widget_AppCompat_Toolbar_Subtitle;

    public static int TextAppearance_Widget_AppCompat_Toolbar_Title;

    /**
     * The Theme_ and ThemeOverlay_ fields are copied the same way. Code that passes them to a
     * theme or dialog gets exactly the source value.
     */
    public static int Theme_AppCompat;

    public static int Theme_AppCompat_CompactMenu;

    public static int Theme_AppCompat_Dialog;

    public static int Theme_AppCompat_Dialog_Alert;

    public static int Theme_AppCompat_Dialog_MinWidth;

    public static int Theme_AppCompat_DialogWhenLarge;

    public static int Theme_AppCompat_Light;

    public static int Theme_AppCompat_Light_DarkActionBar;

    public static int Theme_AppCompat_Light_Dialog;

    public static int Theme_AppCompat_Light_Dialog_Alert;

    public static int Theme_AppCompat_Light_Dialog_MinWidth;

    public static int Theme_AppCompat_Light_DialogWhenLarge;

    public static int Theme_AppCompat_Light_NoActionBar;

    public static int Theme_AppCompat_NoActionBar;

    public static int ThemeOverlay_AppCompat;

    public static int ThemeOverlay_AppCompat_ActionBar;

    public static int ThemeOverlay_AppCompat_Dark;

    public static int ThemeOverlay_AppCompat_Dark_ActionBar;

    public static int ThemeOverlay_AppCompat_Light;

    /**
     * The Widget_ group is the largest block. The order of declarations here is alphabetical and
     * matches the order of assignments below, which makes a missing or extra entry easy to spot by
     * comparing the two lists.
     */
    public static int Widget_AppCompat_ActionBar;

    public static int Widget_AppCompat_ActionBar_Solid;

    public static int Widget_AppCompat_ActionBar_TabBar;

    public static int Widget_AppCompat_ActionBar_TabText;

    public static int Widget_AppCompat_ActionBar_TabView;

    public static int Widget_AppCompat_ActionButton;

    public static int Widget_AppCompat_ActionButton_CloseMode;

    public static int Widget_AppCompat_ActionButton_Overflow;

    public static int Widget_AppCompat_ActionMode;

    public static int Widget_AppCompat_ActivityChooserView;

    public static int Widget_AppCompat_AutoCompleteTextView;

    public static int Widget_AppCompat_Button;

    public static int Widget_AppCompat_Button_Borderless;

    public static int Widget_AppCompat_Button_Borderless_Colored;

    public static int Widget_AppCompat_Button_ButtonBar_AlertDialog;

    public static int Widget_AppCompat_Button_Colored;

    public static int Widget_AppCompat_Button_Small;

    public static int Widget_AppCompat_ButtonBar;

    public static int Widget_AppCompat_ButtonBar_AlertDialog;

    public static int Widget_AppCompat_CompoundButton_CheckBox;

    public static int Widget_AppCompat_CompoundButton_RadioButton;

    public static int Widget_AppCompat_CompoundButton_Switch;

    public static int Widget_AppCompat_DrawerArrowToggle;

    public static int Widget_AppCompat_DropDownItem_Spinner;

    public static int Widget_AppCompat_EditText;

    public static int Widget_AppCompat_ImageButton;

    public static int Widget_AppCompat_Light_ActionBar;

    public static int Widget_AppCompat_Light_ActionBar_Solid;

    public static int Widget_AppCompat_Light_ActionBar_Solid_Inverse;

    public static int Widget_AppCompat_Light_ActionBar_TabBar;

    public static int Widget_AppCompat_Light_ActionBar_TabBar_Inverse;

    public static int Widget_AppCompat_Light_ActionBar_TabText;

    public static int Widget_AppCompat_Light_ActionBar_TabText_Inverse;

    public static int Widget_AppCompat_Light_ActionBar_TabView;

    public static int Widget_AppCompat_Light_ActionBar_TabView_Inverse;

    public static int Widget_AppCompat_Light_ActionButton;

    public static int Widget_AppCompat_Light_ActionButton_CloseMode;

    public static int Widget_AppCompat_Light_ActionButton_Overflow;

    public static int Widget_AppCompat_Light_ActionMode_Inverse;

    public static int Widget_AppCompat_Light_ActivityChooserView;

    public static int Widget_AppCompat_Light_AutoCompleteTextView;

    public static int Widget_AppCompat_Light_DropDownItem_Spinner;

    public static int Widget_AppCompat_Light_ListPopupWindow;

    public static int Widget_AppCompat_Light_ListView_DropDown;

    public static int Widget_AppCompat_Light_PopupMenu;

    public static int Widget_AppCompat_Light_PopupMenu_Overflow;

    public static int Widget_AppCompat_Light_SearchView;

    public static int Widget_AppCompat_Light_Spinner_DropDown_ActionBar;

    public static int Widget_AppCompat_ListPopupWindow;

    public static int Widget_AppCompat_ListView;

    public static int Widget_AppCompat_ListView_DropDown;

    public static int Widget_AppCompat_ListView_Menu;

    public static int Widget_AppCompat_PopupMenu;

    public static int Widget_AppCompat_PopupMenu_Overflow;

    public static int Widget_AppCompat_PopupWindow;

    public static int Widget_AppCompat_ProgressBar;

    public static int Widget_AppCompat_ProgressBar_Horizontal;

    public static int Widget_AppCompat_RatingBar;

    public static int Widget_AppCompat_SearchView;

    public static int Widget_AppCompat_SearchView_ActionBar;

    public static int Widget_AppCompat_SeekBar;

    public static int Widget_AppCompat_Spinner;

    public static int Widget_AppCompat_Spinner_DropDown;

    public static int Widget_AppCompat_Spinner_DropDown_ActionBar;

    public static int Widget_AppCompat_Spinner_Underlined;

    public static int Widget_AppCompat_TextView_SpinnerItem;

    public static int Widget_AppCompat_Toolbar;

    public static int Widget_AppCompat_Toolbar_Button_Navigation;

    /**
     * menu_item is the only lower-case name in the list. It is still copied from the field of the
     * same name, like every other entry.
     */
    public static int menu_item;

    /**
     * All state in this class is static, so an instance carries no data. Creating one does not run
     * or repeat the copying in the static block beyond the first initialization of the class.
     */
    public R$style() {
        // Refers to the Hack class from this class's code.
        Class<Hack> hackClass = Hack.class;
    }

    static {
        // This block runs once, on the first access to any static field here, under the JVM's
        // class-initialization lock. Other threads that read a field wait until every assignment
        // has finished, so none of them sees a partly filled set.
        AlertDialog_AppCompat = com.baidu.brain.R$style.AlertDialog_AppCompat;
        AlertDialog_AppCompat_Light = com.baidu.brain.R$style.AlertDialog_AppCompat_Light;
        Animation_AppCompat_Dialog = com.baidu.brain.R$style.Animation_AppCompat_Dialog;
        Animation_AppCompat_DropDownUp = com.baidu.brain.R$style.Animation_AppCompat_DropDownUp;
        Base_AlertDialog_AppCompat = com.baidu.brain.R$style.Base_AlertDialog_AppCompat;
        Base_AlertDialog_AppCompat_Light = com.baidu.brain.R$style.Base_AlertDialog_AppCompat_Light;
        Base_Animation_AppCompat_Dialog = com.baidu.brain.R$style.Base_Animation_AppCompat_Dialog;
        Base_Animation_AppCompat_DropDownUp = com.baidu.brain.R$style.Base_Animation_AppCompat_DropDownUp;
        Base_DialogWindowTitle_AppCompat = com.baidu.brain.R$style.Base_DialogWindowTitle_AppCompat;
        Base_DialogWindowTitleBackground_AppCompat = com.baidu.brain.R$style.Base_DialogWindowTitleBackground_AppCompat;
        Base_TextAppearance_AppCompat = com.baidu.brain.R$style.Base_TextAppearance_AppCompat;
        Base_TextAppearance_AppCompat_Body1 = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Body1;
        Base_TextAppearance_AppCompat_Body2 = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Body2;
        Base_TextAppearance_AppCompat_Button = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Button;
        Base_TextAppearance_AppCompat_Caption = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Caption;
        Base_TextAppearance_AppCompat_Display1 = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Display1;
        Base_TextAppearance_AppCompat_Display2 = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Display2;
        Base_TextAppearance_AppCompat_Display3 = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Display3;
        Base_TextAppearance_AppCompat_Display4 = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Display4;
        Base_TextAppearance_AppCompat_Headline = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Headline;
        Base_TextAppearance_AppCompat_Inverse = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Inverse;
        Base_TextAppearance_AppCompat_Large = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Large;
        Base_TextAppearance_AppCompat_Large_Inverse = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Large_Inverse;
        Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large;
        Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small;
        Base_TextAppearance_AppCompat_Medium = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Medium;
        Base_TextAppearance_AppCompat_Medium_Inverse = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Medium_Inverse;
        Base_TextAppearance_AppCompat_Menu = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Menu;
        Base_TextAppearance_AppCompat_SearchResult = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_SearchResult;
        Base_TextAppearance_AppCompat_SearchResult_Subtitle = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_SearchResult_Subtitle;
        Base_TextAppearance_AppCompat_SearchResult_Title = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_SearchResult_Title;
        Base_TextAppearance_AppCompat_Small = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Small;
        Base_TextAppearance_AppCompat_Small_Inverse = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Small_Inverse;
        Base_TextAppearance_AppCompat_Subhead = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Subhead;
        Base_TextAppearance_AppCompat_Subhead_Inverse = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Subhead_Inverse;
        Base_TextAppearance_AppCompat_Title = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Title;
        Base_TextAppearance_AppCompat_Title_Inverse = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Title_Inverse;
        Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Widget_ActionBar_Menu;
        Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle;
        Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse;
        Base_TextAppearance_AppCompat_Widget_ActionBar_Title = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Widget_ActionBar_Title;
        Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse;
        Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle;
        Base_TextAppearance_AppCompat_Widget_ActionMode_Title = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Widget_ActionMode_Title;
        Base_TextAppearance_AppCompat_Widget_Button = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Widget_Button;
        Base_TextAppearance_AppCompat_Widget_Button_Inverse = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Widget_Button_Inverse;
        Base_TextAppearance_AppCompat_Widget_DropDownItem = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Widget_DropDownItem;
        Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Widget_PopupMenu_Large;
        Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Widget_PopupMenu_Small;
        Base_TextAppearance_AppCompat_Widget_Switch = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Widget_Switch;
        Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem;
        Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = com.baidu.brain.R$style.Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item;
        Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = com.baidu.brain.R$style.Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle;
        Base_TextAppearance_Widget_AppCompat_Toolbar_Title = com.baidu.brain.R$style.Base_TextAppearance_Widget_AppCompat_Toolbar_Title;
        Base_Theme_AppCompat = com.baidu.brain.R$style.Base_Theme_AppCompat;
        Base_Theme_AppCompat_CompactMenu = com.baidu.brain.R$style.Base_Theme_AppCompat_CompactMenu;
        Base_Theme_AppCompat_Dialog = com.baidu.brain.R$style.Base_Theme_AppCompat_Dialog;
        Base_Theme_AppCompat_Dialog_Alert = com.baidu.brain.R$style.Base_Theme_AppCompat_Dialog_Alert;
        Base_Theme_AppCompat_Dialog_FixedSize = com.baidu.brain.R$style.Base_Theme_AppCompat_Dialog_FixedSize;
        Base_Theme_AppCompat_Dialog_MinWidth = com.baidu.brain.R$style.Base_Theme_AppCompat_Dialog_MinWidth;
        Base_Theme_AppCompat_DialogWhenLarge = com.baidu.brain.R$style.Base_Theme_AppCompat_DialogWhenLarge;
        Base_Theme_AppCompat_Light = com.baidu.brain.R$style.Base_Theme_AppCompat_Light;
        Base_Theme_AppCompat_Light_DarkActionBar = com.baidu.brain.R$style.Base_Theme_AppCompat_Light_DarkActionBar;
        Base_Theme_AppCompat_Light_Dialog = com.baidu.brain.R$style.Base_Theme_AppCompat_Light_Dialog;
        Base_Theme_AppCompat_Light_Dialog_Alert = com.baidu.brain.R$style.Base_Theme_AppCompat_Light_Dialog_Alert;
        Base_Theme_AppCompat_Light_Dialog_FixedSize = com.baidu.brain.R$style.Base_Theme_AppCompat_Light_Dialog_FixedSize;
        Base_Theme_AppCompat_Light_Dialog_MinWidth = com.baidu.brain.R$style.Base_Theme_AppCompat_Light_Dialog_MinWidth;
        Base_Theme_AppCompat_Light_DialogWhenLarge = com.baidu.brain.R$style.Base_Theme_AppCompat_Light_DialogWhenLarge;
        Base_ThemeOverlay_AppCompat = com.baidu.brain.R$style.Base_ThemeOverlay_AppCompat;
        Base_ThemeOverlay_AppCompat_ActionBar = com.baidu.brain.R$style.Base_ThemeOverlay_AppCompat_ActionBar;
        Base_ThemeOverlay_AppCompat_Dark = com.baidu.brain.R$style.Base_ThemeOverlay_AppCompat_Dark;
        Base_ThemeOverlay_AppCompat_Dark_ActionBar = com.baidu.brain.R$style.Base_ThemeOverlay_AppCompat_Dark_ActionBar;
        Base_ThemeOverlay_AppCompat_Light = com.baidu.brain.R$style.Base_ThemeOverlay_AppCompat_Light;
        Base_V11_Theme_AppCompat_Dialog = com.baidu.brain.R$style.Base_V11_Theme_AppCompat_Dialog;
        Base_V11_Theme_AppCompat_Light_Dialog = com.baidu.brain.R$style.Base_V11_Theme_AppCompat_Light_Dialog;
        Base_V12_Widget_AppCompat_AutoCompleteTextView = com.baidu.brain.R$style.Base_V12_Widget_AppCompat_AutoCompleteTextView;
        Base_V12_Widget_AppCompat_EditText = com.baidu.brain.R$style.Base_V12_Widget_AppCompat_EditText;
        Base_V21_Theme_AppCompat = com.baidu.brain.R$style.Base_V21_Theme_AppCompat;
        Base_V21_Theme_AppCompat_Dialog = com.baidu.brain.R$style.Base_V21_Theme_AppCompat_Dialog;
        Base_V21_Theme_AppCompat_Light = com.baidu.brain.R$style.Base_V21_Theme_AppCompat_Light;
        Base_V21_Theme_AppCompat_Light_Dialog = com.baidu.brain.R$style.Base_V21_Theme_AppCompat_Light_Dialog;
        Base_V22_Theme_AppCompat = com.baidu.brain.R$style.Base_V22_Theme_AppCompat;
        Base_V22_Theme_AppCompat_Light = com.baidu.brain.R$style.Base_V22_Theme_AppCompat_Light;
        Base_V23_Theme_AppCompat = com.baidu.brain.R$style.Base_V23_Theme_AppCompat;
        Base_V23_Theme_AppCompat_Light = com.baidu.brain.R$style.Base_V23_Theme_AppCompat_Light;
        Base_V7_Theme_AppCompat = com.baidu.brain.R$style.Base_V7_Theme_AppCompat;
        Base_V7_Theme_AppCompat_Dialog = com.baidu.brain.R$style.Base_V7_Theme_AppCompat_Dialog;
        Base_V7_Theme_AppCompat_Light = com.baidu.brain.R$style.Base_V7_Theme_AppCompat_Light;
        Base_V7_Theme_AppCompat_Light_Dialog = com.baidu.brain.R$style.Base_V7_Theme_AppCompat_Light_Dialog;
        Base_V7_Widget_AppCompat_AutoCompleteTextView = com.baidu.brain.R$style.Base_V7_Widget_AppCompat_AutoCompleteTextView;
        Base_V7_Widget_AppCompat_EditText = com.baidu.brain.R$style.Base_V7_Widget_AppCompat_EditText;
        Base_Widget_AppCompat_ActionBar = com.baidu.brain.R$style.Base_Widget_AppCompat_ActionBar;
        Base_Widget_AppCompat_ActionBar_Solid = com.baidu.brain.R$style.Base_Widget_AppCompat_ActionBar_Solid;
        Base_Widget_AppCompat_ActionBar_TabBar = com.baidu.brain.R$style.Base_Widget_AppCompat_ActionBar_TabBar;
        Base_Widget_AppCompat_ActionBar_TabText = com.baidu.brain.R$style.Base_Widget_AppCompat_ActionBar_TabText;
        Base_Widget_AppCompat_ActionBar_TabView = com.baidu.brain.R$style.Base_Widget_AppCompat_ActionBar_TabView;
        Base_Widget_AppCompat_ActionButton = com.baidu.brain.R$style.Base_Widget_AppCompat_ActionButton;
        Base_Widget_AppCompat_ActionButton_CloseMode = com.baidu.brain.R$style.Base_Widget_AppCompat_ActionButton_CloseMode;
        Base_Widget_AppCompat_ActionButton_Overflow = com.baidu.brain.R$style.Base_Widget_AppCompat_ActionButton_Overflow;
        Base_Widget_AppCompat_ActionMode = com.baidu.brain.R$style.Base_Widget_AppCompat_ActionMode;
        Base_Widget_AppCompat_ActivityChooserView = com.baidu.brain.R$style.Base_Widget_AppCompat_ActivityChooserView;
        Base_Widget_AppCompat_AutoCompleteTextView = com.baidu.brain.R$style.Base_Widget_AppCompat_AutoCompleteTextView;
        Base_Widget_AppCompat_Button = com.baidu.brain.R$style.Base_Widget_AppCompat_Button;
        Base_Widget_AppCompat_Button_Borderless = com.baidu.brain.R$style.Base_Widget_AppCompat_Button_Borderless;
        Base_Widget_AppCompat_Button_Borderless_Colored = com.baidu.brain.R$style.Base_Widget_AppCompat_Button_Borderless_Colored;
        Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = com.baidu.brain.R$style.Base_Widget_AppCompat_Button_ButtonBar_AlertDialog;
        Base_Widget_AppCompat_Button_Colored = com.baidu.brain.R$style.Base_Widget_AppCompat_Button_Colored;
        Base_Widget_AppCompat_Button_Small = com.baidu.brain.R$style.Base_Widget_AppCompat_Button_Small;
        Base_Widget_AppCompat_ButtonBar = com.baidu.brain.R$style.Base_Widget_AppCompat_ButtonBar;
        Base_Widget_AppCompat_ButtonBar_AlertDialog = com.baidu.brain.R$style.Base_Widget_AppCompat_ButtonBar_AlertDialog;
        Base_Widget_AppCompat_CompoundButton_CheckBox = com.baidu.brain.R$style.Base_Widget_AppCompat_CompoundButton_CheckBox;
        Base_Widget_AppCompat_CompoundButton_RadioButton = com.baidu.brain.R$style.Base_Widget_AppCompat_CompoundButton_RadioButton;
        Base_Widget_AppCompat_CompoundButton_Switch = com.baidu.brain.R$style.Base_Widget_AppCompat_CompoundButton_Switch;
        Base_Widget_AppCompat_DrawerArrowToggle = com.baidu.brain.R$style.Base_Widget_AppCompat_DrawerArrowToggle;
        Base_Widget_AppCompat_DrawerArrowToggle_Common = com.baidu.brain.R$style.Base_Widget_AppCompat_DrawerArrowToggle_Common;
        Base_Widget_AppCompat_DropDownItem_Spinner = com.baidu.brain.R$style.Base_Widget_AppCompat_DropDownItem_Spinner;
        Base_Widget_AppCompat_EditText = com.baidu.brain.R$style.Base_Widget_AppCompat_EditText;
        Base_Widget_AppCompat_ImageButton = com.baidu.brain.R$style.Base_Widget_AppCompat_ImageButton;
        Base_Widget_AppCompat_Light_ActionBar = com.baidu.brain.R$style.Base_Widget_AppCompat_Light_ActionBar;
        Base_Widget_AppCompat_Light_ActionBar_Solid = com.baidu.brain.R$style.Base_Widget_AppCompat_Light_ActionBar_Solid;
        Base_Widget_AppCompat_Light_ActionBar_TabBar = com.baidu.brain.R$style.Base_Widget_AppCompat_Light_ActionBar_TabBar;
        Base_Widget_AppCompat_Light_ActionBar_TabText = com.baidu.brain.R$style.Base_Widget_AppCompat_Light_ActionBar_TabText;
        Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = com.baidu.brain.R$style.Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse;
        Base_Widget_AppCompat_Light_ActionBar_TabView = com.baidu.brain.R$style.Base_Widget_AppCompat_Light_ActionBar_TabView;
        Base_Widget_AppCompat_Light_PopupMenu = com.baidu.brain.R$style.Base_Widget_AppCompat_Light_PopupMenu;
        Base_Widget_AppCompat_Light_PopupMenu_Overflow = com.baidu.brain.R$style.Base_Widget_AppCompat_Light_PopupMenu_Overflow;
        Base_Widget_AppCompat_ListPopupWindow = com.baidu.brain.R$style.Base_Widget_AppCompat_ListPopupWindow;
        Base_Widget_AppCompat_ListView = com.baidu.brain.R$style.Base_Widget_AppCompat_ListView;
        Base_Widget_AppCompat_ListView_DropDown = com.baidu.brain.R$style.Base_Widget_AppCompat_ListView_DropDown;
        Base_Widget_AppCompat_ListView_Menu = com.baidu.brain.R$style.Base_Widget_AppCompat_ListView_Menu;
        Base_Widget_AppCompat_PopupMenu = com.baidu.brain.R$style.Base_Widget_AppCompat_PopupMenu;
        Base_Widget_AppCompat_PopupMenu_Overflow = com.baidu.brain.R$style.Base_Widget_AppCompat_PopupMenu_Overflow;
        Base_Widget_AppCompat_PopupWindow = com.baidu.brain.R$style.Base_Widget_AppCompat_PopupWindow;
        Base_Widget_AppCompat_ProgressBar = com.baidu.brain.R$style.Base_Widget_AppCompat_ProgressBar;
        Base_Widget_AppCompat_ProgressBar_Horizontal = com.baidu.brain.R$style.Base_Widget_AppCompat_ProgressBar_Horizontal;
        Base_Widget_AppCompat_RatingBar = com.baidu.brain.R$style.Base_Widget_AppCompat_RatingBar;
        Base_Widget_AppCompat_SearchView = com.baidu.brain.R$style.Base_Widget_AppCompat_SearchView;
        Base_Widget_AppCompat_SearchView_ActionBar = com.baidu.brain.R$style.Base_Widget_AppCompat_SearchView_ActionBar;
        Base_Widget_AppCompat_SeekBar = com.baidu.brain.R$style.Base_Widget_AppCompat_SeekBar;
        Base_Widget_AppCompat_Spinner = com.baidu.brain.R$style.Base_Widget_AppCompat_Spinner;
        Base_Widget_AppCompat_Spinner_Underlined = com.baidu.brain.R$style.Base_Widget_AppCompat_Spinner_Underlined;
        Base_Widget_AppCompat_TextView_SpinnerItem = com.baidu.brain.R$style.Base_Widget_AppCompat_TextView_SpinnerItem;
        Base_Widget_AppCompat_Toolbar = com.baidu.brain.R$style.Base_Widget_AppCompat_Toolbar;
        Base_Widget_AppCompat_Toolbar_Button_Navigation = com.baidu.brain.R$style.Base_Widget_AppCompat_Toolbar_Button_Navigation;
        Platform_AppCompat = com.baidu.brain.R$style.Platform_AppCompat;
        Platform_AppCompat_Light = com.baidu.brain.R$style.Platform_AppCompat_Light;
        Platform_ThemeOverlay_AppCompat = com.baidu.brain.R$style.Platform_ThemeOverlay_AppCompat;
        Platform_ThemeOverlay_AppCompat_Dark = com.baidu.brain.R$style.Platform_ThemeOverlay_AppCompat_Dark;
        Platform_ThemeOverlay_AppCompat_Light = com.baidu.brain.R$style.Platform_ThemeOverlay_AppCompat_Light;
        Platform_V11_AppCompat = com.baidu.brain.R$style.Platform_V11_AppCompat;
        Platform_V11_AppCompat_Light = com.baidu.brain.R$style.Platform_V11_AppCompat_Light;
        Platform_V14_AppCompat = com.baidu.brain.R$style.Platform_V14_AppCompat;
        Platform_V14_AppCompat_Light = com.baidu.brain.R$style.Platform_V14_AppCompat_Light;
        Platform_Widget_AppCompat_Spinner = com.baidu.brain.R$style.Platform_Widget_AppCompat_Spinner;
        RtlOverlay_DialogWindowTitle_AppCompat = com.baidu.brain.R$style.RtlOverlay_DialogWindowTitle_AppCompat;
        RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = com.baidu.brain.R$style.RtlOverlay_Widget_AppCompat_ActionBar_TitleItem;
        RtlOverlay_Widget_AppCompat_DialogTitle_Icon = com.baidu.brain.R$style.RtlOverlay_Widget_AppCompat_DialogTitle_Icon;
        RtlOverlay_Widget_AppCompat_PopupMenuItem = com.baidu.brain.R$style.RtlOverlay_Widget_AppCompat_PopupMenuItem;
        RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = com.baidu.brain.R$style.RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup;
        RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = com.baidu.brain.R$style.RtlOverlay_Widget_AppCompat_PopupMenuItem_Text;
        RtlOverlay_Widget_AppCompat_Search_DropDown = com.baidu.brain.R$style.RtlOverlay_Widget_AppCompat_Search_DropDown;
        RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = com.baidu.brain.R$style.RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1;
        RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = com.baidu.brain.R$style.RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2;
        RtlOverlay_Widget_AppCompat_Search_DropDown_Query = com.baidu.brain.R$style.RtlOverlay_Widget_AppCompat_Search_DropDown_Query;
        RtlOverlay_Widget_AppCompat_Search_DropDown_Text = com.baidu.brain.R$style.RtlOverlay_Widget_AppCompat_Search_DropDown_Text;
        RtlOverlay_Widget_AppCompat_SearchView_MagIcon = com.baidu.brain.R$style.RtlOverlay_Widget_AppCompat_SearchView_MagIcon;
        RtlUnderlay_Widget_AppCompat_ActionButton = com.baidu.brain.R$style.RtlUnderlay_Widget_AppCompat_ActionButton;
        RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = com.baidu.brain.R$style.RtlUnderlay_Widget_AppCompat_ActionButton_Overflow;
        TextAppearance_AppCompat = com.baidu.brain.R$style.TextAppearance_AppCompat;
        TextAppearance_AppCompat_Body1 = com.baidu.brain.R$style.TextAppearance_AppCompat_Body1;
        TextAppearance_AppCompat_Body2 = com.baidu.brain.R$style.TextAppearance_AppCompat_Body2;
        TextAppearance_AppCompat_Button = com.baidu.brain.R$style.TextAppearance_AppCompat_Button;
        TextAppearance_AppCompat_Caption = com.baidu.brain.R$style.TextAppearance_AppCompat_Caption;
        TextAppearance_AppCompat_Display1 = com.baidu.brain.R$style.TextAppearance_AppCompat_Display1;
        TextAppearance_AppCompat_Display2 = com.baidu.brain.R$style.TextAppearance_AppCompat_Display2;
        TextAppearance_AppCompat_Display3 = com.baidu.brain.R$style.TextAppearance_AppCompat_Display3;
        TextAppearance_AppCompat_Display4 = com.baidu.brain.R$style.TextAppearance_AppCompat_Display4;
        TextAppearance_AppCompat_Headline = com.baidu.brain.R$style.TextAppearance_AppCompat_Headline;
        TextAppearance_AppCompat_Inverse = com.baidu.brain.R$style.TextAppearance_AppCompat_Inverse;
        TextAppearance_AppCompat_Large = com.baidu.brain.R$style.TextAppearance_AppCompat_Large;
        TextAppearance_AppCompat_Large_Inverse = com.baidu.brain.R$style.TextAppearance_AppCompat_Large_Inverse;
        TextAppearance_AppCompat_Light_SearchResult_Subtitle = com.baidu.brain.R$style.TextAppearance_AppCompat_Light_SearchResult_Subtitle;
        TextAppearance_AppCompat_Light_SearchResult_Title = com.baidu.brain.R$style.TextAppearance_AppCompat_Light_SearchResult_Title;
        TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = com.baidu.brain.R$style.TextAppearance_AppCompat_Light_Widget_PopupMenu_Large;
        TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = com.baidu.brain.R$style.TextAppearance_AppCompat_Light_Widget_PopupMenu_Small;
        TextAppearance_AppCompat_Medium = com.baidu.brain.R$style.TextAppearance_AppCompat_Medium;
        TextAppearance_AppCompat_Medium_Inverse = com.baidu.brain.R$style.TextAppearance_AppCompat_Medium_Inverse;
        TextAppearance_AppCompat_Menu = com.baidu.brain.R$style.TextAppearance_AppCompat_Menu;
        TextAppearance_AppCompat_SearchResult_Subtitle = com.baidu.brain.R$style.TextAppearance_AppCompat_SearchResult_Subtitle;
        TextAppearance_AppCompat_SearchResult_Title = com.baidu.brain.R$style.TextAppearance_AppCompat_SearchResult_Title;
        TextAppearance_AppCompat_Small = com.baidu.brain.R$style.TextAppearance_AppCompat_Small;
        TextAppearance_AppCompat_Small_Inverse = com.baidu.brain.R$style.TextAppearance_AppCompat_Small_Inverse;
        TextAppearance_AppCompat_Subhead = com.baidu.brain.R$style.TextAppearance_AppCompat_Subhead;
        TextAppearance_AppCompat_Subhead_Inverse = com.baidu.brain.R$style.TextAppearance_AppCompat_Subhead_Inverse;
        TextAppearance_AppCompat_Title = com.baidu.brain.R$style.TextAppearance_AppCompat_Title;
        TextAppearance_AppCompat_Title_Inverse = com.baidu.brain.R$style.TextAppearance_AppCompat_Title_Inverse;
        TextAppearance_AppCompat_Widget_ActionBar_Menu = com.baidu.brain.R$style.TextAppearance_AppCompat_Widget_ActionBar_Menu;
        TextAppearance_AppCompat_Widget_ActionBar_Subtitle = com.baidu.brain.R$style.TextAppearance_AppCompat_Widget_ActionBar_Subtitle;
        TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = com.baidu.brain.R$style.TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse;
        TextAppearance_AppCompat_Widget_ActionBar_Title = com.baidu.brain.R$style.TextAppearance_AppCompat_Widget_ActionBar_Title;
        TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = com.baidu.brain.R$style.TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse;
        TextAppearance_AppCompat_Widget_ActionMode_Subtitle = com.baidu.brain.R$style.TextAppearance_AppCompat_Widget_ActionMode_Subtitle;
        TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = com.baidu.brain.R$style.TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse;
        TextAppearance_AppCompat_Widget_ActionMode_Title = com.baidu.brain.R$style.TextAppearance_AppCompat_Widget_ActionMode_Title;
        TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = com.baidu.brain.R$style.TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse;
        TextAppearance_AppCompat_Widget_Button = com.baidu.brain.R$style.TextAppearance_AppCompat_Widget_Button;
        TextAppearance_AppCompat_Widget_Button_Inverse = com.baidu.brain.R$style.TextAppearance_AppCompat_Widget_Button_Inverse;
        TextAppearance_AppCompat_Widget_DropDownItem = com.baidu.brain.R$style.TextAppearance_AppCompat_Widget_DropDownItem;
        TextAppearance_AppCompat_Widget_PopupMenu_Large = com.baidu.brain.R$style.TextAppearance_AppCompat_Widget_PopupMenu_Large;
        TextAppearance_AppCompat_Widget_PopupMenu_Small = com.baidu.brain.R$style.TextAppearance_AppCompat_Widget_PopupMenu_Small;
        TextAppearance_AppCompat_Widget_Switch = com.baidu.brain.R$style.TextAppearance_AppCompat_Widget_Switch;
        TextAppearance_AppCompat_Widget_TextView_SpinnerItem = com.baidu.brain.R$style.TextAppearance_AppCompat_Widget_TextView_SpinnerItem;
        TextAppearance_StatusBar_EventContent = com.baidu.brain.R$style.TextAppearance_StatusBar_EventContent;
        TextAppearance_StatusBar_EventContent_Info = com.baidu.brain.R$style.TextAppearance_StatusBar_EventContent_Info;
        TextAppearance_StatusBar_EventContent_Line2 = com.baidu.brain.R$style.TextAppearance_StatusBar_EventContent_Line2;
        TextAppearance_StatusBar_EventContent_Time = com.baidu.brain.R$style.TextAppearance_StatusBar_EventContent_Time;
        TextAppearance_StatusBar_EventContent_Title = com.baidu.brain.R$style.TextAppearance_StatusBar_EventContent_Title;
        TextAppearance_Widget_AppCompat_ExpandedMenu_Item = com.baidu.brain.R$style.TextAppearance_Widget_AppCompat_ExpandedMenu_Item;
        TextAppearance_Widget_AppCompat_Toolbar_Subtitle = com.baidu.brain.R$style.TextAppearance_Widget_AppCompat_Toolbar_Subtitle;
        TextAppearance_Widget_AppCompat_Toolbar_Title = com.baidu.brain.R$style.TextAppearance_Widget_AppCompat_Toolbar_Title;
        Theme_AppCompat = com.baidu.brain.R$style.Theme_AppCompat;
        Theme_AppCompat_CompactMenu = com.baidu.brain.R$style.Theme_AppCompat_CompactMenu;
        Theme_AppCompat_Dialog = com.baidu.brain.R$style.Theme_AppCompat_Dialog;
        Theme_AppCompat_Dialog_Alert = com.baidu.brain.R$style.Theme_AppCompat_Dialog_Alert;
        Theme_AppCompat_Dialog_MinWidth = com.baidu.brain.R$style.Theme_AppCompat_Dialog_MinWidth;
        Theme_AppCompat_DialogWhenLarge = com.baidu.brain.R$style.Theme_AppCompat_DialogWhenLarge;
        Theme_AppCompat_Light = com.baidu.brain.R$style.Theme_AppCompat_Light;
        Theme_AppCompat_Light_DarkActionBar = com.baidu.brain.R$style.Theme_AppCompat_Light_DarkActionBar;
        Theme_AppCompat_Light_Dialog = com.baidu.brain.R$style.Theme_AppCompat_Light_Dialog;
        Theme_AppCompat_Light_Dialog_Alert = com.baidu.brain.R$style.Theme_AppCompat_Light_Dialog_Alert;
        Theme_AppCompat_Light_Dialog_MinWidth = com.baidu.brain.R$style.Theme_AppCompat_Light_Dialog_MinWidth;
        Theme_AppCompat_Light_DialogWhenLarge = com.baidu.brain.R$style.Theme_AppCompat_Light_DialogWhenLarge;
        Theme_AppCompat_Light_NoActionBar = com.baidu.brain.R$style.Theme_AppCompat_Light_NoActionBar;
        Theme_AppCompat_NoActionBar = com.baidu.brain.R$style.Theme_AppCompat_NoActionBar;
        ThemeOverlay_AppCompat = com.baidu.brain.R$style.ThemeOverlay_AppCompat;
        ThemeOverlay_AppCompat_ActionBar = com.baidu.brain.R$style.ThemeOverlay_AppCompat_ActionBar;
        ThemeOverlay_AppCompat_Dark = com.baidu.brain.R$style.ThemeOverlay_AppCompat_Dark;
        ThemeOverlay_AppCompat_Dark_ActionBar = com.baidu.brain.R$style.ThemeOverlay_AppCompat_Dark_ActionBar;
        ThemeOverlay_AppCompat_Light = com.baidu.brain.R$style.ThemeOverlay_AppCompat_Light;
        Widget_AppCompat_ActionBar = com.baidu.brain.R$style.Widget_AppCompat_ActionBar;
        Widget_AppCompat_ActionBar_Solid = com.baidu.brain.R$style.Widget_AppCompat_ActionBar_Solid;
        Widget_AppCompat_ActionBar_TabBar = com.baidu.brain.R$style.Widget_AppCompat_ActionBar_TabBar;
        Widget_AppCompat_ActionBar_TabText = com.baidu.brain.R$style.Widget_AppCompat_ActionBar_TabText;
        Widget_AppCompat_ActionBar_TabView = com.baidu.brain.R$style.Widget_AppCompat_ActionBar_TabView;
        Widget_AppCompat_ActionButton = com.baidu.brain.R$style.Widget_AppCompat_ActionButton;
        Widget_AppCompat_ActionButton_CloseMode = com.baidu.brain.R$style.Widget_AppCompat_ActionButton_CloseMode;
        Widget_AppCompat_ActionButton_Overflow = com.baidu.brain.R$style.Widget_AppCompat_ActionButton_Overflow;
        Widget_AppCompat_ActionMode = com.baidu.brain.R$style.Widget_AppCompat_ActionMode;
        Widget_AppCompat_ActivityChooserView = com.baidu.brain.R$style.Widget_AppCompat_ActivityChooserView;
        Widget_AppCompat_AutoCompleteTextView = com.baidu.brain.R$style.Widget_AppCompat_AutoCompleteTextView;
        Widget_AppCompat_Button = com.baidu.brain.R$style.Widget_AppCompat_Button;
        Widget_AppCompat_Button_Borderless = com.baidu.brain.R$style.Widget_AppCompat_Button_Borderless;
        Widget_AppCompat_Button_Borderless_Colored = com.baidu.brain.R$style.Widget_AppCompat_Button_Borderless_Colored;
        Widget_AppCompat_Button_ButtonBar_AlertDialog = com.baidu.brain.R$style.Widget_AppCompat_Button_ButtonBar_AlertDialog;
        Widget_AppCompat_Button_Colored = com.baidu.brain.R$style.Widget_AppCompat_Button_Colored;
        Widget_AppCompat_Button_Small = com.baidu.brain.R$style.Widget_AppCompat_Button_Small;
        Widget_AppCompat_ButtonBar = com.baidu.brain.R$style.Widget_AppCompat_ButtonBar;
        Widget_AppCompat_ButtonBar_AlertDialog = com.baidu.brain.R$style.Widget_AppCompat_ButtonBar_AlertDialog;
        Widget_AppCompat_CompoundButton_CheckBox = com.baidu.brain.R$style.Widget_AppCompat_CompoundButton_CheckBox;
        Widget_AppCompat_CompoundButton_RadioButton = com.baidu.brain.R$style.Widget_AppCompat_CompoundButton_RadioButton;
        Widget_AppCompat_CompoundButton_Switch = com.baidu.brain.R$style.Widget_AppCompat_CompoundButton_Switch;
        Widget_AppCompat_DrawerArrowToggle = com.baidu.brain.R$style.Widget_AppCompat_DrawerArrowToggle;
        Widget_AppCompat_DropDownItem_Spinner = com.baidu.brain.R$style.Widget_AppCompat_DropDownItem_Spinner;
        Widget_AppCompat_EditText = com.baidu.brain.R$style.Widget_AppCompat_EditText;
        Widget_AppCompat_ImageButton = com.baidu.brain.R$style.Widget_AppCompat_ImageButton;
        Widget_AppCompat_Light_ActionBar = com.baidu.brain.R$style.Widget_AppCompat_Light_ActionBar;
        Widget_AppCompat_Light_ActionBar_Solid = com.baidu.brain.R$style.Widget_AppCompat_Light_ActionBar_Solid;
        Widget_AppCompat_Light_ActionBar_Solid_Inverse = com.baidu.brain.R$style.Widget_AppCompat_Light_ActionBar_Solid_Inverse;
        Widget_AppCompat_Light_ActionBar_TabBar = com.baidu.brain.R$style.Widget_AppCompat_Light_ActionBar_TabBar;
        Widget_AppCompat_Light_ActionBar_TabBar_Inverse = com.baidu.brain.R$style.Widget_AppCompat_Light_ActionBar_TabBar_Inverse;
        Widget_AppCompat_Light_ActionBar_TabText = com.baidu.brain.R$style.Widget_AppCompat_Light_ActionBar_TabText;
        Widget_AppCompat_Light_ActionBar_TabText_Inverse = com.baidu.brain.R$style.Widget_AppCompat_Light_ActionBar_TabText_Inverse;
        Widget_AppCompat_Light_ActionBar_TabView = com.baidu.brain.R$style.Widget_AppCompat_Light_ActionBar_TabView;
        Widget_AppCompat_Light_ActionBar_TabView_Inverse = com.baidu.brain.R$style.Widget_AppCompat_Light_ActionBar_TabView_Inverse;
        Widget_AppCompat_Light_ActionButton = com.baidu.brain.R$style.Widget_AppCompat_Light_ActionButton;
        Widget_AppCompat_Light_ActionButton_CloseMode = com.baidu.brain.R$style.Widget_AppCompat_Light_ActionButton_CloseMode;
        Widget_AppCompat_Light_ActionButton_Overflow = com.baidu.brain.R$style.Widget_AppCompat_Light_ActionButton_Overflow;
        Widget_AppCompat_Light_ActionMode_Inverse = com.baidu.brain.R$style.Widget_AppCompat_Light_ActionMode_Inverse;
        Widget_AppCompat_Light_ActivityChooserView = com.baidu.brain.R$style.Widget_AppCompat_Light_ActivityChooserView;
        Widget_AppCompat_Light_AutoCompleteTextView = com.baidu.brain.R$style.Widget_AppCompat_Light_AutoCompleteTextView;
        Widget_AppCompat_Light_DropDownItem_Spinner = com.baidu.brain.R$style.Widget_AppCompat_Light_DropDownItem_Spinner;
        Widget_AppCompat_Light_ListPopupWindow = com.baidu.brain.R$style.Widget_AppCompat_Light_ListPopupWindow;
        Widget_AppCompat_Light_ListView_DropDown = com.baidu.brain.R$style.Widget_AppCompat_Light_ListView_DropDown;
        Widget_AppCompat_Light_PopupMenu = com.baidu.brain.R$style.Widget_AppCompat_Light_PopupMenu;
        Widget_AppCompat_Light_PopupMenu_Overflow = com.baidu.brain.R$style.Widget_AppCompat_Light_PopupMenu_Overflow;
        Widget_AppCompat_Light_SearchView = com.baidu.brain.R$style.Widget_AppCompat_Light_SearchView;
        Widget_AppCompat_Light_Spinner_DropDown_ActionBar = com.baidu.brain.R$style.Widget_AppCompat_Light_Spinner_DropDown_ActionBar;
        Widget_AppCompat_ListPopupWindow = com.baidu.brain.R$style.Widget_AppCompat_ListPopupWindow;
        Widget_AppCompat_ListView = com.baidu.brain.R$style.Widget_AppCompat_ListView;
        Widget_AppCompat_ListView_DropDown = com.baidu.brain.R$style.Widget_AppCompat_ListView_DropDown;
        Widget_AppCompat_ListView_Menu = com.baidu.brain.R$style.Widget_AppCompat_ListView_Menu;
        Widget_AppCompat_PopupMenu = com.baidu.brain.R$style.Widget_AppCompat_PopupMenu;
        Widget_AppCompat_PopupMenu_Overflow = com.baidu.brain.R$style.Widget_AppCompat_PopupMenu_Overflow;
        Widget_AppCompat_PopupWindow = com.baidu.brain.R$style.Widget_AppCompat_PopupWindow;
        Widget_AppCompat_ProgressBar = com.baidu.brain.R$style.Widget_AppCompat_ProgressBar;
        Widget_AppCompat_ProgressBar_Horizontal = com.baidu.brain.R$style.Widget_AppCompat_ProgressBar_Horizontal;
        Widget_AppCompat_RatingBar = com.baidu.brain.R$style.Widget_AppCompat_RatingBar;
        Widget_AppCompat_SearchView = com.baidu.brain.R$style.Widget_AppCompat_SearchView;
        Widget_AppCompat_SearchView_ActionBar = com.baidu.brain.R$style.Widget_AppCompat_SearchView_ActionBar;
        Widget_AppCompat_SeekBar = com.baidu.brain.R$style.Widget_AppCompat_SeekBar;
        Widget_AppCompat_Spinner = com.baidu.brain.R$style.Widget_AppCompat_Spinner;
        Widget_AppCompat_Spinner_DropDown = com.baidu.brain.R$style.Widget_AppCompat_Spinner_DropDown;
        Widget_AppCompat_Spinner_DropDown_ActionBar = com.baidu.brain.R$style.Widget_AppCompat_Spinner_DropDown_ActionBar;
        Widget_AppCompat_Spinner_Underlined = com.baidu.brain.R$style.Widget_AppCompat_Spinner_Underlined;
        Widget_AppCompat_TextView_SpinnerItem = com.baidu.brain.R$style.Widget_AppCompat_TextView_SpinnerItem;
        Widget_AppCompat_Toolbar = com.baidu.brain.R$style.Widget_AppCompat_Toolbar;
        Widget_AppCompat_Toolbar_Button_Navigation = com.baidu.brain.R$style.Widget_AppCompat_Toolbar_Button_Navigation;
        // This is the last assignment. After it, every field declared above holds its
        // counterpart's value, provided each declaration has a line in this block.
        menu_item = com.baidu.brain.R$style.menu_item;
    }
}
