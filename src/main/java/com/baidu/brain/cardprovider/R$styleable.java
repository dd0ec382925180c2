/*
 * Republishes, under the com.baidu.brain.cardprovider package, the styleable int arrays and int
 * values held by com.baidu.brain.R$styleable, so code in this package can read them through its
 * own R$styleable. Every field here is public static with no initializer, and the single static
 * block fills each one by assigning the field of the same name from the source class. After that
 * block the arrays are the very same objects as in the source, and the ints are equal copies.
 * Nothing is computed locally; the only behavior is that one copy, run once when the JVM
 * initializes this class.
 */
package com.baidu.brain.cardprovider;

import com.baidu.bairInject.Hack;

/**
 * Holds only static state, so callers read its fields through the class name and an instance
 * carries nothing. Being final, it cannot be subclassed; a subclass could only hide these static
 * fields and could not change the values seen through this class.
 */
public final class R$styleable {

  /**
   * Creating an instance first initializes this class if that has not happened yet, so the static
   * block's copy is complete before this constructor body runs. The object that results has no
   * instance fields of its own.
   */
  public R$styleable() {
    // Keeps a reference to the injection hack class
    Class<Hack> c = Hack.class;
  }

  /**
   * This is the only field declared above the static block; all the rest are declared below it.
   * Position makes no difference because no field has an initializer, so each starts at null or 0
   * and keeps what the block assigns. Adding an initializer such as = null to a field declared
   * after the block would overwrite the copied value, because static blocks and field initializers
   * run in textual order.
   */
  public static int[] ActionBar;

