/*
 * Mirrors, under this package, every styleable array and attribute index held by the parent
 * package's R$styleable. Code here can pass an array to the platform's obtainStyledAttributes and
 * then read the returned TypedArray by index without naming the parent class. One static
 * initializer fills every field by plain assignment the first time this class is initialized, and
 * nothing else in this class writes them. Arrays end up shared by reference with the source, while
 * the int indexes are copies of the source values as they stood at that moment. The constructor
 * adds no state, since every member is static.
 */
package com.baidu.brain.common;

import com.baidu.bairInject.Hack;

/**
 * The class is final, so the mirrored values cannot be shadowed by a subclass. Its 320 public
 * static fields (28 int arrays and 292 int indexes) are not final, though, so any caller can
 * reassign one after initialization, and every reader would see the change. Because they are not
 * compile-time constants, the compiler never inlines them into callers; each use reads the field
 * at run time.
 */
public final class R$styleable
{
    /**
     * Under the platform's styleable convention, an int[] such as this one lists the attribute ids
     * to resolve and is the array passed to obtainStyledAttributes. The static initializer assigns
     * only the array reference, so this field and the parent package's field name the same array
     * object, and a write to one element is visible through both. Before initialization finishes
     * this field is null, which obtainStyledAttributes cannot use.
     */
    public static int[] ActionBar;
    /**
     * Each int field that starts with ActionBar_ is, by the same convention, a position within the
     * ActionBar array, so it is only meaningful with a TypedArray obtained from that array. For
     * instance, if ActionBar_title held 3, calling getText(3) on such a TypedArray would return
     * the resolved title. An index must stay below the length of its paired array. ActionBar has
     * 27 index fields, from here through ActionBar_titleTextStyle.
     */
    public static int ActionBar_background;
    public static int ActionBar_backgroundSplit;
    public static int ActionBar_backgroundStacked;
    public static int ActionBar_contentInsetEnd;
    public static int ActionBar_contentInsetLeft;
    public static int ActionBar_contentInsetRight;
    public static int ActionBar_contentInsetStart;
    public static int ActionBar_customNavigationLayout;
    public static int ActionBar_displayOptions;
    public static int ActionBar_divider;
    public static int ActionBar_elevation;
    public static int ActionBar_height;
    public static int ActionBar_hideOnContentScroll;
    public static int ActionBar_homeAsUpIndicator;
    public static int ActionBar_homeLayout;
    public static int ActionBar_icon;
    public static int ActionBar_indeterminateProgressStyle;
    public static int ActionBar_itemPadding;
    public static int ActionBar_logo;
    public static int ActionBar_navigationMode;
    public static int ActionBar_popupTheme;
    public static int ActionBar_progressBarPadding;
    public static int ActionBar_progressBarStyle;
    public static int ActionBar_subtitle;
    public static int ActionBar_subtitleTextStyle;
    public static int ActionBar_title;
    public static int ActionBar_titleTextStyle;
    /**
     * The group has a single index field, ActionBarLayout_android_layout_gravity. With only one
     * attribute the index would be expected to be 0, but the code reads whatever value the parent
     * class holds, so callers should use the field rather than a literal 0. A literal would still
     * compile after the parent value changed, and it would then read the wrong slot without any
     * error.
     */
    public static int[] ActionBarLayout;
    public static int ActionBarLayout_android_layout_gravity;
    /**
     * Fields with an android_ segment, like ActionMenuItemView_android_minWidth, refer to
     * attributes from the platform namespace. Their index is still a position in the array named
     * by the prefix, here ActionMenuItemView, and not a position in any platform array. Mixing
     * namespaces does not change how the TypedArray is read; only the prefix decides which array
     * the index belongs to.
     */
    public static int[] ActionMenuItemView;
    public static int ActionMenuItemView_android_minWidth;
    /**
     * ActionMenuView is declared and copied, but no ActionMenuView_ index field exists in this
     * class. Code that obtains a TypedArray with this array therefore has no named position here
     * to read from. Any attribute lookups for it would need indexes from elsewhere, or an index
     * field added here together with its matching assignment.
     */
    public static int[] ActionMenuView;
    /**
     * ActionMode repeats several attribute names also found under ActionBar (background,
     * backgroundSplit, height, subtitleTextStyle, titleTextStyle). The indexes are separate fields
     * for separate arrays. ActionBar_height used on a TypedArray obtained from ActionMode reads
     * whichever attribute sits at that position in ActionMode, which is correct only if the two
     * values happen to coincide. Pair each index with its own array.
     */
    public static int[] ActionMode;
    public static int ActionMode_background;
    public static int ActionMode_backgroundSplit;
    public static int ActionMode_closeItemLayout;
    public static int ActionMode_height;
    public static int ActionMode_subtitleTextStyle;
    public static int ActionMode_titleTextStyle;
    /**
     * The two ActivityChooserView indexes follow the usual pairing: obtain the TypedArray with
     * ActivityChooserView, then read positions
     * ActivityChooserView_expandActivityOverflowButtonDrawable and
     * ActivityChooserView_initialActivityCount from it. Like every int here, both start at 0 and
     * take their real values only when the static initializer runs.
     */
    public static int[] ActivityChooserView;
    public static int ActivityChooserView_expandActivityOverflowButtonDrawable;
    public static int ActivityChooserView_initialActivityCount;
    /**
     * AlertDialog carries six indexes, one of them from the platform namespace
     * (AlertDialog_android_layout) and five without it. The ordering of fields in this class is
     * not significant. Each index names a slot in the AlertDialog array by its own value, not by
     * where it is declared, so reordering or inserting declarations here does not change what any
     * index reads.
     */
    public static int[] AlertDialog;
    public static int AlertDialog_android_layout;
    public static int AlertDialog_buttonPanelSideLayout;
    public static int AlertDialog_listItemLayout;
    public static int AlertDialog_listLayout;
    public static int AlertDialog_multiChoiceItemLayout;
    public static int AlertDialog_singleChoiceItemLayout;
    /**
     * textAllCaps appears both here and under TextAppearance. AppCompatTextView_textAllCaps and
     * TextAppearance_textAllCaps are distinct fields, each valid only with its own array. Code
     * that reads the flag from a text appearance style and from a view's attributes must switch
     * index along with the array it obtained the TypedArray from.
     */
    public static int[] AppCompatTextView;
    public static int AppCompatTextView_android_textAppearance;
    public static int AppCompatTextView_textAllCaps;
    /**
     * ButtonBarLayout has one index field, ButtonBarLayout_allowStacking. As with any single-entry
     * group, a TypedArray from this array has one slot. Reading it with an index from a larger
     * group, such as any ActionBar_ field whose value exceeds the slot count, falls outside the
     * array and must be avoided.
     */
    public static int[] ButtonBarLayout;
    public static int ButtonBarLayout_allowStacking;
    /**
     * CompoundButton pairs a platform attribute, CompoundButton_android_button, with two
     * non-platform ones, buttonTint and buttonTintMode. All three are read from the same
     * TypedArray. That TypedArray is obtained once with CompoundButton, so a caller does not need
     * a second obtainStyledAttributes call just because the attributes come from different
     * namespaces.
     */
    public static int[] CompoundButton;
    public static int CompoundButton_android_button;
    public static int CompoundButton_buttonTint;
    public static int CompoundButton_buttonTintMode;
    public static int[] DrawerArrowToggle;
    public static int DrawerArrowToggle_arrowHeadLength;
    public static int DrawerArrowToggle_arrowShaftLength;
    public static int DrawerArrowToggle_barLength;
    public static int DrawerArrowToggle_color;
    public static int DrawerArrowToggle_drawableSize;
    public static int DrawerArrowToggle_gapBetweenBars;
    public static int DrawerArrowToggle_spinBars;
    public static int DrawerArrowToggle_thickness;
    /**
     * LinearLayoutCompat has nine indexes: five from the platform namespace and four without it.
     * Keep them apart from the LinearLayoutCompat_Layout group below. The names share a prefix,
     * but the two groups describe different arrays.
     */
    public static int[] LinearLayoutCompat;
    public static int LinearLayoutCompat_android_baselineAligned;
    public static int LinearLayoutCompat_android_baselineAlignedChildIndex;
    public static int LinearLayoutCompat_android_gravity;
    public static int LinearLayoutCompat_android_orientation;
    public static int LinearLayoutCompat_android_weightSum;
    public static int LinearLayoutCompat_divider;
    public static int LinearLayoutCompat_dividerPadding;
    public static int LinearLayoutCompat_measureWithLargestChild;
    public static int LinearLayoutCompat_showDividers;
    /**
     * LinearLayoutCompat_Layout is its own array, not a subset of LinearLayoutCompat. Its four
     * index fields, LinearLayoutCompat_Layout_android_layout_gravity through _width, refer to
     * positions in this array only. A name like LinearLayoutCompat_Layout_android_layout_weight
     * starts with LinearLayoutCompat_, yet using it against a TypedArray from LinearLayoutCompat
     * reads an unrelated slot. Go by the full prefix up to the attribute name.
     */
    public static int[] LinearLayoutCompat_Layout;
    public static int LinearLayoutCompat_Layout_android_layout_gravity;
    public static int LinearLayoutCompat_Layout_android_layout_height;
    public static int LinearLayoutCompat_Layout_android_layout_weight;
    public static int LinearLayoutCompat_Layout_android_layout_width;
    /**
     * Both ListPopupWindow indexes come from the platform namespace, one for the horizontal and
     * one for the vertical drop-down offset. A TypedArray obtained with ListPopupWindow carries
     * both, so a caller can read the two offsets from one obtain-and-recycle cycle.
     */
    public static int[] ListPopupWindow;
    public static int ListPopupWindow_android_dropDownHorizontalOffset;
    public static int ListPopupWindow_android_dropDownVerticalOffset;
    /**
     * MenuGroup has six indexes, all from the platform namespace. Several of the same attribute
     * names (enabled, id, menuCategory, orderInCategory, visible) reappear under MenuItem. The
     * MenuGroup_ values must be used only with a TypedArray obtained from MenuGroup, and the
     * MenuItem_ values only with one from MenuItem.
     */
    public static int[] MenuGroup;
    public static int MenuGroup_android_checkableBehavior;
    public static int MenuGroup_android_enabled;
    public static int MenuGroup_android_id;
    public static int MenuGroup_android_menuCategory;
    public static int MenuGroup_android_orderInCategory;
    public static int MenuGroup_android_visible;
    public static int[] MenuItem;
    public static int MenuItem_actionLayout;
    public static int MenuItem_actionProviderClass;
    public static int MenuItem_actionViewClass;
    public static int MenuItem_android_alphabeticShortcut;
    public static int MenuItem_android_checkable;
    public static int MenuItem_android_checked;
    public static int MenuItem_android_enabled;
    public static int MenuItem_android_icon;
    public static int MenuItem_android_id;
    public static int MenuItem_android_menuCategory;
    public static int MenuItem_android_numericShortcut;
    public static int MenuItem_android_onClick;
    public static int MenuItem_android_orderInCategory;
    public static int MenuItem_android_title;
    public static int MenuItem_android_titleCondensed;
    public static int MenuItem_android_visible;
    public static int MenuItem_showAsAction;
    /**
     * MenuView has eight indexes, seven from the platform namespace and one,
     * MenuView_preserveIconSpacing, without it. MenuView_android_windowAnimationStyle shares its
     * attribute name with Theme_android_windowAnimationStyle. Each of the two is still a separate
     * position, valid only in its own array.
     */
    public static int[] MenuView;
    public static int MenuView_android_headerBackground;
    public static int MenuView_android_horizontalDivider;
    public static int MenuView_android_itemBackground;
    public static int MenuView_android_itemIconDisabledAlpha;
    public static int MenuView_android_itemTextAppearance;
    public static int MenuView_android_verticalDivider;
    public static int MenuView_android_windowAnimationStyle;
    public static int MenuView_preserveIconSpacing;
    /**
     * PopupWindow has two indexes: the platform popupBackground and overlapAnchor. popupBackground
     * also appears under Spinner, as a different field for a different array.
     */
    public static int[] PopupWindow;
    public static int PopupWindow_android_popupBackground;
    public static int PopupWindow_overlapAnchor;
    /**
     * PopupWindowBackgroundState has a single index field, and its name carries a state_ segment,
     * unlike the other groups. It follows the same pairing rule as every other group: the value is
     * a position in the PopupWindowBackgroundState array and nothing more.
     */
    public static int[] PopupWindowBackgroundState;
    public static int PopupWindowBackgroundState_state_above_anchor;
    public static int[] SearchView;
    public static int SearchView_android_focusable;
    public static int SearchView_android_imeOptions;
    public static int SearchView_android_inputType;
    public static int SearchView_android_maxWidth;
    public static int SearchView_closeIcon;
    public static int SearchView_commitIcon;
    public static int SearchView_defaultQueryHint;
    public static int SearchView_goIcon;
    public static int SearchView_iconifiedByDefault;
    public static int SearchView_layout;
    public static int SearchView_queryBackground;
    public static int SearchView_queryHint;
    public static int SearchView_searchHintIcon;
    public static int SearchView_searchIcon;
    public static int SearchView_submitBackground;
    public static int SearchView_suggestionRowLayout;
    public static int SearchView_voiceIcon;
    /**
     * Spinner_popupTheme is the third popupTheme index in this class, after ActionBar_popupTheme
     * and before Toolbar_popupTheme. The three fields are separate, and only the one that matches
     * the array used for obtainStyledAttributes gives the right slot.
     */
    public static int[] Spinner;
    public static int Spinner_android_dropDownWidth;
    public static int Spinner_android_popupBackground;
    public static int Spinner_android_prompt;
    public static int Spinner_popupTheme;
    public static int[] SwitchCompat;
    public static int SwitchCompat_android_textOff;
    public static int SwitchCompat_android_textOn;
    public static int SwitchCompat_android_thumb;
    public static int SwitchCompat_showText;
    public static int SwitchCompat_splitTrack;
    public static int SwitchCompat_switchMinWidth;
    public static int SwitchCompat_switchPadding;
    public static int SwitchCompat_switchTextAppearance;
    public static int SwitchCompat_thumbTextPadding;
    public static int SwitchCompat_track;
    /**
     * TextAppearance has nine indexes. Eight are platform text attributes, from shadowColor to
     * typeface, and one is textAllCaps, which is not from the platform namespace. This array is
     * what code resolving a text appearance style would pass to obtainStyledAttributes before
     * reading these positions.
     */
    public static int[] TextAppearance;
    public static int TextAppearance_android_shadowColor;
    public static int TextAppearance_android_shadowDx;
    public static int TextAppearance_android_shadowDy;
    public static int TextAppearance_android_shadowRadius;
    public static int TextAppearance_android_textColor;
    public static int TextAppearance_android_textSize;
    public static int TextAppearance_android_textStyle;
    public static int TextAppearance_android_typeface;
    public static int TextAppearance_textAllCaps;
    public static int[] Theme;
    public static int Theme_actionBarDivider;
    public static int Theme_actionBarItemBackground;
    public static int Theme_actionBarPopupTheme;
    public static int Theme_actionBarSize;
    public static int Theme_actionBarSplitStyle;
    public static int Theme_actionBarStyle;
    public static int Theme_actionBarTabBarStyle;
    public static int Theme_actionBarTabStyle;
    public static int Theme_actionBarTabTextStyle;
    public static int Theme_actionBarTheme;
    public static int Theme_actionBarWidgetTheme;
    public static int Theme_actionButtonStyle;
    public static int Theme_actionDropDownStyle;
    public static int Theme_actionMenuTextAppearance;
    public static int Theme_actionMenuTextColor;
    public static int Theme_actionModeBackground;
    public static int Theme_actionModeCloseButtonStyle;
    public static int Theme_actionModeCloseDrawable;
    public static int Theme_actionModeCopyDrawable;
    public static int Theme_actionModeCutDrawable;
    public static int Theme_actionModeFindDrawable;
    public static int Theme_actionModePasteDrawable;
    public static int Theme_actionModePopupWindowStyle;
    public static int Theme_actionModeSelectAllDrawable;
    public static int Theme_actionModeShareDrawable;
    public static int Theme_actionModeSplitBackground;
    public static int Theme_actionModeStyle;
    public static int Theme_actionModeWebSearchDrawable;
    public static int Theme_actionOverflowButtonStyle;
    public static int Theme_actionOverflowMenuStyle;
    public static int Theme_activityChooserViewStyle;
    public static int Theme_alertDialogButtonGroupStyle;
    public static int Theme_alertDialogCenterButtons;
    public static int Theme_alertDialogStyle;
    public static int Theme_alertDialogTheme;
    public static int Theme_android_windowAnimationStyle;
    public static int Theme_android_windowIsFloating;
    public static int Theme_autoCompleteTextViewStyle;
    public static int Theme_borderlessButtonStyle;
    public static int Theme_buttonBarButtonStyle;
    public static int Theme_buttonBarNegativeButtonStyle;
    public static int Theme_buttonBarNeutralButtonStyle;
    public static int Theme_buttonBarPositiveButtonStyle;
    public static int Theme_buttonBarStyle;
    public static int Theme_buttonStyle;
    public static int Theme_buttonStyleSmall;
    public static int Theme_checkboxStyle;
    public static int Theme_checkedTextViewStyle;
    public static int Theme_colorAccent;
    public static int Theme_colorButtonNormal;
    public static int Theme_colorControlActivated;
    public static int Theme_colorControlHighlight;
    public static int Theme_colorControlNormal;
    public static int Theme_colorPrimary;
    public static int Theme_colorPrimaryDark;
    public static int Theme_colorSwitchThumbNormal;
    public static int Theme_controlBackground;
    public static int Theme_dialogPreferredPadding;
    public static int Theme_dialogTheme;
    public static int Theme_dividerHorizontal;
    public static int Theme_dividerVertical;
    public static int Theme_dropDownListViewStyle;
    public static int Theme_dropdownListPreferredItemHeight;
    public static int Theme_editTextBackground;
    public static int Theme_editTextColor;
    public static int Theme_editTextStyle;
    public static int Theme_homeAsUpIndicator;
    public static int Theme_imageButtonStyle;
    public static int Theme_listChoiceBackgroundIndicator;
    public static int Theme_listDividerAlertDialog;
    public static int Theme_listPopupWindowStyle;
    public static int Theme_listPreferredItemHeight;
    public static int Theme_listPreferredItemHeightLarge;
    public static int Theme_listPreferredItemHeightSmall;
    public static int Theme_listPreferredItemPaddingLeft;
    public static int Theme_listPreferredItemPaddingRight;
    public static int Theme_panelBackground;
    public static int Theme_panelMenuListTheme;
    public static int Theme_panelMenuListWidth;
    public static int Theme_popupMenuStyle;
    public static int Theme_popupWindowStyle;
    public static int Theme_radioButtonStyle;
    public static int Theme_ratingBarStyle;
    public static int Theme_searchViewStyle;
    public static int Theme_seekBarStyle;
    public static int Theme_selectableItemBackground;
    public static int Theme_selectableItemBackgroundBorderless;
    public static int Theme_spinnerDropDownItemStyle;
    public static int Theme_spinnerStyle;
    public static int Theme_switchStyle;
    public static int Theme_textAppearanceLargePopupMenu;
    public static int Theme_textAppearanceListItem;
    public static int Theme_textAppearanceListItemSmall;
    public static int Theme_textAppearanceSearchResultSubtitle;
    public static int Theme_textAppearanceSearchResultTitle;
    public static int Theme_textAppearanceSmallPopupMenu;
    public static int Theme_textColorAlertDialogListItem;
    public static int Theme_textColorSearchUrl;
    public static int Theme_toolbarNavigationButtonStyle;
    public static int Theme_toolbarStyle;
    public static int Theme_windowActionBar;
    public static int Theme_windowActionBarOverlay;
    public static int Theme_windowActionModeOverlay;
    public static int Theme_windowFixedHeightMajor;
    public static int Theme_windowFixedHeightMinor;
    public static int Theme_windowFixedWidthMajor;
    public static int Theme_windowFixedWidthMinor;
    public static int Theme_windowMinWidthMajor;
    public static int Theme_windowMinWidthMinor;
    public static int Theme_windowNoTitle;
    public static int[] Toolbar;
    public static int Toolbar_android_gravity;
    public static int Toolbar_android_minHeight;
    public static int Toolbar_collapseContentDescription;
    public static int Toolbar_collapseIcon;
    public static int Toolbar_contentInsetEnd;
    public static int Toolbar_contentInsetLeft;
    public static int Toolbar_contentInsetRight;
    public static int Toolbar_contentInsetStart;
    public static int Toolbar_logo;
    public static int Toolbar_logoDescription;
    public static int Toolbar_maxButtonHeight;
    public static int Toolbar_navigationContentDescription;
    public static int Toolbar_navigationIcon;
    public static int Toolbar_popupTheme;
    public static int Toolbar_subtitle;
    public static int Toolbar_subtitleTextAppearance;
    public static int Toolbar_subtitleTextColor;
    public static int Toolbar_title;
    public static int Toolbar_titleMarginBottom;
    public static int Toolbar_titleMarginEnd;
    public static int Toolbar_titleMarginStart;
    public static int Toolbar_titleMarginTop;
    public static int Toolbar_titleMargins;
    public static int Toolbar_titleTextAppearance;
    public static int Toolbar_titleTextColor;
    /**
     * View has five indexes, and two of them look alike: View_android_theme is the
     * platform-namespace theme attribute, while View_theme is the one without the namespace. They
     * are different positions in the View array, so code that looks for a theme in both namespaces
     * needs both indexes.
     */
    public static int[] View;
    public static int View_android_focusable;
    public static int View_android_theme;
    public static int View_paddingEnd;
    public static int View_paddingStart;
    public static int View_theme;
    /**
     * ViewBackgroundHelper has three indexes: the platform background plus backgroundTint and
     * backgroundTintMode. All three are read from one TypedArray obtained with this array.
     */
    public static int[] ViewBackgroundHelper;
    public static int ViewBackgroundHelper_android_background;
    public static int ViewBackgroundHelper_backgroundTint;
    public static int ViewBackgroundHelper_backgroundTintMode;
    /**
     * ViewStubCompat is the last group, with three platform-namespace indexes. A new field
     * declared after it, or anywhere in this class, stays 0 or null unless a matching assignment
     * is also added to the static initializer. Neither the compiler nor the initializer reports
     * the omission, but an assignment naming a field the parent class lacks fails to compile.
     */
    public static int[] ViewStubCompat;
    public static int ViewStubCompat_android_id;
    public static int ViewStubCompat_android_inflatedId;
    public static int ViewStubCompat_android_layout;

