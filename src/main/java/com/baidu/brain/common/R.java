package com.baidu.brain.common;

import com.baidu.bairInject.Hack;

public final class R {

    public static final class anim {
        // Keeps a reference to the injected Hack class.
        public anim() {
            Class<Hack> c = Hack.class;
        }

        public static int abc_fade_in = com.baidu.brain.R.anim.abc_fade_in;
        public static int abc_fade_out = com.baidu.brain.R.anim.abc_fade_out;
        public static int abc_grow_fade_in_from_bottom = com.baidu.brain.R.anim.abc_grow_fade_in_from_bottom;
        public static int abc_popup_enter = com.baidu.brain.R.anim.abc_popup_enter;
        public static int abc_popup_exit = com.baidu.brain.R.anim.abc_popup_exit;
        public static int abc_shrink_fade_out_from_bottom = com.baidu.brain.R.anim.abc_shrink_fade_out_from_bottom;
        public static int abc_slide_in_bottom = com.baidu.brain.R.anim.abc_slide_in_bottom;
        public static int abc_slide_in_top = com.baidu.brain.R.anim.abc_slide_in_top;
        public static int abc_slide_out_bottom = com.baidu.brain.R.anim.abc_slide_out_bottom;
        public static int abc_slide_out_top = com.baidu.brain.R.anim.abc_slide_out_top;
    }

    public static final class attr {
        // Keeps a reference to the injected Hack class.
        public attr() {
            Class<Hack> c = Hack.class;
        }