  static {
    // Runs once, during class initialization, before any other code can observe these fields. The
    // source class has the same simple name, R$styleable, so it can only be reached by its fully
    // qualified name. Reading an int[] field from the source begins the source class's own
    // initialization if it has not yet run. After this assignment, ActionBar ==
    // com.baidu.brain.R$styleable.ActionBar is true: one array, two names.
    com.baidu.brain.cardprovider.R$styleable.ActionBar=com.baidu.brain.R$styleable.ActionBar;
    // Each int is a snapshot taken at initialization. If the source field were reassigned later,
    // this copy would keep the old value. Example: the source holds 3 when this line runs and is
    // later set to 5; this field still reads 3. The arrays behave differently, because their
    // single shared object reflects any element change.
    com.baidu.brain.cardprovider.R$styleable.ActionBar_background=com.baidu.brain.R$styleable.ActionBar_background;
    com.baidu.brain.cardprovider.R$styleable.ActionBar_backgroundSplit=com.baidu.brain.R$styleable.ActionBar_backgroundSplit;
    com.baidu.brain.cardprovider.R$styleable.ActionBar_backgroundStacked=com.baidu.brain.R$styleable.ActionBar_backgroundStacked;
    com.baidu.brain.cardprovider.R$styleable.ActionBar_contentInsetEnd=com.baidu.brain.R$styleable.ActionBar_contentInsetEnd;
    com.baidu.brain.cardprovider.R$styleable.ActionBar_contentInsetLeft=com.baidu.brain.R$styleable.ActionBar_contentInsetLeft;
    com.baidu.brain.cardprovider.R$styleable.ActionBar_contentInsetRight=com.baidu.brain.R$styleable.ActionBar_contentInsetRight;
    com.baidu.brain.cardprovider.R$styleable.ActionBar_contentInsetStart=com.baidu.brain.R$styleable.ActionBar_contentInsetStart;
    com.baidu.brain.cardprovider.R$styleable.ActionBar_customNavigationLayout=com.baidu.brain.R$styleable.ActionBar_customNavigationLayout;
    com.baidu.brain.cardprovider.R$styleable.ActionBar_displayOptions=com.baidu.brain.R$styleable.ActionBar_displayOptions;
    com.baidu.brain.cardprovider.R$styleable.ActionBar_divider=com.baidu.brain.R$styleable.ActionBar_divider;
    com.baidu.brain.cardprovider.R$styleable.ActionBar_elevation=com.baidu.brain.R$styleable.ActionBar_elevation;
    com.baidu.brain.cardprovider.R$styleable.ActionBar_height=com.baidu.brain.R$styleable.ActionBar_height;
    com.baidu.brain.cardprovider.R$styleable.ActionBar_hideOnContentScroll=com.baidu.brain.R$styleable.ActionBar_hideOnContentScroll;
    com.baidu.brain.cardprovider.R$styleable.ActionBar_homeAsUpIndicator=com.baidu.brain.R$styleable.ActionBar_homeAsUpIndicator;
    com.baidu.brain.cardprovider.R$styleable.ActionBar_homeLayout=com.baidu.brain.R$styleable.ActionBar_homeLayout;
    com.baidu.brain.cardprovider.R$styleable.ActionBar_icon=com.baidu.brain.R$styleable.ActionBar_icon;
    com.baidu.brain.cardprovider.R$styleable.ActionBar_indeterminateProgressStyle=com.baidu.brain.R$styleable.ActionBar_indeterminateProgressStyle;
    com.baidu.brain.cardprovider.R$styleable.ActionBar_itemPadding=com.baidu.brain.R$styleable.ActionBar_itemPadding;
    com.baidu.brain.cardprovider.R$styleable.ActionBar_logo=com.baidu.brain.R$styleable.ActionBar_logo;
    com.baidu.brain.cardprovider.R$styleable.ActionBar_navigationMode=com.baidu.brain.R$styleable.ActionBar_navigationMode;
    com.baidu.brain.cardprovider.R$styleable.ActionBar_popupTheme=com.baidu.brain.R$styleable.ActionBar_popupTheme;
    com.baidu.brain.cardprovider.R$styleable.ActionBar_progressBarPadding=com.baidu.brain.R$styleable.ActionBar_progressBarPadding;
    com.baidu.brain.cardprovider.R$styleable.ActionBar_progressBarStyle=com.baidu.brain.R$styleable.ActionBar_progressBarStyle;
    com.baidu.brain.cardprovider.R$styleable.ActionBar_subtitle=com.baidu.brain.R$styleable.ActionBar_subtitle;
    com.baidu.brain.cardprovider.R$styleable.ActionBar_subtitleTextStyle=com.baidu.brain.R$styleable.ActionBar_subtitleTextStyle;
    com.baidu.brain.cardprovider.R$styleable.ActionBar_title=com.baidu.brain.R$styleable.ActionBar_title;
    com.baidu.brain.cardprovider.R$styleable.ActionBar_titleTextStyle=com.baidu.brain.R$styleable.ActionBar_titleTextStyle;
    // The assignments need no order among themselves, since each one reads only the source class
    // and writes a distinct field here. Moving a line therefore changes nothing. Deleting one
    // leaves that field at null or 0 for every caller without any compile error.
    com.baidu.brain.cardprovider.R$styleable.ActionBarLayout=com.baidu.brain.R$styleable.ActionBarLayout;
    com.baidu.brain.cardprovider.R$styleable.ActionBarLayout_android_layout_gravity=com.baidu.brain.R$styleable.ActionBarLayout_android_layout_gravity;
    // A name the source class does not declare fails compilation here. If the source is later
    // rebuilt without a field while this class is not, initializing this class throws
    // NoSuchFieldError instead. After that the class is left unusable, and later uses of it fail
    // with NoClassDefFoundError.
    com.baidu.brain.cardprovider.R$styleable.ActionMenuItemView=com.baidu.brain.R$styleable.ActionMenuItemView;
    com.baidu.brain.cardprovider.R$styleable.ActionMenuItemView_android_minWidth=com.baidu.brain.R$styleable.ActionMenuItemView_android_minWidth;
    // ActionMenuView is the only array in this class with no int field that carries its name as a
    // prefix. The block republishes it alone, by sharing the source's reference.
    com.baidu.brain.cardprovider.R$styleable.ActionMenuView=com.baidu.brain.R$styleable.ActionMenuView;
    // Some attribute names recur across groups, as ActionMode_background does with
    // ActionBar_background. Each is a separate field copied from its own source field, so the two
    // may hold different numbers, and one must never be used in place of the other.
    com.baidu.brain.cardprovider.R$styleable.ActionMode=com.baidu.brain.R$styleable.ActionMode;
    com.baidu.brain.cardprovider.R$styleable.ActionMode_background=com.baidu.brain.R$styleable.ActionMode_background;
    com.baidu.brain.cardprovider.R$styleable.ActionMode_backgroundSplit=com.baidu.brain.R$styleable.ActionMode_backgroundSplit;
    com.baidu.brain.cardprovider.R$styleable.ActionMode_closeItemLayout=com.baidu.brain.R$styleable.ActionMode_closeItemLayout;
    com.baidu.brain.cardprovider.R$styleable.ActionMode_height=com.baidu.brain.R$styleable.ActionMode_height;
    com.baidu.brain.cardprovider.R$styleable.ActionMode_subtitleTextStyle=com.baidu.brain.R$styleable.ActionMode_subtitleTextStyle;
    com.baidu.brain.cardprovider.R$styleable.ActionMode_titleTextStyle=com.baidu.brain.R$styleable.ActionMode_titleTextStyle;
    // An int and an array sharing a prefix are copied independently, and nothing here checks that
    // they fit together. If a caller uses ActivityChooserView_initialActivityCount as a position,
    // with a hypothetical value of 1, it addresses ActivityChooserView[1]. It would say nothing
    // about the AlertDialog array that follows.
    com.baidu.brain.cardprovider.R$styleable.ActivityChooserView=com.baidu.brain.R$styleable.ActivityChooserView;
    com.baidu.brain.cardprovider.R$styleable.ActivityChooserView_expandActivityOverflowButtonDrawable=com.baidu.brain.R$styleable.ActivityChooserView_expandActivityOverflowButtonDrawable;
    com.baidu.brain.cardprovider.R$styleable.ActivityChooserView_initialActivityCount=com.baidu.brain.R$styleable.ActivityChooserView_initialActivityCount;
    // A source array that is null at initialization is copied as null, with no check. A caller
    // that then dereferences AlertDialog would get a NullPointerException at its own use site, not
    // in this block.
    com.baidu.brain.cardprovider.R$styleable.AlertDialog=com.baidu.brain.R$styleable.AlertDialog;
    com.baidu.brain.cardprovider.R$styleable.AlertDialog_android_layout=com.baidu.brain.R$styleable.AlertDialog_android_layout;
    com.baidu.brain.cardprovider.R$styleable.AlertDialog_buttonPanelSideLayout=com.baidu.brain.R$styleable.AlertDialog_buttonPanelSideLayout;
    com.baidu.brain.cardprovider.R$styleable.AlertDialog_listItemLayout=com.baidu.brain.R$styleable.AlertDialog_listItemLayout;
    com.baidu.brain.cardprovider.R$styleable.AlertDialog_listLayout=com.baidu.brain.R$styleable.AlertDialog_listLayout;
    com.baidu.brain.cardprovider.R$styleable.AlertDialog_multiChoiceItemLayout=com.baidu.brain.R$styleable.AlertDialog_multiChoiceItemLayout;
    com.baidu.brain.cardprovider.R$styleable.AlertDialog_singleChoiceItemLayout=com.baidu.brain.R$styleable.AlertDialog_singleChoiceItemLayout;
    // The android_ infix is just part of the field name, not a separate namespace. Each line pairs
    // a target and a source spelled identically, so a typo on either side stops compilation rather
    // than quietly crossing two names.
    com.baidu.brain.cardprovider.R$styleable.AppCompatTextView=com.baidu.brain.R$styleable.AppCompatTextView;
    com.baidu.brain.cardprovider.R$styleable.AppCompatTextView_android_textAppearance=com.baidu.brain.R$styleable.AppCompatTextView_android_textAppearance;
    com.baidu.brain.cardprovider.R$styleable.AppCompatTextView_textAllCaps=com.baidu.brain.R$styleable.AppCompatTextView_textAllCaps;
    // ButtonBarLayout has a single int field. As everywhere in this block, the array is assigned
    // before the int, but the reverse order gives the same result because neither assignment reads
    // anything from this class.
    com.baidu.brain.cardprovider.R$styleable.ButtonBarLayout=com.baidu.brain.R$styleable.ButtonBarLayout;
    com.baidu.brain.cardprovider.R$styleable.ButtonBarLayout_allowStacking=com.baidu.brain.R$styleable.ButtonBarLayout_allowStacking;
    // The fields are public and non-final, which is what lets the block assign them after their
    // declarations. The same openness means a write from elsewhere would change the value for
    // every reader in the process, because a loaded class has only one copy of each static field.
    com.baidu.brain.cardprovider.R$styleable.CompoundButton=com.baidu.brain.R$styleable.CompoundButton;
    com.baidu.brain.cardprovider.R$styleable.CompoundButton_android_button=com.baidu.brain.R$styleable.CompoundButton_android_button;
    com.baidu.brain.cardprovider.R$styleable.CompoundButton_buttonTint=com.baidu.brain.R$styleable.CompoundButton_buttonTint;
    com.baidu.brain.cardprovider.R$styleable.CompoundButton_buttonTintMode=com.baidu.brain.R$styleable.CompoundButton_buttonTintMode;
    // The JVM runs class initialization under a lock. Even if several threads touch this class for
    // the first time at once, the block runs a single time, and every thread then sees the copied
    // values once initialization returns.
    com.baidu.brain.cardprovider.R$styleable.DrawerArrowToggle=com.baidu.brain.R$styleable.DrawerArrowToggle;
    com.baidu.brain.cardprovider.R$styleable.DrawerArrowToggle_arrowHeadLength=com.baidu.brain.R$styleable.DrawerArrowToggle_arrowHeadLength;
    com.baidu.brain.cardprovider.R$styleable.DrawerArrowToggle_arrowShaftLength=com.baidu.brain.R$styleable.DrawerArrowToggle_arrowShaftLength;
    com.baidu.brain.cardprovider.R$styleable.DrawerArrowToggle_barLength=com.baidu.brain.R$styleable.DrawerArrowToggle_barLength;
    com.baidu.brain.cardprovider.R$styleable.DrawerArrowToggle_color=com.baidu.brain.R$styleable.DrawerArrowToggle_color;
    com.baidu.brain.cardprovider.R$styleable.DrawerArrowToggle_drawableSize=com.baidu.brain.R$styleable.DrawerArrowToggle_drawableSize;
    com.baidu.brain.cardprovider.R$styleable.DrawerArrowToggle_gapBetweenBars=com.baidu.brain.R$styleable.DrawerArrowToggle_gapBetweenBars;
    com.baidu.brain.cardprovider.R$styleable.DrawerArrowToggle_spinBars=com.baidu.brain.R$styleable.DrawerArrowToggle_spinBars;
    com.baidu.brain.cardprovider.R$styleable.DrawerArrowToggle_thickness=com.baidu.brain.R$styleable.DrawerArrowToggle_thickness;
    // LinearLayoutCompat and LinearLayoutCompat_Layout are two unrelated arrays despite the shared
    // prefix. Each int belongs to the group whose full prefix it carries, so
    // LinearLayoutCompat_showDividers belongs to the first group, not the second.
    com.baidu.brain.cardprovider.R$styleable.LinearLayoutCompat=com.baidu.brain.R$styleable.LinearLayoutCompat;
    com.baidu.brain.cardprovider.R$styleable.LinearLayoutCompat_android_baselineAligned=com.baidu.brain.R$styleable.LinearLayoutCompat_android_baselineAligned;
    com.baidu.brain.cardprovider.R$styleable.LinearLayoutCompat_android_baselineAlignedChildIndex=com.baidu.brain.R$styleable.LinearLayoutCompat_android_baselineAlignedChildIndex;
    com.baidu.brain.cardprovider.R$styleable.LinearLayoutCompat_android_gravity=com.baidu.brain.R$styleable.LinearLayoutCompat_android_gravity;
    com.baidu.brain.cardprovider.R$styleable.LinearLayoutCompat_android_orientation=com.baidu.brain.R$styleable.LinearLayoutCompat_android_orientation;
    com.baidu.brain.cardprovider.R$styleable.LinearLayoutCompat_android_weightSum=com.baidu.brain.R$styleable.LinearLayoutCompat_android_weightSum;
    com.baidu.brain.cardprovider.R$styleable.LinearLayoutCompat_divider=com.baidu.brain.R$styleable.LinearLayoutCompat_divider;
    com.baidu.brain.cardprovider.R$styleable.LinearLayoutCompat_dividerPadding=com.baidu.brain.R$styleable.LinearLayoutCompat_dividerPadding;
    com.baidu.brain.cardprovider.R$styleable.LinearLayoutCompat_measureWithLargestChild=com.baidu.brain.R$styleable.LinearLayoutCompat_measureWithLargestChild;
    com.baidu.brain.cardprovider.R$styleable.LinearLayoutCompat_showDividers=com.baidu.brain.R$styleable.LinearLayoutCompat_showDividers;
    // The second group starts here. Its ints, such as
    // LinearLayoutCompat_Layout_android_layout_width, come from source fields spelled with the
    // longer prefix and must be kept apart from the shorter-prefixed fields above.
    com.baidu.brain.cardprovider.R$styleable.LinearLayoutCompat_Layout=com.baidu.brain.R$styleable.LinearLayoutCompat_Layout;
    com.baidu.brain.cardprovider.R$styleable.LinearLayoutCompat_Layout_android_layout_gravity=com.baidu.brain.R$styleable.LinearLayoutCompat_Layout_android_layout_gravity;
    com.baidu.brain.cardprovider.R$styleable.LinearLayoutCompat_Layout_android_layout_height=com.baidu.brain.R$styleable.LinearLayoutCompat_Layout_android_layout_height;
    com.baidu.brain.cardprovider.R$styleable.LinearLayoutCompat_Layout_android_layout_weight=com.baidu.brain.R$styleable.LinearLayoutCompat_Layout_android_layout_weight;
    com.baidu.brain.cardprovider.R$styleable.LinearLayoutCompat_Layout_android_layout_width=com.baidu.brain.R$styleable.LinearLayoutCompat_Layout_android_layout_width;
    // Values are taken from the source when this class initializes, not when each field is first
    // read. A caller whose first touch is ListPopupWindow_android_dropDownVerticalOffset sets off
    // the whole block, copying every group at once.
    com.baidu.brain.cardprovider.R$styleable.ListPopupWindow=com.baidu.brain.R$styleable.ListPopupWindow;
    com.baidu.brain.cardprovider.R$styleable.ListPopupWindow_android_dropDownHorizontalOffset=com.baidu.brain.R$styleable.ListPopupWindow_android_dropDownHorizontalOffset;
    com.baidu.brain.cardprovider.R$styleable.ListPopupWindow_android_dropDownVerticalOffset=com.baidu.brain.R$styleable.ListPopupWindow_android_dropDownVerticalOffset;
    // MenuGroup and MenuItem both have android_enabled, android_id, android_menuCategory,
    // android_orderInCategory and android_visible fields. Each pair is copied from two distinct
    // source fields, so each stays tied to its own group and may differ from its twin.
    com.baidu.brain.cardprovider.R$styleable.MenuGroup=com.baidu.brain.R$styleable.MenuGroup;
    com.baidu.brain.cardprovider.R$styleable.MenuGroup_android_checkableBehavior=com.baidu.brain.R$styleable.MenuGroup_android_checkableBehavior;
    com.baidu.brain.cardprovider.R$styleable.MenuGroup_android_enabled=com.baidu.brain.R$styleable.MenuGroup_android_enabled;
    com.baidu.brain.cardprovider.R$styleable.MenuGroup_android_id=com.baidu.brain.R$styleable.MenuGroup_android_id;
    com.baidu.brain.cardprovider.R$styleable.MenuGroup_android_menuCategory=com.baidu.brain.R$styleable.MenuGroup_android_menuCategory;
    com.baidu.brain.cardprovider.R$styleable.MenuGroup_android_orderInCategory=com.baidu.brain.R$styleable.MenuGroup_android_orderInCategory;
    com.baidu.brain.cardprovider.R$styleable.MenuGroup_android_visible=com.baidu.brain.R$styleable.MenuGroup_android_visible;
    // This is the longest run of int fields outside Theme. When adding or removing an entry here,
    // change the matching declaration below as well. An assignment to an undeclared field does not
    // compile, while a declaration with no assignment silently stays 0.
    com.baidu.brain.cardprovider.R$styleable.MenuItem=com.baidu.brain.R$styleable.MenuItem;
    com.baidu.brain.cardprovider.R$styleable.MenuItem_actionLayout=com.baidu.brain.R$styleable.MenuItem_actionLayout;
    com.baidu.brain.cardprovider.R$styleable.MenuItem_actionProviderClass=com.baidu.brain.R$styleable.MenuItem_actionProviderClass;
    com.baidu.brain.cardprovider.R$styleable.MenuItem_actionViewClass=com.baidu.brain.R$styleable.MenuItem_actionViewClass;
    com.baidu.brain.cardprovider.R$styleable.MenuItem_android_alphabeticShortcut=com.baidu.brain.R$styleable.MenuItem_android_alphabeticShortcut;
    com.baidu.brain.cardprovider.R$styleable.MenuItem_android_checkable=com.baidu.brain.R$styleable.MenuItem_android_checkable;
    com.baidu.brain.cardprovider.R$styleable.MenuItem_android_checked=com.baidu.brain.R$styleable.MenuItem_android_checked;
    com.baidu.brain.cardprovider.R$styleable.MenuItem_android_enabled=com.baidu.brain.R$styleable.MenuItem_android_enabled;
    com.baidu.brain.cardprovider.R$styleable.MenuItem_android_icon=com.baidu.brain.R$styleable.MenuItem_android_icon;
    com.baidu.brain.cardprovider.R$styleable.MenuItem_android_id=com.baidu.brain.R$styleable.MenuItem_android_id;
    com.baidu.brain.cardprovider.R$styleable.MenuItem_android_menuCategory=com.baidu.brain.R$styleable.MenuItem_android_menuCategory;
    com.baidu.brain.cardprovider.R$styleable.MenuItem_android_numericShortcut=com.baidu.brain.R$styleable.MenuItem_android_numericShortcut;
    com.baidu.brain.cardprovider.R$styleable.MenuItem_android_onClick=com.baidu.brain.R$styleable.MenuItem_android_onClick;
    com.baidu.brain.cardprovider.R$styleable.MenuItem_android_orderInCategory=com.baidu.brain.R$styleable.MenuItem_android_orderInCategory;
    com.baidu.brain.cardprovider.R$styleable.MenuItem_android_title=com.baidu.brain.R$styleable.MenuItem_android_title;
    com.baidu.brain.cardprovider.R$styleable.MenuItem_android_titleCondensed=com.baidu.brain.R$styleable.MenuItem_android_titleCondensed;
    com.baidu.brain.cardprovider.R$styleable.MenuItem_android_visible=com.baidu.brain.R$styleable.MenuItem_android_visible;
    com.baidu.brain.cardprovider.R$styleable.MenuItem_showAsAction=com.baidu.brain.R$styleable.MenuItem_showAsAction;
    // The block never compares an int with the length of any array. If the source ever pairs a
    // number with an array too short for it, the mismatch shows up only where a caller indexes
    // with it, as ArrayIndexOutOfBoundsException.
    com.baidu.brain.cardprovider.R$styleable.MenuView=com.baidu.brain.R$styleable.MenuView;
    com.baidu.brain.cardprovider.R$styleable.MenuView_android_headerBackground=com.baidu.brain.R$styleable.MenuView_android_headerBackground;
    com.baidu.brain.cardprovider.R$styleable.MenuView_android_horizontalDivider=com.baidu.brain.R$styleable.MenuView_android_horizontalDivider;
    com.baidu.brain.cardprovider.R$styleable.MenuView_android_itemBackground=com.baidu.brain.R$styleable.MenuView_android_itemBackground;
    com.baidu.brain.cardprovider.R$styleable.MenuView_android_itemIconDisabledAlpha=com.baidu.brain.R$styleable.MenuView_android_itemIconDisabledAlpha;
    com.baidu.brain.cardprovider.R$styleable.MenuView_android_itemTextAppearance=com.baidu.brain.R$styleable.MenuView_android_itemTextAppearance;
    com.baidu.brain.cardprovider.R$styleable.MenuView_android_verticalDivider=com.baidu.brain.R$styleable.MenuView_android_verticalDivider;
    com.baidu.brain.cardprovider.R$styleable.MenuView_android_windowAnimationStyle=com.baidu.brain.R$styleable.MenuView_android_windowAnimationStyle;
    com.baidu.brain.cardprovider.R$styleable.MenuView_preserveIconSpacing=com.baidu.brain.R$styleable.MenuView_preserveIconSpacing;
    // Copying does not clone the array. Writing PopupWindow[0] through this class or through the
    // source changes what both names return, because they refer to one object.
    com.baidu.brain.cardprovider.R$styleable.PopupWindow=com.baidu.brain.R$styleable.PopupWindow;
    com.baidu.brain.cardprovider.R$styleable.PopupWindow_android_popupBackground=com.baidu.brain.R$styleable.PopupWindow_android_popupBackground;
    com.baidu.brain.cardprovider.R$styleable.PopupWindow_overlapAnchor=com.baidu.brain.R$styleable.PopupWindow_overlapAnchor;
    // The underscores inside state_above_anchor are simply part of the spelling both sides share.
    // There is no lookup by string that would tolerate renaming one side, so a name change must be
    // made in the source and here together.
    com.baidu.brain.cardprovider.R$styleable.PopupWindowBackgroundState=com.baidu.brain.R$styleable.PopupWindowBackgroundState;
    com.baidu.brain.cardprovider.R$styleable.PopupWindowBackgroundState_state_above_anchor=com.baidu.brain.R$styleable.PopupWindowBackgroundState_state_above_anchor;
    // SearchView_android_focusable and View_android_focusable are distinct fields copied from
    // distinct source fields. Matching text after the group prefix does not mean matching values.
    com.baidu.brain.cardprovider.R$styleable.SearchView=com.baidu.brain.R$styleable.SearchView;
    com.baidu.brain.cardprovider.R$styleable.SearchView_android_focusable=com.baidu.brain.R$styleable.SearchView_android_focusable;
    com.baidu.brain.cardprovider.R$styleable.SearchView_android_imeOptions=com.baidu.brain.R$styleable.SearchView_android_imeOptions;
    com.baidu.brain.cardprovider.R$styleable.SearchView_android_inputType=com.baidu.brain.R$styleable.SearchView_android_inputType;
    com.baidu.brain.cardprovider.R$styleable.SearchView_android_maxWidth=com.baidu.brain.R$styleable.SearchView_android_maxWidth;
    com.baidu.brain.cardprovider.R$styleable.SearchView_closeIcon=com.baidu.brain.R$styleable.SearchView_closeIcon;
    com.baidu.brain.cardprovider.R$styleable.SearchView_commitIcon=com.baidu.brain.R$styleable.SearchView_commitIcon;
    com.baidu.brain.cardprovider.R$styleable.SearchView_defaultQueryHint=com.baidu.brain.R$styleable.SearchView_defaultQueryHint;
    com.baidu.brain.cardprovider.R$styleable.SearchView_goIcon=com.baidu.brain.R$styleable.SearchView_goIcon;
    com.baidu.brain.cardprovider.R$styleable.SearchView_iconifiedByDefault=com.baidu.brain.R$styleable.SearchView_iconifiedByDefault;
    com.baidu.brain.cardprovider.R$styleable.SearchView_layout=com.baidu.brain.R$styleable.SearchView_layout;
    com.baidu.brain.cardprovider.R$styleable.SearchView_queryBackground=com.baidu.brain.R$styleable.SearchView_queryBackground;
    com.baidu.brain.cardprovider.R$styleable.SearchView_queryHint=com.baidu.brain.R$styleable.SearchView_queryHint;
    com.baidu.brain.cardprovider.R$styleable.SearchView_searchHintIcon=com.baidu.brain.R$styleable.SearchView_searchHintIcon;
    com.baidu.brain.cardprovider.R$styleable.SearchView_searchIcon=com.baidu.brain.R$styleable.SearchView_searchIcon;
    com.baidu.brain.cardprovider.R$styleable.SearchView_submitBackground=com.baidu.brain.R$styleable.SearchView_submitBackground;
    com.baidu.brain.cardprovider.R$styleable.SearchView_suggestionRowLayout=com.baidu.brain.R$styleable.SearchView_suggestionRowLayout;
    com.baidu.brain.cardprovider.R$styleable.SearchView_voiceIcon=com.baidu.brain.R$styleable.SearchView_voiceIcon;
    // popupTheme appears in the ActionBar, Spinner and Toolbar groups. Each of the three is read
    // from its own source field, so they are not interchangeable even though they are spelled
    // alike after the prefix.
    com.baidu.brain.cardprovider.R$styleable.Spinner=com.baidu.brain.R$styleable.Spinner;
    com.baidu.brain.cardprovider.R$styleable.Spinner_android_dropDownWidth=com.baidu.brain.R$styleable.Spinner_android_dropDownWidth;
    com.baidu.brain.cardprovider.R$styleable.Spinner_android_popupBackground=com.baidu.brain.R$styleable.Spinner_android_popupBackground;
    com.baidu.brain.cardprovider.R$styleable.Spinner_android_prompt=com.baidu.brain.R$styleable.Spinner_android_prompt;
    com.baidu.brain.cardprovider.R$styleable.Spinner_popupTheme=com.baidu.brain.R$styleable.Spinner_popupTheme;
    // Each int is copied by value, so SwitchCompat_track here and in the source are two storage
    // places that merely start out equal. Writing one leaves the other alone, the opposite of how
    // the shared arrays behave.
    com.baidu.brain.cardprovider.R$styleable.SwitchCompat=com.baidu.brain.R$styleable.SwitchCompat;
    com.baidu.brain.cardprovider.R$styleable.SwitchCompat_android_textOff=com.baidu.brain.R$styleable.SwitchCompat_android_textOff;
    com.baidu.brain.cardprovider.R$styleable.SwitchCompat_android_textOn=com.baidu.brain.R$styleable.SwitchCompat_android_textOn;
    com.baidu.brain.cardprovider.R$styleable.SwitchCompat_android_thumb=com.baidu.brain.R$styleable.SwitchCompat_android_thumb;
    com.baidu.brain.cardprovider.R$styleable.SwitchCompat_showText=com.baidu.brain.R$styleable.SwitchCompat_showText;
    com.baidu.brain.cardprovider.R$styleable.SwitchCompat_splitTrack=com.baidu.brain.R$styleable.SwitchCompat_splitTrack;
    com.baidu.brain.cardprovider.R$styleable.SwitchCompat_switchMinWidth=com.baidu.brain.R$styleable.SwitchCompat_switchMinWidth;
    com.baidu.brain.cardprovider.R$styleable.SwitchCompat_switchPadding=com.baidu.brain.R$styleable.SwitchCompat_switchPadding;
    com.baidu.brain.cardprovider.R$styleable.SwitchCompat_switchTextAppearance=com.baidu.brain.R$styleable.SwitchCompat_switchTextAppearance;
    com.baidu.brain.cardprovider.R$styleable.SwitchCompat_thumbTextPadding=com.baidu.brain.R$styleable.SwitchCompat_thumbTextPadding;
    com.baidu.brain.cardprovider.R$styleable.SwitchCompat_track=com.baidu.brain.R$styleable.SwitchCompat_track;
    // textAllCaps appears under both TextAppearance and AppCompatTextView. The block copies each
    // from its own source name, so a change to one source field reaches only its own copy here.
    com.baidu.brain.cardprovider.R$styleable.TextAppearance=com.baidu.brain.R$styleable.TextAppearance;
    com.baidu.brain.cardprovider.R$styleable.TextAppearance_android_shadowColor=com.baidu.brain.R$styleable.TextAppearance_android_shadowColor;
    com.baidu.brain.cardprovider.R$styleable.TextAppearance_android_shadowDx=com.baidu.brain.R$styleable.TextAppearance_android_shadowDx;
    com.baidu.brain.cardprovider.R$styleable.TextAppearance_android_shadowDy=com.baidu.brain.R$styleable.TextAppearance_android_shadowDy;
    com.baidu.brain.cardprovider.R$styleable.TextAppearance_android_shadowRadius=com.baidu.brain.R$styleable.TextAppearance_android_shadowRadius;
    com.baidu.brain.cardprovider.R$styleable.TextAppearance_android_textColor=com.baidu.brain.R$styleable.TextAppearance_android_textColor;
    com.baidu.brain.cardprovider.R$styleable.TextAppearance_android_textSize=com.baidu.brain.R$styleable.TextAppearance_android_textSize;
    com.baidu.brain.cardprovider.R$styleable.TextAppearance_android_textStyle=com.baidu.brain.R$styleable.TextAppearance_android_textStyle;
    com.baidu.brain.cardprovider.R$styleable.TextAppearance_android_typeface=com.baidu.brain.R$styleable.TextAppearance_android_typeface;
    com.baidu.brain.cardprovider.R$styleable.TextAppearance_textAllCaps=com.baidu.brain.R$styleable.TextAppearance_textAllCaps;
    // The Theme group is the largest in the block and runs down to Theme_windowNoTitle. It keeps
    // the same one-to-one rule as the other groups: each line reads one source field and writes
    // one field here.
    com.baidu.brain.cardprovider.R$styleable.Theme=com.baidu.brain.R$styleable.Theme;
    com.baidu.brain.cardprovider.R$styleable.Theme_actionBarDivider=com.baidu.brain.R$styleable.Theme_actionBarDivider;
    com.baidu.brain.cardprovider.R$styleable.Theme_actionBarItemBackground=com.baidu.brain.R$styleable.Theme_actionBarItemBackground;
    com.baidu.brain.cardprovider.R$styleable.Theme_actionBarPopupTheme=com.baidu.brain.R$styleable.Theme_actionBarPopupTheme;
    com.baidu.brain.cardprovider.R$styleable.Theme_actionBarSize=com.baidu.brain.R$styleable.Theme_actionBarSize;
    com.baidu.brain.cardprovider.R$styleable.Theme_actionBarSplitStyle=com.baidu.brain.R$styleable.Theme_actionBarSplitStyle;
    com.baidu.brain.cardprovider.R$styleable.Theme_actionBarStyle=com.baidu.brain.R$styleable.Theme_actionBarStyle;
    com.baidu.brain.cardprovider.R$styleable.Theme_actionBarTabBarStyle=com.baidu.brain.R$styleable.Theme_actionBarTabBarStyle;
    com.baidu.brain.cardprovider.R$styleable.Theme_actionBarTabStyle=com.baidu.brain.R$styleable.Theme_actionBarTabStyle;
    com.baidu.brain.cardprovider.R$styleable.Theme_actionBarTabTextStyle=com.baidu.brain.R$styleable.Theme_actionBarTabTextStyle;
    com.baidu.brain.cardprovider.R$styleable.Theme_actionBarTheme=com.baidu.brain.R$styleable.Theme_actionBarTheme;
    com.baidu.brain.cardprovider.R$styleable.Theme_actionBarWidgetTheme=com.baidu.brain.R$styleable.Theme_actionBarWidgetTheme;
    com.baidu.brain.cardprovider.R$styleable.Theme_actionButtonStyle=com.baidu.brain.R$styleable.Theme_actionButtonStyle;
    com.baidu.brain.cardprovider.R$styleable.Theme_actionDropDownStyle=com.baidu.brain.R$styleable.Theme_actionDropDownStyle;
    com.baidu.brain.cardprovider.R$styleable.Theme_actionMenuTextAppearance=com.baidu.brain.R$styleable.Theme_actionMenuTextAppearance;
    com.baidu.brain.cardprovider.R$styleable.Theme_actionMenuTextColor=com.baidu.brain.R$styleable.Theme_actionMenuTextColor;
    com.baidu.brain.cardprovider.R$styleable.Theme_actionModeBackground=com.baidu.brain.R$styleable.Theme_actionModeBackground;
    com.baidu.brain.cardprovider.R$styleable.Theme_actionModeCloseButtonStyle=com.baidu.brain.R$styleable.Theme_actionModeCloseButtonStyle;
    com.baidu.brain.cardprovider.R$styleable.Theme_actionModeCloseDrawable=com.baidu.brain.R$styleable.Theme_actionModeCloseDrawable;
    com.baidu.brain.cardprovider.R$styleable.Theme_actionModeCopyDrawable=com.baidu.brain.R$styleable.Theme_actionModeCopyDrawable;
    com.baidu.brain.cardprovider.R$styleable.Theme_actionModeCutDrawable=com.baidu.brain.R$styleable.Theme_actionModeCutDrawable;
    com.baidu.brain.cardprovider.R$styleable.Theme_actionModeFindDrawable=com.baidu.brain.R$styleable.Theme_actionModeFindDrawable;
    com.baidu.brain.cardprovider.R$styleable.Theme_actionModePasteDrawable=com.baidu.brain.R$styleable.Theme_actionModePasteDrawable;
    com.baidu.brain.cardprovider.R$styleable.Theme_actionModePopupWindowStyle=com.baidu.brain.R$styleable.Theme_actionModePopupWindowStyle;
    com.baidu.brain.cardprovider.R$styleable.Theme_actionModeSelectAllDrawable=com.baidu.brain.R$styleable.Theme_actionModeSelectAllDrawable;
    com.baidu.brain.cardprovider.R$styleable.Theme_actionModeShareDrawable=com.baidu.brain.R$styleable.Theme_actionModeShareDrawable;
    com.baidu.brain.cardprovider.R$styleable.Theme_actionModeSplitBackground=com.baidu.brain.R$styleable.Theme_actionModeSplitBackground;
    com.baidu.brain.cardprovider.R$styleable.Theme_actionModeStyle=com.baidu.brain.R$styleable.Theme_actionModeStyle;
    com.baidu.brain.cardprovider.R$styleable.Theme_actionModeWebSearchDrawable=com.baidu.brain.R$styleable.Theme_actionModeWebSearchDrawable;
    com.baidu.brain.cardprovider.R$styleable.Theme_actionOverflowButtonStyle=com.baidu.brain.R$styleable.Theme_actionOverflowButtonStyle;
    com.baidu.brain.cardprovider.R$styleable.Theme_actionOverflowMenuStyle=com.baidu.brain.R$styleable.Theme_actionOverflowMenuStyle;
    com.baidu.brain.cardprovider.R$styleable.Theme_activityChooserViewStyle=com.baidu.brain.R$styleable.Theme_activityChooserViewStyle;
    com.baidu.brain.cardprovider.R$styleable.Theme_alertDialogButtonGroupStyle=com.baidu.brain.R$styleable.Theme_alertDialogButtonGroupStyle;
    com.baidu.brain.cardprovider.R$styleable.Theme_alertDialogCenterButtons=com.baidu.brain.R$styleable.Theme_alertDialogCenterButtons;
    com.baidu.brain.cardprovider.R$styleable.Theme_alertDialogStyle=com.baidu.brain.R$styleable.Theme_alertDialogStyle;
    com.baidu.brain.cardprovider.R$styleable.Theme_alertDialogTheme=com.baidu.brain.R$styleable.Theme_alertDialogTheme;
    // Theme_android_windowAnimationStyle and MenuView_android_windowAnimationStyle are separate
    // copies with separate sources. Editing the value for one group never touches the other.
    com.baidu.brain.cardprovider.R$styleable.Theme_android_windowAnimationStyle=com.baidu.brain.R$styleable.Theme_android_windowAnimationStyle;
    com.baidu.brain.cardprovider.R$styleable.Theme_android_windowIsFloating=com.baidu.brain.R$styleable.Theme_android_windowIsFloating;
    com.baidu.brain.cardprovider.R$styleable.Theme_autoCompleteTextViewStyle=com.baidu.brain.R$styleable.Theme_autoCompleteTextViewStyle;
    com.baidu.brain.cardprovider.R$styleable.Theme_borderlessButtonStyle=com.baidu.brain.R$styleable.Theme_borderlessButtonStyle;
    com.baidu.brain.cardprovider.R$styleable.Theme_buttonBarButtonStyle=com.baidu.brain.R$styleable.Theme_buttonBarButtonStyle;
    com.baidu.brain.cardprovider.R$styleable.Theme_buttonBarNegativeButtonStyle=com.baidu.brain.R$styleable.Theme_buttonBarNegativeButtonStyle;
    com.baidu.brain.cardprovider.R$styleable.Theme_buttonBarNeutralButtonStyle=com.baidu.brain.R$styleable.Theme_buttonBarNeutralButtonStyle;
    com.baidu.brain.cardprovider.R$styleable.Theme_buttonBarPositiveButtonStyle=com.baidu.brain.R$styleable.Theme_buttonBarPositiveButtonStyle;
    com.baidu.brain.cardprovider.R$styleable.Theme_buttonBarStyle=com.baidu.brain.R$styleable.Theme_buttonBarStyle;
    com.baidu.brain.cardprovider.R$styleable.Theme_buttonStyle=com.baidu.brain.R$styleable.Theme_buttonStyle;
    com.baidu.brain.cardprovider.R$styleable.Theme_buttonStyleSmall=com.baidu.brain.R$styleable.Theme_buttonStyleSmall;
    com.baidu.brain.cardprovider.R$styleable.Theme_checkboxStyle=com.baidu.brain.R$styleable.Theme_checkboxStyle;
    com.baidu.brain.cardprovider.R$styleable.Theme_checkedTextViewStyle=com.baidu.brain.R$styleable.Theme_checkedTextViewStyle;
    // The block treats every int alike and never interprets it. Whether a field such as
    // Theme_colorAccent is meant as a position, a color or anything else depends only on how
    // callers use the number.
    com.baidu.brain.cardprovider.R$styleable.Theme_colorAccent=com.baidu.brain.R$styleable.Theme_colorAccent;
    com.baidu.brain.cardprovider.R$styleable.Theme_colorButtonNormal=com.baidu.brain.R$styleable.Theme_colorButtonNormal;
    com.baidu.brain.cardprovider.R$styleable.Theme_colorControlActivated=com.baidu.brain.R$styleable.Theme_colorControlActivated;
    com.baidu.brain.cardprovider.R$styleable.Theme_colorControlHighlight=com.baidu.brain.R$styleable.Theme_colorControlHighlight;
    com.baidu.brain.cardprovider.R$styleable.Theme_colorControlNormal=com.baidu.brain.R$styleable.Theme_colorControlNormal;
    com.baidu.brain.cardprovider.R$styleable.Theme_colorPrimary=com.baidu.brain.R$styleable.Theme_colorPrimary;
    com.baidu.brain.cardprovider.R$styleable.Theme_colorPrimaryDark=com.baidu.brain.R$styleable.Theme_colorPrimaryDark;
    com.baidu.brain.cardprovider.R$styleable.Theme_colorSwitchThumbNormal=com.baidu.brain.R$styleable.Theme_colorSwitchThumbNormal;
    com.baidu.brain.cardprovider.R$styleable.Theme_controlBackground=com.baidu.brain.R$styleable.Theme_controlBackground;
    com.baidu.brain.cardprovider.R$styleable.Theme_dialogPreferredPadding=com.baidu.brain.R$styleable.Theme_dialogPreferredPadding;
    com.baidu.brain.cardprovider.R$styleable.Theme_dialogTheme=com.baidu.brain.R$styleable.Theme_dialogTheme;
    com.baidu.brain.cardprovider.R$styleable.Theme_dividerHorizontal=com.baidu.brain.R$styleable.Theme_dividerHorizontal;
    com.baidu.brain.cardprovider.R$styleable.Theme_dividerVertical=com.baidu.brain.R$styleable.Theme_dividerVertical;
    com.baidu.brain.cardprovider.R$styleable.Theme_dropDownListViewStyle=com.baidu.brain.R$styleable.Theme_dropDownListViewStyle;
    com.baidu.brain.cardprovider.R$styleable.Theme_dropdownListPreferredItemHeight=com.baidu.brain.R$styleable.Theme_dropdownListPreferredItemHeight;
    com.baidu.brain.cardprovider.R$styleable.Theme_editTextBackground=com.baidu.brain.R$styleable.Theme_editTextBackground;
    com.baidu.brain.cardprovider.R$styleable.Theme_editTextColor=com.baidu.brain.R$styleable.Theme_editTextColor;
    com.baidu.brain.cardprovider.R$styleable.Theme_editTextStyle=com.baidu.brain.R$styleable.Theme_editTextStyle;
    // Theme_homeAsUpIndicator and ActionBar_homeAsUpIndicator are independent copies; each must be
    // read together with its own group's array, not the other's.
    com.baidu.brain.cardprovider.R$styleable.Theme_homeAsUpIndicator=com.baidu.brain.R$styleable.Theme_homeAsUpIndicator;
    com.baidu.brain.cardprovider.R$styleable.Theme_imageButtonStyle=com.baidu.brain.R$styleable.Theme_imageButtonStyle;
    com.baidu.brain.cardprovider.R$styleable.Theme_listChoiceBackgroundIndicator=com.baidu.brain.R$styleable.Theme_listChoiceBackgroundIndicator;
    com.baidu.brain.cardprovider.R$styleable.Theme_listDividerAlertDialog=com.baidu.brain.R$styleable.Theme_listDividerAlertDialog;
    com.baidu.brain.cardprovider.R$styleable.Theme_listPopupWindowStyle=com.baidu.brain.R$styleable.Theme_listPopupWindowStyle;
    com.baidu.brain.cardprovider.R$styleable.Theme_listPreferredItemHeight=com.baidu.brain.R$styleable.Theme_listPreferredItemHeight;
    com.baidu.brain.cardprovider.R$styleable.Theme_listPreferredItemHeightLarge=com.baidu.brain.R$styleable.Theme_listPreferredItemHeightLarge;
    com.baidu.brain.cardprovider.R$styleable.Theme_listPreferredItemHeightSmall=com.baidu.brain.R$styleable.Theme_listPreferredItemHeightSmall;
    com.baidu.brain.cardprovider.R$styleable.Theme_listPreferredItemPaddingLeft=com.baidu.brain.R$styleable.Theme_listPreferredItemPaddingLeft;
    com.baidu.brain.cardprovider.R$styleable.Theme_listPreferredItemPaddingRight=com.baidu.brain.R$styleable.Theme_listPreferredItemPaddingRight;
    com.baidu.brain.cardprovider.R$styleable.Theme_panelBackground=com.baidu.brain.R$styleable.Theme_panelBackground;
    com.baidu.brain.cardprovider.R$styleable.Theme_panelMenuListTheme=com.baidu.brain.R$styleable.Theme_panelMenuListTheme;
    com.baidu.brain.cardprovider.R$styleable.Theme_panelMenuListWidth=com.baidu.brain.R$styleable.Theme_panelMenuListWidth;
    com.baidu.brain.cardprovider.R$styleable.Theme_popupMenuStyle=com.baidu.brain.R$styleable.Theme_popupMenuStyle;
    com.baidu.brain.cardprovider.R$styleable.Theme_popupWindowStyle=com.baidu.brain.R$styleable.Theme_popupWindowStyle;
    com.baidu.brain.cardprovider.R$styleable.Theme_radioButtonStyle=com.baidu.brain.R$styleable.Theme_radioButtonStyle;
    com.baidu.brain.cardprovider.R$styleable.Theme_ratingBarStyle=com.baidu.brain.R$styleable.Theme_ratingBarStyle;
    com.baidu.brain.cardprovider.R$styleable.Theme_searchViewStyle=com.baidu.brain.R$styleable.Theme_searchViewStyle;
    com.baidu.brain.cardprovider.R$styleable.Theme_seekBarStyle=com.baidu.brain.R$styleable.Theme_seekBarStyle;
    com.baidu.brain.cardprovider.R$styleable.Theme_selectableItemBackground=com.baidu.brain.R$styleable.Theme_selectableItemBackground;
    com.baidu.brain.cardprovider.R$styleable.Theme_selectableItemBackgroundBorderless=com.baidu.brain.R$styleable.Theme_selectableItemBackgroundBorderless;
    com.baidu.brain.cardprovider.R$styleable.Theme_spinnerDropDownItemStyle=com.baidu.brain.R$styleable.Theme_spinnerDropDownItemStyle;
    com.baidu.brain.cardprovider.R$styleable.Theme_spinnerStyle=com.baidu.brain.R$styleable.Theme_spinnerStyle;
    com.baidu.brain.cardprovider.R$styleable.Theme_switchStyle=com.baidu.brain.R$styleable.Theme_switchStyle;
    com.baidu.brain.cardprovider.R$styleable.Theme_textAppearanceLargePopupMenu=com.baidu.brain.R$styleable.Theme_textAppearanceLargePopupMenu;
    com.baidu.brain.cardprovider.R$styleable.Theme_textAppearanceListItem=com.baidu.brain.R$styleable.Theme_textAppearanceListItem;
    com.baidu.brain.cardprovider.R$styleable.Theme_textAppearanceListItemSmall=com.baidu.brain.R$styleable.Theme_textAppearanceListItemSmall;
    com.baidu.brain.cardprovider.R$styleable.Theme_textAppearanceSearchResultSubtitle=com.baidu.brain.R$styleable.Theme_textAppearanceSearchResultSubtitle;
    com.baidu.brain.cardprovider.R$styleable.Theme_textAppearanceSearchResultTitle=com.baidu.brain.R$styleable.Theme_textAppearanceSearchResultTitle;
    com.baidu.brain.cardprovider.R$styleable.Theme_textAppearanceSmallPopupMenu=com.baidu.brain.R$styleable.Theme_textAppearanceSmallPopupMenu;
    com.baidu.brain.cardprovider.R$styleable.Theme_textColorAlertDialogListItem=com.baidu.brain.R$styleable.Theme_textColorAlertDialogListItem;
    com.baidu.brain.cardprovider.R$styleable.Theme_textColorSearchUrl=com.baidu.brain.R$styleable.Theme_textColorSearchUrl;
    com.baidu.brain.cardprovider.R$styleable.Theme_toolbarNavigationButtonStyle=com.baidu.brain.R$styleable.Theme_toolbarNavigationButtonStyle;
    com.baidu.brain.cardprovider.R$styleable.Theme_toolbarStyle=com.baidu.brain.R$styleable.Theme_toolbarStyle;
    // The window fields come in Major and Minor variants, and each variant is a separate field
    // with its own source. Swapping a Major line with its Minor partner on one side only would put
    // the wrong value under a correct-looking name.
    com.baidu.brain.cardprovider.R$styleable.Theme_windowActionBar=com.baidu.brain.R$styleable.Theme_windowActionBar;
    com.baidu.brain.cardprovider.R$styleable.Theme_windowActionBarOverlay=com.baidu.brain.R$styleable.Theme_windowActionBarOverlay;
    com.baidu.brain.cardprovider.R$styleable.Theme_windowActionModeOverlay=com.baidu.brain.R$styleable.Theme_windowActionModeOverlay;
    com.baidu.brain.cardprovider.R$styleable.Theme_windowFixedHeightMajor=com.baidu.brain.R$styleable.Theme_windowFixedHeightMajor;
    com.baidu.brain.cardprovider.R$styleable.Theme_windowFixedHeightMinor=com.baidu.brain.R$styleable.Theme_windowFixedHeightMinor;
    com.baidu.brain.cardprovider.R$styleable.Theme_windowFixedWidthMajor=com.baidu.brain.R$styleable.Theme_windowFixedWidthMajor;
    com.baidu.brain.cardprovider.R$styleable.Theme_windowFixedWidthMinor=com.baidu.brain.R$styleable.Theme_windowFixedWidthMinor;
    com.baidu.brain.cardprovider.R$styleable.Theme_windowMinWidthMajor=com.baidu.brain.R$styleable.Theme_windowMinWidthMajor;
    com.baidu.brain.cardprovider.R$styleable.Theme_windowMinWidthMinor=com.baidu.brain.R$styleable.Theme_windowMinWidthMinor;
    com.baidu.brain.cardprovider.R$styleable.Theme_windowNoTitle=com.baidu.brain.R$styleable.Theme_windowNoTitle;
    // The Toolbar contentInset fields share their suffixes with the ActionBar group. They are
    // still separate assignments, so the two sets can diverge if the source values do.
    com.baidu.brain.cardprovider.R$styleable.Toolbar=com.baidu.brain.R$styleable.Toolbar;
    com.baidu.brain.cardprovider.R$styleable.Toolbar_android_gravity=com.baidu.brain.R$styleable.Toolbar_android_gravity;
    com.baidu.brain.cardprovider.R$styleable.Toolbar_android_minHeight=com.baidu.brain.R$styleable.Toolbar_android_minHeight;
    com.baidu.brain.cardprovider.R$styleable.Toolbar_collapseContentDescription=com.baidu.brain.R$styleable.Toolbar_collapseContentDescription;
    com.baidu.brain.cardprovider.R$styleable.Toolbar_collapseIcon=com.baidu.brain.R$styleable.Toolbar_collapseIcon;
    com.baidu.brain.cardprovider.R$styleable.Toolbar_contentInsetEnd=com.baidu.brain.R$styleable.Toolbar_contentInsetEnd;
    com.baidu.brain.cardprovider.R$styleable.Toolbar_contentInsetLeft=com.baidu.brain.R$styleable.Toolbar_contentInsetLeft;
    com.baidu.brain.cardprovider.R$styleable.Toolbar_contentInsetRight=com.baidu.brain.R$styleable.Toolbar_contentInsetRight;
    com.baidu.brain.cardprovider.R$styleable.Toolbar_contentInsetStart=com.baidu.brain.R$styleable.Toolbar_contentInsetStart;
    com.baidu.brain.cardprovider.R$styleable.Toolbar_logo=com.baidu.brain.R$styleable.Toolbar_logo;
    com.baidu.brain.cardprovider.R$styleable.Toolbar_logoDescription=com.baidu.brain.R$styleable.Toolbar_logoDescription;
    com.baidu.brain.cardprovider.R$styleable.Toolbar_maxButtonHeight=com.baidu.brain.R$styleable.Toolbar_maxButtonHeight;
    com.baidu.brain.cardprovider.R$styleable.Toolbar_navigationContentDescription=com.baidu.brain.R$styleable.Toolbar_navigationContentDescription;
    com.baidu.brain.cardprovider.R$styleable.Toolbar_navigationIcon=com.baidu.brain.R$styleable.Toolbar_navigationIcon;
    com.baidu.brain.cardprovider.R$styleable.Toolbar_popupTheme=com.baidu.brain.R$styleable.Toolbar_popupTheme;
    com.baidu.brain.cardprovider.R$styleable.Toolbar_subtitle=com.baidu.brain.R$styleable.Toolbar_subtitle;
    com.baidu.brain.cardprovider.R$styleable.Toolbar_subtitleTextAppearance=com.baidu.brain.R$styleable.Toolbar_subtitleTextAppearance;
    com.baidu.brain.cardprovider.R$styleable.Toolbar_subtitleTextColor=com.baidu.brain.R$styleable.Toolbar_subtitleTextColor;
    com.baidu.brain.cardprovider.R$styleable.Toolbar_title=com.baidu.brain.R$styleable.Toolbar_title;
    com.baidu.brain.cardprovider.R$styleable.Toolbar_titleMarginBottom=com.baidu.brain.R$styleable.Toolbar_titleMarginBottom;
    com.baidu.brain.cardprovider.R$styleable.Toolbar_titleMarginEnd=com.baidu.brain.R$styleable.Toolbar_titleMarginEnd;
    com.baidu.brain.cardprovider.R$styleable.Toolbar_titleMarginStart=com.baidu.brain.R$styleable.Toolbar_titleMarginStart;
    com.baidu.brain.cardprovider.R$styleable.Toolbar_titleMarginTop=com.baidu.brain.R$styleable.Toolbar_titleMarginTop;
    com.baidu.brain.cardprovider.R$styleable.Toolbar_titleMargins=com.baidu.brain.R$styleable.Toolbar_titleMargins;
    com.baidu.brain.cardprovider.R$styleable.Toolbar_titleTextAppearance=com.baidu.brain.R$styleable.Toolbar_titleTextAppearance;
    com.baidu.brain.cardprovider.R$styleable.Toolbar_titleTextColor=com.baidu.brain.R$styleable.Toolbar_titleTextColor;
    // View_android_theme and View_theme are two different fields, each filled from the source
    // field spelled identically. They must not be merged even though both end in theme.
    com.baidu.brain.cardprovider.R$styleable.View=com.baidu.brain.R$styleable.View;
    com.baidu.brain.cardprovider.R$styleable.View_android_focusable=com.baidu.brain.R$styleable.View_android_focusable;
    com.baidu.brain.cardprovider.R$styleable.View_android_theme=com.baidu.brain.R$styleable.View_android_theme;
    com.baidu.brain.cardprovider.R$styleable.View_paddingEnd=com.baidu.brain.R$styleable.View_paddingEnd;
    com.baidu.brain.cardprovider.R$styleable.View_paddingStart=com.baidu.brain.R$styleable.View_paddingStart;
    com.baidu.brain.cardprovider.R$styleable.View_theme=com.baidu.brain.R$styleable.View_theme;
    // ViewBackgroundHelper_backgroundTint and CompoundButton_buttonTint differ in both prefix and
    // name. Each carries only what its own source field held at initialization.
    com.baidu.brain.cardprovider.R$styleable.ViewBackgroundHelper=com.baidu.brain.R$styleable.ViewBackgroundHelper;
    com.baidu.brain.cardprovider.R$styleable.ViewBackgroundHelper_android_background=com.baidu.brain.R$styleable.ViewBackgroundHelper_android_background;
    com.baidu.brain.cardprovider.R$styleable.ViewBackgroundHelper_backgroundTint=com.baidu.brain.R$styleable.ViewBackgroundHelper_backgroundTint;
    com.baidu.brain.cardprovider.R$styleable.ViewBackgroundHelper_backgroundTintMode=com.baidu.brain.R$styleable.ViewBackgroundHelper_backgroundTintMode;
    // ViewStubCompat_android_layout and AlertDialog_android_layout end alike but come from
    // separate source fields. Each is only meaningful alongside its own group's array.
    com.baidu.brain.cardprovider.R$styleable.ViewStubCompat=com.baidu.brain.R$styleable.ViewStubCompat;
    com.baidu.brain.cardprovider.R$styleable.ViewStubCompat_android_id=com.baidu.brain.R$styleable.ViewStubCompat_android_id;
    com.baidu.brain.cardprovider.R$styleable.ViewStubCompat_android_inflatedId=com.baidu.brain.R$styleable.ViewStubCompat_android_inflatedId;
    // This is the final assignment. When it completes, every field declared below has been written
    // and the class counts as initialized. If the source class's own initialization had failed
    // earlier, this block would not finish, and every later use of this class would fail with
    // NoClassDefFoundError.
    com.baidu.brain.cardprovider.R$styleable.ViewStubCompat_android_layout=com.baidu.brain.R$styleable.ViewStubCompat_android_layout;
  }

