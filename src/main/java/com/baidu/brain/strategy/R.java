package com.baidu.brain.strategy;

import com.baidu.bairInject.Hack;

public final class R {
    /**
 * Animation resource ids. Each is copied from the same-named field in the parent package's R.anim
 * when this class first initializes. The class name must stay R$anim, which is the binary name a
 * nested R.anim type would have.
 */
    public static final class anim {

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

    /**
     * Construction fails with NoClassDefFoundError if Hack cannot be loaded.
     */
    public anim() {
        // Refers to Hack on construction.
        Class<Hack> hackClass = Hack.class;
    }
    }

    public static final class array {

    /**
     * The value is an array id, not the array. Read the array itself through the resources.
     */
    public static int language = com.baidu.brain.R.array.language;

    public array() {
        // Refers to Hack on construction.
        Class<Hack> hackClass = Hack.class;
    }
    }

    /**
 * Theme and style attribute ids. Each is copied from the same-named field in the parent package's
 * R.attr when this class first initializes, so a field added here needs a matching source field or
 * the build fails. The fields are static but not final, so callers read the number at run time
 * instead of folding it into their own code. Assigning to a field here later does not change the
 * source field.
 */
    public static final class attr {

    /**
     * Fields are in alphabetical order. Static initializers run in this order, but none reads
     * another field here, so reordering changes nothing.
     */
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
    /**
     * Short names such as background, color, height, icon, layout, theme and title are this
     * package's own attribute ids, not the platform android.R.attr values. Using one where the
     * other is expected looks up a different attribute.
     */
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
    /**
     * paddingStart and paddingEnd here are likewise this package's ids, separate from the platform
     * padding attributes of the same name.
     */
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

    /**
     * Construction fails with NoClassDefFoundError if Hack cannot be loaded.
     */
    public attr() {
        // Refers to Hack on construction.
        Class<Hack> hackClass = Hack.class;
    }
    }

    /**
 * Boolean resource ids. Each field holds an id, not a true or false value. Read the setting
 * through the resources, for example with Resources.getBoolean(id).
 */
    public static final class bool {

    public static int abc_action_bar_embed_tabs = com.baidu.brain.R.bool.abc_action_bar_embed_tabs;
    public static int abc_action_bar_embed_tabs_pre_jb = com.baidu.brain.R.bool.abc_action_bar_embed_tabs_pre_jb;
    public static int abc_action_bar_expanded_action_views_exclusive = com.baidu.brain.R.bool.abc_action_bar_expanded_action_views_exclusive;
    public static int abc_allow_stacked_button_bar = com.baidu.brain.R.bool.abc_allow_stacked_button_bar;
    public static int abc_config_actionMenuItemAllCaps = com.baidu.brain.R.bool.abc_config_actionMenuItemAllCaps;
    public static int abc_config_allowActionMenuItemTextWithIcon = com.baidu.brain.R.bool.abc_config_allowActionMenuItemTextWithIcon;
    public static int abc_config_closeDialogWhenTouchOutside = com.baidu.brain.R.bool.abc_config_closeDialogWhenTouchOutside;
    public static int abc_config_showMenuShortcutsWhenKeyboardPresent = com.baidu.brain.R.bool.abc_config_showMenuShortcutsWhenKeyboardPresent;

    /**
     * Construction fails with NoClassDefFoundError if Hack cannot be loaded.
     */
    public bool() {
        // Refers to Hack on construction.
        Class<Hack> hackClass = Hack.class;
    }
    }

    /**
 * Every field mirrors the field of the same name in com.baidu.brain.R$color, so code in this
 * package can use the short name and still get the same resource id. Keep each name and its source
 * in step: a field whose source is renamed or removed stops this class from compiling.
 */
    public static final class color {
    /**
     * These fields are neither final nor set anywhere else shown, so readers fetch them at run
     * time from this class rather than having the value built into their own code. The copy is
     * taken once, when this class is first initialized, and it does not follow any later change to
     * the source field.
     */
    public static int abc_background_cache_hint_selector_material_dark = com.baidu.brain.R.color.abc_background_cache_hint_selector_material_dark;
    public static int abc_background_cache_hint_selector_material_light = com.baidu.brain.R.color.abc_background_cache_hint_selector_material_light;
    public static int abc_color_highlight_material = com.baidu.brain.R.color.abc_color_highlight_material;
    public static int abc_input_method_navigation_guard = com.baidu.brain.R.color.abc_input_method_navigation_guard;
    public static int abc_primary_text_disable_only_material_dark = com.baidu.brain.R.color.abc_primary_text_disable_only_material_dark;
    public static int abc_primary_text_disable_only_material_light = com.baidu.brain.R.color.abc_primary_text_disable_only_material_light;
    public static int abc_primary_text_material_dark = com.baidu.brain.R.color.abc_primary_text_material_dark;
    public static int abc_primary_text_material_light = com.baidu.brain.R.color.abc_primary_text_material_light;
    public static int abc_search_url_text = com.baidu.brain.R.color.abc_search_url_text;
    public static int abc_search_url_text_normal = com.baidu.brain.R.color.abc_search_url_text_normal;
    public static int abc_search_url_text_pressed = com.baidu.brain.R.color.abc_search_url_text_pressed;
    public static int abc_search_url_text_selected = com.baidu.brain.R.color.abc_search_url_text_selected;
    public static int abc_secondary_text_material_dark = com.baidu.brain.R.color.abc_secondary_text_material_dark;
    public static int abc_secondary_text_material_light = com.baidu.brain.R.color.abc_secondary_text_material_light;
    public static int accent_material_dark = com.baidu.brain.R.color.accent_material_dark;
    public static int accent_material_light = com.baidu.brain.R.color.accent_material_light;
    public static int background_floating_material_dark = com.baidu.brain.R.color.background_floating_material_dark;
    public static int background_floating_material_light = com.baidu.brain.R.color.background_floating_material_light;
    public static int background_material_dark = com.baidu.brain.R.color.background_material_dark;
    public static int background_material_light = com.baidu.brain.R.color.background_material_light;
    public static int bright_foreground_disabled_material_dark = com.baidu.brain.R.color.bright_foreground_disabled_material_dark;
    public static int bright_foreground_disabled_material_light = com.baidu.brain.R.color.bright_foreground_disabled_material_light;
    public static int bright_foreground_inverse_material_dark = com.baidu.brain.R.color.bright_foreground_inverse_material_dark;
    public static int bright_foreground_inverse_material_light = com.baidu.brain.R.color.bright_foreground_inverse_material_light;
    public static int bright_foreground_material_dark = com.baidu.brain.R.color.bright_foreground_material_dark;
    public static int bright_foreground_material_light = com.baidu.brain.R.color.bright_foreground_material_light;
    public static int button_material_dark = com.baidu.brain.R.color.button_material_dark;
    public static int button_material_light = com.baidu.brain.R.color.button_material_light;
    /**
     * The common_c1 family and the common_c4 family below are copied one for one like the rest.
     * Each suffixed name maps to the same suffixed name in the source, so a step added there needs
     * a matching line here.
     */
    public static int common_c1 = com.baidu.brain.R.color.common_c1;
    public static int common_c1_transparent_10 = com.baidu.brain.R.color.common_c1_transparent_10;
    public static int common_c1_transparent_100 = com.baidu.brain.R.color.common_c1_transparent_100;
    public static int common_c1_transparent_20 = com.baidu.brain.R.color.common_c1_transparent_20;
    public static int common_c1_transparent_30 = com.baidu.brain.R.color.common_c1_transparent_30;
    public static int common_c1_transparent_40 = com.baidu.brain.R.color.common_c1_transparent_40;
    public static int common_c1_transparent_50 = com.baidu.brain.R.color.common_c1_transparent_50;
    public static int common_c1_transparent_60 = com.baidu.brain.R.color.common_c1_transparent_60;
    public static int common_c1_transparent_70 = com.baidu.brain.R.color.common_c1_transparent_70;
    public static int common_c1_transparent_80 = com.baidu.brain.R.color.common_c1_transparent_80;
    public static int common_c1_transparent_90 = com.baidu.brain.R.color.common_c1_transparent_90;
    public static int common_c2 = com.baidu.brain.R.color.common_c2;
    public static int common_c3 = com.baidu.brain.R.color.common_c3;
    public static int common_c4 = com.baidu.brain.R.color.common_c4;
    public static int common_c4_transparent_10 = com.baidu.brain.R.color.common_c4_transparent_10;
    public static int common_c4_transparent_100 = com.baidu.brain.R.color.common_c4_transparent_100;
    public static int common_c4_transparent_20 = com.baidu.brain.R.color.common_c4_transparent_20;
    public static int common_c4_transparent_30 = com.baidu.brain.R.color.common_c4_transparent_30;
    public static int common_c4_transparent_40 = com.baidu.brain.R.color.common_c4_transparent_40;
    public static int common_c4_transparent_50 = com.baidu.brain.R.color.common_c4_transparent_50;
    public static int common_c4_transparent_60 = com.baidu.brain.R.color.common_c4_transparent_60;
    public static int common_c4_transparent_70 = com.baidu.brain.R.color.common_c4_transparent_70;
    public static int common_c4_transparent_80 = com.baidu.brain.R.color.common_c4_transparent_80;
    public static int common_c4_transparent_90 = com.baidu.brain.R.color.common_c4_transparent_90;
    public static int common_c5 = com.baidu.brain.R.color.common_c5;
    public static int common_c6 = com.baidu.brain.R.color.common_c6;
    public static int common_c7 = com.baidu.brain.R.color.common_c7;
    public static int common_c8 = com.baidu.brain.R.color.common_c8;
    public static int common_c9 = com.baidu.brain.R.color.common_c9;
    public static int common_cb = com.baidu.brain.R.color.common_cb;
    public static int common_cg = com.baidu.brain.R.color.common_cg;
    public static int common_cr = com.baidu.brain.R.color.common_cr;
    public static int dim_foreground_disabled_material_dark = com.baidu.brain.R.color.dim_foreground_disabled_material_dark;
    public static int dim_foreground_disabled_material_light = com.baidu.brain.R.color.dim_foreground_disabled_material_light;
    public static int dim_foreground_material_dark = com.baidu.brain.R.color.dim_foreground_material_dark;
    public static int dim_foreground_material_light = com.baidu.brain.R.color.dim_foreground_material_light;
    public static int foreground_material_dark = com.baidu.brain.R.color.foreground_material_dark;
    public static int foreground_material_light = com.baidu.brain.R.color.foreground_material_light;
    public static int highlighted_text_material_dark = com.baidu.brain.R.color.highlighted_text_material_dark;
    public static int highlighted_text_material_light = com.baidu.brain.R.color.highlighted_text_material_light;
    public static int hint_foreground_material_dark = com.baidu.brain.R.color.hint_foreground_material_dark;
    public static int hint_foreground_material_light = com.baidu.brain.R.color.hint_foreground_material_light;
    public static int material_blue_grey_800 = com.baidu.brain.R.color.material_blue_grey_800;
    public static int material_blue_grey_900 = com.baidu.brain.R.color.material_blue_grey_900;
    public static int material_blue_grey_950 = com.baidu.brain.R.color.material_blue_grey_950;
    public static int material_deep_teal_200 = com.baidu.brain.R.color.material_deep_teal_200;
    public static int material_deep_teal_500 = com.baidu.brain.R.color.material_deep_teal_500;
    public static int material_grey_100 = com.baidu.brain.R.color.material_grey_100;
    public static int material_grey_300 = com.baidu.brain.R.color.material_grey_300;
    public static int material_grey_50 = com.baidu.brain.R.color.material_grey_50;
    public static int material_grey_600 = com.baidu.brain.R.color.material_grey_600;
    public static int material_grey_800 = com.baidu.brain.R.color.material_grey_800;
    public static int material_grey_850 = com.baidu.brain.R.color.material_grey_850;
    public static int material_grey_900 = com.baidu.brain.R.color.material_grey_900;
    public static int primary_dark_material_dark = com.baidu.brain.R.color.primary_dark_material_dark;
    public static int primary_dark_material_light = com.baidu.brain.R.color.primary_dark_material_light;
    public static int primary_material_dark = com.baidu.brain.R.color.primary_material_dark;
    public static int primary_material_light = com.baidu.brain.R.color.primary_material_light;
    public static int primary_text_default_material_dark = com.baidu.brain.R.color.primary_text_default_material_dark;
    public static int primary_text_default_material_light = com.baidu.brain.R.color.primary_text_default_material_light;
    public static int primary_text_disabled_material_dark = com.baidu.brain.R.color.primary_text_disabled_material_dark;
    public static int primary_text_disabled_material_light = com.baidu.brain.R.color.primary_text_disabled_material_light;
    public static int ripple_material_dark = com.baidu.brain.R.color.ripple_material_dark;
    public static int ripple_material_light = com.baidu.brain.R.color.ripple_material_light;
    public static int secondary_text_default_material_dark = com.baidu.brain.R.color.secondary_text_default_material_dark;
    public static int secondary_text_default_material_light = com.baidu.brain.R.color.secondary_text_default_material_light;
    public static int secondary_text_disabled_material_dark = com.baidu.brain.R.color.secondary_text_disabled_material_dark;
    public static int secondary_text_disabled_material_light = com.baidu.brain.R.color.secondary_text_disabled_material_light;
    public static int switch_thumb_disabled_material_dark = com.baidu.brain.R.color.switch_thumb_disabled_material_dark;
    public static int switch_thumb_disabled_material_light = com.baidu.brain.R.color.switch_thumb_disabled_material_light;
    public static int switch_thumb_material_dark = com.baidu.brain.R.color.switch_thumb_material_dark;
    public static int switch_thumb_material_light = com.baidu.brain.R.color.switch_thumb_material_light;
    public static int switch_thumb_normal_material_dark = com.baidu.brain.R.color.switch_thumb_normal_material_dark;
    public static int switch_thumb_normal_material_light = com.baidu.brain.R.color.switch_thumb_normal_material_light;
    /**
     * Like every line above, this is only a copy of an id. An id that exists in the source but has
     * no line here cannot be reached through this class.
     */
    public static int trojan_scan_finish_advance_scan_green = com.baidu.brain.R.color.trojan_scan_finish_advance_scan_green;

