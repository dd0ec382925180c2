package com.baidu.brain.cache;

import com.baidu.bairInject.Hack;

/**
 * Mirrors the style ids of com.baidu.brain.R$style under the same names in this package. Each
 * field holds a copy taken once, not a link to the source. The value is read when this class is
 * initialized, and later changes to the source field are not seen here.
 */
public final class R$style {
    /**
     * All of these assignments run together, top to bottom, in one static initializer the first
     * time this class is used. The first of them also initializes the source class if that has not
     * already happened. If that initialization fails, this class fails with it, and every later
     * use of it throws NoClassDefFoundError.
     */
    public static int AlertDialog_AppCompat = com.baidu.brain.R$style.AlertDialog_AppCompat;
    public static int AlertDialog_AppCompat_Light = com.baidu.brain.R$style.AlertDialog_AppCompat_Light;
    public static int Animation_AppCompat_Dialog = com.baidu.brain.R$style.Animation_AppCompat_Dialog;
    public static int Animation_AppCompat_DropDownUp = com.baidu.brain.R$style.Animation_AppCompat_DropDownUp;
    /**
     * No entry reads another entry of this class, only the source class. Entries can therefore be
     * reordered, added or removed without affecting the others, as long as each name still exists
     * in the source class. A name missing there stops compilation. Against a source class built
     * without it, the whole static initializer fails with NoSuchFieldError, not just that one
     * entry.
     */
    public static int Base_AlertDialog_AppCompat = com.baidu.brain.R$style.Base_AlertDialog_AppCompat;
    public static int Base_AlertDialog_AppCompat_Light = com.baidu.brain.R$style.Base_AlertDialog_AppCompat_Light;
    public static int Base_Animation_AppCompat_Dialog = com.baidu.brain.R$style.Base_Animation_AppCompat_Dialog;
    public static int Base_Animation_AppCompat_DropDownUp = com.baidu.brain.R$style.Base_Animation_AppCompat_DropDownUp;
    public static int Base_DialogWindowTitle_AppCompat = com.baidu.brain.R$style.Base_DialogWindowTitle_AppCompat;
    public static int Base_DialogWindowTitleBackground_AppCompat = com.baidu.brain.R$style.Base_DialogWindowTitleBackground_AppCompat;
    public static int Base_TextAppearance_AppCompat = com.baidu.brain.R$style.Base_TextAppearance_AppCompat;
    public static int Base_TextAppearance_AppCompat_Body1 = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Body1;
    public static int Base_TextAppearance_AppCompat_Body2 = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Body2;
    public static int Base_TextAppearance_AppCompat_Button = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Button;
    public static int Base_TextAppearance_AppCompat_Caption = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Caption;
    public static int Base_TextAppearance_AppCompat_Display1 = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Display1;
    public static int Base_TextAppearance_AppCompat_Display2 = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Display2;
    public static int Base_TextAppearance_AppCompat_Display3 = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Display3;
    public static int Base_TextAppearance_AppCompat_Display4 = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Display4;
    public static int Base_TextAppearance_AppCompat_Headline = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Headline;
    public static int Base_TextAppearance_AppCompat_Inverse = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Inverse;
    public static int Base_TextAppearance_AppCompat_Large = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Large;
    public static int Base_TextAppearance_AppCompat_Large_Inverse = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Large_Inverse;
    public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large;
    public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small;
    public static int Base_TextAppearance_AppCompat_Medium = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Medium;
    public static int Base_TextAppearance_AppCompat_Medium_Inverse = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Medium_Inverse;
    public static int Base_TextAppearance_AppCompat_Menu = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Menu;
    public static int Base_TextAppearance_AppCompat_SearchResult = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_SearchResult;
    public static int Base_TextAppearance_AppCompat_SearchResult_Subtitle = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_SearchResult_Subtitle;
    public static int Base_TextAppearance_AppCompat_SearchResult_Title = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_SearchResult_Title;
    public static int Base_TextAppearance_AppCompat_Small = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Small;
    public static int Base_TextAppearance_AppCompat_Small_Inverse = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Small_Inverse;
    public static int Base_TextAppearance_AppCompat_Subhead = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Subhead;
    public static int Base_TextAppearance_AppCompat_Subhead_Inverse = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Subhead_Inverse;
    public static int Base_TextAppearance_AppCompat_Title = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Title;
    public static int Base_TextAppearance_AppCompat_Title_Inverse = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Title_Inverse;
    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Widget_ActionBar_Menu;
    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle;
    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse;
    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Widget_ActionBar_Title;
    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse;
    public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle;
    public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Widget_ActionMode_Title;
    public static int Base_TextAppearance_AppCompat_Widget_Button = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Widget_Button;
    public static int Base_TextAppearance_AppCompat_Widget_Button_Inverse = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Widget_Button_Inverse;
    public static int Base_TextAppearance_AppCompat_Widget_DropDownItem = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Widget_DropDownItem;
    public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Widget_PopupMenu_Large;
    public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Widget_PopupMenu_Small;
    public static int Base_TextAppearance_AppCompat_Widget_Switch = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Widget_Switch;
    public static int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = com.baidu.brain.R$style.Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem;
    public static int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = com.baidu.brain.R$style.Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item;
    public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = com.baidu.brain.R$style.Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle;
    public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = com.baidu.brain.R$style.Base_TextAppearance_Widget_AppCompat_Toolbar_Title;
    public static int Base_Theme_AppCompat = com.baidu.brain.R$style.Base_Theme_AppCompat;
    public static int Base_Theme_AppCompat_CompactMenu = com.baidu.brain.R$style.Base_Theme_AppCompat_CompactMenu;
    public static int Base_Theme_AppCompat_Dialog = com.baidu.brain.R$style.Base_Theme_AppCompat_Dialog;
    public static int Base_Theme_AppCompat_Dialog_Alert = com.baidu.brain.R$style.Base_Theme_AppCompat_Dialog_Alert;
    public static int Base_Theme_AppCompat_Dialog_FixedSize = com.baidu.brain.R$style.Base_Theme_AppCompat_Dialog_FixedSize;
    public static int Base_Theme_AppCompat_Dialog_MinWidth = com.baidu.brain.R$style.Base_Theme_AppCompat_Dialog_MinWidth;
    public static int Base_Theme_AppCompat_DialogWhenLarge = com.baidu.brain.R$style.Base_Theme_AppCompat_DialogWhenLarge;
    public static int Base_Theme_AppCompat_Light = com.baidu.brain.R$style.Base_Theme_AppCompat_Light;
    public static int Base_Theme_AppCompat_Light_DarkActionBar = com.baidu.brain.R$style.Base_Theme_AppCompat_Light_DarkActionBar;
    public static int Base_Theme_AppCompat_Light_Dialog = com.baidu.brain.R$style.Base_Theme_AppCompat_Light_Dialog;
    public static int Base_Theme_AppCompat_Light_Dialog_Alert = com.baidu.brain.R$style.Base_Theme_AppCompat_Light_Dialog_Alert;
    public static int Base_Theme_AppCompat_Light_Dialog_FixedSize = com.baidu.brain.R$style.Base_Theme_AppCompat_Light_Dialog_FixedSize;
    public static int Base_Theme_AppCompat_Light_Dialog_MinWidth = com.baidu.brain.R$style.Base_Theme_AppCompat_Light_Dialog_MinWidth;
    public static int Base_Theme_AppCompat_Light_DialogWhenLarge = com.baidu.brain.R$style.Base_Theme_AppCompat_Light_DialogWhenLarge;
    public static int Base_ThemeOverlay_AppCompat = com.baidu.brain.R$style.Base_ThemeOverlay_AppCompat;
    public static int Base_ThemeOverlay_AppCompat_ActionBar = com.baidu.brain.R$style.Base_ThemeOverlay_AppCompat_ActionBar;
    public static int Base_ThemeOverlay_AppCompat_Dark = com.baidu.brain.R$style.Base_ThemeOverlay_AppCompat_Dark;
    public static int Base_ThemeOverlay_AppCompat_Dark_ActionBar = com.baidu.brain.R$style.Base_ThemeOverlay_AppCompat_Dark_ActionBar;
    public static int Base_ThemeOverlay_AppCompat_Light = com.baidu.brain.R$style.Base_ThemeOverlay_AppCompat_Light;
    public static int Base_V11_Theme_AppCompat_Dialog = com.baidu.brain.R$style.Base_V11_Theme_AppCompat_Dialog;
    public static int Base_V11_Theme_AppCompat_Light_Dialog = com.baidu.brain.R$style.Base_V11_Theme_AppCompat_Light_Dialog;
    public static int Base_V12_Widget_AppCompat_AutoCompleteTextView = com.baidu.brain.R$style.Base_V12_Widget_AppCompat_AutoCompleteTextView;
    public static int Base_V12_Widget_AppCompat_EditText = com.baidu.brain.R$style.Base_V12_Widget_AppCompat_EditText;
    public static int Base_V21_Theme_AppCompat = com.baidu.brain.R$style.Base_V21_Theme_AppCompat;
    public static int Base_V21_Theme_AppCompat_Dialog = com.baidu.brain.R$style.Base_V21_Theme_AppCompat_Dialog;
    public static int Base_V21_Theme_AppCompat_Light = com.baidu.brain.R$style.Base_V21_Theme_AppCompat_Light;
    public static int Base_V21_Theme_AppCompat_Light_Dialog = com.baidu.brain.R$style.Base_V21_Theme_AppCompat_Light_Dialog;
    public static int Base_V22_Theme_AppCompat = com.baidu.brain.R$style.Base_V22_Theme_AppCompat;
    public static int Base_V22_Theme_AppCompat_Light = com.baidu.brain.R$style.Base_V22_Theme_AppCompat_Light;
    public static int Base_V23_Theme_AppCompat = com.baidu.brain.R$style.Base_V23_Theme_AppCompat;
    public static int Base_V23_Theme_AppCompat_Light = com.baidu.brain.R$style.Base_V23_Theme_AppCompat_Light;
    public static int Base_V7_Theme_AppCompat = com.baidu.brain.R$style.Base_V7_Theme_AppCompat;
    public static int Base_V7_Theme_AppCompat_Dialog = com.baidu.brain.R$style.Base_V7_Theme_AppCompat_Dialog;
    public static int Base_V7_Theme_AppCompat_Light = com.baidu.brain.R$style.Base_V7_Theme_AppCompat_Light;
    public static int Base_V7_Theme_AppCompat_Light_Dialog = com.baidu.brain.R$style.Base_V7_Theme_AppCompat_Light_Dialog;
    public static int Base_V7_Widget_AppCompat_AutoCompleteTextView = com.baidu.brain.R$style.Base_V7_Widget_AppCompat_AutoCompleteTextView;
    public static int Base_V7_Widget_AppCompat_EditText = com.baidu.brain.R$style.Base_V7_Widget_AppCompat_EditText;
    public static int Base_Widget_AppCompat_ActionBar = com.baidu.brain.R$style.Base_Widget_AppCompat_ActionBar;
    public static int Base_Widget_AppCompat_ActionBar_Solid = com.baidu.brain.R$style.Base_Widget_AppCompat_ActionBar_Solid;
    public static int Base_Widget_AppCompat_ActionBar_TabBar = com.baidu.brain.R$style.Base_Widget_AppCompat_ActionBar_TabBar;
    public static int Base_Widget_AppCompat_ActionBar_TabText = com.baidu.brain.R$style.Base_Widget_AppCompat_ActionBar_TabText;
    public static int Base_Widget_AppCompat_ActionBar_TabView = com.baidu.brain.R$style.Base_Widget_AppCompat_ActionBar_TabView;
    public static int Base_Widget_AppCompat_ActionButton = com.baidu.brain.R$style.Base_Widget_AppCompat_ActionButton;
    public static int Base_Widget_AppCompat_ActionButton_CloseMode = com.baidu.brain.R$style.Base_Widget_AppCompat_ActionButton_CloseMode;
    public static int Base_Widget_AppCompat_ActionButton_Overflow = com.baidu.brain.R$style.Base_Widget_AppCompat_ActionButton_Overflow;
    public static int Base_Widget_AppCompat_ActionMode = com.baidu.brain.R$style.Base_Widget_AppCompat_ActionMode;
    public static int Base_Widget_AppCompat_ActivityChooserView = com.baidu.brain.R$style.Base_Widget_AppCompat_ActivityChooserView;
    public static int Base_Widget_AppCompat_AutoCompleteTextView = com.baidu.brain.R$style.Base_Widget_AppCompat_AutoCompleteTextView;
    public static int Base_Widget_AppCompat_Button = com.baidu.brain.R$style.Base_Widget_AppCompat_Button;
    public static int Base_Widget_AppCompat_Button_Borderless = com.baidu.brain.R$style.Base_Widget_AppCompat_Button_Borderless;
    public static int Base_Widget_AppCompat_Button_Borderless_Colored = com.baidu.brain.R$style.Base_Widget_AppCompat_Button_Borderless_Colored;
    public static int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = com.baidu.brain.R$style.Base_Widget_AppCompat_Button_ButtonBar_AlertDialog;
    public static int Base_Widget_AppCompat_Button_Colored = com.baidu.brain.R$style.Base_Widget_AppCompat_Button_Colored;
    public static int Base_Widget_AppCompat_Button_Small = com.baidu.brain.R$style.Base_Widget_AppCompat_Button_Small;
    public static int Base_Widget_AppCompat_ButtonBar = com.baidu.brain.R$style.Base_Widget_AppCompat_ButtonBar;
    public static int Base_Widget_AppCompat_ButtonBar_AlertDialog = com.baidu.brain.R$style.Base_Widget_AppCompat_ButtonBar_AlertDialog;
    public static int Base_Widget_AppCompat_CompoundButton_CheckBox = com.baidu.brain.R$style.Base_Widget_AppCompat_CompoundButton_CheckBox;
    public static int Base_Widget_AppCompat_CompoundButton_RadioButton = com.baidu.brain.R$style.Base_Widget_AppCompat_CompoundButton_RadioButton;
    public static int Base_Widget_AppCompat_CompoundButton_Switch = com.baidu.brain.R$style.Base_Widget_AppCompat_CompoundButton_Switch;
    public static int Base_Widget_AppCompat_DrawerArrowToggle = com.baidu.brain.R$style.Base_Widget_AppCompat_DrawerArrowToggle;
    public static int Base_Widget_AppCompat_DrawerArrowToggle_Common = com.baidu.brain.R$style.Base_Widget_AppCompat_DrawerArrowToggle_Common;
    public static int Base_Widget_AppCompat_DropDownItem_Spinner = com.baidu.brain.R$style.Base_Widget_AppCompat_DropDownItem_Spinner;
    public static int Base_Widget_AppCompat_EditText = com.baidu.brain.R$style.Base_Widget_AppCompat_EditText;
    public static int Base_Widget_AppCompat_ImageButton = com.baidu.brain.R$style.Base_Widget_AppCompat_ImageButton;
    public static int Base_Widget_AppCompat_Light_ActionBar = com.baidu.brain.R$style.Base_Widget_AppCompat_Light_ActionBar;
    public static int Base_Widget_AppCompat_Light_ActionBar_Solid = com.baidu.brain.R$style.Base_Widget_AppCompat_Light_ActionBar_Solid;
    public static int Base_Widget_AppCompat_Light_ActionBar_TabBar = com.baidu.brain.R$style.Base_Widget_AppCompat_Light_ActionBar_TabBar;
    public static int Base_Widget_AppCompat_Light_ActionBar_TabText = com.baidu.brain.R$style.Base_Widget_AppCompat_Light_ActionBar_TabText;
    public static int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = com.baidu.brain.R$style.Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse;
    public static int Base_Widget_AppCompat_Light_ActionBar_TabView = com.baidu.brain.R$style.Base_Widget_AppCompat_Light_ActionBar_TabView;
    public static int Base_Widget_AppCompat_Light_PopupMenu = com.baidu.brain.R$style.Base_Widget_AppCompat_Light_PopupMenu;
    public static int Base_Widget_AppCompat_Light_PopupMenu_Overflow = com.baidu.brain.R$style.Base_Widget_AppCompat_Light_PopupMenu_Overflow;
    public static int Base_Widget_AppCompat_ListPopupWindow = com.baidu.brain.R$style.Base_Widget_AppCompat_ListPopupWindow;
    public static int Base_Widget_AppCompat_ListView = com.baidu.brain.R$style.Base_Widget_AppCompat_ListView;
    public static int Base_Widget_AppCompat_ListView_DropDown = com.baidu.brain.R$style.Base_Widget_AppCompat_ListView_DropDown;
    public static int Base_Widget_AppCompat_ListView_Menu = com.baidu.brain.R$style.Base_Widget_AppCompat_ListView_Menu;
    public static int Base_Widget_AppCompat_PopupMenu = com.baidu.brain.R$style.Base_Widget_AppCompat_PopupMenu;
    public static int Base_Widget_AppCompat_PopupMenu_Overflow = com.baidu.brain.R$style.Base_Widget_AppCompat_PopupMenu_Overflow;
    public static int Base_Widget_AppCompat_PopupWindow = com.baidu.brain.R$style.Base_Widget_AppCompat_PopupWindow;
    public static int Base_Widget_AppCompat_ProgressBar = com.baidu.brain.R$style.Base_Widget_AppCompat_ProgressBar;
    public static int Base_Widget_AppCompat_ProgressBar_Horizontal = com.baidu.brain.R$style.Base_Widget_AppCompat_ProgressBar_Horizontal;
    public static int Base_Widget_AppCompat_RatingBar = com.baidu.brain.R$style.Base_Widget_AppCompat_RatingBar;
    public static int Base_Widget_AppCompat_SearchView = com.baidu.brain.R$style.Base_Widget_AppCompat_SearchView;
    public static int Base_Widget_AppCompat_SearchView_ActionBar = com.baidu.brain.R$style.Base_Widget_AppCompat_SearchView_ActionBar;
    public static int Base_Widget_AppCompat_SeekBar = com.baidu.brain.R$style.Base_Widget_AppCompat_SeekBar;
    public static int Base_Widget_AppCompat_Spinner = com.baidu.brain.R$style.Base_Widget_AppCompat_Spinner;
    public static int Base_Widget_AppCompat_Spinner_Underlined = com.baidu.brain.R$style.Base_Widget_AppCompat_Spinner_Underlined;
    public static int Base_Widget_AppCompat_TextView_SpinnerItem = com.baidu.brain.R$style.Base_Widget_AppCompat_TextView_SpinnerItem;
    public static int Base_Widget_AppCompat_Toolbar = com.baidu.brain.R$style.Base_Widget_AppCompat_Toolbar;
    public static int Base_Widget_AppCompat_Toolbar_Button_Navigation = com.baidu.brain.R$style.Base_Widget_AppCompat_Toolbar_Button_Navigation;
    /**
     * Nothing here checks what a value is or whether it differs from its neighbours. Each field
     * simply takes whatever the source field of the same name holds, so two names share a value
     * exactly when their source fields do.
     */
    public static int Platform_AppCompat = com.baidu.brain.R$style.Platform_AppCompat;
    public static int Platform_AppCompat_Light = com.baidu.brain.R$style.Platform_AppCompat_Light;
    public static int Platform_ThemeOverlay_AppCompat = com.baidu.brain.R$style.Platform_ThemeOverlay_AppCompat;
    public static int Platform_ThemeOverlay_AppCompat_Dark = com.baidu.brain.R$style.Platform_ThemeOverlay_AppCompat_Dark;
    public static int Platform_ThemeOverlay_AppCompat_Light = com.baidu.brain.R$style.Platform_ThemeOverlay_AppCompat_Light;
    public static int Platform_V11_AppCompat = com.baidu.brain.R$style.Platform_V11_AppCompat;
    public static int Platform_V11_AppCompat_Light = com.baidu.brain.R$style.Platform_V11_AppCompat_Light;
    public static int Platform_V14_AppCompat = com.baidu.brain.R$style.Platform_V14_AppCompat;
    public static int Platform_V14_AppCompat_Light = com.baidu.brain.R$style.Platform_V14_AppCompat_Light;
    public static int Platform_Widget_AppCompat_Spinner = com.baidu.brain.R$style.Platform_Widget_AppCompat_Spinner;
    public static int RtlOverlay_DialogWindowTitle_AppCompat = com.baidu.brain.R$style.RtlOverlay_DialogWindowTitle_AppCompat;
    public static int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = com.baidu.brain.R$style.RtlOverlay_Widget_AppCompat_ActionBar_TitleItem;
    public static int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = com.baidu.brain.R$style.RtlOverlay_Widget_AppCompat_DialogTitle_Icon;
    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem = com.baidu.brain.R$style.RtlOverlay_Widget_AppCompat_PopupMenuItem;
    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = com.baidu.brain.R$style.RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup;
    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = com.baidu.brain.R$style.RtlOverlay_Widget_AppCompat_PopupMenuItem_Text;
    public static int RtlOverlay_Widget_AppCompat_Search_DropDown = com.baidu.brain.R$style.RtlOverlay_Widget_AppCompat_Search_DropDown;
    public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = com.baidu.brain.R$style.RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1;
    public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = com.baidu.brain.R$style.RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2;
    public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = com.baidu.brain.R$style.RtlOverlay_Widget_AppCompat_Search_DropDown_Query;
    public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = com.baidu.brain.R$style.RtlOverlay_Widget_AppCompat_Search_DropDown_Text;
    public static int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = com.baidu.brain.R$style.RtlOverlay_Widget_AppCompat_SearchView_MagIcon;
    public static int RtlUnderlay_Widget_AppCompat_ActionButton = com.baidu.brain.R$style.RtlUnderlay_Widget_AppCompat_ActionButton;
    public static int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = com.baidu.brain.R$style.RtlUnderlay_Widget_AppCompat_ActionButton_Overflow;
    /**
     * The fields are public and writable. An assignment from anywhere changes the value every
     * later reader of this class sees, while the source field keeps its own, so the two can drift
     * apart after initialization.
     */
    public static int TextAppearance_AppCompat = com.baidu.brain.R$style.TextAppearance_AppCompat;
    public static int TextAppearance_AppCompat_Body1 = com.baidu.brain.R$style.TextAppearance_AppCompat_Body1;
    public static int TextAppearance_AppCompat_Body2 = com.baidu.brain.R$style.TextAppearance_AppCompat_Body2;
    public static int TextAppearance_AppCompat_Button = com.baidu.brain.R$style.TextAppearance_AppCompat_Button;
    public static int TextAppearance_AppCompat_Caption = com.baidu.brain.R$style.TextAppearance_AppCompat_Caption;
    public static int TextAppearance_AppCompat_Display1 = com.baidu.brain.R$style.TextAppearance_AppCompat_Display1;
    public static int TextAppearance_AppCompat_Display2 = com.baidu.brain.R$style.TextAppearance_AppCompat_Display2;
    public static int TextAppearance_AppCompat_Display3 = com.baidu.brain.R$style.TextAppearance_AppCompat_Display3;
    public static int TextAppearance_AppCompat_Display4 = com.baidu.brain.R$style.TextAppearance_AppCompat_Display4;
    public static int TextAppearance_AppCompat_Headline = com.baidu.brain.R$style.TextAppearance_AppCompat_Headline;
    public static int TextAppearance_AppCompat_Inverse = com.baidu.brain.R$style.TextAppearance_AppCompat_Inverse;
    public static int TextAppearance_AppCompat_Large = com.baidu.brain.R$style.TextAppearance_AppCompat_Large;
    public static int TextAppearance_AppCompat_Large_Inverse = com.baidu.brain.R$style.TextAppearance_AppCompat_Large_Inverse;
    public static int TextAppearance_AppCompat_Light_SearchResult_Subtitle = com.baidu.brain.R$style.TextAppearance_AppCompat_Light_SearchResult_Subtitle;
    public static int TextAppearance_AppCompat_Light_SearchResult_Title = com.baidu.brain.R$style.TextAppearance_AppCompat_Light_SearchResult_Title;
    public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = com.baidu.brain.R$style.TextAppearance_AppCompat_Light_Widget_PopupMenu_Large;
    public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = com.baidu.brain.R$style.TextAppearance_AppCompat_Light_Widget_PopupMenu_Small;
    public static int TextAppearance_AppCompat_Medium = com.baidu.brain.R$style.TextAppearance_AppCompat_Medium;
    public static int TextAppearance_AppCompat_Medium_Inverse = com.baidu.brain.R$style.TextAppearance_AppCompat_Medium_Inverse;
    public static int TextAppearance_AppCompat_Menu = com.baidu.brain.R$style.TextAppearance_AppCompat_Menu;
    public static int TextAppearance_AppCompat_SearchResult_Subtitle = com.baidu.brain.R$style.TextAppearance_AppCompat_SearchResult_Subtitle;
    public static int TextAppearance_AppCompat_SearchResult_Title = com.baidu.brain.R$style.TextAppearance_AppCompat_SearchResult_Title;
    public static int TextAppearance_AppCompat_Small = com.baidu.brain.R$style.TextAppearance_AppCompat_Small;
    public static int TextAppearance_AppCompat_Small_Inverse = com.baidu.brain.R$style.TextAppearance_AppCompat_Small_Inverse;
    public static int TextAppearance_AppCompat_Subhead = com.baidu.brain.R$style.TextAppearance_AppCompat_Subhead;
    public static int TextAppearance_AppCompat_Subhead_Inverse = com.baidu.brain.R$style.TextAppearance_AppCompat_Subhead_Inverse;
    public static int TextAppearance_AppCompat_Title = com.baidu.brain.R$style.TextAppearance_AppCompat_Title;
    public static int TextAppearance_AppCompat_Title_Inverse = com.baidu.brain.R$style.TextAppearance_AppCompat_Title_Inverse;
    public static int TextAppearance_AppCompat_Widget_ActionBar_Menu = com.baidu.brain.R$style.TextAppearance_AppCompat_Widget_ActionBar_Menu;
    public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = com.baidu.brain.R$style.TextAppearance_AppCompat_Widget_ActionBar_Subtitle;
    public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = com.baidu.brain.R$style.TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse;
    public static int TextAppearance_AppCompat_Widget_ActionBar_Title = com.baidu.brain.R$style.TextAppearance_AppCompat_Widget_ActionBar_Title;
    public static int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = com.baidu.brain.R$style.TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse;
    public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = com.baidu.brain.R$style.TextAppearance_AppCompat_Widget_ActionMode_Subtitle;
    public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = com.baidu.brain.R$style.TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse;
    public static int TextAppearance_AppCompat_Widget_ActionMode_Title = com.baidu.brain.R$style.TextAppearance_AppCompat_Widget_ActionMode_Title;
    public static int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = com.baidu.brain.R$style.TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse;
    public static int TextAppearance_AppCompat_Widget_Button = com.baidu.brain.R$style.TextAppearance_AppCompat_Widget_Button;
    public static int TextAppearance_AppCompat_Widget_Button_Inverse = com.baidu.brain.R$style.TextAppearance_AppCompat_Widget_Button_Inverse;
    public static int TextAppearance_AppCompat_Widget_DropDownItem = com.baidu.brain.R$style.TextAppearance_AppCompat_Widget_DropDownItem;
    public static int TextAppearance_AppCompat_Widget_PopupMenu_Large = com.baidu.brain.R$style.TextAppearance_AppCompat_Widget_PopupMenu_Large;
    public static int TextAppearance_AppCompat_Widget_PopupMenu_Small = com.baidu.brain.R$style.TextAppearance_AppCompat_Widget_PopupMenu_Small;
    public static int TextAppearance_AppCompat_Widget_Switch = com.baidu.brain.R$style.TextAppearance_AppCompat_Widget_Switch;
    public static int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = com.baidu.brain.R$style.TextAppearance_AppCompat_Widget_TextView_SpinnerItem;
    public static int TextAppearance_StatusBar_EventContent = com.baidu.brain.R$style.TextAppearance_StatusBar_EventContent;
    public static int TextAppearance_StatusBar_EventContent_Info = com.baidu.brain.R$style.TextAppearance_StatusBar_EventContent_Info;
    public static int TextAppearance_StatusBar_EventContent_Line2 = com.baidu.brain.R$style.TextAppearance_StatusBar_EventContent_Line2;
    public static int TextAppearance_StatusBar_EventContent_Time = com.baidu.brain.R$style.TextAppearance_StatusBar_EventContent_Time;
    public static int TextAppearance_StatusBar_EventContent_Title = com.baidu.brain.R$style.TextAppearance_StatusBar_EventContent_Title;
    public static int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = com.baidu.brain.R$style.TextAppearance_Widget_AppCompat_ExpandedMenu_Item;
    public static int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = com.baidu.brain.R$style.TextAppearance_Widget_AppCompat_Toolbar_Subtitle;
    public static int TextAppearance_Widget_AppCompat_Toolbar_Title = com.baidu.brain.R$style.TextAppearance_Widget_AppCompat_Toolbar_Title;
    public static int Theme_AppCompat = com.baidu.brain.R$style.Theme_AppCompat;
    public static int Theme_AppCompat_CompactMenu = com.baidu.brain.R$style.Theme_AppCompat_CompactMenu;
    public static int Theme_AppCompat_Dialog = com.baidu.brain.R$style.Theme_AppCompat_Dialog;
    public static int Theme_AppCompat_Dialog_Alert = com.baidu.brain.R$style.Theme_AppCompat_Dialog_Alert;
    public static int Theme_AppCompat_Dialog_MinWidth = com.baidu.brain.R$style.Theme_AppCompat_Dialog_MinWidth;
    public static int Theme_AppCompat_DialogWhenLarge = com.baidu.brain.R$style.Theme_AppCompat_DialogWhenLarge;
    public static int Theme_AppCompat_Light = com.baidu.brain.R$style.Theme_AppCompat_Light;
    public static int Theme_AppCompat_Light_DarkActionBar = com.baidu.brain.R$style.Theme_AppCompat_Light_DarkActionBar;
    public static int Theme_AppCompat_Light_Dialog = com.baidu.brain.R$style.Theme_AppCompat_Light_Dialog;
    public static int Theme_AppCompat_Light_Dialog_Alert = com.baidu.brain.R$style.Theme_AppCompat_Light_Dialog_Alert;
    public static int Theme_AppCompat_Light_Dialog_MinWidth = com.baidu.brain.R$style.Theme_AppCompat_Light_Dialog_MinWidth;
    public static int Theme_AppCompat_Light_DialogWhenLarge = com.baidu.brain.R$style.Theme_AppCompat_Light_DialogWhenLarge;
    public static int Theme_AppCompat_Light_NoActionBar = com.baidu.brain.R$style.Theme_AppCompat_Light_NoActionBar;
    public static int Theme_AppCompat_NoActionBar = com.baidu.brain.R$style.Theme_AppCompat_NoActionBar;
    public static int ThemeOverlay_AppCompat = com.baidu.brain.R$style.ThemeOverlay_AppCompat;
    public static int ThemeOverlay_AppCompat_ActionBar = com.baidu.brain.R$style.ThemeOverlay_AppCompat_ActionBar;
    public static int ThemeOverlay_AppCompat_Dark = com.baidu.brain.R$style.ThemeOverlay_AppCompat_Dark;
    public static int ThemeOverlay_AppCompat_Dark_ActionBar = com.baidu.brain.R$style.ThemeOverlay_AppCompat_Dark_ActionBar;
    public static int ThemeOverlay_AppCompat_Light = com.baidu.brain.R$style.ThemeOverlay_AppCompat_Light;
    public static int Widget_AppCompat_ActionBar = com.baidu.brain.R$style.Widget_AppCompat_ActionBar;
    public static int Widget_AppCompat_ActionBar_Solid = com.baidu.brain.R$style.Widget_AppCompat_ActionBar_Solid;
    public static int Widget_AppCompat_ActionBar_TabBar = com.baidu.brain.R$style.Widget_AppCompat_ActionBar_TabBar;
    public static int Widget_AppCompat_ActionBar_TabText = com.baidu.brain.R$style.Widget_AppCompat_ActionBar_TabText;
    public static int Widget_AppCompat_ActionBar_TabView = com.baidu.brain.R$style.Widget_AppCompat_ActionBar_TabView;
    public static int Widget_AppCompat_ActionButton = com.baidu.brain.R$style.Widget_AppCompat_ActionButton;
    public static int Widget_AppCompat_ActionButton_CloseMode = com.baidu.brain.R$style.Widget_AppCompat_ActionButton_CloseMode;
    public static int Widget_AppCompat_ActionButton_Overflow = com.baidu.brain.R$style.Widget_AppCompat_ActionButton_Overflow;
    public static int Widget_AppCompat_ActionMode = com.baidu.brain.R$style.Widget_AppCompat_ActionMode;
    public static int Widget_AppCompat_ActivityChooserView = com.baidu.brain.R$style.Widget_AppCompat_ActivityChooserView;
    public static int Widget_AppCompat_AutoCompleteTextView = com.baidu.brain.R$style.Widget_AppCompat_AutoCompleteTextView;
    public static int Widget_AppCompat_Button = com.baidu.brain.R$style.Widget_AppCompat_Button;
    public static int Widget_AppCompat_Button_Borderless = com.baidu.brain.R$style.Widget_AppCompat_Button_Borderless;
    public static int Widget_AppCompat_Button_Borderless_Colored = com.baidu.brain.R$style.Widget_AppCompat_Button_Borderless_Colored;
    public static int Widget_AppCompat_Button_ButtonBar_AlertDialog = com.baidu.brain.R$style.Widget_AppCompat_Button_ButtonBar_AlertDialog;
    public static int Widget_AppCompat_Button_Colored = com.baidu.brain.R$style.Widget_AppCompat_Button_Colored;
    public static int Widget_AppCompat_Button_Small = com.baidu.brain.R$style.Widget_AppCompat_Button_Small;
    public static int Widget_AppCompat_ButtonBar = com.baidu.brain.R$style.Widget_AppCompat_ButtonBar;
    public static int Widget_AppCompat_ButtonBar_AlertDialog = com.baidu.brain.R$style.Widget_AppCompat_ButtonBar_AlertDialog;
    public static int Widget_AppCompat_CompoundButton_CheckBox = com.baidu.brain.R$style.Widget_AppCompat_CompoundButton_CheckBox;
    public static int Widget_AppCompat_CompoundButton_RadioButton = com.baidu.brain.R$style.Widget_AppCompat_CompoundButton_RadioButton;
    public static int Widget_AppCompat_CompoundButton_Switch = com.baidu.brain.R$style.Widget_AppCompat_CompoundButton_Switch;
    public static int Widget_AppCompat_DrawerArrowToggle = com.baidu.brain.R$style.Widget_AppCompat_DrawerArrowToggle;
    public static int Widget_AppCompat_DropDownItem_Spinner = com.baidu.brain.R$style.Widget_AppCompat_DropDownItem_Spinner;
    public static int Widget_AppCompat_EditText = com.baidu.brain.R$style.Widget_AppCompat_EditText;
    public static int Widget_AppCompat_ImageButton = com.baidu.brain.R$style.Widget_AppCompat_ImageButton;
    public static int Widget_AppCompat_Light_ActionBar = com.baidu.brain.R$style.Widget_AppCompat_Light_ActionBar;
    public static int Widget_AppCompat_Light_ActionBar_Solid = com.baidu.brain.R$style.Widget_AppCompat_Light_ActionBar_Solid;
    public static int Widget_AppCompat_Light_ActionBar_Solid_Inverse = com.baidu.brain.R$style.Widget_AppCompat_Light_ActionBar_Solid_Inverse;
    public static int Widget_AppCompat_Light_ActionBar_TabBar = com.baidu.brain.R$style.Widget_AppCompat_Light_ActionBar_TabBar;
    public static int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = com.baidu.brain.R$style.Widget_AppCompat_Light_ActionBar_TabBar_Inverse;
    public static int Widget_AppCompat_Light_ActionBar_TabText = com.baidu.brain.R$style.Widget_AppCompat_Light_ActionBar_TabText;
    public static int Widget_AppCompat_Light_ActionBar_TabText_Inverse = com.baidu.brain.R$style.Widget_AppCompat_Light_ActionBar_TabText_Inverse;
    public static int Widget_AppCompat_Light_ActionBar_TabView = com.baidu.brain.R$style.Widget_AppCompat_Light_ActionBar_TabView;
    public static int Widget_AppCompat_Light_ActionBar_TabView_Inverse = com.baidu.brain.R$style.Widget_AppCompat_Light_ActionBar_TabView_Inverse;
    public static int Widget_AppCompat_Light_ActionButton = com.baidu.brain.R$style.Widget_AppCompat_Light_ActionButton;
    public static int Widget_AppCompat_Light_ActionButton_CloseMode = com.baidu.brain.R$style.Widget_AppCompat_Light_ActionButton_CloseMode;
    public static int Widget_AppCompat_Light_ActionButton_Overflow = com.baidu.brain.R$style.Widget_AppCompat_Light_ActionButton_Overflow;
    public static int Widget_AppCompat_Light_ActionMode_Inverse = com.baidu.brain.R$style.Widget_AppCompat_Light_ActionMode_Inverse;
    public static int Widget_AppCompat_Light_ActivityChooserView = com.baidu.brain.R$style.Widget_AppCompat_Light_ActivityChooserView;
    public static int Widget_AppCompat_Light_AutoCompleteTextView = com.baidu.brain.R$style.Widget_AppCompat_Light_AutoCompleteTextView;
    public static int Widget_AppCompat_Light_DropDownItem_Spinner = com.baidu.brain.R$style.Widget_AppCompat_Light_DropDownItem_Spinner;
    public static int Widget_AppCompat_Light_ListPopupWindow = com.baidu.brain.R$style.Widget_AppCompat_Light_ListPopupWindow;
    public static int Widget_AppCompat_Light_ListView_DropDown = com.baidu.brain.R$style.Widget_AppCompat_Light_ListView_DropDown;
    public static int Widget_AppCompat_Light_PopupMenu = com.baidu.brain.R$style.Widget_AppCompat_Light_PopupMenu;
    public static int Widget_AppCompat_Light_PopupMenu_Overflow = com.baidu.brain.R$style.Widget_AppCompat_Light_PopupMenu_Overflow;
    public static int Widget_AppCompat_Light_SearchView = com.baidu.brain.R$style.Widget_AppCompat_Light_SearchView;
    public static int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = com.baidu.brain.R$style.Widget_AppCompat_Light_Spinner_DropDown_ActionBar;
    public static int Widget_AppCompat_ListPopupWindow = com.baidu.brain.R$style.Widget_AppCompat_ListPopupWindow;
    public static int Widget_AppCompat_ListView = com.baidu.brain.R$style.Widget_AppCompat_ListView;
    public static int Widget_AppCompat_ListView_DropDown = com.baidu.brain.R$style.Widget_AppCompat_ListView_DropDown;
    public static int Widget_AppCompat_ListView_Menu = com.baidu.brain.R$style.Widget_AppCompat_ListView_Menu;
    public static int Widget_AppCompat_PopupMenu = com.baidu.brain.R$style.Widget_AppCompat_PopupMenu;
    public static int Widget_AppCompat_PopupMenu_Overflow = com.baidu.brain.R$style.Widget_AppCompat_PopupMenu_Overflow;
    public static int Widget_AppCompat_PopupWindow = com.baidu.brain.R$style.Widget_AppCompat_PopupWindow;
    public static int Widget_AppCompat_ProgressBar = com.baidu.brain.R$style.Widget_AppCompat_ProgressBar;
    public static int Widget_AppCompat_ProgressBar_Horizontal = com.baidu.brain.R$style.Widget_AppCompat_ProgressBar_Horizontal;
    public static int Widget_AppCompat_RatingBar = com.baidu.brain.R$style.Widget_AppCompat_RatingBar;
    public static int Widget_AppCompat_SearchView = com.baidu.brain.R$style.Widget_AppCompat_SearchView;
    public static int Widget_AppCompat_SearchView_ActionBar = com.baidu.brain.R$style.Widget_AppCompat_SearchView_ActionBar;
    public static int Widget_AppCompat_SeekBar = com.baidu.brain.R$style.Widget_AppCompat_SeekBar;
    public static int Widget_AppCompat_Spinner = com.baidu.brain.R$style.Widget_AppCompat_Spinner;
    public static int Widget_AppCompat_Spinner_DropDown = com.baidu.brain.R$style.Widget_AppCompat_Spinner_DropDown;
    public static int Widget_AppCompat_Spinner_DropDown_ActionBar = com.baidu.brain.R$style.Widget_AppCompat_Spinner_DropDown_ActionBar;
    public static int Widget_AppCompat_Spinner_Underlined = com.baidu.brain.R$style.Widget_AppCompat_Spinner_Underlined;
    public static int Widget_AppCompat_TextView_SpinnerItem = com.baidu.brain.R$style.Widget_AppCompat_TextView_SpinnerItem;
    public static int Widget_AppCompat_Toolbar = com.baidu.brain.R$style.Widget_AppCompat_Toolbar;
    public static int Widget_AppCompat_Toolbar_Button_Navigation = com.baidu.brain.R$style.Widget_AppCompat_Toolbar_Button_Navigation;

    /**
     * Instances carry no state, since every field is static. A new instance first forces class
     * initialization, so all the copies above are in place before this body runs. The class
     * literal below resolves Hack when the constructor runs, without running Hack's static
     * initializer. If Hack cannot be loaded, the failure surfaces here as NoClassDefFoundError,
     * not when the class is first loaded.
     */
    public R$style() {
        // Keeps a reference to the Hack class
        Class<Hack> hackClass = Hack.class;
    }
}