  /**
   * The ActionBar int fields start here, declared after the block that fills them. Their default 0
   * is never visible to outside code, because any access to a static field of this class first
   * runs the block to completion.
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
   * ActionBarLayout pairs one array with one int. The block sets the array by sharing the source
   * reference and the int by copying its value.
   */
  public static int[] ActionBarLayout;

  public static int ActionBarLayout_android_layout_gravity;

  public static int[] ActionMenuItemView;

  public static int ActionMenuItemView_android_minWidth;

  /**
   * Declared like every other array. It is the only one with no int fields after it, which matches
   * the assignment block, where it too stands alone.
   */
  public static int[] ActionMenuView;

  /**
   * ActionMode declares its own background, height and text-style fields. They are never filled
   * from the ActionBar fields of the same names, only from the source's ActionMode fields.
   */
  public static int[] ActionMode;

  public static int ActionMode_background;

  public static int ActionMode_backgroundSplit;

  public static int ActionMode_closeItemLayout;

  public static int ActionMode_height;

  public static int ActionMode_subtitleTextStyle;

  public static int ActionMode_titleTextStyle;

  public static int[] ActivityChooserView;

  public static int ActivityChooserView_expandActivityOverflowButtonDrawable;

  public static int ActivityChooserView_initialActivityCount;