    /**
     * No field depends on an instance. Constructing this class does nothing to the ids, which
     * belong to the class and are filled in by its static initializer.
     */
    public color() {
        // Evaluating the class literal loads Hack but does not run its static initializer. If Hack
        // cannot be found at run time, this constructor throws NoClassDefFoundError. The local
        // variable is never read, so removing the assignment alone keeps the literal only if the
        // expression stays.
        Class<Hack> cls = Hack.class;
    }
    }

    /**
 * Each field mirrors the field of the same name in com.baidu.brain.R$dimen, so resource lookups
 * made through this package resolve to the same ids. A rename or removal in the source breaks
 * compilation here until both classes match again.
 */
    public static final class dimen {
    /**
     * Because these fields are not final, callers read the current value of this class at run
     * time. The value itself is copied from the source once, during this class's static
     * initialization, in declaration order. Each copy is independent, so reordering the lines does
     * not change any value.
     */
    public static int abc_action_bar_content_inset_material = com.baidu.brain.R.dimen.abc_action_bar_content_inset_material;
    public static int abc_action_bar_default_height_material = com.baidu.brain.R.dimen.abc_action_bar_default_height_material;
    public static int abc_action_bar_default_padding_end_material = com.baidu.brain.R.dimen.abc_action_bar_default_padding_end_material;
    public static int abc_action_bar_default_padding_start_material = com.baidu.brain.R.dimen.abc_action_bar_default_padding_start_material;
    public static int abc_action_bar_icon_vertical_padding_material = com.baidu.brain.R.dimen.abc_action_bar_icon_vertical_padding_material;
    public static int abc_action_bar_overflow_padding_end_material = com.baidu.brain.R.dimen.abc_action_bar_overflow_padding_end_material;
    public static int abc_action_bar_overflow_padding_start_material = com.baidu.brain.R.dimen.abc_action_bar_overflow_padding_start_material;
    public static int abc_action_bar_progress_bar_size = com.baidu.brain.R.dimen.abc_action_bar_progress_bar_size;
    public static int abc_action_bar_stacked_max_height = com.baidu.brain.R.dimen.abc_action_bar_stacked_max_height;
    public static int abc_action_bar_stacked_tab_max_width = com.baidu.brain.R.dimen.abc_action_bar_stacked_tab_max_width;
    public static int abc_action_bar_subtitle_bottom_margin_material = com.baidu.brain.R.dimen.abc_action_bar_subtitle_bottom_margin_material;
    public static int abc_action_bar_subtitle_top_margin_material = com.baidu.brain.R.dimen.abc_action_bar_subtitle_top_margin_material;
    public static int abc_action_button_min_height_material = com.baidu.brain.R.dimen.abc_action_button_min_height_material;
    public static int abc_action_button_min_width_material = com.baidu.brain.R.dimen.abc_action_button_min_width_material;
    public static int abc_action_button_min_width_overflow_material = com.baidu.brain.R.dimen.abc_action_button_min_width_overflow_material;
    public static int abc_alert_dialog_button_bar_height = com.baidu.brain.R.dimen.abc_alert_dialog_button_bar_height;
    public static int abc_button_inset_horizontal_material = com.baidu.brain.R.dimen.abc_button_inset_horizontal_material;
    public static int abc_button_inset_vertical_material = com.baidu.brain.R.dimen.abc_button_inset_vertical_material;
    public static int abc_button_padding_horizontal_material = com.baidu.brain.R.dimen.abc_button_padding_horizontal_material;
    public static int abc_button_padding_vertical_material = com.baidu.brain.R.dimen.abc_button_padding_vertical_material;
    public static int abc_config_prefDialogWidth = com.baidu.brain.R.dimen.abc_config_prefDialogWidth;
    public static int abc_control_corner_material = com.baidu.brain.R.dimen.abc_control_corner_material;
    public static int abc_control_inset_material = com.baidu.brain.R.dimen.abc_control_inset_material;
    public static int abc_control_padding_material = com.baidu.brain.R.dimen.abc_control_padding_material;
    public static int abc_dialog_fixed_height_major = com.baidu.brain.R.dimen.abc_dialog_fixed_height_major;
    public static int abc_dialog_fixed_height_minor = com.baidu.brain.R.dimen.abc_dialog_fixed_height_minor;
    public static int abc_dialog_fixed_width_major = com.baidu.brain.R.dimen.abc_dialog_fixed_width_major;
    public static int abc_dialog_fixed_width_minor = com.baidu.brain.R.dimen.abc_dialog_fixed_width_minor;
    public static int abc_dialog_list_padding_vertical_material = com.baidu.brain.R.dimen.abc_dialog_list_padding_vertical_material;
    public static int abc_dialog_min_width_major = com.baidu.brain.R.dimen.abc_dialog_min_width_major;
    public static int abc_dialog_min_width_minor = com.baidu.brain.R.dimen.abc_dialog_min_width_minor;
    public static int abc_dialog_padding_material = com.baidu.brain.R.dimen.abc_dialog_padding_material;
    public static int abc_dialog_padding_top_material = com.baidu.brain.R.dimen.abc_dialog_padding_top_material;
    public static int abc_disabled_alpha_material_dark = com.baidu.brain.R.dimen.abc_disabled_alpha_material_dark;
    public static int abc_disabled_alpha_material_light = com.baidu.brain.R.dimen.abc_disabled_alpha_material_light;
    public static int abc_dropdownitem_icon_width = com.baidu.brain.R.dimen.abc_dropdownitem_icon_width;
    public static int abc_dropdownitem_text_padding_left = com.baidu.brain.R.dimen.abc_dropdownitem_text_padding_left;
    public static int abc_dropdownitem_text_padding_right = com.baidu.brain.R.dimen.abc_dropdownitem_text_padding_right;
    public static int abc_edit_text_inset_bottom_material = com.baidu.brain.R.dimen.abc_edit_text_inset_bottom_material;
    public static int abc_edit_text_inset_horizontal_material = com.baidu.brain.R.dimen.abc_edit_text_inset_horizontal_material;
    public static int abc_edit_text_inset_top_material = com.baidu.brain.R.dimen.abc_edit_text_inset_top_material;
    public static int abc_floating_window_z = com.baidu.brain.R.dimen.abc_floating_window_z;
    public static int abc_list_item_padding_horizontal_material = com.baidu.brain.R.dimen.abc_list_item_padding_horizontal_material;
    public static int abc_panel_menu_list_width = com.baidu.brain.R.dimen.abc_panel_menu_list_width;
    public static int abc_search_view_preferred_width = com.baidu.brain.R.dimen.abc_search_view_preferred_width;
    public static int abc_search_view_text_min_width = com.baidu.brain.R.dimen.abc_search_view_text_min_width;
    public static int abc_seekbar_track_background_height_material = com.baidu.brain.R.dimen.abc_seekbar_track_background_height_material;
    public static int abc_seekbar_track_progress_height_material = com.baidu.brain.R.dimen.abc_seekbar_track_progress_height_material;
    public static int abc_select_dialog_padding_start_material = com.baidu.brain.R.dimen.abc_select_dialog_padding_start_material;
    public static int abc_switch_padding = com.baidu.brain.R.dimen.abc_switch_padding;
    public static int abc_text_size_body_1_material = com.baidu.brain.R.dimen.abc_text_size_body_1_material;
    public static int abc_text_size_body_2_material = com.baidu.brain.R.dimen.abc_text_size_body_2_material;
    public static int abc_text_size_button_material = com.baidu.brain.R.dimen.abc_text_size_button_material;
    public static int abc_text_size_caption_material = com.baidu.brain.R.dimen.abc_text_size_caption_material;
    public static int abc_text_size_display_1_material = com.baidu.brain.R.dimen.abc_text_size_display_1_material;
    public static int abc_text_size_display_2_material = com.baidu.brain.R.dimen.abc_text_size_display_2_material;
    public static int abc_text_size_display_3_material = com.baidu.brain.R.dimen.abc_text_size_display_3_material;
    public static int abc_text_size_display_4_material = com.baidu.brain.R.dimen.abc_text_size_display_4_material;
    public static int abc_text_size_headline_material = com.baidu.brain.R.dimen.abc_text_size_headline_material;
    public static int abc_text_size_large_material = com.baidu.brain.R.dimen.abc_text_size_large_material;
    public static int abc_text_size_medium_material = com.baidu.brain.R.dimen.abc_text_size_medium_material;
    public static int abc_text_size_menu_material = com.baidu.brain.R.dimen.abc_text_size_menu_material;
    public static int abc_text_size_small_material = com.baidu.brain.R.dimen.abc_text_size_small_material;
    public static int abc_text_size_subhead_material = com.baidu.brain.R.dimen.abc_text_size_subhead_material;
    public static int abc_text_size_subtitle_material_toolbar = com.baidu.brain.R.dimen.abc_text_size_subtitle_material_toolbar;
    public static int abc_text_size_title_material = com.baidu.brain.R.dimen.abc_text_size_title_material;
    public static int abc_text_size_title_material_toolbar = com.baidu.brain.R.dimen.abc_text_size_title_material_toolbar;
    /**
     * The common_s names are copied exactly as they stand, including the numeric suffixes. Sorting
     * puts common_s10 through common_s18 before common_s2, and that order carries no meaning.
     */
    public static int common_s1 = com.baidu.brain.R.dimen.common_s1;
    public static int common_s10 = com.baidu.brain.R.dimen.common_s10;
    public static int common_s11 = com.baidu.brain.R.dimen.common_s11;
    public static int common_s12 = com.baidu.brain.R.dimen.common_s12;
    public static int common_s13 = com.baidu.brain.R.dimen.common_s13;
    public static int common_s14 = com.baidu.brain.R.dimen.common_s14;
    public static int common_s15 = com.baidu.brain.R.dimen.common_s15;
    public static int common_s16 = com.baidu.brain.R.dimen.common_s16;
    public static int common_s17 = com.baidu.brain.R.dimen.common_s17;
    public static int common_s18 = com.baidu.brain.R.dimen.common_s18;
    public static int common_s2 = com.baidu.brain.R.dimen.common_s2;
    public static int common_s3 = com.baidu.brain.R.dimen.common_s3;
    public static int common_s4 = com.baidu.brain.R.dimen.common_s4;
    public static int common_s5 = com.baidu.brain.R.dimen.common_s5;
    public static int common_s6 = com.baidu.brain.R.dimen.common_s6;
    public static int common_s7 = com.baidu.brain.R.dimen.common_s7;
    public static int common_s8 = com.baidu.brain.R.dimen.common_s8;
    public static int common_s9 = com.baidu.brain.R.dimen.common_s9;
    /**
     * These alpha and highlight entries are ids of dimension resources, like every other field
     * here. They are not the alpha values themselves, so the number has to be resolved through the
     * resources before it is used.
     */
    public static int disabled_alpha_material_dark = com.baidu.brain.R.dimen.disabled_alpha_material_dark;
    public static int disabled_alpha_material_light = com.baidu.brain.R.dimen.disabled_alpha_material_light;
    public static int highlight_alpha_material_colored = com.baidu.brain.R.dimen.highlight_alpha_material_colored;
    public static int highlight_alpha_material_dark = com.baidu.brain.R.dimen.highlight_alpha_material_dark;
    public static int highlight_alpha_material_light = com.baidu.brain.R.dimen.highlight_alpha_material_light;
    public static int notification_large_icon_height = com.baidu.brain.R.dimen.notification_large_icon_height;
    public static int notification_large_icon_width = com.baidu.brain.R.dimen.notification_large_icon_width;
    /**
     * The list ends here. Any id added to the source that should be visible from this package
     * needs a new line in this class.
     */
    public static int notification_subtext_size = com.baidu.brain.R.dimen.notification_subtext_size;