    static {
        // The JVM runs this block once, at first initialization of this class, for example on the
        // first read of any of its static fields. The first assignment reads the parent class's
        // ActionBar field, which triggers that class's own initialization before the value is
        // copied. If that initialization throws, this class's initialization fails with
        // ExceptionInInitializerError, and later uses report NoClassDefFoundError.
        R$styleable.ActionBar = com.baidu.brain.R$styleable.ActionBar;
        // Each int assignment copies the value the parent field holds right now. If the parent
        // field were reassigned later, this copy would keep the old number. Only the arrays stay
        // linked, because what gets copied for them is a reference to the same object.
        R$styleable.ActionBar_background = com.baidu.brain.R$styleable.ActionBar_background;
        R$styleable.ActionBar_backgroundSplit = com.baidu.brain.R$styleable.ActionBar_backgroundSplit;
        R$styleable.ActionBar_backgroundStacked = com.baidu.brain.R$styleable.ActionBar_backgroundStacked;
        R$styleable.ActionBar_contentInsetEnd = com.baidu.brain.R$styleable.ActionBar_contentInsetEnd;
        R$styleable.ActionBar_contentInsetLeft = com.baidu.brain.R$styleable.ActionBar_contentInsetLeft;
        R$styleable.ActionBar_contentInsetRight = com.baidu.brain.R$styleable.ActionBar_contentInsetRight;
        R$styleable.ActionBar_contentInsetStart = com.baidu.brain.R$styleable.ActionBar_contentInsetStart;
        R$styleable.ActionBar_customNavigationLayout = com.baidu.brain.R$styleable.ActionBar_customNavigationLayout;
        R$styleable.ActionBar_displayOptions = com.baidu.brain.R$styleable.ActionBar_displayOptions;
        R$styleable.ActionBar_divider = com.baidu.brain.R$styleable.ActionBar_divider;
        R$styleable.ActionBar_elevation = com.baidu.brain.R$styleable.ActionBar_elevation;
        R$styleable.ActionBar_height = com.baidu.brain.R$styleable.ActionBar_height;
        R$styleable.ActionBar_hideOnContentScroll = com.baidu.brain.R$styleable.ActionBar_hideOnContentScroll;
        R$styleable.ActionBar_homeAsUpIndicator = com.baidu.brain.R$styleable.ActionBar_homeAsUpIndicator;
        R$styleable.ActionBar_homeLayout = com.baidu.brain.R$styleable.ActionBar_homeLayout;
        R$styleable.ActionBar_icon = com.baidu.brain.R$styleable.ActionBar_icon;
        R$styleable.ActionBar_indeterminateProgressStyle = com.baidu.brain.R$styleable.ActionBar_indeterminateProgressStyle;
        R$styleable.ActionBar_itemPadding = com.baidu.brain.R$styleable.ActionBar_itemPadding;
        R$styleable.ActionBar_logo = com.baidu.brain.R$styleable.ActionBar_logo;
        R$styleable.ActionBar_navigationMode = com.baidu.brain.R$styleable.ActionBar_navigationMode;
        R$styleable.ActionBar_popupTheme = com.baidu.brain.R$styleable.ActionBar_popupTheme;
        R$styleable.ActionBar_progressBarPadding = com.baidu.brain.R$styleable.ActionBar_progressBarPadding;
        R$styleable.ActionBar_progressBarStyle = com.baidu.brain.R$styleable.ActionBar_progressBarStyle;
        R$styleable.ActionBar_subtitle = com.baidu.brain.R$styleable.ActionBar_subtitle;
        R$styleable.ActionBar_subtitleTextStyle = com.baidu.brain.R$styleable.ActionBar_subtitleTextStyle;
        R$styleable.ActionBar_title = com.baidu.brain.R$styleable.ActionBar_title;
        R$styleable.ActionBar_titleTextStyle = com.baidu.brain.R$styleable.ActionBar_titleTextStyle;
        // The assignments follow the declaration order above, one per field, 320 in all. The order
        // has no effect on the result, since each line only reads the parent class and writes one
        // field here, and no assignment depends on another.
        R$styleable.ActionBarLayout = com.baidu.brain.R$styleable.ActionBarLayout;
        R$styleable.ActionBarLayout_android_layout_gravity = com.baidu.brain.R$styleable.ActionBarLayout_android_layout_gravity;
        R$styleable.ActionMenuItemView = com.baidu.brain.R$styleable.ActionMenuItemView;
        R$styleable.ActionMenuItemView_android_minWidth = com.baidu.brain.R$styleable.ActionMenuItemView_android_minWidth;
        // ActionMenuView gets its array reference here like every other group. Since no
        // ActionMenuView_ index exists, this is the only line that touches that group.
        R$styleable.ActionMenuView = com.baidu.brain.R$styleable.ActionMenuView;
        R$styleable.ActionMode = com.baidu.brain.R$styleable.ActionMode;
        R$styleable.ActionMode_background = com.baidu.brain.R$styleable.ActionMode_background;
        R$styleable.ActionMode_backgroundSplit = com.baidu.brain.R$styleable.ActionMode_backgroundSplit;
        R$styleable.ActionMode_closeItemLayout = com.baidu.brain.R$styleable.ActionMode_closeItemLayout;
        R$styleable.ActionMode_height = com.baidu.brain.R$styleable.ActionMode_height;
        R$styleable.ActionMode_subtitleTextStyle = com.baidu.brain.R$styleable.ActionMode_subtitleTextStyle;
        R$styleable.ActionMode_titleTextStyle = com.baidu.brain.R$styleable.ActionMode_titleTextStyle;
        R$styleable.ActivityChooserView = com.baidu.brain.R$styleable.ActivityChooserView;
        R$styleable.ActivityChooserView_expandActivityOverflowButtonDrawable = com.baidu.brain.R$styleable.ActivityChooserView_expandActivityOverflowButtonDrawable;
        R$styleable.ActivityChooserView_initialActivityCount = com.baidu.brain.R$styleable.ActivityChooserView_initialActivityCount;
        R$styleable.AlertDialog = com.baidu.brain.R$styleable.AlertDialog;
        R$styleable.AlertDialog_android_layout = com.baidu.brain.R$styleable.AlertDialog_android_layout;
        R$styleable.AlertDialog_buttonPanelSideLayout = com.baidu.brain.R$styleable.AlertDialog_buttonPanelSideLayout;
        R$styleable.AlertDialog_listItemLayout = com.baidu.brain.R$styleable.AlertDialog_listItemLayout;
        R$styleable.AlertDialog_listLayout = com.baidu.brain.R$styleable.AlertDialog_listLayout;
        R$styleable.AlertDialog_multiChoiceItemLayout = com.baidu.brain.R$styleable.AlertDialog_multiChoiceItemLayout;
        R$styleable.AlertDialog_singleChoiceItemLayout = com.baidu.brain.R$styleable.AlertDialog_singleChoiceItemLayout;
        R$styleable.AppCompatTextView = com.baidu.brain.R$styleable.AppCompatTextView;
        R$styleable.AppCompatTextView_android_textAppearance = com.baidu.brain.R$styleable.AppCompatTextView_android_textAppearance;
        R$styleable.AppCompatTextView_textAllCaps = com.baidu.brain.R$styleable.AppCompatTextView_textAllCaps;
        R$styleable.ButtonBarLayout = com.baidu.brain.R$styleable.ButtonBarLayout;
        R$styleable.ButtonBarLayout_allowStacking = com.baidu.brain.R$styleable.ButtonBarLayout_allowStacking;
        R$styleable.CompoundButton = com.baidu.brain.R$styleable.CompoundButton;
        R$styleable.CompoundButton_android_button = com.baidu.brain.R$styleable.CompoundButton_android_button;
        R$styleable.CompoundButton_buttonTint = com.baidu.brain.R$styleable.CompoundButton_buttonTint;
        R$styleable.CompoundButton_buttonTintMode = com.baidu.brain.R$styleable.CompoundButton_buttonTintMode;
        R$styleable.DrawerArrowToggle = com.baidu.brain.R$styleable.DrawerArrowToggle;
        R$styleable.DrawerArrowToggle_arrowHeadLength = com.baidu.brain.R$styleable.DrawerArrowToggle_arrowHeadLength;
        R$styleable.DrawerArrowToggle_arrowShaftLength = com.baidu.brain.R$styleable.DrawerArrowToggle_arrowShaftLength;
        R$styleable.DrawerArrowToggle_barLength = com.baidu.brain.R$styleable.DrawerArrowToggle_barLength;
        R$styleable.DrawerArrowToggle_color = com.baidu.brain.R$styleable.DrawerArrowToggle_color;
        R$styleable.DrawerArrowToggle_drawableSize = com.baidu.brain.R$styleable.DrawerArrowToggle_drawableSize;
        R$styleable.DrawerArrowToggle_gapBetweenBars = com.baidu.brain.R$styleable.DrawerArrowToggle_gapBetweenBars;
        R$styleable.DrawerArrowToggle_spinBars = com.baidu.brain.R$styleable.DrawerArrowToggle_spinBars;
        R$styleable.DrawerArrowToggle_thickness = com.baidu.brain.R$styleable.DrawerArrowToggle_thickness;
        R$styleable.LinearLayoutCompat = com.baidu.brain.R$styleable.LinearLayoutCompat;
        R$styleable.LinearLayoutCompat_android_baselineAligned = com.baidu.brain.R$styleable.LinearLayoutCompat_android_baselineAligned;
        R$styleable.LinearLayoutCompat_android_baselineAlignedChildIndex = com.baidu.brain.R$styleable.LinearLayoutCompat_android_baselineAlignedChildIndex;
        R$styleable.LinearLayoutCompat_android_gravity = com.baidu.brain.R$styleable.LinearLayoutCompat_android_gravity;
        R$styleable.LinearLayoutCompat_android_orientation = com.baidu.brain.R$styleable.LinearLayoutCompat_android_orientation;
        R$styleable.LinearLayoutCompat_android_weightSum = com.baidu.brain.R$styleable.LinearLayoutCompat_android_weightSum;
        R$styleable.LinearLayoutCompat_divider = com.baidu.brain.R$styleable.LinearLayoutCompat_divider;
        R$styleable.LinearLayoutCompat_dividerPadding = com.baidu.brain.R$styleable.LinearLayoutCompat_dividerPadding;
        R$styleable.LinearLayoutCompat_measureWithLargestChild = com.baidu.brain.R$styleable.LinearLayoutCompat_measureWithLargestChild;
        R$styleable.LinearLayoutCompat_showDividers = com.baidu.brain.R$styleable.LinearLayoutCompat_showDividers;
        R$styleable.LinearLayoutCompat_Layout = com.baidu.brain.R$styleable.LinearLayoutCompat_Layout;
        R$styleable.LinearLayoutCompat_Layout_android_layout_gravity = com.baidu.brain.R$styleable.LinearLayoutCompat_Layout_android_layout_gravity;
        R$styleable.LinearLayoutCompat_Layout_android_layout_height = com.baidu.brain.R$styleable.LinearLayoutCompat_Layout_android_layout_height;
        R$styleable.LinearLayoutCompat_Layout_android_layout_weight = com.baidu.brain.R$styleable.LinearLayoutCompat_Layout_android_layout_weight;
        R$styleable.LinearLayoutCompat_Layout_android_layout_width = com.baidu.brain.R$styleable.LinearLayoutCompat_Layout_android_layout_width;
        R$styleable.ListPopupWindow = com.baidu.brain.R$styleable.ListPopupWindow;
        R$styleable.ListPopupWindow_android_dropDownHorizontalOffset = com.baidu.brain.R$styleable.ListPopupWindow_android_dropDownHorizontalOffset;
        R$styleable.ListPopupWindow_android_dropDownVerticalOffset = com.baidu.brain.R$styleable.ListPopupWindow_android_dropDownVerticalOffset;
        R$styleable.MenuGroup = com.baidu.brain.R$styleable.MenuGroup;
        R$styleable.MenuGroup_android_checkableBehavior = com.baidu.brain.R$styleable.MenuGroup_android_checkableBehavior;
        R$styleable.MenuGroup_android_enabled = com.baidu.brain.R$styleable.MenuGroup_android_enabled;
        R$styleable.MenuGroup_android_id = com.baidu.brain.R$styleable.MenuGroup_android_id;
        R$styleable.MenuGroup_android_menuCategory = com.baidu.brain.R$styleable.MenuGroup_android_menuCategory;
        R$styleable.MenuGroup_android_orderInCategory = com.baidu.brain.R$styleable.MenuGroup_android_orderInCategory;
        R$styleable.MenuGroup_android_visible = com.baidu.brain.R$styleable.MenuGroup_android_visible;
        R$styleable.MenuItem = com.baidu.brain.R$styleable.MenuItem;
        R$styleable.MenuItem_actionLayout = com.baidu.brain.R$styleable.MenuItem_actionLayout;
        R$styleable.MenuItem_actionProviderClass = com.baidu.brain.R$styleable.MenuItem_actionProviderClass;
        R$styleable.MenuItem_actionViewClass = com.baidu.brain.R$styleable.MenuItem_actionViewClass;
        R$styleable.MenuItem_android_alphabeticShortcut = com.baidu.brain.R$styleable.MenuItem_android_alphabeticShortcut;
        R$styleable.MenuItem_android_checkable = com.baidu.brain.R$styleable.MenuItem_android_checkable;
        R$styleable.MenuItem_android_checked = com.baidu.brain.R$styleable.MenuItem_android_checked;
        R$styleable.MenuItem_android_enabled = com.baidu.brain.R$styleable.MenuItem_android_enabled;
        R$styleable.MenuItem_android_icon = com.baidu.brain.R$styleable.MenuItem_android_icon;
        R$styleable.MenuItem_android_id = com.baidu.brain.R$styleable.MenuItem_android_id;
        R$styleable.MenuItem_android_menuCategory = com.baidu.brain.R$styleable.MenuItem_android_menuCategory;
        R$styleable.MenuItem_android_numericShortcut = com.baidu.brain.R$styleable.MenuItem_android_numericShortcut;
        R$styleable.MenuItem_android_onClick = com.baidu.brain.R$styleable.MenuItem_android_onClick;
        R$styleable.MenuItem_android_orderInCategory = com.baidu.brain.R$styleable.MenuItem_android_orderInCategory;
        R$styleable.MenuItem_android_title = com.baidu.brain.R$styleable.MenuItem_android_title;
        R$styleable.MenuItem_android_titleCondensed = com.baidu.brain.R$styleable.MenuItem_android_titleCondensed;
        R$styleable.MenuItem_android_visible = com.baidu.brain.R$styleable.MenuItem_android_visible;
        R$styleable.MenuItem_showAsAction = com.baidu.brain.R$styleable.MenuItem_showAsAction;
        R$styleable.MenuView = com.baidu.brain.R$styleable.MenuView;
        R$styleable.MenuView_android_headerBackground = com.baidu.brain.R$styleable.MenuView_android_headerBackground;
        R$styleable.MenuView_android_horizontalDivider = com.baidu.brain.R$styleable.MenuView_android_horizontalDivider;
        R$styleable.MenuView_android_itemBackground = com.baidu.brain.R$styleable.MenuView_android_itemBackground;
        R$styleable.MenuView_android_itemIconDisabledAlpha = com.baidu.brain.R$styleable.MenuView_android_itemIconDisabledAlpha;
        R$styleable.MenuView_android_itemTextAppearance = com.baidu.brain.R$styleable.MenuView_android_itemTextAppearance;
        R$styleable.MenuView_android_verticalDivider = com.baidu.brain.R$styleable.MenuView_android_verticalDivider;
        R$styleable.MenuView_android_windowAnimationStyle = com.baidu.brain.R$styleable.MenuView_android_windowAnimationStyle;
        R$styleable.MenuView_preserveIconSpacing = com.baidu.brain.R$styleable.MenuView_preserveIconSpacing;
        R$styleable.PopupWindow = com.baidu.brain.R$styleable.PopupWindow;
        R$styleable.PopupWindow_android_popupBackground = com.baidu.brain.R$styleable.PopupWindow_android_popupBackground;
        R$styleable.PopupWindow_overlapAnchor = com.baidu.brain.R$styleable.PopupWindow_overlapAnchor;
        // PopupWindowBackgroundState copies one array and one index. The small groups follow the
        // same one-line-per-field pattern as the large ones, which keeps every field's source
        // visible at a glance.
        R$styleable.PopupWindowBackgroundState = com.baidu.brain.R$styleable.PopupWindowBackgroundState;
        R$styleable.PopupWindowBackgroundState_state_above_anchor = com.baidu.brain.R$styleable.PopupWindowBackgroundState_state_above_anchor;
        R$styleable.SearchView = com.baidu.brain.R$styleable.SearchView;
        R$styleable.SearchView_android_focusable = com.baidu.brain.R$styleable.SearchView_android_focusable;
        R$styleable.SearchView_android_imeOptions = com.baidu.brain.R$styleable.SearchView_android_imeOptions;
        R$styleable.SearchView_android_inputType = com.baidu.brain.R$styleable.SearchView_android_inputType;
        R$styleable.SearchView_android_maxWidth = com.baidu.brain.R$styleable.SearchView_android_maxWidth;
        R$styleable.SearchView_closeIcon = com.baidu.brain.R$styleable.SearchView_closeIcon;
        R$styleable.SearchView_commitIcon = com.baidu.brain.R$styleable.SearchView_commitIcon;
        R$styleable.SearchView_defaultQueryHint = com.baidu.brain.R$styleable.SearchView_defaultQueryHint;
        R$styleable.SearchView_goIcon = com.baidu.brain.R$styleable.SearchView_goIcon;
        R$styleable.SearchView_iconifiedByDefault = com.baidu.brain.R$styleable.SearchView_iconifiedByDefault;
        R$styleable.SearchView_layout = com.baidu.brain.R$styleable.SearchView_layout;
        R$styleable.SearchView_queryBackground = com.baidu.brain.R$styleable.SearchView_queryBackground;
        R$styleable.SearchView_queryHint = com.baidu.brain.R$styleable.SearchView_queryHint;
        R$styleable.SearchView_searchHintIcon = com.baidu.brain.R$styleable.SearchView_searchHintIcon;
        R$styleable.SearchView_searchIcon = com.baidu.brain.R$styleable.SearchView_searchIcon;
        R$styleable.SearchView_submitBackground = com.baidu.brain.R$styleable.SearchView_submitBackground;
        R$styleable.SearchView_suggestionRowLayout = com.baidu.brain.R$styleable.SearchView_suggestionRowLayout;
        R$styleable.SearchView_voiceIcon = com.baidu.brain.R$styleable.SearchView_voiceIcon;
        R$styleable.Spinner = com.baidu.brain.R$styleable.Spinner;
        R$styleable.Spinner_android_dropDownWidth = com.baidu.brain.R$styleable.Spinner_android_dropDownWidth;
        R$styleable.Spinner_android_popupBackground = com.baidu.brain.R$styleable.Spinner_android_popupBackground;
        R$styleable.Spinner_android_prompt = com.baidu.brain.R$styleable.Spinner_android_prompt;
        R$styleable.Spinner_popupTheme = com.baidu.brain.R$styleable.Spinner_popupTheme;
        R$styleable.SwitchCompat = com.baidu.brain.R$styleable.SwitchCompat;
        R$styleable.SwitchCompat_android_textOff = com.baidu.brain.R$styleable.SwitchCompat_android_textOff;
        R$styleable.SwitchCompat_android_textOn = com.baidu.brain.R$styleable.SwitchCompat_android_textOn;
        R$styleable.SwitchCompat_android_thumb = com.baidu.brain.R$styleable.SwitchCompat_android_thumb;
        R$styleable.SwitchCompat_showText = com.baidu.brain.R$styleable.SwitchCompat_showText;
        R$styleable.SwitchCompat_splitTrack = com.baidu.brain.R$styleable.SwitchCompat_splitTrack;
        R$styleable.SwitchCompat_switchMinWidth = com.baidu.brain.R$styleable.SwitchCompat_switchMinWidth;
        R$styleable.SwitchCompat_switchPadding = com.baidu.brain.R$styleable.SwitchCompat_switchPadding;
        R$styleable.SwitchCompat_switchTextAppearance = com.baidu.brain.R$styleable.SwitchCompat_switchTextAppearance;
        R$styleable.SwitchCompat_thumbTextPadding = com.baidu.brain.R$styleable.SwitchCompat_thumbTextPadding;
        R$styleable.SwitchCompat_track = com.baidu.brain.R$styleable.SwitchCompat_track;
        R$styleable.TextAppearance = com.baidu.brain.R$styleable.TextAppearance;
        R$styleable.TextAppearance_android_shadowColor = com.baidu.brain.R$styleable.TextAppearance_android_shadowColor;
        R$styleable.TextAppearance_android_shadowDx = com.baidu.brain.R$styleable.TextAppearance_android_shadowDx;
        R$styleable.TextAppearance_android_shadowDy = com.baidu.brain.R$styleable.TextAppearance_android_shadowDy;
        R$styleable.TextAppearance_android_shadowRadius = com.baidu.brain.R$styleable.TextAppearance_android_shadowRadius;
        R$styleable.TextAppearance_android_textColor = com.baidu.brain.R$styleable.TextAppearance_android_textColor;
        R$styleable.TextAppearance_android_textSize = com.baidu.brain.R$styleable.TextAppearance_android_textSize;
        R$styleable.TextAppearance_android_textStyle = com.baidu.brain.R$styleable.TextAppearance_android_textStyle;
        R$styleable.TextAppearance_android_typeface = com.baidu.brain.R$styleable.TextAppearance_android_typeface;
        R$styleable.TextAppearance_textAllCaps = com.baidu.brain.R$styleable.TextAppearance_textAllCaps;
        R$styleable.Theme = com.baidu.brain.R$styleable.Theme;
        R$styleable.Theme_actionBarDivider = com.baidu.brain.R$styleable.Theme_actionBarDivider;
        R$styleable.Theme_actionBarItemBackground = com.baidu.brain.R$styleable.Theme_actionBarItemBackground;
        R$styleable.Theme_actionBarPopupTheme = com.baidu.brain.R$styleable.Theme_actionBarPopupTheme;
        R$styleable.Theme_actionBarSize = com.baidu.brain.R$styleable.Theme_actionBarSize;
        R$styleable.Theme_actionBarSplitStyle = com.baidu.brain.R$styleable.Theme_actionBarSplitStyle;
        R$styleable.Theme_actionBarStyle = com.baidu.brain.R$styleable.Theme_actionBarStyle;
        R$styleable.Theme_actionBarTabBarStyle = com.baidu.brain.R$styleable.Theme_actionBarTabBarStyle;
        R$styleable.Theme_actionBarTabStyle = com.baidu.brain.R$styleable.Theme_actionBarTabStyle;
        R$styleable.Theme_actionBarTabTextStyle = com.baidu.brain.R$styleable.Theme_actionBarTabTextStyle;
        R$styleable.Theme_actionBarTheme = com.baidu.brain.R$styleable.Theme_actionBarTheme;
        R$styleable.Theme_actionBarWidgetTheme = com.baidu.brain.R$styleable.Theme_actionBarWidgetTheme;
        R$styleable.Theme_actionButtonStyle = com.baidu.brain.R$styleable.Theme_actionButtonStyle;
        R$styleable.Theme_actionDropDownStyle = com.baidu.brain.R$styleable.Theme_actionDropDownStyle;
        R$styleable.Theme_actionMenuTextAppearance = com.baidu.brain.R$styleable.Theme_actionMenuTextAppearance;
        R$styleable.Theme_actionMenuTextColor = com.baidu.brain.R$styleable.Theme_actionMenuTextColor;
        R$styleable.Theme_actionModeBackground = com.baidu.brain.R$styleable.Theme_actionModeBackground;
        R$styleable.Theme_actionModeCloseButtonStyle = com.baidu.brain.R$styleable.Theme_actionModeCloseButtonStyle;
        R$styleable.Theme_actionModeCloseDrawable = com.baidu.brain.R$styleable.Theme_actionModeCloseDrawable;
        R$styleable.Theme_actionModeCopyDrawable = com.baidu.brain.R$styleable.Theme_actionModeCopyDrawable;
        R$styleable.Theme_actionModeCutDrawable = com.baidu.brain.R$styleable.Theme_actionModeCutDrawable;
        R$styleable.Theme_actionModeFindDrawable = com.baidu.brain.R$styleable.Theme_actionModeFindDrawable;
        R$styleable.Theme_actionModePasteDrawable = com.baidu.brain.R$styleable.Theme_actionModePasteDrawable;
        R$styleable.Theme_actionModePopupWindowStyle = com.baidu.brain.R$styleable.Theme_actionModePopupWindowStyle;
        R$styleable.Theme_actionModeSelectAllDrawable = com.baidu.brain.R$styleable.Theme_actionModeSelectAllDrawable;
        R$styleable.Theme_actionModeShareDrawable = com.baidu.brain.R$styleable.Theme_actionModeShareDrawable;
        R$styleable.Theme_actionModeSplitBackground = com.baidu.brain.R$styleable.Theme_actionModeSplitBackground;
        R$styleable.Theme_actionModeStyle = com.baidu.brain.R$styleable.Theme_actionModeStyle;
        R$styleable.Theme_actionModeWebSearchDrawable = com.baidu.brain.R$styleable.Theme_actionModeWebSearchDrawable;
        R$styleable.Theme_actionOverflowButtonStyle = com.baidu.brain.R$styleable.Theme_actionOverflowButtonStyle;
        R$styleable.Theme_actionOverflowMenuStyle = com.baidu.brain.R$styleable.Theme_actionOverflowMenuStyle;
        R$styleable.Theme_activityChooserViewStyle = com.baidu.brain.R$styleable.Theme_activityChooserViewStyle;
        R$styleable.Theme_alertDialogButtonGroupStyle = com.baidu.brain.R$styleable.Theme_alertDialogButtonGroupStyle;
        R$styleable.Theme_alertDialogCenterButtons = com.baidu.brain.R$styleable.Theme_alertDialogCenterButtons;
        R$styleable.Theme_alertDialogStyle = com.baidu.brain.R$styleable.Theme_alertDialogStyle;
        R$styleable.Theme_alertDialogTheme = com.baidu.brain.R$styleable.Theme_alertDialogTheme;
        // The two platform-namespace Theme indexes sit in the middle of the Theme block, in the
        // same alphabetical place as their declarations. They are copied exactly like the others.
        R$styleable.Theme_android_windowAnimationStyle = com.baidu.brain.R$styleable.Theme_android_windowAnimationStyle;
        R$styleable.Theme_android_windowIsFloating = com.baidu.brain.R$styleable.Theme_android_windowIsFloating;
        R$styleable.Theme_autoCompleteTextViewStyle = com.baidu.brain.R$styleable.Theme_autoCompleteTextViewStyle;
        R$styleable.Theme_borderlessButtonStyle = com.baidu.brain.R$styleable.Theme_borderlessButtonStyle;
        R$styleable.Theme_buttonBarButtonStyle = com.baidu.brain.R$styleable.Theme_buttonBarButtonStyle;
        R$styleable.Theme_buttonBarNegativeButtonStyle = com.baidu.brain.R$styleable.Theme_buttonBarNegativeButtonStyle;
        R$styleable.Theme_buttonBarNeutralButtonStyle = com.baidu.brain.R$styleable.Theme_buttonBarNeutralButtonStyle;
        R$styleable.Theme_buttonBarPositiveButtonStyle = com.baidu.brain.R$styleable.Theme_buttonBarPositiveButtonStyle;
        R$styleable.Theme_buttonBarStyle = com.baidu.brain.R$styleable.Theme_buttonBarStyle;
        R$styleable.Theme_buttonStyle = com.baidu.brain.R$styleable.Theme_buttonStyle;
        R$styleable.Theme_buttonStyleSmall = com.baidu.brain.R$styleable.Theme_buttonStyleSmall;
        R$styleable.Theme_checkboxStyle = com.baidu.brain.R$styleable.Theme_checkboxStyle;
        R$styleable.Theme_checkedTextViewStyle = com.baidu.brain.R$styleable.Theme_checkedTextViewStyle;
        R$styleable.Theme_colorAccent = com.baidu.brain.R$styleable.Theme_colorAccent;
        R$styleable.Theme_colorButtonNormal = com.baidu.brain.R$styleable.Theme_colorButtonNormal;
        R$styleable.Theme_colorControlActivated = com.baidu.brain.R$styleable.Theme_colorControlActivated;
        R$styleable.Theme_colorControlHighlight = com.baidu.brain.R$styleable.Theme_colorControlHighlight;
        R$styleable.Theme_colorControlNormal = com.baidu.brain.R$styleable.Theme_colorControlNormal;
        R$styleable.Theme_colorPrimary = com.baidu.brain.R$styleable.Theme_colorPrimary;
        R$styleable.Theme_colorPrimaryDark = com.baidu.brain.R$styleable.Theme_colorPrimaryDark;
        R$styleable.Theme_colorSwitchThumbNormal = com.baidu.brain.R$styleable.Theme_colorSwitchThumbNormal;
        R$styleable.Theme_controlBackground = com.baidu.brain.R$styleable.Theme_controlBackground;
        R$styleable.Theme_dialogPreferredPadding = com.baidu.brain.R$styleable.Theme_dialogPreferredPadding;
        R$styleable.Theme_dialogTheme = com.baidu.brain.R$styleable.Theme_dialogTheme;
        R$styleable.Theme_dividerHorizontal = com.baidu.brain.R$styleable.Theme_dividerHorizontal;
        R$styleable.Theme_dividerVertical = com.baidu.brain.R$styleable.Theme_dividerVertical;
        R$styleable.Theme_dropDownListViewStyle = com.baidu.brain.R$styleable.Theme_dropDownListViewStyle;
        R$styleable.Theme_dropdownListPreferredItemHeight = com.baidu.brain.R$styleable.Theme_dropdownListPreferredItemHeight;
        R$styleable.Theme_editTextBackground = com.baidu.brain.R$styleable.Theme_editTextBackground;
        R$styleable.Theme_editTextColor = com.baidu.brain.R$styleable.Theme_editTextColor;
        R$styleable.Theme_editTextStyle = com.baidu.brain.R$styleable.Theme_editTextStyle;
        R$styleable.Theme_homeAsUpIndicator = com.baidu.brain.R$styleable.Theme_homeAsUpIndicator;
        R$styleable.Theme_imageButtonStyle = com.baidu.brain.R$styleable.Theme_imageButtonStyle;
        R$styleable.Theme_listChoiceBackgroundIndicator = com.baidu.brain.R$styleable.Theme_listChoiceBackgroundIndicator;
        R$styleable.Theme_listDividerAlertDialog = com.baidu.brain.R$styleable.Theme_listDividerAlertDialog;
        R$styleable.Theme_listPopupWindowStyle = com.baidu.brain.R$styleable.Theme_listPopupWindowStyle;
        R$styleable.Theme_listPreferredItemHeight = com.baidu.brain.R$styleable.Theme_listPreferredItemHeight;
        R$styleable.Theme_listPreferredItemHeightLarge = com.baidu.brain.R$styleable.Theme_listPreferredItemHeightLarge;
        R$styleable.Theme_listPreferredItemHeightSmall = com.baidu.brain.R$styleable.Theme_listPreferredItemHeightSmall;
        R$styleable.Theme_listPreferredItemPaddingLeft = com.baidu.brain.R$styleable.Theme_listPreferredItemPaddingLeft;
        R$styleable.Theme_listPreferredItemPaddingRight = com.baidu.brain.R$styleable.Theme_listPreferredItemPaddingRight;
        R$styleable.Theme_panelBackground = com.baidu.brain.R$styleable.Theme_panelBackground;
        R$styleable.Theme_panelMenuListTheme = com.baidu.brain.R$styleable.Theme_panelMenuListTheme;
        R$styleable.Theme_panelMenuListWidth = com.baidu.brain.R$styleable.Theme_panelMenuListWidth;
        R$styleable.Theme_popupMenuStyle = com.baidu.brain.R$styleable.Theme_popupMenuStyle;
        R$styleable.Theme_popupWindowStyle = com.baidu.brain.R$styleable.Theme_popupWindowStyle;
        R$styleable.Theme_radioButtonStyle = com.baidu.brain.R$styleable.Theme_radioButtonStyle;
        R$styleable.Theme_ratingBarStyle = com.baidu.brain.R$styleable.Theme_ratingBarStyle;
        R$styleable.Theme_searchViewStyle = com.baidu.brain.R$styleable.Theme_searchViewStyle;
        R$styleable.Theme_seekBarStyle = com.baidu.brain.R$styleable.Theme_seekBarStyle;
        R$styleable.Theme_selectableItemBackground = com.baidu.brain.R$styleable.Theme_selectableItemBackground;
        R$styleable.Theme_selectableItemBackgroundBorderless = com.baidu.brain.R$styleable.Theme_selectableItemBackgroundBorderless;
        R$styleable.Theme_spinnerDropDownItemStyle = com.baidu.brain.R$styleable.Theme_spinnerDropDownItemStyle;
        R$styleable.Theme_spinnerStyle = com.baidu.brain.R$styleable.Theme_spinnerStyle;
        R$styleable.Theme_switchStyle = com.baidu.brain.R$styleable.Theme_switchStyle;
        R$styleable.Theme_textAppearanceLargePopupMenu = com.baidu.brain.R$styleable.Theme_textAppearanceLargePopupMenu;
        R$styleable.Theme_textAppearanceListItem = com.baidu.brain.R$styleable.Theme_textAppearanceListItem;
        R$styleable.Theme_textAppearanceListItemSmall = com.baidu.brain.R$styleable.Theme_textAppearanceListItemSmall;
        R$styleable.Theme_textAppearanceSearchResultSubtitle = com.baidu.brain.R$styleable.Theme_textAppearanceSearchResultSubtitle;
        R$styleable.Theme_textAppearanceSearchResultTitle = com.baidu.brain.R$styleable.Theme_textAppearanceSearchResultTitle;
        R$styleable.Theme_textAppearanceSmallPopupMenu = com.baidu.brain.R$styleable.Theme_textAppearanceSmallPopupMenu;
        R$styleable.Theme_textColorAlertDialogListItem = com.baidu.brain.R$styleable.Theme_textColorAlertDialogListItem;
        R$styleable.Theme_textColorSearchUrl = com.baidu.brain.R$styleable.Theme_textColorSearchUrl;
        R$styleable.Theme_toolbarNavigationButtonStyle = com.baidu.brain.R$styleable.Theme_toolbarNavigationButtonStyle;
        R$styleable.Theme_toolbarStyle = com.baidu.brain.R$styleable.Theme_toolbarStyle;
        R$styleable.Theme_windowActionBar = com.baidu.brain.R$styleable.Theme_windowActionBar;
        R$styleable.Theme_windowActionBarOverlay = com.baidu.brain.R$styleable.Theme_windowActionBarOverlay;
        R$styleable.Theme_windowActionModeOverlay = com.baidu.brain.R$styleable.Theme_windowActionModeOverlay;
        R$styleable.Theme_windowFixedHeightMajor = com.baidu.brain.R$styleable.Theme_windowFixedHeightMajor;
        R$styleable.Theme_windowFixedHeightMinor = com.baidu.brain.R$styleable.Theme_windowFixedHeightMinor;
        R$styleable.Theme_windowFixedWidthMajor = com.baidu.brain.R$styleable.Theme_windowFixedWidthMajor;
        R$styleable.Theme_windowFixedWidthMinor = com.baidu.brain.R$styleable.Theme_windowFixedWidthMinor;
        R$styleable.Theme_windowMinWidthMajor = com.baidu.brain.R$styleable.Theme_windowMinWidthMajor;
        R$styleable.Theme_windowMinWidthMinor = com.baidu.brain.R$styleable.Theme_windowMinWidthMinor;
        R$styleable.Theme_windowNoTitle = com.baidu.brain.R$styleable.Theme_windowNoTitle;
        // The Toolbar block copies the array and its 25 indexes. Toolbar_contentInsetStart and
        // ActionBar_contentInsetStart are assigned from different parent fields, which keeps each
        // index tied to its own array.
        R$styleable.Toolbar = com.baidu.brain.R$styleable.Toolbar;
        R$styleable.Toolbar_android_gravity = com.baidu.brain.R$styleable.Toolbar_android_gravity;
        R$styleable.Toolbar_android_minHeight = com.baidu.brain.R$styleable.Toolbar_android_minHeight;
        R$styleable.Toolbar_collapseContentDescription = com.baidu.brain.R$styleable.Toolbar_collapseContentDescription;
        R$styleable.Toolbar_collapseIcon = com.baidu.brain.R$styleable.Toolbar_collapseIcon;
        R$styleable.Toolbar_contentInsetEnd = com.baidu.brain.R$styleable.Toolbar_contentInsetEnd;
        R$styleable.Toolbar_contentInsetLeft = com.baidu.brain.R$styleable.Toolbar_contentInsetLeft;
        R$styleable.Toolbar_contentInsetRight = com.baidu.brain.R$styleable.Toolbar_contentInsetRight;
        R$styleable.Toolbar_contentInsetStart = com.baidu.brain.R$styleable.Toolbar_contentInsetStart;
        R$styleable.Toolbar_logo = com.baidu.brain.R$styleable.Toolbar_logo;
        R$styleable.Toolbar_logoDescription = com.baidu.brain.R$styleable.Toolbar_logoDescription;
        R$styleable.Toolbar_maxButtonHeight = com.baidu.brain.R$styleable.Toolbar_maxButtonHeight;
        R$styleable.Toolbar_navigationContentDescription = com.baidu.brain.R$styleable.Toolbar_navigationContentDescription;
        R$styleable.Toolbar_navigationIcon = com.baidu.brain.R$styleable.Toolbar_navigationIcon;
        R$styleable.Toolbar_popupTheme = com.baidu.brain.R$styleable.Toolbar_popupTheme;
        R$styleable.Toolbar_subtitle = com.baidu.brain.R$styleable.Toolbar_subtitle;
        R$styleable.Toolbar_subtitleTextAppearance = com.baidu.brain.R$styleable.Toolbar_subtitleTextAppearance;
        R$styleable.Toolbar_subtitleTextColor = com.baidu.brain.R$styleable.Toolbar_subtitleTextColor;
        R$styleable.Toolbar_title = com.baidu.brain.R$styleable.Toolbar_title;
        R$styleable.Toolbar_titleMarginBottom = com.baidu.brain.R$styleable.Toolbar_titleMarginBottom;
        R$styleable.Toolbar_titleMarginEnd = com.baidu.brain.R$styleable.Toolbar_titleMarginEnd;
        R$styleable.Toolbar_titleMarginStart = com.baidu.brain.R$styleable.Toolbar_titleMarginStart;
        R$styleable.Toolbar_titleMarginTop = com.baidu.brain.R$styleable.Toolbar_titleMarginTop;
        R$styleable.Toolbar_titleMargins = com.baidu.brain.R$styleable.Toolbar_titleMargins;
        R$styleable.Toolbar_titleTextAppearance = com.baidu.brain.R$styleable.Toolbar_titleTextAppearance;
        R$styleable.Toolbar_titleTextColor = com.baidu.brain.R$styleable.Toolbar_titleTextColor;
        // View_android_theme and View_theme are copied from two distinct parent fields. Swapping
        // their sources would compile without complaint but would send theme lookups to the wrong
        // slot.
        R$styleable.View = com.baidu.brain.R$styleable.View;
        R$styleable.View_android_focusable = com.baidu.brain.R$styleable.View_android_focusable;
        R$styleable.View_android_theme = com.baidu.brain.R$styleable.View_android_theme;
        R$styleable.View_paddingEnd = com.baidu.brain.R$styleable.View_paddingEnd;
        R$styleable.View_paddingStart = com.baidu.brain.R$styleable.View_paddingStart;
        R$styleable.View_theme = com.baidu.brain.R$styleable.View_theme;
        R$styleable.ViewBackgroundHelper = com.baidu.brain.R$styleable.ViewBackgroundHelper;
        R$styleable.ViewBackgroundHelper_android_background = com.baidu.brain.R$styleable.ViewBackgroundHelper_android_background;
        R$styleable.ViewBackgroundHelper_backgroundTint = com.baidu.brain.R$styleable.ViewBackgroundHelper_backgroundTint;
        R$styleable.ViewBackgroundHelper_backgroundTintMode = com.baidu.brain.R$styleable.ViewBackgroundHelper_backgroundTintMode;
        R$styleable.ViewStubCompat = com.baidu.brain.R$styleable.ViewStubCompat;
        R$styleable.ViewStubCompat_android_id = com.baidu.brain.R$styleable.ViewStubCompat_android_id;
        R$styleable.ViewStubCompat_android_inflatedId = com.baidu.brain.R$styleable.ViewStubCompat_android_inflatedId;
        // The last assignment completes initialization. From here on, every field holds the parent
        // class's value as of this moment, and the arrays remain shared with it.
        R$styleable.ViewStubCompat_android_layout = com.baidu.brain.R$styleable.ViewStubCompat_android_layout;
    }

    /**
     * Every member is static, so an instance carries no data, and the fields can be read without
     * ever calling this constructor. Evaluating a class literal does not run Hack's static
     * initializer. It does require Hack to resolve at run time, so constructing this class throws
     * NoClassDefFoundError if Hack is absent.
     */
    public R$styleable() {
        // Reference to the injection Hack class
        Class<Hack> hackClass = Hack.class;
    }
}