  /**
   * The AlertDialog fields are all plain ints. No relation between them and the AlertDialog array
   * exists in this class beyond the shared prefix and the fact that the block copies both from one
   * source class.
   */
  public static int[] AlertDialog;

  public static int AlertDialog_android_layout;

  public static int AlertDialog_buttonPanelSideLayout;

  public static int AlertDialog_listItemLayout;

  public static int AlertDialog_listLayout;

  public static int AlertDialog_multiChoiceItemLayout;

  public static int AlertDialog_singleChoiceItemLayout;

  public static int[] AppCompatTextView;

  public static int AppCompatTextView_android_textAppearance;

  public static int AppCompatTextView_textAllCaps;

  public static int[] ButtonBarLayout;

  public static int ButtonBarLayout_allowStacking;

  /**
   * If a field in this group is reassigned elsewhere, the source class is unaffected for ints,
   * while an element write into the CompoundButton array is seen through both classes.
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
   * The declarations below stay in the same order as the assignments above. The order is not
   * needed for correctness, but it lets a missing or extra entry be spotted by comparing the two
   * lists.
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
   * This second array for LinearLayoutCompat is a separate field. Code that needs the
   * layout-parameter ints must pair them with this array, not with LinearLayoutCompat.
   */
  public static int[] LinearLayoutCompat_Layout;