    /**
     * Instances carry no state. The ids are reachable without constructing this class, so creating
     * one has no effect on them.
     */
    public dimen() {
        // This line resolves Hack without initializing it, and a missing Hack class makes
        // construction fail with NoClassDefFoundError. The unused local has no other effect.
        Class<Hack> cls = Hack.class;
    }
    }

    /**
 * Exposes the drawable entries of com.baidu.brain.R$drawable under this package, one public static
 * field per entry with the same name on both sides. A name with no matching source field stops the
 * build, so an entry must be renamed or removed together with its source.
 */
    public static final class drawable {
    /**
     * The fields belong to the class, so callers read them without creating an instance, and
     * creating one changes none of them.
     */
    public drawable() {
        // Evaluating the class literal needs Hack to be loadable whenever this constructor runs,
        // or NoClassDefFoundError is thrown. It does not run Hack's static initializer.
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * These fields are not final. Code that reads them fetches the value at run time instead of
     * having it folded in when compiled, and any code may overwrite one, after which every later
     * reader sees the new value. Each field is assigned once, in the order written, when this
     * class is initialized. If the source field is a compile-time constant, its value is fixed
     * into this class when it is built, so this class must be rebuilt before a changed id shows up
     * here.
     */
    public static int abc_ab_share_pack_mtrl_alpha = com.baidu.brain.R.drawable.abc_ab_share_pack_mtrl_alpha;
    public static int abc_action_bar_item_background_material = com.baidu.brain.R.drawable.abc_action_bar_item_background_material;
    public static int abc_btn_borderless_material = com.baidu.brain.R.drawable.abc_btn_borderless_material;
    public static int abc_btn_check_material = com.baidu.brain.R.drawable.abc_btn_check_material;
    public static int abc_btn_check_to_on_mtrl_000 = com.baidu.brain.R.drawable.abc_btn_check_to_on_mtrl_000;
    public static int abc_btn_check_to_on_mtrl_015 = com.baidu.brain.R.drawable.abc_btn_check_to_on_mtrl_015;
    public static int abc_btn_colored_material = com.baidu.brain.R.drawable.abc_btn_colored_material;
    public static int abc_btn_default_mtrl_shape = com.baidu.brain.R.drawable.abc_btn_default_mtrl_shape;
    public static int abc_btn_radio_material = com.baidu.brain.R.drawable.abc_btn_radio_material;
    public static int abc_btn_radio_to_on_mtrl_000 = com.baidu.brain.R.drawable.abc_btn_radio_to_on_mtrl_000;
    public static int abc_btn_radio_to_on_mtrl_015 = com.baidu.brain.R.drawable.abc_btn_radio_to_on_mtrl_015;
    public static int abc_btn_rating_star_off_mtrl_alpha = com.baidu.brain.R.drawable.abc_btn_rating_star_off_mtrl_alpha;
    public static int abc_btn_rating_star_on_mtrl_alpha = com.baidu.brain.R.drawable.abc_btn_rating_star_on_mtrl_alpha;
    public static int abc_btn_switch_to_on_mtrl_00001 = com.baidu.brain.R.drawable.abc_btn_switch_to_on_mtrl_00001;
    public static int abc_btn_switch_to_on_mtrl_00012 = com.baidu.brain.R.drawable.abc_btn_switch_to_on_mtrl_00012;
    public static int abc_cab_background_internal_bg = com.baidu.brain.R.drawable.abc_cab_background_internal_bg;
    public static int abc_cab_background_top_material = com.baidu.brain.R.drawable.abc_cab_background_top_material;
    public static int abc_cab_background_top_mtrl_alpha = com.baidu.brain.R.drawable.abc_cab_background_top_mtrl_alpha;
    public static int abc_control_background_material = com.baidu.brain.R.drawable.abc_control_background_material;
    public static int abc_dialog_material_background_dark = com.baidu.brain.R.drawable.abc_dialog_material_background_dark;
    public static int abc_dialog_material_background_light = com.baidu.brain.R.drawable.abc_dialog_material_background_light;
    public static int abc_edit_text_material = com.baidu.brain.R.drawable.abc_edit_text_material;
    public static int abc_ic_ab_back_mtrl_am_alpha = com.baidu.brain.R.drawable.abc_ic_ab_back_mtrl_am_alpha;
    public static int abc_ic_clear_mtrl_alpha = com.baidu.brain.R.drawable.abc_ic_clear_mtrl_alpha;
    public static int abc_ic_commit_search_api_mtrl_alpha = com.baidu.brain.R.drawable.abc_ic_commit_search_api_mtrl_alpha;
    public static int abc_ic_go_search_api_mtrl_alpha = com.baidu.brain.R.drawable.abc_ic_go_search_api_mtrl_alpha;
    public static int abc_ic_menu_copy_mtrl_am_alpha = com.baidu.brain.R.drawable.abc_ic_menu_copy_mtrl_am_alpha;
    public static int abc_ic_menu_cut_mtrl_alpha = com.baidu.brain.R.drawable.abc_ic_menu_cut_mtrl_alpha;
    public static int abc_ic_menu_moreoverflow_mtrl_alpha = com.baidu.brain.R.drawable.abc_ic_menu_moreoverflow_mtrl_alpha;
    public static int abc_ic_menu_paste_mtrl_am_alpha = com.baidu.brain.R.drawable.abc_ic_menu_paste_mtrl_am_alpha;
    public static int abc_ic_menu_selectall_mtrl_alpha = com.baidu.brain.R.drawable.abc_ic_menu_selectall_mtrl_alpha;
    public static int abc_ic_menu_share_mtrl_alpha = com.baidu.brain.R.drawable.abc_ic_menu_share_mtrl_alpha;
    public static int abc_ic_search_api_mtrl_alpha = com.baidu.brain.R.drawable.abc_ic_search_api_mtrl_alpha;
    public static int abc_ic_voice_search_api_mtrl_alpha = com.baidu.brain.R.drawable.abc_ic_voice_search_api_mtrl_alpha;
    public static int abc_item_background_holo_dark = com.baidu.brain.R.drawable.abc_item_background_holo_dark;
    public static int abc_item_background_holo_light = com.baidu.brain.R.drawable.abc_item_background_holo_light;
    public static int abc_list_divider_mtrl_alpha = com.baidu.brain.R.drawable.abc_list_divider_mtrl_alpha;
    public static int abc_list_focused_holo = com.baidu.brain.R.drawable.abc_list_focused_holo;
    public static int abc_list_longpressed_holo = com.baidu.brain.R.drawable.abc_list_longpressed_holo;
    public static int abc_list_pressed_holo_dark = com.baidu.brain.R.drawable.abc_list_pressed_holo_dark;
    public static int abc_list_pressed_holo_light = com.baidu.brain.R.drawable.abc_list_pressed_holo_light;
    public static int abc_list_selector_background_transition_holo_dark = com.baidu.brain.R.drawable.abc_list_selector_background_transition_holo_dark;
    public static int abc_list_selector_background_transition_holo_light = com.baidu.brain.R.drawable.abc_list_selector_background_transition_holo_light;
    public static int abc_list_selector_disabled_holo_dark = com.baidu.brain.R.drawable.abc_list_selector_disabled_holo_dark;
    public static int abc_list_selector_disabled_holo_light = com.baidu.brain.R.drawable.abc_list_selector_disabled_holo_light;
    public static int abc_list_selector_holo_dark = com.baidu.brain.R.drawable.abc_list_selector_holo_dark;
    public static int abc_list_selector_holo_light = com.baidu.brain.R.drawable.abc_list_selector_holo_light;
    public static int abc_menu_hardkey_panel_mtrl_mult = com.baidu.brain.R.drawable.abc_menu_hardkey_panel_mtrl_mult;
    public static int abc_popup_background_mtrl_mult = com.baidu.brain.R.drawable.abc_popup_background_mtrl_mult;
    public static int abc_ratingbar_full_material = com.baidu.brain.R.drawable.abc_ratingbar_full_material;
    public static int abc_scrubber_control_off_mtrl_alpha = com.baidu.brain.R.drawable.abc_scrubber_control_off_mtrl_alpha;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = com.baidu.brain.R.drawable.abc_scrubber_control_to_pressed_mtrl_000;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = com.baidu.brain.R.drawable.abc_scrubber_control_to_pressed_mtrl_005;
    public static int abc_scrubber_primary_mtrl_alpha = com.baidu.brain.R.drawable.abc_scrubber_primary_mtrl_alpha;
    public static int abc_scrubber_track_mtrl_alpha = com.baidu.brain.R.drawable.abc_scrubber_track_mtrl_alpha;
    public static int abc_seekbar_thumb_material = com.baidu.brain.R.drawable.abc_seekbar_thumb_material;
    public static int abc_seekbar_track_material = com.baidu.brain.R.drawable.abc_seekbar_track_material;
    public static int abc_spinner_mtrl_am_alpha = com.baidu.brain.R.drawable.abc_spinner_mtrl_am_alpha;
    public static int abc_spinner_textfield_background_material = com.baidu.brain.R.drawable.abc_spinner_textfield_background_material;
    public static int abc_switch_thumb_material = com.baidu.brain.R.drawable.abc_switch_thumb_material;
    public static int abc_switch_track_mtrl_alpha = com.baidu.brain.R.drawable.abc_switch_track_mtrl_alpha;
    public static int abc_tab_indicator_material = com.baidu.brain.R.drawable.abc_tab_indicator_material;
    public static int abc_tab_indicator_mtrl_alpha = com.baidu.brain.R.drawable.abc_tab_indicator_mtrl_alpha;
    public static int abc_text_cursor_material = com.baidu.brain.R.drawable.abc_text_cursor_material;
    public static int abc_textfield_activated_mtrl_alpha = com.baidu.brain.R.drawable.abc_textfield_activated_mtrl_alpha;
    public static int abc_textfield_default_mtrl_alpha = com.baidu.brain.R.drawable.abc_textfield_default_mtrl_alpha;
    public static int abc_textfield_search_activated_mtrl_alpha = com.baidu.brain.R.drawable.abc_textfield_search_activated_mtrl_alpha;
    public static int abc_textfield_search_default_mtrl_alpha = com.baidu.brain.R.drawable.abc_textfield_search_default_mtrl_alpha;
    public static int abc_textfield_search_material = com.baidu.brain.R.drawable.abc_textfield_search_material;
    /**
     * Entries stay in alphabetical order past the abc_ group. Order affects only the sequence of
     * assignment during class initialization, never the values themselves.
     */
    public static int ad_logo = com.baidu.brain.R.drawable.ad_logo;
    public static int bg_dusecurity_card = com.baidu.brain.R.drawable.bg_dusecurity_card;
    public static int button_pressed_green = com.baidu.brain.R.drawable.button_pressed_green;
    public static int ck_btn_background_shape = com.baidu.brain.R.drawable.ck_btn_background_shape;
    public static int ck_btn_click_selector = com.baidu.brain.R.drawable.ck_btn_click_selector;
    public static int ck_btn_font_selector = com.baidu.brain.R.drawable.ck_btn_font_selector;
    public static int ck_btn_pressed_shape = com.baidu.brain.R.drawable.ck_btn_pressed_shape;
    public static int common_ico_ad = com.baidu.brain.R.drawable.common_ico_ad;
    public static int common_ico_ad_22 = com.baidu.brain.R.drawable.common_ico_ad_22;
    public static int default_event = com.baidu.brain.R.drawable.default_event;
    public static int default_function = com.baidu.brain.R.drawable.default_function;
    public static int green_button_selector = com.baidu.brain.R.drawable.green_button_selector;
    public static int home_btn_addelete = com.baidu.brain.R.drawable.home_btn_addelete;
    public static int ic_dusecurity_card_star = com.baidu.brain.R.drawable.ic_dusecurity_card_star;
    public static int ic_dusecurity_setting_24 = com.baidu.brain.R.drawable.ic_dusecurity_setting_24;
    public static int layout_selector = com.baidu.brain.R.drawable.layout_selector;
    public static int notification_template_icon_bg = com.baidu.brain.R.drawable.notification_template_icon_bg;
    }