        public static int actionBarDivider = com.baidu.brain.R.attr.actionBarDivider;
        public static int actionBarItemBackground = com.baidu.brain.R.attr.actionBarItemBackground;
        public static int actionBarPopupTheme = com.baidu.brain.R.attr.actionBarPopupTheme;
        public static int actionBarSize = com.baidu.brain.R.attr.actionBarSize;
        public static int actionBarSplitStyle = com.baidu.brain.R.attr.actionBarSplitStyle;
        public static int actionBarStyle = com.baidu.brain.R.attr.actionBarStyle;
        public static int actionBarTabBarStyle = com.baidu.brain.R.attr.actionBarTabBarStyle;
        public static int actionBarTabStyle = com.baidu.brain.R.attr.actionBarTabStyle;
        public static int actionBarTabTextStyle = com.baidu.brain.R.attr.actionBarTabTextStyle;
        public static int actionBarTheme = com.baidu.brain.R.attr.actionBarTheme;
        public static int actionBarWidgetTheme = com.baidu.brain.R.attr.actionBarWidgetTheme;
        public static int actionButtonStyle = com.baidu.brain.R.attr.actionButtonStyle;
        public static int actionDropDownStyle = com.baidu.brain.R.attr.actionDropDownStyle;
        public static int actionLayout = com.baidu.brain.R.attr.actionLayout;
        public static int actionMenuTextAppearance = com.baidu.brain.R.attr.actionMenuTextAppearance;
        public static int actionMenuTextColor = com.baidu.brain.R.attr.actionMenuTextColor;
        public static int actionModeBackground = com.baidu.brain.R.attr.actionModeBackground;
        public static int actionModeCloseButtonStyle = com.baidu.brain.R.attr.actionModeCloseButtonStyle;
        public static int actionModeCloseDrawable = com.baidu.brain.R.attr.actionModeCloseDrawable;
        public static int actionModeCopyDrawable = com.baidu.brain.R.attr.actionModeCopyDrawable;
        public static int actionModeCutDrawable = com.baidu.brain.R.attr.actionModeCutDrawable;
        public static int actionModeFindDrawable = com.baidu.brain.R.attr.actionModeFindDrawable;
        public static int actionModePasteDrawable = com.baidu.brain.R.attr.actionModePasteDrawable;
        public static int actionModePopupWindowStyle = com.baidu.brain.R.attr.actionModePopupWindowStyle;
        public static int actionModeSelectAllDrawable = com.baidu.brain.R.attr.actionModeSelectAllDrawable;
        public static int actionModeShareDrawable = com.baidu.brain.R.attr.actionModeShareDrawable;
        public static int actionModeSplitBackground = com.baidu.brain.R.attr.actionModeSplitBackground;
        public static int actionModeStyle = com.baidu.brain.R.attr.actionModeStyle;
        public static int actionModeWebSearchDrawable = com.baidu.brain.R.attr.actionModeWebSearchDrawable;
        public static int actionOverflowButtonStyle = com.baidu.brain.R.attr.actionOverflowButtonStyle;
        public static int actionOverflowMenuStyle = com.baidu.brain.R.attr.actionOverflowMenuStyle;
        public static int actionProviderClass = com.baidu.brain.R.attr.actionProviderClass;
        public static int actionViewClass = com.baidu.brain.R.attr.actionViewClass;
        public static int activityChooserViewStyle = com.baidu.brain.R.attr.activityChooserViewStyle;
        public static int alertDialogButtonGroupStyle = com.baidu.brain.R.attr.alertDialogButtonGroupStyle;
        public static int alertDialogCenterButtons = com.baidu.brain.R.attr.alertDialogCenterButtons;
        public static int alertDialogStyle = com.baidu.brain.R.attr.alertDialogStyle;
        public static int alertDialogTheme = com.baidu.brain.R.attr.alertDialogTheme;
        public static int allowStacking = com.baidu.brain.R.attr.allowStacking;
        public static int arrowHeadLength = com.baidu.brain.R.attr.arrowHeadLength;
        public static int arrowShaftLength = com.baidu.brain.R.attr.arrowShaftLength;
        public static int autoCompleteTextViewStyle = com.baidu.brain.R.attr.autoCompleteTextViewStyle;
        public static int background = com.baidu.brain.R.attr.background;
        public static int backgroundSplit = com.baidu.brain.R.attr.backgroundSplit;
        public static int backgroundStacked = com.baidu.brain.R.attr.backgroundStacked;
        public static int backgroundTint = com.baidu.brain.R.attr.backgroundTint;
        public static int backgroundTintMode = com.baidu.brain.R.attr.backgroundTintMode;
        public static int barLength = com.baidu.brain.R.attr.barLength;
        public static int borderlessButtonStyle = com.baidu.brain.R.attr.borderlessButtonStyle;
        public static int buttonBarButtonStyle = com.baidu.brain.R.attr.buttonBarButtonStyle;
        public static int buttonBarNegativeButtonStyle = com.baidu.brain.R.attr.buttonBarNegativeButtonStyle;
        public static int buttonBarNeutralButtonStyle = com.baidu.brain.R.attr.buttonBarNeutralButtonStyle;
        public static int buttonBarPositiveButtonStyle = com.baidu.brain.R.attr.buttonBarPositiveButtonStyle;
        public static int buttonBarStyle = com.baidu.brain.R.attr.buttonBarStyle;
        public static int buttonPanelSideLayout = com.baidu.brain.R.attr.buttonPanelSideLayout;
        public static int buttonStyle = com.baidu.brain.R.attr.buttonStyle;
        public static int buttonStyleSmall = com.baidu.brain.R.attr.buttonStyleSmall;
        public static int buttonTint = com.baidu.brain.R.attr.buttonTint;
        public static int buttonTintMode = com.baidu.brain.R.attr.buttonTintMode;
        public static int checkboxStyle = com.baidu.brain.R.attr.checkboxStyle;
        public static int checkedTextViewStyle = com.baidu.brain.R.attr.checkedTextViewStyle;
        public static int closeIcon = com.baidu.brain.R.attr.closeIcon;
        public static int closeItemLayout = com.baidu.brain.R.attr.closeItemLayout;
        public static int collapseContentDescription = com.baidu.brain.R.attr.collapseContentDescription;
        public static int collapseIcon = com.baidu.brain.R.attr.collapseIcon;
        public static int color = com.baidu.brain.R.attr.color;
        public static int colorAccent = com.baidu.brain.R.attr.colorAccent;
        public static int colorButtonNormal = com.baidu.brain.R.attr.colorButtonNormal;
        public static int colorControlActivated = com.baidu.brain.R.attr.colorControlActivated;
        public static int colorControlHighlight = com.baidu.brain.R.attr.colorControlHighlight;
        public static int colorControlNormal = com.baidu.brain.R.attr.colorControlNormal;
        public static int colorPrimary = com.baidu.brain.R.attr.colorPrimary;
        public static int colorPrimaryDark = com.baidu.brain.R.attr.colorPrimaryDark;
        public static int colorSwitchThumbNormal = com.baidu.brain.R.attr.colorSwitchThumbNormal;
        public static int commitIcon = com.baidu.brain.R.attr.commitIcon;
        public static int contentInsetEnd = com.baidu.brain.R.attr.contentInsetEnd;
        public static int contentInsetLeft = com.baidu.brain.R.attr.contentInsetLeft;
        public static int contentInsetRight = com.baidu.brain.R.attr.contentInsetRight;
        public static int contentInsetStart = com.baidu.brain.R.attr.contentInsetStart;
        public static int controlBackground = com.baidu.brain.R.attr.controlBackground;
        public static int customNavigationLayout = com.baidu.brain.R.attr.customNavigationLayout;
        public static int defaultQueryHint = com.baidu.brain.R.attr.defaultQueryHint;
        public static int dialogPreferredPadding = com.baidu.brain.R.attr.dialogPreferredPadding;
        public static int dialogTheme = com.baidu.brain.R.attr.dialogTheme;
        public static int displayOptions = com.baidu.brain.R.attr.displayOptions;
        public static int divider = com.baidu.brain.R.attr.divider;
        public static int dividerHorizontal = com.baidu.brain.R.attr.dividerHorizontal;
        public static int dividerPadding = com.baidu.brain.R.attr.dividerPadding;
        public static int dividerVertical = com.baidu.brain.R.attr.dividerVertical;
        public static int drawableSize = com.baidu.brain.R.attr.drawableSize;
        public static int drawerArrowStyle = com.baidu.brain.R.attr.drawerArrowStyle;
        public static int dropDownListViewStyle = com.baidu.brain.R.attr.dropDownListViewStyle;
        public static int dropdownListPreferredItemHeight = com.baidu.brain.R.attr.dropdownListPreferredItemHeight;
        public static int editTextBackground = com.baidu.brain.R.attr.editTextBackground;
        public static int editTextColor = com.baidu.brain.R.attr.editTextColor;
        public static int editTextStyle = com.baidu.brain.R.attr.editTextStyle;
        public static int elevation = com.baidu.brain.R.attr.elevation;
        public static int expandActivityOverflowButtonDrawable = com.baidu.brain.R.attr.expandActivityOverflowButtonDrawable;
        public static int gapBetweenBars = com.baidu.brain.R.attr.gapBetweenBars;
        public static int goIcon = com.baidu.brain.R.attr.goIcon;
        public static int height = com.baidu.brain.R.attr.height;
        public static int hideOnContentScroll = com.baidu.brain.R.attr.hideOnContentScroll;
        public static int homeAsUpIndicator = com.baidu.brain.R.attr.homeAsUpIndicator;
        public static int homeLayout = com.baidu.brain.R.attr.homeLayout;
        public static int icon = com.baidu.brain.R.attr.icon;
        public static int iconifiedByDefault = com.baidu.brain.R.attr.iconifiedByDefault;
        public static int imageButtonStyle = com.baidu.brain.R.attr.imageButtonStyle;
        public static int indeterminateProgressStyle = com.baidu.brain.R.attr.indeterminateProgressStyle;
        public static int initialActivityCount = com.baidu.brain.R.attr.initialActivityCount;
        public static int isLightTheme = com.baidu.brain.R.attr.isLightTheme;
        public static int itemPadding = com.baidu.brain.R.attr.itemPadding;
        public static int layout = com.baidu.brain.R.attr.layout;
        public static int listChoiceBackgroundIndicator = com.baidu.brain.R.attr.listChoiceBackgroundIndicator;
        public static int listDividerAlertDialog = com.baidu.brain.R.attr.listDividerAlertDialog;
        public static int listItemLayout = com.baidu.brain.R.attr.listItemLayout;
        public static int listLayout = com.baidu.brain.R.attr.listLayout;
        public static int listPopupWindowStyle = com.baidu.brain.R.attr.listPopupWindowStyle;
        public static int listPreferredItemHeight = com.baidu.brain.R.attr.listPreferredItemHeight;
        public static int listPreferredItemHeightLarge = com.baidu.brain.R.attr.listPreferredItemHeightLarge;
        public static int listPreferredItemHeightSmall = com.baidu.brain.R.attr.listPreferredItemHeightSmall;
        public static int listPreferredItemPaddingLeft = com.baidu.brain.R.attr.listPreferredItemPaddingLeft;
        public static int listPreferredItemPaddingRight = com.baidu.brain.R.attr.listPreferredItemPaddingRight;
        public static int logo = com.baidu.brain.R.attr.logo;
        public static int logoDescription = com.baidu.brain.R.attr.logoDescription;
        public static int maxButtonHeight = com.baidu.brain.R.attr.maxButtonHeight;
        public static int measureWithLargestChild = com.baidu.brain.R.attr.measureWithLargestChild;
        public static int multiChoiceItemLayout = com.baidu.brain.R.attr.multiChoiceItemLayout;
        public static int navigationContentDescription = com.baidu.brain.R.attr.navigationContentDescription;
        public static int navigationIcon = com.baidu.brain.R.attr.navigationIcon;
        public static int navigationMode = com.baidu.brain.R.attr.navigationMode;
        public static int overlapAnchor = com.baidu.brain.R.attr.overlapAnchor;
        public static int paddingEnd = com.baidu.brain.R.attr.paddingEnd;
        public static int paddingStart = com.baidu.brain.R.attr.paddingStart;
        public static int panelBackground = com.baidu.brain.R.attr.panelBackground;
        public static int panelMenuListTheme = com.baidu.brain.R.attr.panelMenuListTheme;
        public static int panelMenuListWidth = com.baidu.brain.R.attr.panelMenuListWidth;
        public static int popupMenuStyle = com.baidu.brain.R.attr.popupMenuStyle;
        public static int popupTheme = com.baidu.brain.R.attr.popupTheme;
        public static int popupWindowStyle = com.baidu.brain.R.attr.popupWindowStyle;
        public static int preserveIconSpacing = com.baidu.brain.R.attr.preserveIconSpacing;
        public static int progressBarPadding = com.baidu.brain.R.attr.progressBarPadding;
        public static int progressBarStyle = com.baidu.brain.R.attr.progressBarStyle;
        public static int queryBackground = com.baidu.brain.R.attr.queryBackground;
        public static int queryHint = com.baidu.brain.R.attr.queryHint;
        public static int radioButtonStyle = com.baidu.brain.R.attr.radioButtonStyle;
        public static int ratingBarStyle = com.baidu.brain.R.attr.ratingBarStyle;
        public static int searchHintIcon = com.baidu.brain.R.attr.searchHintIcon;
        public static int searchIcon = com.baidu.brain.R.attr.searchIcon;
        public static int searchViewStyle = com.baidu.brain.R.attr.searchViewStyle;
        public static int seekBarStyle = com.baidu.brain.R.attr.seekBarStyle;
        public static int selectableItemBackground = com.baidu.brain.R.attr.selectableItemBackground;
        public static int selectableItemBackgroundBorderless = com.baidu.brain.R.attr.selectableItemBackgroundBorderless;
        public static int showAsAction = com.baidu.brain.R.attr.showAsAction;
        public static int showDividers = com.baidu.brain.R.attr.showDividers;
        public static int showText = com.baidu.brain.R.attr.showText;
        public static int singleChoiceItemLayout = com.baidu.brain.R.attr.singleChoiceItemLayout;
        public static int spinBars = com.baidu.brain.R.attr.spinBars;
        public static int spinnerDropDownItemStyle = com.baidu.brain.R.attr.spinnerDropDownItemStyle;
        public static int spinnerStyle = com.baidu.brain.R.attr.spinnerStyle;
        public static int splitTrack = com.baidu.brain.R.attr.splitTrack;
        public static int state_above_anchor = com.baidu.brain.R.attr.state_above_anchor;
        public static int submitBackground = com.baidu.brain.R.attr.submitBackground;
        public static int subtitle = com.baidu.brain.R.attr.subtitle;
        public static int subtitleTextAppearance = com.baidu.brain.R.attr.subtitleTextAppearance;
        public static int subtitleTextColor = com.baidu.brain.R.attr.subtitleTextColor;
        public static int subtitleTextStyle = com.baidu.brain.R.attr.subtitleTextStyle;
        public static int suggestionRowLayout = com.baidu.brain.R.attr.suggestionRowLayout;
        public static int switchMinWidth = com.baidu.brain.R.attr.switchMinWidth;
        public static int switchPadding = com.baidu.brain.R.attr.switchPadding;
        public static int switchStyle = com.baidu.brain.R.attr.switchStyle;
        public static int switchTextAppearance = com.baidu.brain.R.attr.switchTextAppearance;
        public static int textAllCaps = com.baidu.brain.R.attr.textAllCaps;
        public static int textAppearanceLargePopupMenu = com.baidu.brain.R.attr.textAppearanceLargePopupMenu;
        public static int textAppearanceListItem = com.baidu.brain.R.attr.textAppearanceListItem;
        public static int textAppearanceListItemSmall = com.baidu.brain.R.attr.textAppearanceListItemSmall;
        public static int textAppearanceSearchResultSubtitle = com.baidu.brain.R.attr.textAppearanceSearchResultSubtitle;
        public static int textAppearanceSearchResultTitle = com.baidu.brain.R.attr.textAppearanceSearchResultTitle;
        public static int textAppearanceSmallPopupMenu = com.baidu.brain.R.attr.textAppearanceSmallPopupMenu;
        public static int textColorAlertDialogListItem = com.baidu.brain.R.attr.textColorAlertDialogListItem;
        public static int textColorSearchUrl = com.baidu.brain.R.attr.textColorSearchUrl;
        public static int theme = com.baidu.brain.R.attr.theme;
        public static int thickness = com.baidu.brain.R.attr.thickness;
        public static int thumbTextPadding = com.baidu.brain.R.attr.thumbTextPadding;
        public static int title = com.baidu.brain.R.attr.title;
        public static int titleMarginBottom = com.baidu.brain.R.attr.titleMarginBottom;
        public static int titleMarginEnd = com.baidu.brain.R.attr.titleMarginEnd;
        public static int titleMarginStart = com.baidu.brain.R.attr.titleMarginStart;
        public static int titleMarginTop = com.baidu.brain.R.attr.titleMarginTop;
        public static int titleMargins = com.baidu.brain.R.attr.titleMargins;
        public static int titleTextAppearance = com.baidu.brain.R.attr.titleTextAppearance;
        public static int titleTextColor = com.baidu.brain.R.attr.titleTextColor;
        public static int titleTextStyle = com.baidu.brain.R.attr.titleTextStyle;
        public static int toolbarNavigationButtonStyle = com.baidu.brain.R.attr.toolbarNavigationButtonStyle;
        public static int toolbarStyle = com.baidu.brain.R.attr.toolbarStyle;
        public static int track = com.baidu.brain.R.attr.track;
        public static int voiceIcon = com.baidu.brain.R.attr.voiceIcon;
        public static int windowActionBar = com.baidu.brain.R.attr.windowActionBar;
        public static int windowActionBarOverlay = com.baidu.brain.R.attr.windowActionBarOverlay;
        public static int windowActionModeOverlay = com.baidu.brain.R.attr.windowActionModeOverlay;
        public static int windowFixedHeightMajor = com.baidu.brain.R.attr.windowFixedHeightMajor;
        public static int windowFixedHeightMinor = com.baidu.brain.R.attr.windowFixedHeightMinor;
        public static int windowFixedWidthMajor = com.baidu.brain.R.attr.windowFixedWidthMajor;
        public static int windowFixedWidthMinor = com.baidu.brain.R.attr.windowFixedWidthMinor;
        public static int windowMinWidthMajor = com.baidu.brain.R.attr.windowMinWidthMajor;
        public static int windowMinWidthMinor = com.baidu.brain.R.attr.windowMinWidthMinor;
        public static int windowNoTitle = com.baidu.brain.R.attr.windowNoTitle;
    }