  public static int LinearLayoutCompat_Layout_android_layout_gravity;

  public static int LinearLayoutCompat_Layout_android_layout_height;

  public static int LinearLayoutCompat_Layout_android_layout_weight;

  public static int LinearLayoutCompat_Layout_android_layout_width;

  public static int[] ListPopupWindow;

  public static int ListPopupWindow_android_dropDownHorizontalOffset;

  public static int ListPopupWindow_android_dropDownVerticalOffset;

  public static int[] MenuGroup;

  public static int MenuGroup_android_checkableBehavior;

  public static int MenuGroup_android_enabled;

  public static int MenuGroup_android_id;

  public static int MenuGroup_android_menuCategory;

  public static int MenuGroup_android_orderInCategory;

  public static int MenuGroup_android_visible;

  /**
   * When removing a MenuItem field, also remove its assignment in the static block. Otherwise the
   * block refers to a field that no longer exists, and the class stops compiling.
   */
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
   * The MenuView fields, like all others here, are non-final. That means they are not compile-time
   * constants, so code that reads them gets the value set at initialization rather than one
   * inlined into its own compiled form.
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

  public static int[] PopupWindow;

  public static int PopupWindow_android_popupBackground;

  public static int PopupWindow_overlapAnchor;

  /**
   * PopupWindowBackgroundState declares a single int field. It is assigned from the source, never
   * derived from PopupWindow, despite the shared leading word.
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
   * The Spinner fields include a popupTheme independent of the ActionBar and Toolbar ones. A value
   * read here reflects only the source's Spinner_popupTheme.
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

  /**
   * The Theme declarations continue down to Theme_windowNoTitle. Each must keep a matching
   * assignment in the static block, or it stays 0 with no compile-time warning.
   */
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

