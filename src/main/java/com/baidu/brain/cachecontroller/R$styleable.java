/*
 * Mirrors 28 styleable int[] arrays and 292 int index fields from com.baidu.brain.R$styleable into
 * public static fields, so this package has its own R$styleable with the same field names. Each
 * array field is followed by the int fields that carry its name plus an underscore as a prefix.
 * Every field gets its value from one read of the same-named field in the source class. The reads
 * run once, top to bottom, when this class is first initialized. No field here reads another field
 * of this class, so their order creates no dependency between them. The constructor touches none
 * of these fields.
 */
package com.baidu.brain.cachecontroller;

import com.baidu.bairInject.Hack;

/**
 * Final, and all of its data is static, so it cannot be subclassed and an instance holds no state.
 * Creating an instance counts as a first use, just like any static field read, so all 320
 * assignments below run before the constructor body the first time either happens.
 */
public final class R$styleable {
    /**
     * The right-hand sides must stay fully qualified. Inside this class the simple name
     * R$styleable means this class itself, so writing R$styleable.ActionBar here would read this
     * field's own default and leave it null (an int field would stay 0) instead of taking the
     * source value. Assignment copies only the array reference, so this field and its source name
     * one int[] object, and an element change through either is seen by both. The 27 ActionBar_
     * index fields follow.
     */
    public static int[] ActionBar = com.baidu.brain.R$styleable.ActionBar;
    /**
     * Not final, so not a constant expression. These ints cannot serve as switch case labels or
     * annotation values, and every use reads this field at run time rather than a value fixed at
     * compile time.
     */
    public static int ActionBar_background = com.baidu.brain.R$styleable.ActionBar_background;
    /**
     * Public and non-final, so any code may overwrite it. Such a write changes only this copy. For
     * an int field, a later change to the source field is not seen here either, because the value
     * was copied once during initialization.
     */
    public static int ActionBar_backgroundSplit = com.baidu.brain.R$styleable.ActionBar_backgroundSplit;
    /**
     * If the source class fails to initialize, the first read here fails with it, this class's
     * initialization fails as well, and later uses of this class throw NoClassDefFoundError rather
     * than retrying.
     */
    public static int ActionBar_backgroundStacked = com.baidu.brain.R$styleable.ActionBar_backgroundStacked;
    /**
     * ActionBar_contentInsetEnd, Left, Right and Start share suffixes with the four
     * Toolbar_contentInset fields further down. They are separate fields, each read from its own
     * source field, and nothing here ties the two groups' values together.
     */
    public static int ActionBar_contentInsetEnd = com.baidu.brain.R$styleable.ActionBar_contentInsetEnd;
    public static int ActionBar_contentInsetLeft = com.baidu.brain.R$styleable.ActionBar_contentInsetLeft;
    public static int ActionBar_contentInsetRight = com.baidu.brain.R$styleable.ActionBar_contentInsetRight;
    public static int ActionBar_contentInsetStart = com.baidu.brain.R$styleable.ActionBar_contentInsetStart;
    public static int ActionBar_customNavigationLayout = com.baidu.brain.R$styleable.ActionBar_customNavigationLayout;
    public static int ActionBar_displayOptions = com.baidu.brain.R$styleable.ActionBar_displayOptions;
    /**
     * LinearLayoutCompat_divider below shares this suffix but is read from a different source
     * field, so its value need not match.
     */
    public static int ActionBar_divider = com.baidu.brain.R$styleable.ActionBar_divider;
    /**
     * Within each group, fields run in alphabetical order of the text after the group prefix.
     * Adding a field in that order keeps groups easy to scan, but the order has no effect on the
     * values.
     */
    public static int ActionBar_elevation = com.baidu.brain.R$styleable.ActionBar_elevation;
    public static int ActionBar_height = com.baidu.brain.R$styleable.ActionBar_height;
    public static int ActionBar_hideOnContentScroll = com.baidu.brain.R$styleable.ActionBar_hideOnContentScroll;
    /**
     * Theme_homeAsUpIndicator in the Theme group is a distinct field with its own source, even
     * though the suffix is the same.
     */
    public static int ActionBar_homeAsUpIndicator = com.baidu.brain.R$styleable.ActionBar_homeAsUpIndicator;
    public static int ActionBar_homeLayout = com.baidu.brain.R$styleable.ActionBar_homeLayout;
    public static int ActionBar_icon = com.baidu.brain.R$styleable.ActionBar_icon;
    public static int ActionBar_indeterminateProgressStyle = com.baidu.brain.R$styleable.ActionBar_indeterminateProgressStyle;
    public static int ActionBar_itemPadding = com.baidu.brain.R$styleable.ActionBar_itemPadding;
    public static int ActionBar_logo = com.baidu.brain.R$styleable.ActionBar_logo;
    public static int ActionBar_navigationMode = com.baidu.brain.R$styleable.ActionBar_navigationMode;
    /**
     * Spinner_popupTheme and Toolbar_popupTheme below repeat this suffix. Each of the three fields
     * is copied independently and belongs to its own array group.
     */
    public static int ActionBar_popupTheme = com.baidu.brain.R$styleable.ActionBar_popupTheme;
    public static int ActionBar_progressBarPadding = com.baidu.brain.R$styleable.ActionBar_progressBarPadding;
    public static int ActionBar_progressBarStyle = com.baidu.brain.R$styleable.ActionBar_progressBarStyle;
    public static int ActionBar_subtitle = com.baidu.brain.R$styleable.ActionBar_subtitle;
    public static int ActionBar_subtitleTextStyle = com.baidu.brain.R$styleable.ActionBar_subtitleTextStyle;
    /**
     * Toolbar_title and Toolbar_subtitle repeat these suffixes in the Toolbar group as separate
     * fields.
     */
    public static int ActionBar_title = com.baidu.brain.R$styleable.ActionBar_title;
    public static int ActionBar_titleTextStyle = com.baidu.brain.R$styleable.ActionBar_titleTextStyle;
    /**
     * A separate array, even though its name starts with ActionBar. Only one index field,
     * ActionBarLayout_android_layout_gravity, follows it. The ActionBar_ fields above belong to
     * the ActionBar group, not to this one.
     */
    public static int[] ActionBarLayout = com.baidu.brain.R$styleable.ActionBarLayout;
    public static int ActionBarLayout_android_layout_gravity = com.baidu.brain.R$styleable.ActionBarLayout_android_layout_gravity;
    /**
     * One index field follows this array.
     */
    public static int[] ActionMenuItemView = com.baidu.brain.R$styleable.ActionMenuItemView;
    public static int ActionMenuItemView_android_minWidth = com.baidu.brain.R$styleable.ActionMenuItemView_android_minWidth;
    /**
     * No index fields follow ActionMenuView; the very next field opens the ActionMode group. Code
     * needing an index into this array has none to read from this class.
     */
    public static int[] ActionMenuView = com.baidu.brain.R$styleable.ActionMenuView;
    /**
     * Six index fields follow. Their suffixes background, backgroundSplit, height,
     * subtitleTextStyle and titleTextStyle also appear in the ActionBar group, but these are
     * copied from different source fields.
     */
    public static int[] ActionMode = com.baidu.brain.R$styleable.ActionMode;
    public static int ActionMode_background = com.baidu.brain.R$styleable.ActionMode_background;
    public static int ActionMode_backgroundSplit = com.baidu.brain.R$styleable.ActionMode_backgroundSplit;
    public static int ActionMode_closeItemLayout = com.baidu.brain.R$styleable.ActionMode_closeItemLayout;
    public static int ActionMode_height = com.baidu.brain.R$styleable.ActionMode_height;
    public static int ActionMode_subtitleTextStyle = com.baidu.brain.R$styleable.ActionMode_subtitleTextStyle;
    public static int ActionMode_titleTextStyle = com.baidu.brain.R$styleable.ActionMode_titleTextStyle;
    /**
     * Two index fields follow this array.
     */
    public static int[] ActivityChooserView = com.baidu.brain.R$styleable.ActivityChooserView;
    public static int ActivityChooserView_expandActivityOverflowButtonDrawable = com.baidu.brain.R$styleable.ActivityChooserView_expandActivityOverflowButtonDrawable;
    public static int ActivityChooserView_initialActivityCount = com.baidu.brain.R$styleable.ActivityChooserView_initialActivityCount;
    /**
     * Six index fields follow. Names starting android_ sort alphabetically among the rest, which
     * is why AlertDialog_android_layout comes first.
     */
    public static int[] AlertDialog = com.baidu.brain.R$styleable.AlertDialog;
    public static int AlertDialog_android_layout = com.baidu.brain.R$styleable.AlertDialog_android_layout;
    public static int AlertDialog_buttonPanelSideLayout = com.baidu.brain.R$styleable.AlertDialog_buttonPanelSideLayout;
    public static int AlertDialog_listItemLayout = com.baidu.brain.R$styleable.AlertDialog_listItemLayout;
    public static int AlertDialog_listLayout = com.baidu.brain.R$styleable.AlertDialog_listLayout;
    public static int AlertDialog_multiChoiceItemLayout = com.baidu.brain.R$styleable.AlertDialog_multiChoiceItemLayout;
    public static int AlertDialog_singleChoiceItemLayout = com.baidu.brain.R$styleable.AlertDialog_singleChoiceItemLayout;
    /**
     * Two index fields follow. AppCompatTextView_textAllCaps and TextAppearance_textAllCaps
     * further down are separate copies from separate sources.
     */
    public static int[] AppCompatTextView = com.baidu.brain.R$styleable.AppCompatTextView;
    public static int AppCompatTextView_android_textAppearance = com.baidu.brain.R$styleable.AppCompatTextView_android_textAppearance;
    public static int AppCompatTextView_textAllCaps = com.baidu.brain.R$styleable.AppCompatTextView_textAllCaps;
    /**
     * One index field follows this array.
     */
    public static int[] ButtonBarLayout = com.baidu.brain.R$styleable.ButtonBarLayout;
    public static int ButtonBarLayout_allowStacking = com.baidu.brain.R$styleable.ButtonBarLayout_allowStacking;
    /**
     * Three index fields follow this array.
     */
    public static int[] CompoundButton = com.baidu.brain.R$styleable.CompoundButton;
    public static int CompoundButton_android_button = com.baidu.brain.R$styleable.CompoundButton_android_button;
    public static int CompoundButton_buttonTint = com.baidu.brain.R$styleable.CompoundButton_buttonTint;
    public static int CompoundButton_buttonTintMode = com.baidu.brain.R$styleable.CompoundButton_buttonTintMode;
    /**
     * Eight index fields follow this array, all without an android_ prefix.
     */
    public static int[] DrawerArrowToggle = com.baidu.brain.R$styleable.DrawerArrowToggle;
    public static int DrawerArrowToggle_arrowHeadLength = com.baidu.brain.R$styleable.DrawerArrowToggle_arrowHeadLength;
    public static int DrawerArrowToggle_arrowShaftLength = com.baidu.brain.R$styleable.DrawerArrowToggle_arrowShaftLength;
    public static int DrawerArrowToggle_barLength = com.baidu.brain.R$styleable.DrawerArrowToggle_barLength;
    public static int DrawerArrowToggle_color = com.baidu.brain.R$styleable.DrawerArrowToggle_color;
    public static int DrawerArrowToggle_drawableSize = com.baidu.brain.R$styleable.DrawerArrowToggle_drawableSize;
    public static int DrawerArrowToggle_gapBetweenBars = com.baidu.brain.R$styleable.DrawerArrowToggle_gapBetweenBars;
    public static int DrawerArrowToggle_spinBars = com.baidu.brain.R$styleable.DrawerArrowToggle_spinBars;
    public static int DrawerArrowToggle_thickness = com.baidu.brain.R$styleable.DrawerArrowToggle_thickness;
    /**
     * Nine index fields follow: five starting android_ and four without, mixed in alphabetical
     * order.
     */
    public static int[] LinearLayoutCompat = com.baidu.brain.R$styleable.LinearLayoutCompat;
    public static int LinearLayoutCompat_android_baselineAligned = com.baidu.brain.R$styleable.LinearLayoutCompat_android_baselineAligned;
    public static int LinearLayoutCompat_android_baselineAlignedChildIndex = com.baidu.brain.R$styleable.LinearLayoutCompat_android_baselineAlignedChildIndex;
    public static int LinearLayoutCompat_android_gravity = com.baidu.brain.R$styleable.LinearLayoutCompat_android_gravity;
    public static int LinearLayoutCompat_android_orientation = com.baidu.brain.R$styleable.LinearLayoutCompat_android_orientation;
    public static int LinearLayoutCompat_android_weightSum = com.baidu.brain.R$styleable.LinearLayoutCompat_android_weightSum;
    public static int LinearLayoutCompat_divider = com.baidu.brain.R$styleable.LinearLayoutCompat_divider;
    public static int LinearLayoutCompat_dividerPadding = com.baidu.brain.R$styleable.LinearLayoutCompat_dividerPadding;
    public static int LinearLayoutCompat_measureWithLargestChild = com.baidu.brain.R$styleable.LinearLayoutCompat_measureWithLargestChild;
    public static int LinearLayoutCompat_showDividers = com.baidu.brain.R$styleable.LinearLayoutCompat_showDividers;
    /**
     * An int[], not an index, even though its name starts with LinearLayoutCompat_. The four
     * fields after it carry the longer LinearLayoutCompat_Layout_ prefix and belong to this array,
     * not to LinearLayoutCompat. When grouping fields by name, match the longest array-name
     * prefix.
     */
    public static int[] LinearLayoutCompat_Layout = com.baidu.brain.R$styleable.LinearLayoutCompat_Layout;
    public static int LinearLayoutCompat_Layout_android_layout_gravity = com.baidu.brain.R$styleable.LinearLayoutCompat_Layout_android_layout_gravity;
    public static int LinearLayoutCompat_Layout_android_layout_height = com.baidu.brain.R$styleable.LinearLayoutCompat_Layout_android_layout_height;
    public static int LinearLayoutCompat_Layout_android_layout_weight = com.baidu.brain.R$styleable.LinearLayoutCompat_Layout_android_layout_weight;
    public static int LinearLayoutCompat_Layout_android_layout_width = com.baidu.brain.R$styleable.LinearLayoutCompat_Layout_android_layout_width;
    /**
     * Two index fields follow; both names start with android_.
     */
    public static int[] ListPopupWindow = com.baidu.brain.R$styleable.ListPopupWindow;
    public static int ListPopupWindow_android_dropDownHorizontalOffset = com.baidu.brain.R$styleable.ListPopupWindow_android_dropDownHorizontalOffset;
    public static int ListPopupWindow_android_dropDownVerticalOffset = com.baidu.brain.R$styleable.ListPopupWindow_android_dropDownVerticalOffset;
    /**
     * Six index fields follow. Each suffix here also appears in the MenuItem group, as a separate
     * field read from its own source.
     */
    public static int[] MenuGroup = com.baidu.brain.R$styleable.MenuGroup;
    public static int MenuGroup_android_checkableBehavior = com.baidu.brain.R$styleable.MenuGroup_android_checkableBehavior;
    public static int MenuGroup_android_enabled = com.baidu.brain.R$styleable.MenuGroup_android_enabled;
    public static int MenuGroup_android_id = com.baidu.brain.R$styleable.MenuGroup_android_id;
    public static int MenuGroup_android_menuCategory = com.baidu.brain.R$styleable.MenuGroup_android_menuCategory;
    public static int MenuGroup_android_orderInCategory = com.baidu.brain.R$styleable.MenuGroup_android_orderInCategory;
    public static int MenuGroup_android_visible = com.baidu.brain.R$styleable.MenuGroup_android_visible;
    /**
     * Seventeen index fields follow, the same count as SearchView. The android_ entries sit
     * between actionViewClass and showAsAction because of alphabetical order.
     */
    public static int[] MenuItem = com.baidu.brain.R$styleable.MenuItem;
    public static int MenuItem_actionLayout = com.baidu.brain.R$styleable.MenuItem_actionLayout;
    public static int MenuItem_actionProviderClass = com.baidu.brain.R$styleable.MenuItem_actionProviderClass;
    public static int MenuItem_actionViewClass = com.baidu.brain.R$styleable.MenuItem_actionViewClass;
    public static int MenuItem_android_alphabeticShortcut = com.baidu.brain.R$styleable.MenuItem_android_alphabeticShortcut;
    public static int MenuItem_android_checkable = com.baidu.brain.R$styleable.MenuItem_android_checkable;
    public static int MenuItem_android_checked = com.baidu.brain.R$styleable.MenuItem_android_checked;
    public static int MenuItem_android_enabled = com.baidu.brain.R$styleable.MenuItem_android_enabled;
    public static int MenuItem_android_icon = com.baidu.brain.R$styleable.MenuItem_android_icon;
    public static int MenuItem_android_id = com.baidu.brain.R$styleable.MenuItem_android_id;
    public static int MenuItem_android_menuCategory = com.baidu.brain.R$styleable.MenuItem_android_menuCategory;
    public static int MenuItem_android_numericShortcut = com.baidu.brain.R$styleable.MenuItem_android_numericShortcut;
    public static int MenuItem_android_onClick = com.baidu.brain.R$styleable.MenuItem_android_onClick;
    public static int MenuItem_android_orderInCategory = com.baidu.brain.R$styleable.MenuItem_android_orderInCategory;
    public static int MenuItem_android_title = com.baidu.brain.R$styleable.MenuItem_android_title;
    public static int MenuItem_android_titleCondensed = com.baidu.brain.R$styleable.MenuItem_android_titleCondensed;
    public static int MenuItem_android_visible = com.baidu.brain.R$styleable.MenuItem_android_visible;
    public static int MenuItem_showAsAction = com.baidu.brain.R$styleable.MenuItem_showAsAction;
    /**
     * Eight index fields follow. Only MenuView_preserveIconSpacing lacks the android_ prefix.
     */
    public static int[] MenuView = com.baidu.brain.R$styleable.MenuView;
    /**
     * MenuView_android_windowAnimationStyle and Theme_android_windowAnimationStyle share a suffix
     * but are distinct fields copied from distinct sources.
     */
    public static int MenuView_android_headerBackground = com.baidu.brain.R$styleable.MenuView_android_headerBackground;
    public static int MenuView_android_horizontalDivider = com.baidu.brain.R$styleable.MenuView_android_horizontalDivider;
    public static int MenuView_android_itemBackground = com.baidu.brain.R$styleable.MenuView_android_itemBackground;
    public static int MenuView_android_itemIconDisabledAlpha = com.baidu.brain.R$styleable.MenuView_android_itemIconDisabledAlpha;
    public static int MenuView_android_itemTextAppearance = com.baidu.brain.R$styleable.MenuView_android_itemTextAppearance;
    public static int MenuView_android_verticalDivider = com.baidu.brain.R$styleable.MenuView_android_verticalDivider;
    public static int MenuView_android_windowAnimationStyle = com.baidu.brain.R$styleable.MenuView_android_windowAnimationStyle;
    public static int MenuView_preserveIconSpacing = com.baidu.brain.R$styleable.MenuView_preserveIconSpacing;
    /**
     * Two index fields follow this array.
     */
    public static int[] PopupWindow = com.baidu.brain.R$styleable.PopupWindow;
    public static int PopupWindow_android_popupBackground = com.baidu.brain.R$styleable.PopupWindow_android_popupBackground;
    public static int PopupWindow_overlapAnchor = com.baidu.brain.R$styleable.PopupWindow_overlapAnchor;
    /**
     * A separate array from PopupWindow despite the shared start of its name. Only one index field
     * follows it.
     */
    public static int[] PopupWindowBackgroundState = com.baidu.brain.R$styleable.PopupWindowBackgroundState;
    public static int PopupWindowBackgroundState_state_above_anchor = com.baidu.brain.R$styleable.PopupWindowBackgroundState_state_above_anchor;
    /**
     * Seventeen index fields follow. SearchView_android_focusable and View_android_focusable
     * further down are separate copies.
     */
    public static int[] SearchView = com.baidu.brain.R$styleable.SearchView;
    public static int SearchView_android_focusable = com.baidu.brain.R$styleable.SearchView_android_focusable;
    public static int SearchView_android_imeOptions = com.baidu.brain.R$styleable.SearchView_android_imeOptions;
    public static int SearchView_android_inputType = com.baidu.brain.R$styleable.SearchView_android_inputType;
    public static int SearchView_android_maxWidth = com.baidu.brain.R$styleable.SearchView_android_maxWidth;
    public static int SearchView_closeIcon = com.baidu.brain.R$styleable.SearchView_closeIcon;
    public static int SearchView_commitIcon = com.baidu.brain.R$styleable.SearchView_commitIcon;
    public static int SearchView_defaultQueryHint = com.baidu.brain.R$styleable.SearchView_defaultQueryHint;
    public static int SearchView_goIcon = com.baidu.brain.R$styleable.SearchView_goIcon;
    public static int SearchView_iconifiedByDefault = com.baidu.brain.R$styleable.SearchView_iconifiedByDefault;
    public static int SearchView_layout = com.baidu.brain.R$styleable.SearchView_layout;
    public static int SearchView_queryBackground = com.baidu.brain.R$styleable.SearchView_queryBackground;
    public static int SearchView_queryHint = com.baidu.brain.R$styleable.SearchView_queryHint;
    public static int SearchView_searchHintIcon = com.baidu.brain.R$styleable.SearchView_searchHintIcon;
    public static int SearchView_searchIcon = com.baidu.brain.R$styleable.SearchView_searchIcon;
    public static int SearchView_submitBackground = com.baidu.brain.R$styleable.SearchView_submitBackground;
    public static int SearchView_suggestionRowLayout = com.baidu.brain.R$styleable.SearchView_suggestionRowLayout;
    public static int SearchView_voiceIcon = com.baidu.brain.R$styleable.SearchView_voiceIcon;
    /**
     * Four index fields follow. Spinner_popupTheme is one of three popupTheme fields in this
     * class.
     */
    public static int[] Spinner = com.baidu.brain.R$styleable.Spinner;
    public static int Spinner_android_dropDownWidth = com.baidu.brain.R$styleable.Spinner_android_dropDownWidth;
    public static int Spinner_android_popupBackground = com.baidu.brain.R$styleable.Spinner_android_popupBackground;
    public static int Spinner_android_prompt = com.baidu.brain.R$styleable.Spinner_android_prompt;
    public static int Spinner_popupTheme = com.baidu.brain.R$styleable.Spinner_popupTheme;
    /**
     * Ten index fields follow this array.
     */
    public static int[] SwitchCompat = com.baidu.brain.R$styleable.SwitchCompat;
    public static int SwitchCompat_android_textOff = com.baidu.brain.R$styleable.SwitchCompat_android_textOff;
    public static int SwitchCompat_android_textOn = com.baidu.brain.R$styleable.SwitchCompat_android_textOn;
    public static int SwitchCompat_android_thumb = com.baidu.brain.R$styleable.SwitchCompat_android_thumb;
    public static int SwitchCompat_showText = com.baidu.brain.R$styleable.SwitchCompat_showText;
    public static int SwitchCompat_splitTrack = com.baidu.brain.R$styleable.SwitchCompat_splitTrack;
    public static int SwitchCompat_switchMinWidth = com.baidu.brain.R$styleable.SwitchCompat_switchMinWidth;
    public static int SwitchCompat_switchPadding = com.baidu.brain.R$styleable.SwitchCompat_switchPadding;
    public static int SwitchCompat_switchTextAppearance = com.baidu.brain.R$styleable.SwitchCompat_switchTextAppearance;
    public static int SwitchCompat_thumbTextPadding = com.baidu.brain.R$styleable.SwitchCompat_thumbTextPadding;
    public static int SwitchCompat_track = com.baidu.brain.R$styleable.SwitchCompat_track;
    /**
     * Nine index fields follow. Eight start with android_ and sort ahead of
     * TextAppearance_textAllCaps.
     */
    public static int[] TextAppearance = com.baidu.brain.R$styleable.TextAppearance;
    public static int TextAppearance_android_shadowColor = com.baidu.brain.R$styleable.TextAppearance_android_shadowColor;
    public static int TextAppearance_android_shadowDx = com.baidu.brain.R$styleable.TextAppearance_android_shadowDx;
    public static int TextAppearance_android_shadowDy = com.baidu.brain.R$styleable.TextAppearance_android_shadowDy;
    public static int TextAppearance_android_shadowRadius = com.baidu.brain.R$styleable.TextAppearance_android_shadowRadius;
    public static int TextAppearance_android_textColor = com.baidu.brain.R$styleable.TextAppearance_android_textColor;
    public static int TextAppearance_android_textSize = com.baidu.brain.R$styleable.TextAppearance_android_textSize;
    public static int TextAppearance_android_textStyle = com.baidu.brain.R$styleable.TextAppearance_android_textStyle;
    public static int TextAppearance_android_typeface = com.baidu.brain.R$styleable.TextAppearance_android_typeface;
    public static int TextAppearance_textAllCaps = com.baidu.brain.R$styleable.TextAppearance_textAllCaps;
    /**
     * The largest group: 110 index fields follow, running through Theme_windowNoTitle. Since each
     * one is an independent read, adding or removing a Theme field affects no other field.
     */
    public static int[] Theme = com.baidu.brain.R$styleable.Theme;
    public static int Theme_actionBarDivider = com.baidu.brain.R$styleable.Theme_actionBarDivider;
    public static int Theme_actionBarItemBackground = com.baidu.brain.R$styleable.Theme_actionBarItemBackground;
    public static int Theme_actionBarPopupTheme = com.baidu.brain.R$styleable.Theme_actionBarPopupTheme;
    public static int Theme_actionBarSize = com.baidu.brain.R$styleable.Theme_actionBarSize;
    public static int Theme_actionBarSplitStyle = com.baidu.brain.R$styleable.Theme_actionBarSplitStyle;
    public static int Theme_actionBarStyle = com.baidu.brain.R$styleable.Theme_actionBarStyle;
    public static int Theme_actionBarTabBarStyle = com.baidu.brain.R$styleable.Theme_actionBarTabBarStyle;
    public static int Theme_actionBarTabStyle = com.baidu.brain.R$styleable.Theme_actionBarTabStyle;
    public static int Theme_actionBarTabTextStyle = com.baidu.brain.R$styleable.Theme_actionBarTabTextStyle;
    public static int Theme_actionBarTheme = com.baidu.brain.R$styleable.Theme_actionBarTheme;
    public static int Theme_actionBarWidgetTheme = com.baidu.brain.R$styleable.Theme_actionBarWidgetTheme;
    public static int Theme_actionButtonStyle = com.baidu.brain.R$styleable.Theme_actionButtonStyle;
    public static int Theme_actionDropDownStyle = com.baidu.brain.R$styleable.Theme_actionDropDownStyle;
    public static int Theme_actionMenuTextAppearance = com.baidu.brain.R$styleable.Theme_actionMenuTextAppearance;
    public static int Theme_actionMenuTextColor = com.baidu.brain.R$styleable.Theme_actionMenuTextColor;
    public static int Theme_actionModeBackground = com.baidu.brain.R$styleable.Theme_actionModeBackground;
    public static int Theme_actionModeCloseButtonStyle = com.baidu.brain.R$styleable.Theme_actionModeCloseButtonStyle;
    public static int Theme_actionModeCloseDrawable = com.baidu.brain.R$styleable.Theme_actionModeCloseDrawable;
    public static int Theme_actionModeCopyDrawable = com.baidu.brain.R$styleable.Theme_actionModeCopyDrawable;
    public static int Theme_actionModeCutDrawable = com.baidu.brain.R$styleable.Theme_actionModeCutDrawable;
    public static int Theme_actionModeFindDrawable = com.baidu.brain.R$styleable.Theme_actionModeFindDrawable;
    public static int Theme_actionModePasteDrawable = com.baidu.brain.R$styleable.Theme_actionModePasteDrawable;
    public static int Theme_actionModePopupWindowStyle = com.baidu.brain.R$styleable.Theme_actionModePopupWindowStyle;
    public static int Theme_actionModeSelectAllDrawable = com.baidu.brain.R$styleable.Theme_actionModeSelectAllDrawable;
    public static int Theme_actionModeShareDrawable = com.baidu.brain.R$styleable.Theme_actionModeShareDrawable;
    public static int Theme_actionModeSplitBackground = com.baidu.brain.R$styleable.Theme_actionModeSplitBackground;
    public static int Theme_actionModeStyle = com.baidu.brain.R$styleable.Theme_actionModeStyle;
    public static int Theme_actionModeWebSearchDrawable = com.baidu.brain.R$styleable.Theme_actionModeWebSearchDrawable;
    public static int Theme_actionOverflowButtonStyle = com.baidu.brain.R$styleable.Theme_actionOverflowButtonStyle;
    public static int Theme_actionOverflowMenuStyle = com.baidu.brain.R$styleable.Theme_actionOverflowMenuStyle;
    public static int Theme_activityChooserViewStyle = com.baidu.brain.R$styleable.Theme_activityChooserViewStyle;
    public static int Theme_alertDialogButtonGroupStyle = com.baidu.brain.R$styleable.Theme_alertDialogButtonGroupStyle;
    public static int Theme_alertDialogCenterButtons = com.baidu.brain.R$styleable.Theme_alertDialogCenterButtons;
    public static int Theme_alertDialogStyle = com.baidu.brain.R$styleable.Theme_alertDialogStyle;
    public static int Theme_alertDialogTheme = com.baidu.brain.R$styleable.Theme_alertDialogTheme;
    /**
     * The two android_ entries sit between alertDialogTheme and autoCompleteTextViewStyle because
     * the whole group is sorted alphabetically.
     */
    public static int Theme_android_windowAnimationStyle = com.baidu.brain.R$styleable.Theme_android_windowAnimationStyle;
    public static int Theme_android_windowIsFloating = com.baidu.brain.R$styleable.Theme_android_windowIsFloating;
    public static int Theme_autoCompleteTextViewStyle = com.baidu.brain.R$styleable.Theme_autoCompleteTextViewStyle;
    public static int Theme_borderlessButtonStyle = com.baidu.brain.R$styleable.Theme_borderlessButtonStyle;
    public static int Theme_buttonBarButtonStyle = com.baidu.brain.R$styleable.Theme_buttonBarButtonStyle;
    public static int Theme_buttonBarNegativeButtonStyle = com.baidu.brain.R$styleable.Theme_buttonBarNegativeButtonStyle;
    public static int Theme_buttonBarNeutralButtonStyle = com.baidu.brain.R$styleable.Theme_buttonBarNeutralButtonStyle;
    public static int Theme_buttonBarPositiveButtonStyle = com.baidu.brain.R$styleable.Theme_buttonBarPositiveButtonStyle;
    public static int Theme_buttonBarStyle = com.baidu.brain.R$styleable.Theme_buttonBarStyle;
    public static int Theme_buttonStyle = com.baidu.brain.R$styleable.Theme_buttonStyle;
    public static int Theme_buttonStyleSmall = com.baidu.brain.R$styleable.Theme_buttonStyleSmall;
    public static int Theme_checkboxStyle = com.baidu.brain.R$styleable.Theme_checkboxStyle;
    public static int Theme_checkedTextViewStyle = com.baidu.brain.R$styleable.Theme_checkedTextViewStyle;
    /**
     * The color fields here are copied like every other index field. Nothing in this class holds a
     * color value itself.
     */
    public static int Theme_colorAccent = com.baidu.brain.R$styleable.Theme_colorAccent;
    public static int Theme_colorButtonNormal = com.baidu.brain.R$styleable.Theme_colorButtonNormal;
    public static int Theme_colorControlActivated = com.baidu.brain.R$styleable.Theme_colorControlActivated;
    public static int Theme_colorControlHighlight = com.baidu.brain.R$styleable.Theme_colorControlHighlight;
    public static int Theme_colorControlNormal = com.baidu.brain.R$styleable.Theme_colorControlNormal;
    public static int Theme_colorPrimary = com.baidu.brain.R$styleable.Theme_colorPrimary;
    public static int Theme_colorPrimaryDark = com.baidu.brain.R$styleable.Theme_colorPrimaryDark;
    public static int Theme_colorSwitchThumbNormal = com.baidu.brain.R$styleable.Theme_colorSwitchThumbNormal;
    public static int Theme_controlBackground = com.baidu.brain.R$styleable.Theme_controlBackground;
    public static int Theme_dialogPreferredPadding = com.baidu.brain.R$styleable.Theme_dialogPreferredPadding;
    public static int Theme_dialogTheme = com.baidu.brain.R$styleable.Theme_dialogTheme;
    public static int Theme_dividerHorizontal = com.baidu.brain.R$styleable.Theme_dividerHorizontal;
    public static int Theme_dividerVertical = com.baidu.brain.R$styleable.Theme_dividerVertical;
    public static int Theme_dropDownListViewStyle = com.baidu.brain.R$styleable.Theme_dropDownListViewStyle;
    public static int Theme_dropdownListPreferredItemHeight = com.baidu.brain.R$styleable.Theme_dropdownListPreferredItemHeight;
    public static int Theme_editTextBackground = com.baidu.brain.R$styleable.Theme_editTextBackground;
    public static int Theme_editTextColor = com.baidu.brain.R$styleable.Theme_editTextColor;
    public static int Theme_editTextStyle = com.baidu.brain.R$styleable.Theme_editTextStyle;
    public static int Theme_homeAsUpIndicator = com.baidu.brain.R$styleable.Theme_homeAsUpIndicator;
    public static int Theme_imageButtonStyle = com.baidu.brain.R$styleable.Theme_imageButtonStyle;
    public static int Theme_listChoiceBackgroundIndicator = com.baidu.brain.R$styleable.Theme_listChoiceBackgroundIndicator;
    public static int Theme_listDividerAlertDialog = com.baidu.brain.R$styleable.Theme_listDividerAlertDialog;
    public static int Theme_listPopupWindowStyle = com.baidu.brain.R$styleable.Theme_listPopupWindowStyle;
    public static int Theme_listPreferredItemHeight = com.baidu.brain.R$styleable.Theme_listPreferredItemHeight;
    public static int Theme_listPreferredItemHeightLarge = com.baidu.brain.R$styleable.Theme_listPreferredItemHeightLarge;
    public static int Theme_listPreferredItemHeightSmall = com.baidu.brain.R$styleable.Theme_listPreferredItemHeightSmall;
    public static int Theme_listPreferredItemPaddingLeft = com.baidu.brain.R$styleable.Theme_listPreferredItemPaddingLeft;
    public static int Theme_listPreferredItemPaddingRight = com.baidu.brain.R$styleable.Theme_listPreferredItemPaddingRight;
    public static int Theme_panelBackground = com.baidu.brain.R$styleable.Theme_panelBackground;
    public static int Theme_panelMenuListTheme = com.baidu.brain.R$styleable.Theme_panelMenuListTheme;
    public static int Theme_panelMenuListWidth = com.baidu.brain.R$styleable.Theme_panelMenuListWidth;
    public static int Theme_popupMenuStyle = com.baidu.brain.R$styleable.Theme_popupMenuStyle;
    public static int Theme_popupWindowStyle = com.baidu.brain.R$styleable.Theme_popupWindowStyle;
    public static int Theme_radioButtonStyle = com.baidu.brain.R$styleable.Theme_radioButtonStyle;
    public static int Theme_ratingBarStyle = com.baidu.brain.R$styleable.Theme_ratingBarStyle;
    public static int Theme_searchViewStyle = com.baidu.brain.R$styleable.Theme_searchViewStyle;
    public static int Theme_seekBarStyle = com.baidu.brain.R$styleable.Theme_seekBarStyle;
    public static int Theme_selectableItemBackground = com.baidu.brain.R$styleable.Theme_selectableItemBackground;
    public static int Theme_selectableItemBackgroundBorderless = com.baidu.brain.R$styleable.Theme_selectableItemBackgroundBorderless;
    public static int Theme_spinnerDropDownItemStyle = com.baidu.brain.R$styleable.Theme_spinnerDropDownItemStyle;
    public static int Theme_spinnerStyle = com.baidu.brain.R$styleable.Theme_spinnerStyle;
    public static int Theme_switchStyle = com.baidu.brain.R$styleable.Theme_switchStyle;
    public static int Theme_textAppearanceLargePopupMenu = com.baidu.brain.R$styleable.Theme_textAppearanceLargePopupMenu;
    public static int Theme_textAppearanceListItem = com.baidu.brain.R$styleable.Theme_textAppearanceListItem;
    public static int Theme_textAppearanceListItemSmall = com.baidu.brain.R$styleable.Theme_textAppearanceListItemSmall;
    public static int Theme_textAppearanceSearchResultSubtitle = com.baidu.brain.R$styleable.Theme_textAppearanceSearchResultSubtitle;
    public static int Theme_textAppearanceSearchResultTitle = com.baidu.brain.R$styleable.Theme_textAppearanceSearchResultTitle;
    public static int Theme_textAppearanceSmallPopupMenu = com.baidu.brain.R$styleable.Theme_textAppearanceSmallPopupMenu;
    public static int Theme_textColorAlertDialogListItem = com.baidu.brain.R$styleable.Theme_textColorAlertDialogListItem;
    public static int Theme_textColorSearchUrl = com.baidu.brain.R$styleable.Theme_textColorSearchUrl;
    public static int Theme_toolbarNavigationButtonStyle = com.baidu.brain.R$styleable.Theme_toolbarNavigationButtonStyle;
    public static int Theme_toolbarStyle = com.baidu.brain.R$styleable.Theme_toolbarStyle;
    /**
     * The window fields close the Theme group. They are followed directly by the Toolbar array.
     */
    public static int Theme_windowActionBar = com.baidu.brain.R$styleable.Theme_windowActionBar;
    public static int Theme_windowActionBarOverlay = com.baidu.brain.R$styleable.Theme_windowActionBarOverlay;
    public static int Theme_windowActionModeOverlay = com.baidu.brain.R$styleable.Theme_windowActionModeOverlay;
    public static int Theme_windowFixedHeightMajor = com.baidu.brain.R$styleable.Theme_windowFixedHeightMajor;
    public static int Theme_windowFixedHeightMinor = com.baidu.brain.R$styleable.Theme_windowFixedHeightMinor;
    public static int Theme_windowFixedWidthMajor = com.baidu.brain.R$styleable.Theme_windowFixedWidthMajor;
    public static int Theme_windowFixedWidthMinor = com.baidu.brain.R$styleable.Theme_windowFixedWidthMinor;
    public static int Theme_windowMinWidthMajor = com.baidu.brain.R$styleable.Theme_windowMinWidthMajor;
    public static int Theme_windowMinWidthMinor = com.baidu.brain.R$styleable.Theme_windowMinWidthMinor;
    public static int Theme_windowNoTitle = com.baidu.brain.R$styleable.Theme_windowNoTitle;
    /**
     * Twenty-five index fields follow, including Toolbar_titleMargins alongside the four
     * single-side titleMargin fields.
     */
    public static int[] Toolbar = com.baidu.brain.R$styleable.Toolbar;
    public static int Toolbar_android_gravity = com.baidu.brain.R$styleable.Toolbar_android_gravity;
    public static int Toolbar_android_minHeight = com.baidu.brain.R$styleable.Toolbar_android_minHeight;
    public static int Toolbar_collapseContentDescription = com.baidu.brain.R$styleable.Toolbar_collapseContentDescription;
    public static int Toolbar_collapseIcon = com.baidu.brain.R$styleable.Toolbar_collapseIcon;
    public static int Toolbar_contentInsetEnd = com.baidu.brain.R$styleable.Toolbar_contentInsetEnd;
    public static int Toolbar_contentInsetLeft = com.baidu.brain.R$styleable.Toolbar_contentInsetLeft;
    public static int Toolbar_contentInsetRight = com.baidu.brain.R$styleable.Toolbar_contentInsetRight;
    public static int Toolbar_contentInsetStart = com.baidu.brain.R$styleable.Toolbar_contentInsetStart;
    public static int Toolbar_logo = com.baidu.brain.R$styleable.Toolbar_logo;
    public static int Toolbar_logoDescription = com.baidu.brain.R$styleable.Toolbar_logoDescription;
    public static int Toolbar_maxButtonHeight = com.baidu.brain.R$styleable.Toolbar_maxButtonHeight;
    public static int Toolbar_navigationContentDescription = com.baidu.brain.R$styleable.Toolbar_navigationContentDescription;
    public static int Toolbar_navigationIcon = com.baidu.brain.R$styleable.Toolbar_navigationIcon;
    public static int Toolbar_popupTheme = com.baidu.brain.R$styleable.Toolbar_popupTheme;
    public static int Toolbar_subtitle = com.baidu.brain.R$styleable.Toolbar_subtitle;
    public static int Toolbar_subtitleTextAppearance = com.baidu.brain.R$styleable.Toolbar_subtitleTextAppearance;
    public static int Toolbar_subtitleTextColor = com.baidu.brain.R$styleable.Toolbar_subtitleTextColor;
    public static int Toolbar_title = com.baidu.brain.R$styleable.Toolbar_title;
    public static int Toolbar_titleMarginBottom = com.baidu.brain.R$styleable.Toolbar_titleMarginBottom;
    public static int Toolbar_titleMarginEnd = com.baidu.brain.R$styleable.Toolbar_titleMarginEnd;
    public static int Toolbar_titleMarginStart = com.baidu.brain.R$styleable.Toolbar_titleMarginStart;
    public static int Toolbar_titleMarginTop = com.baidu.brain.R$styleable.Toolbar_titleMarginTop;
    /**
     * Toolbar_titleMargins and the four Toolbar_titleMargin fields before it are five separate
     * copies. Nothing here derives one from the others.
     */
    public static int Toolbar_titleMargins = com.baidu.brain.R$styleable.Toolbar_titleMargins;
    public static int Toolbar_titleTextAppearance = com.baidu.brain.R$styleable.Toolbar_titleTextAppearance;
    public static int Toolbar_titleTextColor = com.baidu.brain.R$styleable.Toolbar_titleTextColor;
    /**
     * Five index fields follow. View_android_theme and View_theme are both present as distinct
     * fields, each from its own source.
     */
    public static int[] View = com.baidu.brain.R$styleable.View;
    public static int View_android_focusable = com.baidu.brain.R$styleable.View_android_focusable;
    public static int View_android_theme = com.baidu.brain.R$styleable.View_android_theme;
    public static int View_paddingEnd = com.baidu.brain.R$styleable.View_paddingEnd;
    public static int View_paddingStart = com.baidu.brain.R$styleable.View_paddingStart;
    public static int View_theme = com.baidu.brain.R$styleable.View_theme;
    /**
     * Three index fields follow this array.
     */
    public static int[] ViewBackgroundHelper = com.baidu.brain.R$styleable.ViewBackgroundHelper;
    public static int ViewBackgroundHelper_android_background = com.baidu.brain.R$styleable.ViewBackgroundHelper_android_background;
    public static int ViewBackgroundHelper_backgroundTint = com.baidu.brain.R$styleable.ViewBackgroundHelper_backgroundTint;
    public static int ViewBackgroundHelper_backgroundTintMode = com.baidu.brain.R$styleable.ViewBackgroundHelper_backgroundTintMode;
    /**
     * Three index fields follow. ViewStubCompat_android_layout and AlertDialog_android_layout are
     * separate copies from different source fields.
     */
    public static int[] ViewStubCompat = com.baidu.brain.R$styleable.ViewStubCompat;
    public static int ViewStubCompat_android_id = com.baidu.brain.R$styleable.ViewStubCompat_android_id;
    public static int ViewStubCompat_android_inflatedId = com.baidu.brain.R$styleable.ViewStubCompat_android_inflatedId;
    /**
     * The last mirrored field. Any new one follows the same single-read pattern. A name absent
     * from the source class stops compilation, and one present at compile time but missing at run
     * time makes initialization throw NoSuchFieldError.
     */
    public static int ViewStubCompat_android_layout = com.baidu.brain.R$styleable.ViewStubCompat_android_layout;

    /**
     * Public and argument-free. It sets no field, because all data here is static and already
     * assigned before any instance exists.
     */
    public R$styleable() {
        // Evaluating the Hack class literal requires com.baidu.bairInject.Hack to be loadable,
        // otherwise NoClassDefFoundError is thrown here. Under Java rules, evaluating a class
        // literal does not run Hack's static initializer.
        Class<Hack> hackClass = Hack.class;
    }
}