    /**
 * Uses the same forwarding scheme for view ids: each field takes the value of the like-named field
 * of com.baidu.brain.R$id. A value read here is the source value as it stood when this class was
 * built or initialized, not necessarily its value later.
 */
    public static final class id {
    public id() {
        // Needs Hack to be loadable whenever an instance is made; Hack's static initializer is not
        // triggered by the class literal.
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * The first access to any field here initializes the whole class, assigning every field top to
     * bottom. Where a source field is not a constant, that also initializes com.baidu.brain.R.id.
     * If that initialization throws, the first access fails with ExceptionInInitializerError and
     * every later access to this class fails with NoClassDefFoundError. Because the fields are not
     * final, any code can reassign an id here, and the change is seen by every reader of this
     * class but not by readers of the source class.
     */
    public static int action0 = com.baidu.brain.R.id.action0;
    public static int action_bar = com.baidu.brain.R.id.action_bar;
    public static int action_bar_activity_content = com.baidu.brain.R.id.action_bar_activity_content;
    public static int action_bar_container = com.baidu.brain.R.id.action_bar_container;
    public static int action_bar_root = com.baidu.brain.R.id.action_bar_root;
    public static int action_bar_spinner = com.baidu.brain.R.id.action_bar_spinner;
    public static int action_bar_subtitle = com.baidu.brain.R.id.action_bar_subtitle;
    public static int action_bar_title = com.baidu.brain.R.id.action_bar_title;
    public static int action_context_bar = com.baidu.brain.R.id.action_context_bar;
    public static int action_divider = com.baidu.brain.R.id.action_divider;
    public static int action_menu_divider = com.baidu.brain.R.id.action_menu_divider;
    public static int action_menu_presenter = com.baidu.brain.R.id.action_menu_presenter;
    public static int action_mode_bar = com.baidu.brain.R.id.action_mode_bar;
    public static int action_mode_bar_stub = com.baidu.brain.R.id.action_mode_bar_stub;
    public static int action_mode_close_button = com.baidu.brain.R.id.action_mode_close_button;
    public static int activity_chooser_view_content = com.baidu.brain.R.id.activity_chooser_view_content;
    public static int alertTitle = com.baidu.brain.R.id.alertTitle;
    /**
     * Short names such as always, end, home or none are field names only. Their values come from
     * the source class like every other entry, so whether two names share an id depends on the
     * source alone.
     */
    public static int always = com.baidu.brain.R.id.always;
    public static int beginning = com.baidu.brain.R.id.beginning;
    public static int brain_ad_app_description = com.baidu.brain.R.id.brain_ad_app_description;
    public static int brain_ad_app_rate_bar_txt = com.baidu.brain.R.id.brain_ad_app_rate_bar_txt;
    public static int brain_ad_app_rate_img = com.baidu.brain.R.id.brain_ad_app_rate_img;
    public static int brain_ad_app_title = com.baidu.brain.R.id.brain_ad_app_title;
    public static int brain_ad_download_btn = com.baidu.brain.R.id.brain_ad_download_btn;
    public static int brain_ad_download_content = com.baidu.brain.R.id.brain_ad_download_content;
    public static int brain_ad_icon = com.baidu.brain.R.id.brain_ad_icon;
    public static int brain_cK_ad_app_action_btn = com.baidu.brain.R.id.brain_cK_ad_app_action_btn;
    public static int brain_cK_ad_app_action_layout = com.baidu.brain.R.id.brain_cK_ad_app_action_layout;
    public static int brain_cK_ad_app_des_count = com.baidu.brain.R.id.brain_cK_ad_app_des_count;
    public static int brain_cK_ad_app_des_word = com.baidu.brain.R.id.brain_cK_ad_app_des_word;
    public static int brain_cK_ad_app_title = com.baidu.brain.R.id.brain_cK_ad_app_title;
    public static int brain_ck_ad_des_layout = com.baidu.brain.R.id.brain_ck_ad_des_layout;
    public static int brain_ck_event_action_layout = com.baidu.brain.R.id.brain_ck_event_action_layout;
    public static int brain_ck_event_des_layout = com.baidu.brain.R.id.brain_ck_event_des_layout;
    public static int brain_ck_event_des_view = com.baidu.brain.R.id.brain_ck_event_des_view;
    public static int brain_ck_event_img = com.baidu.brain.R.id.brain_ck_event_img;
    public static int brain_ck_fun_icon = com.baidu.brain.R.id.brain_ck_fun_icon;
    public static int brain_event_download_btn = com.baidu.brain.R.id.brain_event_download_btn;
    public static int brain_event_download_content = com.baidu.brain.R.id.brain_event_download_content;
    public static int brain_event_img = com.baidu.brain.R.id.brain_event_img;
    public static int brain_event_img_default = com.baidu.brain.R.id.brain_event_img_default;
    public static int brain_fun_des = com.baidu.brain.R.id.brain_fun_des;
    public static int brain_fun_download_btn = com.baidu.brain.R.id.brain_fun_download_btn;
    public static int brain_fun_download_content = com.baidu.brain.R.id.brain_fun_download_content;
    public static int brain_fun_icon = com.baidu.brain.R.id.brain_fun_icon;
    public static int brain_fun_title = com.baidu.brain.R.id.brain_fun_title;
    public static int brian_ad_image = com.baidu.brain.R.id.brian_ad_image;
    public static int buttonPanel = com.baidu.brain.R.id.buttonPanel;
    public static int cancel_action = com.baidu.brain.R.id.cancel_action;
    public static int checkbox = com.baidu.brain.R.id.checkbox;
    public static int chronometer = com.baidu.brain.R.id.chronometer;
    public static int ck_genad_ad_des = com.baidu.brain.R.id.ck_genad_ad_des;
    public static int ck_genad_ad_download_btn = com.baidu.brain.R.id.ck_genad_ad_download_btn;
    public static int ck_genad_ad_icon = com.baidu.brain.R.id.ck_genad_ad_icon;
    public static int ck_genad_ad_img = com.baidu.brain.R.id.ck_genad_ad_img;
    public static int ck_genad_ad_title = com.baidu.brain.R.id.ck_genad_ad_title;
    public static int collapseActionView = com.baidu.brain.R.id.collapseActionView;
    public static int contentPanel = com.baidu.brain.R.id.contentPanel;
    public static int content_view_image = com.baidu.brain.R.id.content_view_image;
    public static int content_view_progress = com.baidu.brain.R.id.content_view_progress;
    public static int content_view_text1 = com.baidu.brain.R.id.content_view_text1;
    public static int custom = com.baidu.brain.R.id.custom;
    public static int customPanel = com.baidu.brain.R.id.customPanel;
    public static int decor_content_parent = com.baidu.brain.R.id.decor_content_parent;
    public static int default_activity_button = com.baidu.brain.R.id.default_activity_button;
    public static int disableHome = com.baidu.brain.R.id.disableHome;
    public static int edit_query = com.baidu.brain.R.id.edit_query;
    public static int end = com.baidu.brain.R.id.end;
    public static int end_padder = com.baidu.brain.R.id.end_padder;
    public static int expand_activities_button = com.baidu.brain.R.id.expand_activities_button;
    public static int expanded_menu = com.baidu.brain.R.id.expanded_menu;
    public static int home = com.baidu.brain.R.id.home;
    public static int homeAsUp = com.baidu.brain.R.id.homeAsUp;
    public static int icon = com.baidu.brain.R.id.icon;
    public static int ifRoom = com.baidu.brain.R.id.ifRoom;
    public static int image = com.baidu.brain.R.id.image;
    public static int info = com.baidu.brain.R.id.info;
    public static int line1 = com.baidu.brain.R.id.line1;
    public static int line3 = com.baidu.brain.R.id.line3;
    public static int listMode = com.baidu.brain.R.id.listMode;
    public static int list_item = com.baidu.brain.R.id.list_item;
    public static int media_actions = com.baidu.brain.R.id.media_actions;
    public static int middle = com.baidu.brain.R.id.middle;
    public static int multiply = com.baidu.brain.R.id.multiply;
    public static int never = com.baidu.brain.R.id.never;
    public static int none = com.baidu.brain.R.id.none;
    public static int normal = com.baidu.brain.R.id.normal;
    public static int parentPanel = com.baidu.brain.R.id.parentPanel;
    public static int progress_circular = com.baidu.brain.R.id.progress_circular;
    public static int progress_horizontal = com.baidu.brain.R.id.progress_horizontal;
    public static int radio = com.baidu.brain.R.id.radio;
    public static int screen = com.baidu.brain.R.id.screen;
    public static int scrollIndicatorDown = com.baidu.brain.R.id.scrollIndicatorDown;
    public static int scrollIndicatorUp = com.baidu.brain.R.id.scrollIndicatorUp;
    public static int scrollView = com.baidu.brain.R.id.scrollView;
    public static int search_badge = com.baidu.brain.R.id.search_badge;
    public static int search_bar = com.baidu.brain.R.id.search_bar;
    public static int search_button = com.baidu.brain.R.id.search_button;
    public static int search_close_btn = com.baidu.brain.R.id.search_close_btn;
    public static int search_edit_frame = com.baidu.brain.R.id.search_edit_frame;
    public static int search_go_btn = com.baidu.brain.R.id.search_go_btn;
    public static int search_mag_icon = com.baidu.brain.R.id.search_mag_icon;
    public static int search_plate = com.baidu.brain.R.id.search_plate;
    public static int search_src_text = com.baidu.brain.R.id.search_src_text;
    public static int search_voice_btn = com.baidu.brain.R.id.search_voice_btn;
    public static int select_dialog_listview = com.baidu.brain.R.id.select_dialog_listview;
    public static int shortcut = com.baidu.brain.R.id.shortcut;
    public static int showCustom = com.baidu.brain.R.id.showCustom;
    public static int showHome = com.baidu.brain.R.id.showHome;
    public static int showTitle = com.baidu.brain.R.id.showTitle;
    public static int spacer = com.baidu.brain.R.id.spacer;
    public static int split_action_bar = com.baidu.brain.R.id.split_action_bar;
    public static int src_atop = com.baidu.brain.R.id.src_atop;
    public static int src_in = com.baidu.brain.R.id.src_in;
    public static int src_over = com.baidu.brain.R.id.src_over;
    public static int status_bar_latest_event_content = com.baidu.brain.R.id.status_bar_latest_event_content;
    public static int submit_area = com.baidu.brain.R.id.submit_area;
    public static int tabMode = com.baidu.brain.R.id.tabMode;
    public static int text = com.baidu.brain.R.id.text;
    public static int text2 = com.baidu.brain.R.id.text2;
    public static int textSpacerNoButtons = com.baidu.brain.R.id.textSpacerNoButtons;
    public static int time = com.baidu.brain.R.id.time;
    public static int title = com.baidu.brain.R.id.title;
    public static int title_template = com.baidu.brain.R.id.title_template;
    public static int topPanel = com.baidu.brain.R.id.topPanel;
    public static int up = com.baidu.brain.R.id.up;
    public static int useLogo = com.baidu.brain.R.id.useLogo;
    public static int withText = com.baidu.brain.R.id.withText;
    public static int wrap_content = com.baidu.brain.R.id.wrap_content;
    }

    /**
 * Follows the same pattern: each field copies the like-named field of com.baidu.brain.R$integer
 * when this class is initialized.
 */
    public static final class integer {
    public integer() {
        Class<Hack> hackClass = Hack.class;
    }

    public static int abc_config_activityDefaultDur = com.baidu.brain.R.integer.abc_config_activityDefaultDur;
    public static int abc_config_activityShortDur = com.baidu.brain.R.integer.abc_config_activityShortDur;
    public static int abc_max_action_buttons = com.baidu.brain.R.integer.abc_max_action_buttons;
    public static int cancel_button_image_alpha = com.baidu.brain.R.integer.cancel_button_image_alpha;
    public static int status_bar_notification_info_maxnum = com.baidu.brain.R.integer.status_bar_notification_info_maxnum;
    }