    public static final class bool {
        // Keeps a reference to the injected Hack class.
        public bool() {
            Class<Hack> c = Hack.class;
        }

        public static int abc_action_bar_embed_tabs = com.baidu.brain.R.bool.abc_action_bar_embed_tabs;
        public static int abc_action_bar_embed_tabs_pre_jb = com.baidu.brain.R.bool.abc_action_bar_embed_tabs_pre_jb;
        public static int abc_action_bar_expanded_action_views_exclusive = com.baidu.brain.R.bool.abc_action_bar_expanded_action_views_exclusive;
        public static int abc_allow_stacked_button_bar = com.baidu.brain.R.bool.abc_allow_stacked_button_bar;
        public static int abc_config_actionMenuItemAllCaps = com.baidu.brain.R.bool.abc_config_actionMenuItemAllCaps;
        public static int abc_config_allowActionMenuItemTextWithIcon = com.baidu.brain.R.bool.abc_config_allowActionMenuItemTextWithIcon;
        public static int abc_config_closeDialogWhenTouchOutside = com.baidu.brain.R.bool.abc_config_closeDialogWhenTouchOutside;
        public static int abc_config_showMenuShortcutsWhenKeyboardPresent = com.baidu.brain.R.bool.abc_config_showMenuShortcutsWhenKeyboardPresent;
    }
}