  /**
   * The android_-prefixed Theme fields sit alphabetically among the others, both here and in the
   * block. The order has no effect on their values.
   */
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

  /**
   * The Toolbar fields, like every field in this class, take their values only from the static
   * block. Nothing in this class writes them again after initialization.
   */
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
   * View holds an array and a small set of int fields. As with the other groups, the array is
   * shared with the source, so an element write through either name is seen through both.
   */
  public static int[] View;

  public static int View_android_focusable;

  public static int View_android_theme;

  public static int View_paddingEnd;

  public static int View_paddingStart;

  public static int View_theme;

  /**
   * ViewBackgroundHelper's ints are snapshots copied by value. Its array is the source's own
   * object, so the two kinds of field respond differently to later changes in the source.
   */
  public static int[] ViewBackgroundHelper;

  public static int ViewBackgroundHelper_android_background;

  public static int ViewBackgroundHelper_backgroundTint;

  public static int ViewBackgroundHelper_backgroundTintMode;

  public static int[] ViewStubCompat;

  public static int ViewStubCompat_android_id;

  public static int ViewStubCompat_android_inflatedId;

  /**
   * This is the last declared field. Adding another field needs both a declaration here and an
   * assignment in the static block. Without an initializer the placement of the declaration does
   * not matter, but with one the textual-order rule applies.
   */
  public static int ViewStubCompat_android_layout;
}