    /**
 * Mirror of the layout ids in com.baidu.brain.R$layout, so code in this package can name them as
 * R$layout.x. Each field is a plain int copied once, when this class is first initialized. Nothing
 * links it back to the source field afterwards.
 */
    public static final class layout {
    /**
     * The fields are public and not final, so any code can overwrite one. Such a write changes
     * only this copy; code that reads com.baidu.brain.R.layout directly keeps the original id. A
     * layout without a line here can only be reached through the brain package.
     */
    public static int abc_action_bar_title_item = com.baidu.brain.R.layout.abc_action_bar_title_item;
    public static int abc_action_bar_up_container = com.baidu.brain.R.layout.abc_action_bar_up_container;
    public static int abc_action_bar_view_list_nav_layout = com.baidu.brain.R.layout.abc_action_bar_view_list_nav_layout;
    public static int abc_action_menu_item_layout = com.baidu.brain.R.layout.abc_action_menu_item_layout;
    public static int abc_action_menu_layout = com.baidu.brain.R.layout.abc_action_menu_layout;
    public static int abc_action_mode_bar = com.baidu.brain.R.layout.abc_action_mode_bar;
    public static int abc_action_mode_close_item_material = com.baidu.brain.R.layout.abc_action_mode_close_item_material;
    public static int abc_activity_chooser_view = com.baidu.brain.R.layout.abc_activity_chooser_view;
    public static int abc_activity_chooser_view_list_item = com.baidu.brain.R.layout.abc_activity_chooser_view_list_item;
    public static int abc_alert_dialog_button_bar_material = com.baidu.brain.R.layout.abc_alert_dialog_button_bar_material;
    public static int abc_alert_dialog_material = com.baidu.brain.R.layout.abc_alert_dialog_material;
    public static int abc_dialog_title_material = com.baidu.brain.R.layout.abc_dialog_title_material;
    public static int abc_expanded_menu_layout = com.baidu.brain.R.layout.abc_expanded_menu_layout;
    public static int abc_list_menu_item_checkbox = com.baidu.brain.R.layout.abc_list_menu_item_checkbox;
    public static int abc_list_menu_item_icon = com.baidu.brain.R.layout.abc_list_menu_item_icon;
    public static int abc_list_menu_item_layout = com.baidu.brain.R.layout.abc_list_menu_item_layout;
    public static int abc_list_menu_item_radio = com.baidu.brain.R.layout.abc_list_menu_item_radio;
    public static int abc_popup_menu_item_layout = com.baidu.brain.R.layout.abc_popup_menu_item_layout;
    public static int abc_screen_content_include = com.baidu.brain.R.layout.abc_screen_content_include;
    public static int abc_screen_simple = com.baidu.brain.R.layout.abc_screen_simple;
    public static int abc_screen_simple_overlay_action_mode = com.baidu.brain.R.layout.abc_screen_simple_overlay_action_mode;
    public static int abc_screen_toolbar = com.baidu.brain.R.layout.abc_screen_toolbar;
    public static int abc_search_dropdown_item_icons_2line = com.baidu.brain.R.layout.abc_search_dropdown_item_icons_2line;
    public static int abc_search_view = com.baidu.brain.R.layout.abc_search_view;
    public static int abc_select_dialog_material = com.baidu.brain.R.layout.abc_select_dialog_material;
    public static int ck_event_layout = com.baidu.brain.R.layout.ck_event_layout;
    public static int ck_function_layout = com.baidu.brain.R.layout.ck_function_layout;
    public static int ck_function_layout_three = com.baidu.brain.R.layout.ck_function_layout_three;
    public static int ck_genad_layout = com.baidu.brain.R.layout.ck_genad_layout;
    public static int download_notification_layout = com.baidu.brain.R.layout.download_notification_layout;
    public static int du_event_layout = com.baidu.brain.R.layout.du_event_layout;
    public static int du_function_layout = com.baidu.brain.R.layout.du_function_layout;
    public static int du_genad_layout = com.baidu.brain.R.layout.du_genad_layout;
    public static int notification_media_action = com.baidu.brain.R.layout.notification_media_action;
    public static int notification_media_cancel_action = com.baidu.brain.R.layout.notification_media_cancel_action;
    public static int notification_template_big_media = com.baidu.brain.R.layout.notification_template_big_media;
    public static int notification_template_big_media_narrow = com.baidu.brain.R.layout.notification_template_big_media_narrow;
    public static int notification_template_lines = com.baidu.brain.R.layout.notification_template_lines;
    public static int notification_template_media = com.baidu.brain.R.layout.notification_template_media;
    public static int notification_template_part_chronometer = com.baidu.brain.R.layout.notification_template_part_chronometer;
    public static int notification_template_part_time = com.baidu.brain.R.layout.notification_template_part_time;
    public static int select_dialog_item_material = com.baidu.brain.R.layout.select_dialog_item_material;
    public static int select_dialog_multichoice_material = com.baidu.brain.R.layout.select_dialog_multichoice_material;
    public static int select_dialog_singlechoice_material = com.baidu.brain.R.layout.select_dialog_singlechoice_material;
    public static int support_simple_spinner_dropdown_item = com.baidu.brain.R.layout.support_simple_spinner_dropdown_item;

    /**
     * All members are static, so creating an instance has no effect on the ids.
     */
    public layout()
    {
        Class<Hack> hack = Hack.class;
    }
    }

    /**
 * Same mirror as R$layout, for the string ids in com.baidu.brain.R$string. Each int is copied when
 * this class initializes, so reassigning a field here does not change the brain package's value.
 */
    public static final class string {
    /**
     * These are ids, not text; resolve them through a Context's resources. A string with no line
     * here can still be read from com.baidu.brain.R.string.
     */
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
    public static int ck_download = com.baidu.brain.R.string.ck_download;
    public static int du_genad_download = com.baidu.brain.R.string.du_genad_download;
    public static int status_bar_notification_info_overflow = com.baidu.brain.R.string.status_bar_notification_info_overflow;

    public string()
    {
        Class<Hack> hack = Hack.class;
    }
    }

    /**
 * <p>style的相关id映射</p>
 *
 */
    public static final class style {
    /**
     * The constructor only evaluates a class literal. All fields are static, so creating an
     * instance is never needed to read them, and no instance state exists.
     */
    public style() {
        // Evaluating a class literal loads com.baidu.bairInject.Hack when the constructor runs. If
        // that class cannot be found, constructing R$style fails with NoClassDefFoundError.
        // Reading the static fields never runs this constructor and does not depend on it.
        Class<Hack> cls = Hack.class;
    }
    /**
     * Each field copies the value of the same-named field in com.baidu.brain.R.style once, when
     * this class is initialized, in the order written. The fields are neither final nor
     * compile-time constants, so callers read them at run time and cannot use them as switch case
     * labels. If the source field changes after initialization, the change does not show up here.
     * Every name must exist in com.baidu.brain.R.style or this file will not compile. A new style
     * id is added by declaring it here under the identical name with the same copy expression.
     */
    public static int menu_item = com.baidu.brain.R.style.menu_item;
    /**
     * These status-bar text appearance ids follow the one rule used by every line in this class.
     * The local name and the source name are identical, so a rename on one side must be repeated
     * on the other.
     */
    public static int TextAppearance_StatusBar_EventContent = com.baidu.brain.R.style.TextAppearance_StatusBar_EventContent;
    public static int TextAppearance_StatusBar_EventContent_Time = com.baidu.brain.R.style.TextAppearance_StatusBar_EventContent_Time;
    public static int TextAppearance_StatusBar_EventContent_Title = com.baidu.brain.R.style.TextAppearance_StatusBar_EventContent_Title;
    public static int TextAppearance_StatusBar_EventContent_Info = com.baidu.brain.R.style.TextAppearance_StatusBar_EventContent_Info;
    public static int TextAppearance_StatusBar_EventContent_Line2 = com.baidu.brain.R.style.TextAppearance_StatusBar_EventContent_Line2;
    /**
     * The alert dialog and animation ids are plain copies with no fallback. A missing source field
     * is a compile error, not a zero value.
     */
    public static int AlertDialog_AppCompat = com.baidu.brain.R.style.AlertDialog_AppCompat;
    public static int AlertDialog_AppCompat_Light = com.baidu.brain.R.style.AlertDialog_AppCompat_Light;
    public static int Animation_AppCompat_Dialog = com.baidu.brain.R.style.Animation_AppCompat_Dialog;
    public static int Animation_AppCompat_DropDownUp = com.baidu.brain.R.style.Animation_AppCompat_DropDownUp;
    /**
     * The Base_ ids are copied like all the rest. Keeping them with their derived names lets a
     * lookup by name in either class return the same id.
     */
    public static int Base_AlertDialog_AppCompat = com.baidu.brain.R.style.Base_AlertDialog_AppCompat;
    public static int Base_AlertDialog_AppCompat_Light = com.baidu.brain.R.style.Base_AlertDialog_AppCompat_Light;
    public static int Base_Animation_AppCompat_Dialog = com.baidu.brain.R.style.Base_Animation_AppCompat_Dialog;
    public static int Base_Animation_AppCompat_DropDownUp = com.baidu.brain.R.style.Base_Animation_AppCompat_DropDownUp;
    public static int Base_DialogWindowTitle_AppCompat = com.baidu.brain.R.style.Base_DialogWindowTitle_AppCompat;
    public static int Base_DialogWindowTitleBackground_AppCompat = com.baidu.brain.R.style.Base_DialogWindowTitleBackground_AppCompat;
    public static int Base_TextAppearance_AppCompat = com.baidu.brain.R.style.Base_TextAppearance_AppCompat;
    public static int Base_TextAppearance_AppCompat_Body1 = com.baidu.brain.R.style.Base_TextAppearance_AppCompat_Body1;
    public static int Base_TextAppearance_AppCompat_Body2 = com.baidu.brain.R.style.Base_TextAppearance_AppCompat_Body2;
    public static int Base_TextAppearance_AppCompat_Button = com.baidu.brain.R.style.Base_TextAppearance_AppCompat_Button;
    public static int Base_TextAppearance_AppCompat_Caption = com.baidu.brain.R.style.Base_TextAppearance_AppCompat_Caption;
    public static int Base_TextAppearance_AppCompat_Display1 = com.baidu.brain.R.style.Base_TextAppearance_AppCompat_Display1;
    public static int Base_TextAppearance_AppCompat_Display2 = com.baidu.brain.R.style.Base_TextAppearance_AppCompat_Display2;
    public static int Base_TextAppearance_AppCompat_Display3 = com.baidu.brain.R.style.Base_TextAppearance_AppCompat_Display3;
    public static int Base_TextAppearance_AppCompat_Display4 = com.baidu.brain.R.style.Base_TextAppearance_AppCompat_Display4;
    public static int Base_TextAppearance_AppCompat_Headline = com.baidu.brain.R.style.Base_TextAppearance_AppCompat_Headline;
    public static int Base_TextAppearance_AppCompat_Inverse = com.baidu.brain.R.style.Base_TextAppearance_AppCompat_Inverse;
    public static int Base_TextAppearance_AppCompat_Large = com.baidu.brain.R.style.Base_TextAppearance_AppCompat_Large;
    public static int Base_TextAppearance_AppCompat_Large_Inverse = com.baidu.brain.R.style.Base_TextAppearance_AppCompat_Large_Inverse;
    public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = com.baidu.brain.R.style.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large;
    public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = com.baidu.brain.R.style.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small;
    public static int Base_TextAppearance_AppCompat_Medium = com.baidu.brain.R.style.Base_TextAppearance_AppCompat_Medium;
    public static int Base_TextAppearance_AppCompat_Medium_Inverse = com.baidu.brain.R.style.Base_TextAppearance_AppCompat_Medium_Inverse;
    public static int Base_TextAppearance_AppCompat_Menu = com.baidu.brain.R.style.Base_TextAppearance_AppCompat_Menu;
    public static int Base_TextAppearance_AppCompat_SearchResult = com.baidu.brain.R.style.Base_TextAppearance_AppCompat_SearchResult;
    public static int Base_TextAppearance_AppCompat_SearchResult_Subtitle = com.baidu.brain.R.style.Base_TextAppearance_AppCompat_SearchResult_Subtitle;
    public static int Base_TextAppearance_AppCompat_SearchResult_Title = com.baidu.brain.R.style.Base_TextAppearance_AppCompat_SearchResult_Title;
    public static int Base_TextAppearance_AppCompat_Small = com.baidu.brain.R.style.Base_TextAppearance_AppCompat_Small;
    public static int Base_TextAppearance_AppCompat_Small_Inverse = com.baidu.brain.R.style.Base_TextAppearance_AppCompat_Small_Inverse;
    public static int Base_TextAppearance_AppCompat_Subhead = com.baidu.brain.R.style.Base_TextAppearance_AppCompat_Subhead;
    public static int Base_TextAppearance_AppCompat_Subhead_Inverse = com.baidu.brain.R.style.Base_TextAppearance_AppCompat_Subhead_Inverse;
    public static int Base_TextAppearance_AppCompat_Title = com.baidu.brain.R.style.Base_TextAppearance_AppCompat_Title;
    public static int Base_TextAppearance_AppCompat_Title_Inverse = com.baidu.brain.R.style.Base_TextAppearance_AppCompat_Title_Inverse;
    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = com.baidu.brain.R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Menu;
    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = com.baidu.brain.R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle;
    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = com.baidu.brain.R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse;
    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = com.baidu.brain.R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Title;
    public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = com.baidu.brain.R.style.Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse;
    public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = com.baidu.brain.R.style.Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle;
    public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = com.baidu.brain.R.style.Base_TextAppearance_AppCompat_Widget_ActionMode_Title;
    public static int Base_TextAppearance_AppCompat_Widget_Button = com.baidu.brain.R.style.Base_TextAppearance_AppCompat_Widget_Button;
    public static int Base_TextAppearance_AppCompat_Widget_Button_Inverse = com.baidu.brain.R.style.Base_TextAppearance_AppCompat_Widget_Button_Inverse;
    public static int Base_TextAppearance_AppCompat_Widget_DropDownItem = com.baidu.brain.R.style.Base_TextAppearance_AppCompat_Widget_DropDownItem;
    public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = com.baidu.brain.R.style.Base_TextAppearance_AppCompat_Widget_PopupMenu_Large;
    public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = com.baidu.brain.R.style.Base_TextAppearance_AppCompat_Widget_PopupMenu_Small;
    public static int Base_TextAppearance_AppCompat_Widget_Switch = com.baidu.brain.R.style.Base_TextAppearance_AppCompat_Widget_Switch;
    public static int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = com.baidu.brain.R.style.Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem;
    public static int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = com.baidu.brain.R.style.Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item;
    public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = com.baidu.brain.R.style.Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle;
    public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = com.baidu.brain.R.style.Base_TextAppearance_Widget_AppCompat_Toolbar_Title;
    public static int Base_Theme_AppCompat = com.baidu.brain.R.style.Base_Theme_AppCompat;
    public static int Base_Theme_AppCompat_CompactMenu = com.baidu.brain.R.style.Base_Theme_AppCompat_CompactMenu;
    public static int Base_Theme_AppCompat_Dialog = com.baidu.brain.R.style.Base_Theme_AppCompat_Dialog;
    public static int Base_Theme_AppCompat_Dialog_Alert = com.baidu.brain.R.style.Base_Theme_AppCompat_Dialog_Alert;
    public static int Base_Theme_AppCompat_Dialog_FixedSize = com.baidu.brain.R.style.Base_Theme_AppCompat_Dialog_FixedSize;
    public static int Base_Theme_AppCompat_Dialog_MinWidth = com.baidu.brain.R.style.Base_Theme_AppCompat_Dialog_MinWidth;
    public static int Base_Theme_AppCompat_DialogWhenLarge = com.baidu.brain.R.style.Base_Theme_AppCompat_DialogWhenLarge;
    public static int Base_Theme_AppCompat_Light = com.baidu.brain.R.style.Base_Theme_AppCompat_Light;
    public static int Base_Theme_AppCompat_Light_DarkActionBar = com.baidu.brain.R.style.Base_Theme_AppCompat_Light_DarkActionBar;
    public static int Base_Theme_AppCompat_Light_Dialog = com.baidu.brain.R.style.Base_Theme_AppCompat_Light_Dialog;
    public static int Base_Theme_AppCompat_Light_Dialog_Alert = com.baidu.brain.R.style.Base_Theme_AppCompat_Light_Dialog_Alert;
    public static int Base_Theme_AppCompat_Light_Dialog_FixedSize = com.baidu.brain.R.style.Base_Theme_AppCompat_Light_Dialog_FixedSize;
    public static int Base_Theme_AppCompat_Light_Dialog_MinWidth = com.baidu.brain.R.style.Base_Theme_AppCompat_Light_Dialog_MinWidth;
    public static int Base_Theme_AppCompat_Light_DialogWhenLarge = com.baidu.brain.R.style.Base_Theme_AppCompat_Light_DialogWhenLarge;
    public static int Base_ThemeOverlay_AppCompat = com.baidu.brain.R.style.Base_ThemeOverlay_AppCompat;
    public static int Base_ThemeOverlay_AppCompat_ActionBar = com.baidu.brain.R.style.Base_ThemeOverlay_AppCompat_ActionBar;
    public static int Base_ThemeOverlay_AppCompat_Dark = com.baidu.brain.R.style.Base_ThemeOverlay_AppCompat_Dark;
    public static int Base_ThemeOverlay_AppCompat_Dark_ActionBar = com.baidu.brain.R.style.Base_ThemeOverlay_AppCompat_Dark_ActionBar;
    public static int Base_ThemeOverlay_AppCompat_Light = com.baidu.brain.R.style.Base_ThemeOverlay_AppCompat_Light;
    /**
     * Names with a V and a number (V7, V11, V12, V14, V21, V22, V23) are ordinary identifiers
     * here. Each is copied from the field of exactly the same name and is not chosen at run time
     * by this class.
     */
    public static int Base_V11_Theme_AppCompat_Dialog = com.baidu.brain.R.style.Base_V11_Theme_AppCompat_Dialog;
    public static int Base_V11_Theme_AppCompat_Light_Dialog = com.baidu.brain.R.style.Base_V11_Theme_AppCompat_Light_Dialog;
    public static int Base_V12_Widget_AppCompat_AutoCompleteTextView = com.baidu.brain.R.style.Base_V12_Widget_AppCompat_AutoCompleteTextView;
    public static int Base_V12_Widget_AppCompat_EditText = com.baidu.brain.R.style.Base_V12_Widget_AppCompat_EditText;
    public static int Base_V21_Theme_AppCompat = com.baidu.brain.R.style.Base_V21_Theme_AppCompat;
    public static int Base_V21_Theme_AppCompat_Dialog = com.baidu.brain.R.style.Base_V21_Theme_AppCompat_Dialog;
    public static int Base_V21_Theme_AppCompat_Light = com.baidu.brain.R.style.Base_V21_Theme_AppCompat_Light;
    public static int Base_V21_Theme_AppCompat_Light_Dialog = com.baidu.brain.R.style.Base_V21_Theme_AppCompat_Light_Dialog;
    public static int Base_V22_Theme_AppCompat = com.baidu.brain.R.style.Base_V22_Theme_AppCompat;
    public static int Base_V22_Theme_AppCompat_Light = com.baidu.brain.R.style.Base_V22_Theme_AppCompat_Light;
    public static int Base_V23_Theme_AppCompat = com.baidu.brain.R.style.Base_V23_Theme_AppCompat;
    public static int Base_V23_Theme_AppCompat_Light = com.baidu.brain.R.style.Base_V23_Theme_AppCompat_Light;
    public static int Base_V7_Theme_AppCompat = com.baidu.brain.R.style.Base_V7_Theme_AppCompat;
    public static int Base_V7_Theme_AppCompat_Dialog = com.baidu.brain.R.style.Base_V7_Theme_AppCompat_Dialog;
    public static int Base_V7_Theme_AppCompat_Light = com.baidu.brain.R.style.Base_V7_Theme_AppCompat_Light;
    public static int Base_V7_Theme_AppCompat_Light_Dialog = com.baidu.brain.R.style.Base_V7_Theme_AppCompat_Light_Dialog;
    public static int Base_V7_Widget_AppCompat_AutoCompleteTextView = com.baidu.brain.R.style.Base_V7_Widget_AppCompat_AutoCompleteTextView;
    public static int Base_V7_Widget_AppCompat_EditText = com.baidu.brain.R.style.Base_V7_Widget_AppCompat_EditText;
    public static int Base_Widget_AppCompat_ActionBar = com.baidu.brain.R.style.Base_Widget_AppCompat_ActionBar;
    public static int Base_Widget_AppCompat_ActionBar_Solid = com.baidu.brain.R.style.Base_Widget_AppCompat_ActionBar_Solid;
    public static int Base_Widget_AppCompat_ActionBar_TabBar = com.baidu.brain.R.style.Base_Widget_AppCompat_ActionBar_TabBar;
    public static int Base_Widget_AppCompat_ActionBar_TabText = com.baidu.brain.R.style.Base_Widget_AppCompat_ActionBar_TabText;
    public static int Base_Widget_AppCompat_ActionBar_TabView = com.baidu.brain.R.style.Base_Widget_AppCompat_ActionBar_TabView;
    public static int Base_Widget_AppCompat_ActionButton = com.baidu.brain.R.style.Base_Widget_AppCompat_ActionButton;
    public static int Base_Widget_AppCompat_ActionButton_CloseMode = com.baidu.brain.R.style.Base_Widget_AppCompat_ActionButton_CloseMode;
    public static int Base_Widget_AppCompat_ActionButton_Overflow = com.baidu.brain.R.style.Base_Widget_AppCompat_ActionButton_Overflow;
    public static int Base_Widget_AppCompat_ActionMode = com.baidu.brain.R.style.Base_Widget_AppCompat_ActionMode;
    public static int Base_Widget_AppCompat_ActivityChooserView = com.baidu.brain.R.style.Base_Widget_AppCompat_ActivityChooserView;
    public static int Base_Widget_AppCompat_AutoCompleteTextView = com.baidu.brain.R.style.Base_Widget_AppCompat_AutoCompleteTextView;
    public static int Base_Widget_AppCompat_Button = com.baidu.brain.R.style.Base_Widget_AppCompat_Button;
    public static int Base_Widget_AppCompat_Button_Borderless = com.baidu.brain.R.style.Base_Widget_AppCompat_Button_Borderless;
    public static int Base_Widget_AppCompat_Button_Borderless_Colored = com.baidu.brain.R.style.Base_Widget_AppCompat_Button_Borderless_Colored;
    public static int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = com.baidu.brain.R.style.Base_Widget_AppCompat_Button_ButtonBar_AlertDialog;
    public static int Base_Widget_AppCompat_Button_Colored = com.baidu.brain.R.style.Base_Widget_AppCompat_Button_Colored;
    public static int Base_Widget_AppCompat_Button_Small = com.baidu.brain.R.style.Base_Widget_AppCompat_Button_Small;
    public static int Base_Widget_AppCompat_ButtonBar = com.baidu.brain.R.style.Base_Widget_AppCompat_ButtonBar;
    public static int Base_Widget_AppCompat_ButtonBar_AlertDialog = com.baidu.brain.R.style.Base_Widget_AppCompat_ButtonBar_AlertDialog;
    public static int Base_Widget_AppCompat_CompoundButton_CheckBox = com.baidu.brain.R.style.Base_Widget_AppCompat_CompoundButton_CheckBox;
    public static int Base_Widget_AppCompat_CompoundButton_RadioButton = com.baidu.brain.R.style.Base_Widget_AppCompat_CompoundButton_RadioButton;
    public static int Base_Widget_AppCompat_CompoundButton_Switch = com.baidu.brain.R.style.Base_Widget_AppCompat_CompoundButton_Switch;
    public static int Base_Widget_AppCompat_DrawerArrowToggle = com.baidu.brain.R.style.Base_Widget_AppCompat_DrawerArrowToggle;
    public static int Base_Widget_AppCompat_DrawerArrowToggle_Common = com.baidu.brain.R.style.Base_Widget_AppCompat_DrawerArrowToggle_Common;
    public static int Base_Widget_AppCompat_DropDownItem_Spinner = com.baidu.brain.R.style.Base_Widget_AppCompat_DropDownItem_Spinner;
    public static int Base_Widget_AppCompat_EditText = com.baidu.brain.R.style.Base_Widget_AppCompat_EditText;
    public static int Base_Widget_AppCompat_ImageButton = com.baidu.brain.R.style.Base_Widget_AppCompat_ImageButton;
    public static int Base_Widget_AppCompat_Light_ActionBar = com.baidu.brain.R.style.Base_Widget_AppCompat_Light_ActionBar;
    public static int Base_Widget_AppCompat_Light_ActionBar_Solid = com.baidu.brain.R.style.Base_Widget_AppCompat_Light_ActionBar_Solid;
    public static int Base_Widget_AppCompat_Light_ActionBar_TabBar = com.baidu.brain.R.style.Base_Widget_AppCompat_Light_ActionBar_TabBar;
    public static int Base_Widget_AppCompat_Light_ActionBar_TabText = com.baidu.brain.R.style.Base_Widget_AppCompat_Light_ActionBar_TabText;
    public static int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = com.baidu.brain.R.style.Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse;
    public static int Base_Widget_AppCompat_Light_ActionBar_TabView = com.baidu.brain.R.style.Base_Widget_AppCompat_Light_ActionBar_TabView;
    public static int Base_Widget_AppCompat_Light_PopupMenu = com.baidu.brain.R.style.Base_Widget_AppCompat_Light_PopupMenu;
    public static int Base_Widget_AppCompat_Light_PopupMenu_Overflow = com.baidu.brain.R.style.Base_Widget_AppCompat_Light_PopupMenu_Overflow;
    public static int Base_Widget_AppCompat_ListPopupWindow = com.baidu.brain.R.style.Base_Widget_AppCompat_ListPopupWindow;
    public static int Base_Widget_AppCompat_ListView = com.baidu.brain.R.style.Base_Widget_AppCompat_ListView;
    public static int Base_Widget_AppCompat_ListView_DropDown = com.baidu.brain.R.style.Base_Widget_AppCompat_ListView_DropDown;
    public static int Base_Widget_AppCompat_ListView_Menu = com.baidu.brain.R.style.Base_Widget_AppCompat_ListView_Menu;
    public static int Base_Widget_AppCompat_PopupMenu = com.baidu.brain.R.style.Base_Widget_AppCompat_PopupMenu;
    public static int Base_Widget_AppCompat_PopupMenu_Overflow = com.baidu.brain.R.style.Base_Widget_AppCompat_PopupMenu_Overflow;
    public static int Base_Widget_AppCompat_PopupWindow = com.baidu.brain.R.style.Base_Widget_AppCompat_PopupWindow;
    public static int Base_Widget_AppCompat_ProgressBar = com.baidu.brain.R.style.Base_Widget_AppCompat_ProgressBar;
    public static int Base_Widget_AppCompat_ProgressBar_Horizontal = com.baidu.brain.R.style.Base_Widget_AppCompat_ProgressBar_Horizontal;
    public static int Base_Widget_AppCompat_RatingBar = com.baidu.brain.R.style.Base_Widget_AppCompat_RatingBar;
    public static int Base_Widget_AppCompat_SearchView = com.baidu.brain.R.style.Base_Widget_AppCompat_SearchView;
    public static int Base_Widget_AppCompat_SearchView_ActionBar = com.baidu.brain.R.style.Base_Widget_AppCompat_SearchView_ActionBar;
    public static int Base_Widget_AppCompat_SeekBar = com.baidu.brain.R.style.Base_Widget_AppCompat_SeekBar;
    public static int Base_Widget_AppCompat_Spinner = com.baidu.brain.R.style.Base_Widget_AppCompat_Spinner;
    public static int Base_Widget_AppCompat_Spinner_Underlined = com.baidu.brain.R.style.Base_Widget_AppCompat_Spinner_Underlined;
    public static int Base_Widget_AppCompat_TextView_SpinnerItem = com.baidu.brain.R.style.Base_Widget_AppCompat_TextView_SpinnerItem;
    public static int Base_Widget_AppCompat_Toolbar = com.baidu.brain.R.style.Base_Widget_AppCompat_Toolbar;
    public static int Base_Widget_AppCompat_Toolbar_Button_Navigation = com.baidu.brain.R.style.Base_Widget_AppCompat_Toolbar_Button_Navigation;
    /**
     * The Platform_ ids follow the same one-to-one copy. Nothing in this class maps one name to a
     * different source name.
     */
    public static int Platform_AppCompat = com.baidu.brain.R.style.Platform_AppCompat;
    public static int Platform_AppCompat_Light = com.baidu.brain.R.style.Platform_AppCompat_Light;
    public static int Platform_ThemeOverlay_AppCompat = com.baidu.brain.R.style.Platform_ThemeOverlay_AppCompat;
    public static int Platform_ThemeOverlay_AppCompat_Dark = com.baidu.brain.R.style.Platform_ThemeOverlay_AppCompat_Dark;
    public static int Platform_ThemeOverlay_AppCompat_Light = com.baidu.brain.R.style.Platform_ThemeOverlay_AppCompat_Light;
    public static int Platform_V11_AppCompat = com.baidu.brain.R.style.Platform_V11_AppCompat;
    public static int Platform_V11_AppCompat_Light = com.baidu.brain.R.style.Platform_V11_AppCompat_Light;
    public static int Platform_V14_AppCompat = com.baidu.brain.R.style.Platform_V14_AppCompat;
    public static int Platform_V14_AppCompat_Light = com.baidu.brain.R.style.Platform_V14_AppCompat_Light;
    public static int Platform_Widget_AppCompat_Spinner = com.baidu.brain.R.style.Platform_Widget_AppCompat_Spinner;
    /**
     * The RtlOverlay_ and RtlUnderlay_ ids are copied unchanged like every other entry. No entry
     * here is computed from another entry in this class.
     */
    public static int RtlOverlay_DialogWindowTitle_AppCompat = com.baidu.brain.R.style.RtlOverlay_DialogWindowTitle_AppCompat;
    public static int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = com.baidu.brain.R.style.RtlOverlay_Widget_AppCompat_ActionBar_TitleItem;
    public static int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = com.baidu.brain.R.style.RtlOverlay_Widget_AppCompat_DialogTitle_Icon;
    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem = com.baidu.brain.R.style.RtlOverlay_Widget_AppCompat_PopupMenuItem;
    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = com.baidu.brain.R.style.RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup;
    public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = com.baidu.brain.R.style.RtlOverlay_Widget_AppCompat_PopupMenuItem_Text;
    public static int RtlOverlay_Widget_AppCompat_Search_DropDown = com.baidu.brain.R.style.RtlOverlay_Widget_AppCompat_Search_DropDown;
    public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = com.baidu.brain.R.style.RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1;
    public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = com.baidu.brain.R.style.RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2;
    public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = com.baidu.brain.R.style.RtlOverlay_Widget_AppCompat_Search_DropDown_Query;
    public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = com.baidu.brain.R.style.RtlOverlay_Widget_AppCompat_Search_DropDown_Text;
    public static int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = com.baidu.brain.R.style.RtlOverlay_Widget_AppCompat_SearchView_MagIcon;
    public static int RtlUnderlay_Widget_AppCompat_ActionButton = com.baidu.brain.R.style.RtlUnderlay_Widget_AppCompat_ActionButton;
    public static int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = com.baidu.brain.R.style.RtlUnderlay_Widget_AppCompat_ActionButton_Overflow;
    /**
     * The TextAppearance_AppCompat ids are copied verbatim. Two names that differ only in a suffix
     * such as _Inverse are separate fields, and each must be kept in step with its own source.
     */
    public static int TextAppearance_AppCompat = com.baidu.brain.R.style.TextAppearance_AppCompat;
    public static int TextAppearance_AppCompat_Body1 = com.baidu.brain.R.style.TextAppearance_AppCompat_Body1;
    public static int TextAppearance_AppCompat_Body2 = com.baidu.brain.R.style.TextAppearance_AppCompat_Body2;
    public static int TextAppearance_AppCompat_Button = com.baidu.brain.R.style.TextAppearance_AppCompat_Button;
    public static int TextAppearance_AppCompat_Caption = com.baidu.brain.R.style.TextAppearance_AppCompat_Caption;
    public static int TextAppearance_AppCompat_Display1 = com.baidu.brain.R.style.TextAppearance_AppCompat_Display1;
    public static int TextAppearance_AppCompat_Display2 = com.baidu.brain.R.style.TextAppearance_AppCompat_Display2;
    public static int TextAppearance_AppCompat_Display3 = com.baidu.brain.R.style.TextAppearance_AppCompat_Display3;
    public static int TextAppearance_AppCompat_Display4 = com.baidu.brain.R.style.TextAppearance_AppCompat_Display4;
    public static int TextAppearance_AppCompat_Headline = com.baidu.brain.R.style.TextAppearance_AppCompat_Headline;
    public static int TextAppearance_AppCompat_Inverse = com.baidu.brain.R.style.TextAppearance_AppCompat_Inverse;
    public static int TextAppearance_AppCompat_Large = com.baidu.brain.R.style.TextAppearance_AppCompat_Large;
    public static int TextAppearance_AppCompat_Large_Inverse = com.baidu.brain.R.style.TextAppearance_AppCompat_Large_Inverse;
    public static int TextAppearance_AppCompat_Light_SearchResult_Subtitle = com.baidu.brain.R.style.TextAppearance_AppCompat_Light_SearchResult_Subtitle;
    public static int TextAppearance_AppCompat_Light_SearchResult_Title = com.baidu.brain.R.style.TextAppearance_AppCompat_Light_SearchResult_Title;
    public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = com.baidu.brain.R.style.TextAppearance_AppCompat_Light_Widget_PopupMenu_Large;
    public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = com.baidu.brain.R.style.TextAppearance_AppCompat_Light_Widget_PopupMenu_Small;
    public static int TextAppearance_AppCompat_Medium = com.baidu.brain.R.style.TextAppearance_AppCompat_Medium;
    public static int TextAppearance_AppCompat_Medium_Inverse = com.baidu.brain.R.style.TextAppearance_AppCompat_Medium_Inverse;
    public static int TextAppearance_AppCompat_Menu = com.baidu.brain.R.style.TextAppearance_AppCompat_Menu;
    public static int TextAppearance_AppCompat_SearchResult_Subtitle = com.baidu.brain.R.style.TextAppearance_AppCompat_SearchResult_Subtitle;
    public static int TextAppearance_AppCompat_SearchResult_Title = com.baidu.brain.R.style.TextAppearance_AppCompat_SearchResult_Title;
    public static int TextAppearance_AppCompat_Small = com.baidu.brain.R.style.TextAppearance_AppCompat_Small;
    public static int TextAppearance_AppCompat_Small_Inverse = com.baidu.brain.R.style.TextAppearance_AppCompat_Small_Inverse;
    public static int TextAppearance_AppCompat_Subhead = com.baidu.brain.R.style.TextAppearance_AppCompat_Subhead;
    public static int TextAppearance_AppCompat_Subhead_Inverse = com.baidu.brain.R.style.TextAppearance_AppCompat_Subhead_Inverse;
    public static int TextAppearance_AppCompat_Title = com.baidu.brain.R.style.TextAppearance_AppCompat_Title;
    public static int TextAppearance_AppCompat_Title_Inverse = com.baidu.brain.R.style.TextAppearance_AppCompat_Title_Inverse;
    public static int TextAppearance_AppCompat_Widget_ActionBar_Menu = com.baidu.brain.R.style.TextAppearance_AppCompat_Widget_ActionBar_Menu;
    public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = com.baidu.brain.R.style.TextAppearance_AppCompat_Widget_ActionBar_Subtitle;
    public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = com.baidu.brain.R.style.TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse;
    public static int TextAppearance_AppCompat_Widget_ActionBar_Title = com.baidu.brain.R.style.TextAppearance_AppCompat_Widget_ActionBar_Title;
    public static int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = com.baidu.brain.R.style.TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse;
    public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = com.baidu.brain.R.style.TextAppearance_AppCompat_Widget_ActionMode_Subtitle;
    public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = com.baidu.brain.R.style.TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse;
    public static int TextAppearance_AppCompat_Widget_ActionMode_Title = com.baidu.brain.R.style.TextAppearance_AppCompat_Widget_ActionMode_Title;
    public static int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = com.baidu.brain.R.style.TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse;
    public static int TextAppearance_AppCompat_Widget_Button = com.baidu.brain.R.style.TextAppearance_AppCompat_Widget_Button;
    public static int TextAppearance_AppCompat_Widget_Button_Inverse = com.baidu.brain.R.style.TextAppearance_AppCompat_Widget_Button_Inverse;
    public static int TextAppearance_AppCompat_Widget_DropDownItem = com.baidu.brain.R.style.TextAppearance_AppCompat_Widget_DropDownItem;
    public static int TextAppearance_AppCompat_Widget_PopupMenu_Large = com.baidu.brain.R.style.TextAppearance_AppCompat_Widget_PopupMenu_Large;
    public static int TextAppearance_AppCompat_Widget_PopupMenu_Small = com.baidu.brain.R.style.TextAppearance_AppCompat_Widget_PopupMenu_Small;
    public static int TextAppearance_AppCompat_Widget_Switch = com.baidu.brain.R.style.TextAppearance_AppCompat_Widget_Switch;
    public static int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = com.baidu.brain.R.style.TextAppearance_AppCompat_Widget_TextView_SpinnerItem;
    public static int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = com.baidu.brain.R.style.TextAppearance_Widget_AppCompat_ExpandedMenu_Item;
    public static int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = com.baidu.brain.R.style.TextAppearance_Widget_AppCompat_Toolbar_Subtitle;
    public static int TextAppearance_Widget_AppCompat_Toolbar_Title = com.baidu.brain.R.style.TextAppearance_Widget_AppCompat_Toolbar_Title;
    /**
     * The Theme_AppCompat ids are copied at class initialization like the rest. Code that passes
     * one of them on receives whatever com.baidu.brain.R.style held at that moment.
     */
    public static int Theme_AppCompat = com.baidu.brain.R.style.Theme_AppCompat;
    public static int Theme_AppCompat_CompactMenu = com.baidu.brain.R.style.Theme_AppCompat_CompactMenu;
    public static int Theme_AppCompat_Dialog = com.baidu.brain.R.style.Theme_AppCompat_Dialog;
    public static int Theme_AppCompat_Dialog_Alert = com.baidu.brain.R.style.Theme_AppCompat_Dialog_Alert;
    public static int Theme_AppCompat_Dialog_MinWidth = com.baidu.brain.R.style.Theme_AppCompat_Dialog_MinWidth;
    public static int Theme_AppCompat_DialogWhenLarge = com.baidu.brain.R.style.Theme_AppCompat_DialogWhenLarge;
    public static int Theme_AppCompat_Light = com.baidu.brain.R.style.Theme_AppCompat_Light;
    public static int Theme_AppCompat_Light_DarkActionBar = com.baidu.brain.R.style.Theme_AppCompat_Light_DarkActionBar;
    public static int Theme_AppCompat_Light_Dialog = com.baidu.brain.R.style.Theme_AppCompat_Light_Dialog;
    public static int Theme_AppCompat_Light_Dialog_Alert = com.baidu.brain.R.style.Theme_AppCompat_Light_Dialog_Alert;
    public static int Theme_AppCompat_Light_Dialog_MinWidth = com.baidu.brain.R.style.Theme_AppCompat_Light_Dialog_MinWidth;
    public static int Theme_AppCompat_Light_DialogWhenLarge = com.baidu.brain.R.style.Theme_AppCompat_Light_DialogWhenLarge;
    public static int Theme_AppCompat_Light_NoActionBar = com.baidu.brain.R.style.Theme_AppCompat_Light_NoActionBar;
    public static int Theme_AppCompat_NoActionBar = com.baidu.brain.R.style.Theme_AppCompat_NoActionBar;
    /**
     * The ThemeOverlay_ ids are separate fields from the Base_ThemeOverlay_ ids declared earlier.
     * Each reads only its own same-named source field.
     */
    public static int ThemeOverlay_AppCompat = com.baidu.brain.R.style.ThemeOverlay_AppCompat;
    public static int ThemeOverlay_AppCompat_ActionBar = com.baidu.brain.R.style.ThemeOverlay_AppCompat_ActionBar;
    public static int ThemeOverlay_AppCompat_Dark = com.baidu.brain.R.style.ThemeOverlay_AppCompat_Dark;
    public static int ThemeOverlay_AppCompat_Dark_ActionBar = com.baidu.brain.R.style.ThemeOverlay_AppCompat_Dark_ActionBar;
    public static int ThemeOverlay_AppCompat_Light = com.baidu.brain.R.style.ThemeOverlay_AppCompat_Light;
    /**
     * The Widget_AppCompat ids are the last group in the file. Since static fields are set in
     * textual order, these are assigned last. No earlier field reads them, so reordering the
     * declarations does not change any value.
     */
    public static int Widget_AppCompat_ActionBar = com.baidu.brain.R.style.Widget_AppCompat_ActionBar;
    public static int Widget_AppCompat_ActionBar_Solid = com.baidu.brain.R.style.Widget_AppCompat_ActionBar_Solid;
    public static int Widget_AppCompat_ActionBar_TabBar = com.baidu.brain.R.style.Widget_AppCompat_ActionBar_TabBar;
    public static int Widget_AppCompat_ActionBar_TabText = com.baidu.brain.R.style.Widget_AppCompat_ActionBar_TabText;
    public static int Widget_AppCompat_ActionBar_TabView = com.baidu.brain.R.style.Widget_AppCompat_ActionBar_TabView;
    public static int Widget_AppCompat_ActionButton = com.baidu.brain.R.style.Widget_AppCompat_ActionButton;
    public static int Widget_AppCompat_ActionButton_CloseMode = com.baidu.brain.R.style.Widget_AppCompat_ActionButton_CloseMode;
    public static int Widget_AppCompat_ActionButton_Overflow = com.baidu.brain.R.style.Widget_AppCompat_ActionButton_Overflow;
    public static int Widget_AppCompat_ActionMode = com.baidu.brain.R.style.Widget_AppCompat_ActionMode;
    public static int Widget_AppCompat_ActivityChooserView = com.baidu.brain.R.style.Widget_AppCompat_ActivityChooserView;
    public static int Widget_AppCompat_AutoCompleteTextView = com.baidu.brain.R.style.Widget_AppCompat_AutoCompleteTextView;
    public static int Widget_AppCompat_Button = com.baidu.brain.R.style.Widget_AppCompat_Button;
    public static int Widget_AppCompat_Button_Borderless = com.baidu.brain.R.style.Widget_AppCompat_Button_Borderless;
    public static int Widget_AppCompat_Button_Borderless_Colored = com.baidu.brain.R.style.Widget_AppCompat_Button_Borderless_Colored;
    public static int Widget_AppCompat_Button_ButtonBar_AlertDialog = com.baidu.brain.R.style.Widget_AppCompat_Button_ButtonBar_AlertDialog;
    public static int Widget_AppCompat_Button_Colored = com.baidu.brain.R.style.Widget_AppCompat_Button_Colored;
    public static int Widget_AppCompat_Button_Small = com.baidu.brain.R.style.Widget_AppCompat_Button_Small;
    public static int Widget_AppCompat_ButtonBar = com.baidu.brain.R.style.Widget_AppCompat_ButtonBar;
    public static int Widget_AppCompat_ButtonBar_AlertDialog = com.baidu.brain.R.style.Widget_AppCompat_ButtonBar_AlertDialog;
    public static int Widget_AppCompat_CompoundButton_CheckBox = com.baidu.brain.R.style.Widget_AppCompat_CompoundButton_CheckBox;
    public static int Widget_AppCompat_CompoundButton_RadioButton = com.baidu.brain.R.style.Widget_AppCompat_CompoundButton_RadioButton;
    public static int Widget_AppCompat_CompoundButton_Switch = com.baidu.brain.R.style.Widget_AppCompat_CompoundButton_Switch;
    public static int Widget_AppCompat_DrawerArrowToggle = com.baidu.brain.R.style.Widget_AppCompat_DrawerArrowToggle;
    public static int Widget_AppCompat_DropDownItem_Spinner = com.baidu.brain.R.style.Widget_AppCompat_DropDownItem_Spinner;
    public static int Widget_AppCompat_EditText = com.baidu.brain.R.style.Widget_AppCompat_EditText;
    public static int Widget_AppCompat_ImageButton = com.baidu.brain.R.style.Widget_AppCompat_ImageButton;
    public static int Widget_AppCompat_Light_ActionBar = com.baidu.brain.R.style.Widget_AppCompat_Light_ActionBar;
    public static int Widget_AppCompat_Light_ActionBar_Solid = com.baidu.brain.R.style.Widget_AppCompat_Light_ActionBar_Solid;
    /**
     * The _Inverse variants of the light action bar have no entry without the Light_ segment in
     * this group. Each exists only under the exact name shown and must match the source spelling.
     */
    public static int Widget_AppCompat_Light_ActionBar_Solid_Inverse = com.baidu.brain.R.style.Widget_AppCompat_Light_ActionBar_Solid_Inverse;
    public static int Widget_AppCompat_Light_ActionBar_TabBar = com.baidu.brain.R.style.Widget_AppCompat_Light_ActionBar_TabBar;
    public static int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = com.baidu.brain.R.style.Widget_AppCompat_Light_ActionBar_TabBar_Inverse;
    public static int Widget_AppCompat_Light_ActionBar_TabText = com.baidu.brain.R.style.Widget_AppCompat_Light_ActionBar_TabText;
    public static int Widget_AppCompat_Light_ActionBar_TabText_Inverse = com.baidu.brain.R.style.Widget_AppCompat_Light_ActionBar_TabText_Inverse;
    public static int Widget_AppCompat_Light_ActionBar_TabView = com.baidu.brain.R.style.Widget_AppCompat_Light_ActionBar_TabView;
    public static int Widget_AppCompat_Light_ActionBar_TabView_Inverse = com.baidu.brain.R.style.Widget_AppCompat_Light_ActionBar_TabView_Inverse;
    public static int Widget_AppCompat_Light_ActionButton = com.baidu.brain.R.style.Widget_AppCompat_Light_ActionButton;
    public static int Widget_AppCompat_Light_ActionButton_CloseMode = com.baidu.brain.R.style.Widget_AppCompat_Light_ActionButton_CloseMode;
    public static int Widget_AppCompat_Light_ActionButton_Overflow = com.baidu.brain.R.style.Widget_AppCompat_Light_ActionButton_Overflow;
    public static int Widget_AppCompat_Light_ActionMode_Inverse = com.baidu.brain.R.style.Widget_AppCompat_Light_ActionMode_Inverse;
    public static int Widget_AppCompat_Light_ActivityChooserView = com.baidu.brain.R.style.Widget_AppCompat_Light_ActivityChooserView;
    public static int Widget_AppCompat_Light_AutoCompleteTextView = com.baidu.brain.R.style.Widget_AppCompat_Light_AutoCompleteTextView;
    public static int Widget_AppCompat_Light_DropDownItem_Spinner = com.baidu.brain.R.style.Widget_AppCompat_Light_DropDownItem_Spinner;
    public static int Widget_AppCompat_Light_ListPopupWindow = com.baidu.brain.R.style.Widget_AppCompat_Light_ListPopupWindow;
    public static int Widget_AppCompat_Light_ListView_DropDown = com.baidu.brain.R.style.Widget_AppCompat_Light_ListView_DropDown;
    public static int Widget_AppCompat_Light_PopupMenu = com.baidu.brain.R.style.Widget_AppCompat_Light_PopupMenu;
    public static int Widget_AppCompat_Light_PopupMenu_Overflow = com.baidu.brain.R.style.Widget_AppCompat_Light_PopupMenu_Overflow;
    public static int Widget_AppCompat_Light_SearchView = com.baidu.brain.R.style.Widget_AppCompat_Light_SearchView;
    public static int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = com.baidu.brain.R.style.Widget_AppCompat_Light_Spinner_DropDown_ActionBar;
    public static int Widget_AppCompat_ListPopupWindow = com.baidu.brain.R.style.Widget_AppCompat_ListPopupWindow;
    public static int Widget_AppCompat_ListView = com.baidu.brain.R.style.Widget_AppCompat_ListView;
    public static int Widget_AppCompat_ListView_DropDown = com.baidu.brain.R.style.Widget_AppCompat_ListView_DropDown;
    public static int Widget_AppCompat_ListView_Menu = com.baidu.brain.R.style.Widget_AppCompat_ListView_Menu;
    public static int Widget_AppCompat_PopupMenu = com.baidu.brain.R.style.Widget_AppCompat_PopupMenu;
    public static int Widget_AppCompat_PopupMenu_Overflow = com.baidu.brain.R.style.Widget_AppCompat_PopupMenu_Overflow;
    public static int Widget_AppCompat_PopupWindow = com.baidu.brain.R.style.Widget_AppCompat_PopupWindow;
    public static int Widget_AppCompat_ProgressBar = com.baidu.brain.R.style.Widget_AppCompat_ProgressBar;
    public static int Widget_AppCompat_ProgressBar_Horizontal = com.baidu.brain.R.style.Widget_AppCompat_ProgressBar_Horizontal;
    public static int Widget_AppCompat_RatingBar = com.baidu.brain.R.style.Widget_AppCompat_RatingBar;
    public static int Widget_AppCompat_SearchView = com.baidu.brain.R.style.Widget_AppCompat_SearchView;
    public static int Widget_AppCompat_SearchView_ActionBar = com.baidu.brain.R.style.Widget_AppCompat_SearchView_ActionBar;
    public static int Widget_AppCompat_SeekBar = com.baidu.brain.R.style.Widget_AppCompat_SeekBar;
    public static int Widget_AppCompat_Spinner = com.baidu.brain.R.style.Widget_AppCompat_Spinner;
    /**
     * The Spinner_DropDown and Spinner_DropDown_ActionBar ids are two distinct fields. Each copies
     * only its own same-named field, so changing one does not affect the other.
     */
    public static int Widget_AppCompat_Spinner_DropDown = com.baidu.brain.R.style.Widget_AppCompat_Spinner_DropDown;
    public static int Widget_AppCompat_Spinner_DropDown_ActionBar = com.baidu.brain.R.style.Widget_AppCompat_Spinner_DropDown_ActionBar;
    public static int Widget_AppCompat_Spinner_Underlined = com.baidu.brain.R.style.Widget_AppCompat_Spinner_Underlined;
    public static int Widget_AppCompat_TextView_SpinnerItem = com.baidu.brain.R.style.Widget_AppCompat_TextView_SpinnerItem;
    public static int Widget_AppCompat_Toolbar = com.baidu.brain.R.style.Widget_AppCompat_Toolbar;
    public static int Widget_AppCompat_Toolbar_Button_Navigation = com.baidu.brain.R.style.Widget_AppCompat_Toolbar_Button_Navigation;
    }
}
