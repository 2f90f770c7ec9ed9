package com.briteto.shortvideo;

/**
 * Styleable index constants that map the app's attribute arrays and their
 * entries to the matching values in the cloudgame resource class.
 */
public final class R {
    public static final class styleable {

        public static final int AppCompatTheme_colorPrimary = com.briteto.cloudgame.R.styleable.AppCompatTheme_colorPrimary;
        public static final int AppCompatTheme_colorPrimaryDark = com.briteto.cloudgame.R.styleable.AppCompatTheme_colorPrimaryDark;
        public static final int AppCompatTheme_colorAccent = com.briteto.cloudgame.R.styleable.AppCompatTheme_colorAccent;
        public static final int AppCompatTheme_colorControlNormal = com.briteto.cloudgame.R.styleable.AppCompatTheme_colorControlNormal;
        public static final int AppCompatTheme_colorControlActivated = com.briteto.cloudgame.R.styleable.AppCompatTheme_colorControlActivated;
        public static final int AppCompatTheme_colorControlHighlight = com.briteto.cloudgame.R.styleable.AppCompatTheme_colorControlHighlight;
        public static final int AppCompatTheme_colorButtonNormal = com.briteto.cloudgame.R.styleable.AppCompatTheme_colorButtonNormal;
        public static final int AppCompatTheme_colorSwitchThumbNormal = com.briteto.cloudgame.R.styleable.AppCompatTheme_colorSwitchThumbNormal;
        public static final int AppCompatTheme_colorError = com.briteto.cloudgame.R.styleable.AppCompatTheme_colorError;

        public static final int AppCompatTheme_controlBackground = com.briteto.cloudgame.R.styleable.AppCompatTheme_controlBackground;
        public static final int AppCompatTheme_colorBackgroundFloating = com.briteto.cloudgame.R.styleable.AppCompatTheme_colorBackgroundFloating;

        public static final int AppCompatTheme_dialogTheme = com.briteto.cloudgame.R.styleable.AppCompatTheme_dialogTheme;
        public static final int AppCompatTheme_dialogPreferredPadding = com.briteto.cloudgame.R.styleable.AppCompatTheme_dialogPreferredPadding;
        public static final int AppCompatTheme_dialogCornerRadius = com.briteto.cloudgame.R.styleable.AppCompatTheme_dialogCornerRadius;

        public static final int AppCompatTheme_listDividerAlertDialog = com.briteto.cloudgame.R.styleable.AppCompatTheme_listDividerAlertDialog;

        public static final int AppCompatTheme_homeAsUpIndicator = com.briteto.cloudgame.R.styleable.AppCompatTheme_homeAsUpIndicator;

        public static final int AppCompatTheme_buttonStyle = com.briteto.cloudgame.R.styleable.AppCompatTheme_buttonStyle;
        public static final int AppCompatTheme_buttonStyleSmall = com.briteto.cloudgame.R.styleable.AppCompatTheme_buttonStyleSmall;
        public static final int AppCompatTheme_selectableItemBackground = com.briteto.cloudgame.R.styleable.AppCompatTheme_selectableItemBackground;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = com.briteto.cloudgame.R.styleable.AppCompatTheme_selectableItemBackgroundBorderless;

        public static final int AppCompatTheme_imageButtonStyle = com.briteto.cloudgame.R.styleable.AppCompatTheme_imageButtonStyle;

        public static final int AppCompatTheme_dropdownListPreferredItemHeight = com.briteto.cloudgame.R.styleable.AppCompatTheme_dropdownListPreferredItemHeight;

        public static final int AppCompatTheme_listPreferredItemHeight = com.briteto.cloudgame.R.styleable.AppCompatTheme_listPreferredItemHeight;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = com.briteto.cloudgame.R.styleable.AppCompatTheme_listPreferredItemHeightSmall;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = com.briteto.cloudgame.R.styleable.AppCompatTheme_listPreferredItemHeightLarge;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = com.briteto.cloudgame.R.styleable.AppCompatTheme_listPreferredItemPaddingLeft;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = com.briteto.cloudgame.R.styleable.AppCompatTheme_listPreferredItemPaddingRight;

        public static final int AppCompatTheme_dropDownListViewStyle = com.briteto.cloudgame.R.styleable.AppCompatTheme_dropDownListViewStyle;
        public static final int AppCompatTheme_popupMenuStyle = com.briteto.cloudgame.R.styleable.AppCompatTheme_popupMenuStyle;
        public static final int AppCompatTheme_popupWindowStyle = com.briteto.cloudgame.R.styleable.AppCompatTheme_popupWindowStyle;

        public static final int AppCompatTheme_editTextColor = com.briteto.cloudgame.R.styleable.AppCompatTheme_editTextColor;
        public static final int AppCompatTheme_editTextBackground = com.briteto.cloudgame.R.styleable.AppCompatTheme_editTextBackground;
        public static final int AppCompatTheme_editTextStyle = com.briteto.cloudgame.R.styleable.AppCompatTheme_editTextStyle;

        public static final int AppCompatTheme_textAppearanceSearchResultTitle = com.briteto.cloudgame.R.styleable.AppCompatTheme_textAppearanceSearchResultTitle;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = com.briteto.cloudgame.R.styleable.AppCompatTheme_textAppearanceSearchResultSubtitle;
        public static final int AppCompatTheme_textColorSearchUrl = com.briteto.cloudgame.R.styleable.AppCompatTheme_textColorSearchUrl;
        public static final int AppCompatTheme_searchViewStyle = com.briteto.cloudgame.R.styleable.AppCompatTheme_searchViewStyle;

        public static final int AppCompatTheme_listPopupWindowStyle = com.briteto.cloudgame.R.styleable.AppCompatTheme_listPopupWindowStyle;
        public static final int AppCompatTheme_textAppearanceListItem = com.briteto.cloudgame.R.styleable.AppCompatTheme_textAppearanceListItem;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = com.briteto.cloudgame.R.styleable.AppCompatTheme_textAppearanceListItemSecondary;
        public static final int AppCompatTheme_textAppearanceListItemSmall = com.briteto.cloudgame.R.styleable.AppCompatTheme_textAppearanceListItemSmall;

        public static final int AppCompatTheme_textAppearancePopupMenuHeader = com.briteto.cloudgame.R.styleable.AppCompatTheme_textAppearancePopupMenuHeader;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = com.briteto.cloudgame.R.styleable.AppCompatTheme_textAppearanceSmallPopupMenu;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = com.briteto.cloudgame.R.styleable.AppCompatTheme_textAppearanceLargePopupMenu;
        public static final int AppCompatTheme_textColorAlertDialogListItem = com.briteto.cloudgame.R.styleable.AppCompatTheme_textColorAlertDialogListItem;

        public static final int AppCompatTheme_panelBackground = com.briteto.cloudgame.R.styleable.AppCompatTheme_panelBackground;
        public static final int AppCompatTheme_panelMenuListWidth = com.briteto.cloudgame.R.styleable.AppCompatTheme_panelMenuListWidth;
        public static final int AppCompatTheme_panelMenuListTheme = com.briteto.cloudgame.R.styleable.AppCompatTheme_panelMenuListTheme;

        public static final int AppCompatTheme_listChoiceBackgroundIndicator = com.briteto.cloudgame.R.styleable.AppCompatTheme_listChoiceBackgroundIndicator;

        public static final int AppCompatTheme_toolbarStyle = com.briteto.cloudgame.R.styleable.AppCompatTheme_toolbarStyle;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = com.briteto.cloudgame.R.styleable.AppCompatTheme_toolbarNavigationButtonStyle;

        public static final int AppCompatTheme_checkboxStyle = com.briteto.cloudgame.R.styleable.AppCompatTheme_checkboxStyle;
        public static final int AppCompatTheme_radioButtonStyle = com.briteto.cloudgame.R.styleable.AppCompatTheme_radioButtonStyle;
        public static final int AppCompatTheme_checkedTextViewStyle = com.briteto.cloudgame.R.styleable.AppCompatTheme_checkedTextViewStyle;

        public static final int AppCompatTheme_buttonBarStyle = com.briteto.cloudgame.R.styleable.AppCompatTheme_buttonBarStyle;

        public static final int AppCompatTheme_ratingBarStyle = com.briteto.cloudgame.R.styleable.AppCompatTheme_ratingBarStyle;
        public static final int AppCompatTheme_ratingBarStyleSmall = com.briteto.cloudgame.R.styleable.AppCompatTheme_ratingBarStyleSmall;
        public static final int AppCompatTheme_ratingBarStyleIndicator = com.briteto.cloudgame.R.styleable.AppCompatTheme_ratingBarStyleIndicator;
        public static final int AppCompatTheme_listMenuViewStyle = com.briteto.cloudgame.R.styleable.AppCompatTheme_listMenuViewStyle;

        public static final int AppCompatTheme_dividerHorizontal = com.briteto.cloudgame.R.styleable.AppCompatTheme_dividerHorizontal;
        public static final int AppCompatTheme_dividerVertical = com.briteto.cloudgame.R.styleable.AppCompatTheme_dividerVertical;

        public static final int AppCompatTheme_windowNoTitle = com.briteto.cloudgame.R.styleable.AppCompatTheme_windowNoTitle;
        public static final int AppCompatTheme_windowActionBar = com.briteto.cloudgame.R.styleable.AppCompatTheme_windowActionBar;
        public static final int AppCompatTheme_windowActionBarOverlay = com.briteto.cloudgame.R.styleable.AppCompatTheme_windowActionBarOverlay;
        public static final int AppCompatTheme_windowActionModeOverlay = com.briteto.cloudgame.R.styleable.AppCompatTheme_windowActionModeOverlay;
        public static final int AppCompatTheme_windowFixedWidthMajor = com.briteto.cloudgame.R.styleable.AppCompatTheme_windowFixedWidthMajor;
        public static final int AppCompatTheme_windowFixedHeightMinor = com.briteto.cloudgame.R.styleable.AppCompatTheme_windowFixedHeightMinor;
        public static final int AppCompatTheme_windowFixedWidthMinor = com.briteto.cloudgame.R.styleable.AppCompatTheme_windowFixedWidthMinor;
        public static final int AppCompatTheme_windowFixedHeightMajor = com.briteto.cloudgame.R.styleable.AppCompatTheme_windowFixedHeightMajor;

        public static final int AppCompatTheme_windowMinWidthMajor = com.briteto.cloudgame.R.styleable.AppCompatTheme_windowMinWidthMajor;
        public static final int AppCompatTheme_windowMinWidthMinor = com.briteto.cloudgame.R.styleable.AppCompatTheme_windowMinWidthMinor;

        public static final int AppCompatTheme_seekBarStyle = com.briteto.cloudgame.R.styleable.AppCompatTheme_seekBarStyle;
        public static final int AppCompatTheme_switchStyle = com.briteto.cloudgame.R.styleable.AppCompatTheme_switchStyle;
        public static final int AppCompatTheme_spinnerStyle = com.briteto.cloudgame.R.styleable.AppCompatTheme_spinnerStyle;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = com.briteto.cloudgame.R.styleable.AppCompatTheme_spinnerDropDownItemStyle;

        public static final int AppCompatTheme_viewInflaterClass = com.briteto.cloudgame.R.styleable.AppCompatTheme_viewInflaterClass;

        public static final int AppCompatTheme_tooltipForegroundColor = com.briteto.cloudgame.R.styleable.AppCompatTheme_tooltipForegroundColor;
        public static final int AppCompatTheme_tooltipFrameBackground = com.briteto.cloudgame.R.styleable.AppCompatTheme_tooltipFrameBackground;

        public static final int[] BottomAppBar = com.briteto.cloudgame.R.styleable.BottomAppBar;
        public static final int BottomAppBar_backgroundTint = com.briteto.cloudgame.R.styleable.BottomAppBar_backgroundTint;
        public static final int BottomAppBar_fabAlignmentMode = com.briteto.cloudgame.R.styleable.BottomAppBar_fabAlignmentMode;
        public static final int BottomAppBar_fabCradleMargin = com.briteto.cloudgame.R.styleable.BottomAppBar_fabCradleMargin;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = com.briteto.cloudgame.R.styleable.BottomAppBar_fabCradleRoundedCornerRadius;
        public static final int BottomAppBar_fabCradleVerticalOffset = com.briteto.cloudgame.R.styleable.BottomAppBar_fabCradleVerticalOffset;
        public static final int BottomAppBar_hideOnScroll = com.briteto.cloudgame.R.styleable.BottomAppBar_hideOnScroll;

        public static final int[] BottomNavigationView = com.briteto.cloudgame.R.styleable.BottomNavigationView;
        public static final int BottomNavigationView_elevation = com.briteto.cloudgame.R.styleable.BottomNavigationView_elevation;
        public static final int BottomNavigationView_itemIconSize = com.briteto.cloudgame.R.styleable.BottomNavigationView_itemIconSize;
        public static final int BottomNavigationView_itemIconTint = com.briteto.cloudgame.R.styleable.BottomNavigationView_itemIconTint;
        public static final int BottomNavigationView_itemTextColor = com.briteto.cloudgame.R.styleable.BottomNavigationView_itemTextColor;
        public static final int BottomNavigationView_itemBackground = com.briteto.cloudgame.R.styleable.BottomNavigationView_itemBackground;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = com.briteto.cloudgame.R.styleable.BottomNavigationView_itemHorizontalTranslationEnabled;
        public static final int BottomNavigationView_itemTextAppearanceActive = com.briteto.cloudgame.R.styleable.BottomNavigationView_itemTextAppearanceActive;
        public static final int BottomNavigationView_itemTextAppearanceInactive = com.briteto.cloudgame.R.styleable.BottomNavigationView_itemTextAppearanceInactive;
        public static final int BottomNavigationView_menu = com.briteto.cloudgame.R.styleable.BottomNavigationView_menu;
        public static final int BottomNavigationView_labelVisibilityMode = com.briteto.cloudgame.R.styleable.BottomNavigationView_labelVisibilityMode;

        public static final int[] BottomSheetBehavior_Layout = com.briteto.cloudgame.R.styleable.BottomSheetBehavior_Layout;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = com.briteto.cloudgame.R.styleable.BottomSheetBehavior_Layout_behavior_peekHeight;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = com.briteto.cloudgame.R.styleable.BottomSheetBehavior_Layout_behavior_hideable;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = com.briteto.cloudgame.R.styleable.BottomSheetBehavior_Layout_behavior_skipCollapsed;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = com.briteto.cloudgame.R.styleable.BottomSheetBehavior_Layout_behavior_fitToContents;

        public static final int[] ButtonBarLayout = com.briteto.cloudgame.R.styleable.ButtonBarLayout;
        public static final int ButtonBarLayout_allowStacking = com.briteto.cloudgame.R.styleable.ButtonBarLayout_allowStacking;

        public static final int[] CardView = com.briteto.cloudgame.R.styleable.CardView;
        public static final int CardView_android_minHeight = com.briteto.cloudgame.R.styleable.CardView_android_minHeight;
        public static final int CardView_android_minWidth = com.briteto.cloudgame.R.styleable.CardView_android_minWidth;
        public static final int CardView_cardBackgroundColor = com.briteto.cloudgame.R.styleable.CardView_cardBackgroundColor;
        public static final int CardView_cardCornerRadius = com.briteto.cloudgame.R.styleable.CardView_cardCornerRadius;
        public static final int CardView_cardElevation = com.briteto.cloudgame.R.styleable.CardView_cardElevation;
        public static final int CardView_cardMaxElevation = com.briteto.cloudgame.R.styleable.CardView_cardMaxElevation;
        public static final int CardView_cardPreventCornerOverlap = com.briteto.cloudgame.R.styleable.CardView_cardPreventCornerOverlap;
        public static final int CardView_cardUseCompatPadding = com.briteto.cloudgame.R.styleable.CardView_cardUseCompatPadding;
        public static final int CardView_contentPadding = com.briteto.cloudgame.R.styleable.CardView_contentPadding;
        public static final int CardView_contentPaddingBottom = com.briteto.cloudgame.R.styleable.CardView_contentPaddingBottom;
        public static final int CardView_contentPaddingLeft = com.briteto.cloudgame.R.styleable.CardView_contentPaddingLeft;
        public static final int CardView_contentPaddingRight = com.briteto.cloudgame.R.styleable.CardView_contentPaddingRight;
        public static final int CardView_contentPaddingTop = com.briteto.cloudgame.R.styleable.CardView_contentPaddingTop;

        public static final int[] ChipGroup = com.briteto.cloudgame.R.styleable.ChipGroup;
        public static final int ChipGroup_checkedChip = com.briteto.cloudgame.R.styleable.ChipGroup_checkedChip;
        public static final int ChipGroup_chipSpacing = com.briteto.cloudgame.R.styleable.ChipGroup_chipSpacing;
        public static final int ChipGroup_chipSpacingHorizontal = com.briteto.cloudgame.R.styleable.ChipGroup_chipSpacingHorizontal;
        public static final int ChipGroup_chipSpacingVertical = com.briteto.cloudgame.R.styleable.ChipGroup_chipSpacingVertical;
        public static final int ChipGroup_singleLine = com.briteto.cloudgame.R.styleable.ChipGroup_singleLine;
        public static final int ChipGroup_singleSelection = com.briteto.cloudgame.R.styleable.ChipGroup_singleSelection;

        public static final int[] Chip = com.briteto.cloudgame.R.styleable.Chip;
        public static final int Chip_android_checkable = com.briteto.cloudgame.R.styleable.Chip_android_checkable;
        public static final int Chip_android_text = com.briteto.cloudgame.R.styleable.Chip_android_text;
        public static final int Chip_android_textAppearance = com.briteto.cloudgame.R.styleable.Chip_android_textAppearance;
        public static final int Chip_android_maxWidth = com.briteto.cloudgame.R.styleable.Chip_android_maxWidth;
        public static final int Chip_android_ellipsize = com.briteto.cloudgame.R.styleable.Chip_android_ellipsize;
        public static final int Chip_chipStartPadding = com.briteto.cloudgame.R.styleable.Chip_chipStartPadding;
        public static final int Chip_chipIconEnabled = com.briteto.cloudgame.R.styleable.Chip_chipIconEnabled;
        public static final int Chip_chipIcon = com.briteto.cloudgame.R.styleable.Chip_chipIcon;
        public static final int Chip_chipIconVisible = com.briteto.cloudgame.R.styleable.Chip_chipIconVisible;
        public static final int Chip_iconStartPadding = com.briteto.cloudgame.R.styleable.Chip_iconStartPadding;
        public static final int Chip_iconEndPadding = com.briteto.cloudgame.R.styleable.Chip_iconEndPadding;
        public static final int Chip_textStartPadding = com.briteto.cloudgame.R.styleable.Chip_textStartPadding;
        public static final int Chip_textEndPadding = com.briteto.cloudgame.R.styleable.Chip_textEndPadding;
        public static final int Chip_closeIconVisible = com.briteto.cloudgame.R.styleable.Chip_closeIconVisible;
        public static final int Chip_closeIconEnabled = com.briteto.cloudgame.R.styleable.Chip_closeIconEnabled;
        public static final int Chip_closeIcon = com.briteto.cloudgame.R.styleable.Chip_closeIcon;
        public static final int Chip_closeIconEndPadding = com.briteto.cloudgame.R.styleable.Chip_closeIconEndPadding;
        public static final int Chip_closeIconStartPadding = com.briteto.cloudgame.R.styleable.Chip_closeIconStartPadding;
        public static final int Chip_chipBackgroundColor = com.briteto.cloudgame.R.styleable.Chip_chipBackgroundColor;
        public static final int Chip_chipCornerRadius = com.briteto.cloudgame.R.styleable.Chip_chipCornerRadius;
        public static final int Chip_chipIconTint = com.briteto.cloudgame.R.styleable.Chip_chipIconTint;
        public static final int Chip_chipIconSize = com.briteto.cloudgame.R.styleable.Chip_chipIconSize;
        public static final int Chip_closeIconTint = com.briteto.cloudgame.R.styleable.Chip_closeIconTint;
        public static final int Chip_closeIconSize = com.briteto.cloudgame.R.styleable.Chip_closeIconSize;
        public static final int Chip_rippleColor = com.briteto.cloudgame.R.styleable.Chip_rippleColor;
        public static final int Chip_chipStrokeColor = com.briteto.cloudgame.R.styleable.Chip_chipStrokeColor;
        public static final int Chip_chipStrokeWidth = com.briteto.cloudgame.R.styleable.Chip_chipStrokeWidth;
        public static final int Chip_checkedIconEnabled = com.briteto.cloudgame.R.styleable.Chip_checkedIconEnabled;
        public static final int Chip_checkedIconVisible = com.briteto.cloudgame.R.styleable.Chip_checkedIconVisible;
        public static final int Chip_checkedIcon = com.briteto.cloudgame.R.styleable.Chip_checkedIcon;
        public static final int Chip_showMotionSpec = com.briteto.cloudgame.R.styleable.Chip_showMotionSpec;
        public static final int Chip_hideMotionSpec = com.briteto.cloudgame.R.styleable.Chip_hideMotionSpec;
        public static final int Chip_chipMinHeight = com.briteto.cloudgame.R.styleable.Chip_chipMinHeight;
        public static final int Chip_chipEndPadding = com.briteto.cloudgame.R.styleable.Chip_chipEndPadding;

        // Styleable index constants that alias the matching entries of the cloudgame resource class.
        public static final int MaterialComponentsTheme_colorPrimary = com.briteto.cloudgame.R.styleable.MaterialComponentsTheme_colorPrimary;
        public static final int MaterialComponentsTheme_colorPrimaryDark = com.briteto.cloudgame.R.styleable.MaterialComponentsTheme_colorPrimaryDark;
        public static final int MaterialComponentsTheme_colorSecondary = com.briteto.cloudgame.R.styleable.MaterialComponentsTheme_colorSecondary;

        public static final int MaterialComponentsTheme_colorBackgroundFloating = com.briteto.cloudgame.R.styleable.MaterialComponentsTheme_colorBackgroundFloating;

        public static final int MaterialComponentsTheme_textAppearanceHeadline1 = com.briteto.cloudgame.R.styleable.MaterialComponentsTheme_textAppearanceHeadline1;
        public static final int MaterialComponentsTheme_textAppearanceHeadline2 = com.briteto.cloudgame.R.styleable.MaterialComponentsTheme_textAppearanceHeadline2;
        public static final int MaterialComponentsTheme_textAppearanceHeadline3 = com.briteto.cloudgame.R.styleable.MaterialComponentsTheme_textAppearanceHeadline3;
        public static final int MaterialComponentsTheme_textAppearanceHeadline4 = com.briteto.cloudgame.R.styleable.MaterialComponentsTheme_textAppearanceHeadline4;
        public static final int MaterialComponentsTheme_textAppearanceHeadline5 = com.briteto.cloudgame.R.styleable.MaterialComponentsTheme_textAppearanceHeadline5;
        public static final int MaterialComponentsTheme_textAppearanceHeadline6 = com.briteto.cloudgame.R.styleable.MaterialComponentsTheme_textAppearanceHeadline6;
        public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = com.briteto.cloudgame.R.styleable.MaterialComponentsTheme_textAppearanceSubtitle1;
        public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = com.briteto.cloudgame.R.styleable.MaterialComponentsTheme_textAppearanceSubtitle2;
        public static final int MaterialComponentsTheme_textAppearanceBody1 = com.briteto.cloudgame.R.styleable.MaterialComponentsTheme_textAppearanceBody1;
        public static final int MaterialComponentsTheme_textAppearanceBody2 = com.briteto.cloudgame.R.styleable.MaterialComponentsTheme_textAppearanceBody2;
        public static final int MaterialComponentsTheme_textAppearanceCaption = com.briteto.cloudgame.R.styleable.MaterialComponentsTheme_textAppearanceCaption;
        public static final int MaterialComponentsTheme_textAppearanceButton = com.briteto.cloudgame.R.styleable.MaterialComponentsTheme_textAppearanceButton;
        public static final int MaterialComponentsTheme_textAppearanceOverline = com.briteto.cloudgame.R.styleable.MaterialComponentsTheme_textAppearanceOverline;

        public static final int MaterialComponentsTheme_scrimBackground = com.briteto.cloudgame.R.styleable.MaterialComponentsTheme_scrimBackground;

        public static final int MaterialComponentsTheme_materialButtonStyle = com.briteto.cloudgame.R.styleable.MaterialComponentsTheme_materialButtonStyle;
        public static final int MaterialComponentsTheme_materialCardViewStyle = com.briteto.cloudgame.R.styleable.MaterialComponentsTheme_materialCardViewStyle;

        public static final int MaterialComponentsTheme_textInputStyle = com.briteto.cloudgame.R.styleable.MaterialComponentsTheme_textInputStyle;

        public static final int MaterialComponentsTheme_floatingActionButtonStyle = com.briteto.cloudgame.R.styleable.MaterialComponentsTheme_floatingActionButtonStyle;

        public static final int MaterialComponentsTheme_navigationViewStyle = com.briteto.cloudgame.R.styleable.MaterialComponentsTheme_navigationViewStyle;

        public static final int MaterialComponentsTheme_snackbarButtonStyle = com.briteto.cloudgame.R.styleable.MaterialComponentsTheme_snackbarButtonStyle;

        public static final int MaterialComponentsTheme_tabStyle = com.briteto.cloudgame.R.styleable.MaterialComponentsTheme_tabStyle;

        public static final int MaterialComponentsTheme_editTextStyle = com.briteto.cloudgame.R.styleable.MaterialComponentsTheme_editTextStyle;

        public static final int[] MenuGroup = com.briteto.cloudgame.R.styleable.MenuGroup;

        public static final int MenuGroup_android_enabled = com.briteto.cloudgame.R.styleable.MenuGroup_android_enabled;

        public static final int MenuGroup_android_id = com.briteto.cloudgame.R.styleable.MenuGroup_android_id;

        public static final int MenuGroup_android_visible = com.briteto.cloudgame.R.styleable.MenuGroup_android_visible;

        public static final int MenuGroup_android_menuCategory = com.briteto.cloudgame.R.styleable.MenuGroup_android_menuCategory;

        public static final int MenuGroup_android_orderInCategory = com.briteto.cloudgame.R.styleable.MenuGroup_android_orderInCategory;

        public static final int MenuGroup_android_checkableBehavior = com.briteto.cloudgame.R.styleable.MenuGroup_android_checkableBehavior;

        public static final int[] MenuItem = com.briteto.cloudgame.R.styleable.MenuItem;

        public static final int MenuItem_android_icon = com.briteto.cloudgame.R.styleable.MenuItem_android_icon;

        public static final int MenuItem_android_enabled = com.briteto.cloudgame.R.styleable.MenuItem_android_enabled;

        public static final int MenuItem_android_id = com.briteto.cloudgame.R.styleable.MenuItem_android_id;

        public static final int MenuItem_android_visible = com.briteto.cloudgame.R.styleable.MenuItem_android_visible;

        public static final int MenuItem_android_menuCategory = com.briteto.cloudgame.R.styleable.MenuItem_android_menuCategory;

        public static final int MenuItem_android_orderInCategory = com.briteto.cloudgame.R.styleable.MenuItem_android_orderInCategory;

        public static final int MenuItem_android_title = com.briteto.cloudgame.R.styleable.MenuItem_android_title;

        public static final int MenuItem_android_titleCondensed = com.briteto.cloudgame.R.styleable.MenuItem_android_titleCondensed;

        public static final int MenuItem_iconTint = com.briteto.cloudgame.R.styleable.MenuItem_iconTint;

        public static final int MenuItem_android_alphabeticShortcut = com.briteto.cloudgame.R.styleable.MenuItem_android_alphabeticShortcut;

        public static final int MenuItem_android_numericShortcut = com.briteto.cloudgame.R.styleable.MenuItem_android_numericShortcut;

        public static final int MenuItem_android_checkable = com.briteto.cloudgame.R.styleable.MenuItem_android_checkable;

        public static final int MenuItem_android_checked = com.briteto.cloudgame.R.styleable.MenuItem_android_checked;

        public static final int MenuItem_android_onClick = com.briteto.cloudgame.R.styleable.MenuItem_android_onClick;

        public static final int MenuItem_showAsAction = com.briteto.cloudgame.R.styleable.MenuItem_showAsAction;

        public static final int MenuItem_actionLayout = com.briteto.cloudgame.R.styleable.MenuItem_actionLayout;

        public static final int MenuItem_actionViewClass = com.briteto.cloudgame.R.styleable.MenuItem_actionViewClass;

        public static final int MenuItem_actionProviderClass = com.briteto.cloudgame.R.styleable.MenuItem_actionProviderClass;

        public static final int MenuItem_contentDescription = com.briteto.cloudgame.R.styleable.MenuItem_contentDescription;

        public static final int MenuItem_tooltipText = com.briteto.cloudgame.R.styleable.MenuItem_tooltipText;

        public static final int MenuItem_iconTintMode = com.briteto.cloudgame.R.styleable.MenuItem_iconTintMode;

        public static final int MenuItem_numericModifiers = com.briteto.cloudgame.R.styleable.MenuItem_numericModifiers;

        public static final int MenuItem_alphabeticModifiers = com.briteto.cloudgame.R.styleable.MenuItem_alphabeticModifiers;

        public static final int[] MenuView = com.briteto.cloudgame.R.styleable.MenuView;

        public static final int MenuView_android_windowAnimationStyle = com.briteto.cloudgame.R.styleable.MenuView_android_windowAnimationStyle;

        public static final int MenuView_android_itemTextAppearance = com.briteto.cloudgame.R.styleable.MenuView_android_itemTextAppearance;

        public static final int MenuView_preserveIconSpacing = com.briteto.cloudgame.R.styleable.MenuView_preserveIconSpacing;

        public static final int MenuView_android_itemBackground = com.briteto.cloudgame.R.styleable.MenuView_android_itemBackground;

        public static final int MenuView_android_itemIconDisabledAlpha = com.briteto.cloudgame.R.styleable.MenuView_android_itemIconDisabledAlpha;

        public static final int MenuView_android_verticalDivider = com.briteto.cloudgame.R.styleable.MenuView_android_verticalDivider;

        public static final int MenuView_android_horizontalDivider = com.briteto.cloudgame.R.styleable.MenuView_android_horizontalDivider;

        public static final int MenuView_subMenuArrow = com.briteto.cloudgame.R.styleable.MenuView_subMenuArrow;

        public static final int MenuView_android_headerBackground = com.briteto.cloudgame.R.styleable.MenuView_android_headerBackground;

        public static final int[] NavigationView = com.briteto.cloudgame.R.styleable.NavigationView;

        public static final int NavigationView_android_background = com.briteto.cloudgame.R.styleable.NavigationView_android_background;

        public static final int NavigationView_android_fitsSystemWindows = com.briteto.cloudgame.R.styleable.NavigationView_android_fitsSystemWindows;

        public static final int NavigationView_android_maxWidth = com.briteto.cloudgame.R.styleable.NavigationView_android_maxWidth;

        public static final int NavigationView_elevation = com.briteto.cloudgame.R.styleable.NavigationView_elevation;

        public static final int NavigationView_menu = com.briteto.cloudgame.R.styleable.NavigationView_menu;

        public static final int NavigationView_itemIconTint = com.briteto.cloudgame.R.styleable.NavigationView_itemIconTint;

        public static final int NavigationView_itemTextColor = com.briteto.cloudgame.R.styleable.NavigationView_itemTextColor;

        public static final int NavigationView_itemBackground = com.briteto.cloudgame.R.styleable.NavigationView_itemBackground;

        public static final int NavigationView_itemHorizontalPadding = com.briteto.cloudgame.R.styleable.NavigationView_itemHorizontalPadding;

        public static final int NavigationView_itemIconPadding = com.briteto.cloudgame.R.styleable.NavigationView_itemIconPadding;

        public static final int NavigationView_headerLayout = com.briteto.cloudgame.R.styleable.NavigationView_headerLayout;

        public static final int NavigationView_itemTextAppearance = com.briteto.cloudgame.R.styleable.NavigationView_itemTextAppearance;

        public static final int[] PopupWindow = com.briteto.cloudgame.R.styleable.PopupWindow;

        public static final int PopupWindow_overlapAnchor = com.briteto.cloudgame.R.styleable.PopupWindow_overlapAnchor;

        public static final int PopupWindow_android_popupBackground = com.briteto.cloudgame.R.styleable.PopupWindow_android_popupBackground;

        public static final int PopupWindow_android_popupAnimationStyle = com.briteto.cloudgame.R.styleable.PopupWindow_android_popupAnimationStyle;

        public static final int[] PopupWindowBackgroundState = com.briteto.cloudgame.R.styleable.PopupWindowBackgroundState;

        public static final int PopupWindowBackgroundState_state_above_anchor = com.briteto.cloudgame.R.styleable.PopupWindowBackgroundState_state_above_anchor;

        public static final int[] RecycleListView = com.briteto.cloudgame.R.styleable.RecycleListView;

        public static final int RecycleListView_paddingTopNoTitle = com.briteto.cloudgame.R.styleable.RecycleListView_paddingTopNoTitle;

        public static final int RecycleListView_paddingBottomNoButtons = com.briteto.cloudgame.R.styleable.RecycleListView_paddingBottomNoButtons;

        public static final int[] RecyclerView = com.briteto.cloudgame.R.styleable.RecyclerView;

        public static final int RecyclerView_android_orientation = com.briteto.cloudgame.R.styleable.RecyclerView_android_orientation;

        public static final int RecyclerView_android_descendantFocusability = com.briteto.cloudgame.R.styleable.RecyclerView_android_descendantFocusability;

        public static final int RecyclerView_layoutManager = com.briteto.cloudgame.R.styleable.RecyclerView_layoutManager;

        public static final int RecyclerView_spanCount = com.briteto.cloudgame.R.styleable.RecyclerView_spanCount;

        public static final int RecyclerView_reverseLayout = com.briteto.cloudgame.R.styleable.RecyclerView_reverseLayout;

        public static final int RecyclerView_stackFromEnd = com.briteto.cloudgame.R.styleable.RecyclerView_stackFromEnd;

        public static final int RecyclerView_fastScrollEnabled = com.briteto.cloudgame.R.styleable.RecyclerView_fastScrollEnabled;

        public static final int RecyclerView_fastScrollVerticalThumbDrawable = com.briteto.cloudgame.R.styleable.RecyclerView_fastScrollVerticalThumbDrawable;

        public static final int RecyclerView_fastScrollVerticalTrackDrawable = com.briteto.cloudgame.R.styleable.RecyclerView_fastScrollVerticalTrackDrawable;

        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = com.briteto.cloudgame.R.styleable.RecyclerView_fastScrollHorizontalThumbDrawable;

        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = com.briteto.cloudgame.R.styleable.RecyclerView_fastScrollHorizontalTrackDrawable;

        public static final int[] ScrimInsetsFrameLayout = com.briteto.cloudgame.R.styleable.ScrimInsetsFrameLayout;

        public static final int ScrimInsetsFrameLayout_insetForeground = com.briteto.cloudgame.R.styleable.ScrimInsetsFrameLayout_insetForeground;

        public static final int[] ScrollingViewBehavior_Layout = com.briteto.cloudgame.R.styleable.ScrollingViewBehavior_Layout;

        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = com.briteto.cloudgame.R.styleable.ScrollingViewBehavior_Layout_behavior_overlapTop;

        public static final int[] SearchView = com.briteto.cloudgame.R.styleable.SearchView;

        public static final int SearchView_android_focusable = com.briteto.cloudgame.R.styleable.SearchView_android_focusable;

        public static final int SearchView_android_maxWidth = com.briteto.cloudgame.R.styleable.SearchView_android_maxWidth;

        public static final int SearchView_android_inputType = com.briteto.cloudgame.R.styleable.SearchView_android_inputType;

        public static final int SearchView_android_imeOptions = com.briteto.cloudgame.R.styleable.SearchView_android_imeOptions;

        public static final int SearchView_layout = com.briteto.cloudgame.R.styleable.SearchView_layout;

        public static final int SearchView_iconifiedByDefault = com.briteto.cloudgame.R.styleable.SearchView_iconifiedByDefault;

        public static final int SearchView_queryHint = com.briteto.cloudgame.R.styleable.SearchView_queryHint;

        public static final int SearchView_defaultQueryHint = com.briteto.cloudgame.R.styleable.SearchView_defaultQueryHint;

        public static final int SearchView_closeIcon = com.briteto.cloudgame.R.styleable.SearchView_closeIcon;

        public static final int SearchView_goIcon = com.briteto.cloudgame.R.styleable.SearchView_goIcon;

        public static final int SearchView_searchIcon = com.briteto.cloudgame.R.styleable.SearchView_searchIcon;

        public static final int SearchView_searchHintIcon = com.briteto.cloudgame.R.styleable.SearchView_searchHintIcon;

        public static final int SearchView_voiceIcon = com.briteto.cloudgame.R.styleable.SearchView_voiceIcon;

        public static final int SearchView_commitIcon = com.briteto.cloudgame.R.styleable.SearchView_commitIcon;

        public static final int SearchView_suggestionRowLayout = com.briteto.cloudgame.R.styleable.SearchView_suggestionRowLayout;

        public static final int SearchView_queryBackground = com.briteto.cloudgame.R.styleable.SearchView_queryBackground;

        public static final int SearchView_submitBackground = com.briteto.cloudgame.R.styleable.SearchView_submitBackground;

        public static final int[] Snackbar = com.briteto.cloudgame.R.styleable.Snackbar;

        public static final int Snackbar_snackbarStyle = com.briteto.cloudgame.R.styleable.Snackbar_snackbarStyle;

        public static final int Snackbar_snackbarButtonStyle = com.briteto.cloudgame.R.styleable.Snackbar_snackbarButtonStyle;

        public static final int[] SnackbarLayout = com.briteto.cloudgame.R.styleable.SnackbarLayout;

        public static final int SnackbarLayout_android_maxWidth = com.briteto.cloudgame.R.styleable.SnackbarLayout_android_maxWidth;

        public static final int SnackbarLayout_maxActionInlineWidth = com.briteto.cloudgame.R.styleable.SnackbarLayout_maxActionInlineWidth;

        public static final int SnackbarLayout_elevation = com.briteto.cloudgame.R.styleable.SnackbarLayout_elevation;

        public static final int[] Spinner = com.briteto.cloudgame.R.styleable.Spinner;

        public static final int Spinner_android_entries = com.briteto.cloudgame.R.styleable.Spinner_android_entries;

        public static final int Spinner_android_popupBackground = com.briteto.cloudgame.R.styleable.Spinner_android_popupBackground;

        public static final int Spinner_android_prompt = com.briteto.cloudgame.R.styleable.Spinner_android_prompt;

        public static final int Spinner_android_dropDownWidth = com.briteto.cloudgame.R.styleable.Spinner_android_dropDownWidth;

        public static final int Spinner_popupTheme = com.briteto.cloudgame.R.styleable.Spinner_popupTheme;

        public static final int[] StateListDrawable = com.briteto.cloudgame.R.styleable.StateListDrawable;

        public static final int StateListDrawable_android_visible = com.briteto.cloudgame.R.styleable.StateListDrawable_android_visible;

        public static final int StateListDrawable_android_variablePadding = com.briteto.cloudgame.R.styleable.StateListDrawable_android_variablePadding;

        public static final int StateListDrawable_android_constantSize = com.briteto.cloudgame.R.styleable.StateListDrawable_android_constantSize;

        public static final int StateListDrawable_android_dither = com.briteto.cloudgame.R.styleable.StateListDrawable_android_dither;

        public static final int StateListDrawable_android_enterFadeDuration = com.briteto.cloudgame.R.styleable.StateListDrawable_android_enterFadeDuration;

        public static final int StateListDrawable_android_exitFadeDuration = com.briteto.cloudgame.R.styleable.StateListDrawable_android_exitFadeDuration;

        public static final int[] StateListDrawableItem = com.briteto.cloudgame.R.styleable.StateListDrawableItem;

        public static final int StateListDrawableItem_android_drawable = com.briteto.cloudgame.R.styleable.StateListDrawableItem_android_drawable;

        public static final int[] StickerView = com.briteto.cloudgame.R.styleable.StickerView;

        public static final int StickerView_deleteDrawable = com.briteto.cloudgame.R.styleable.StickerView_deleteDrawable;

        public static final int StickerView_controlDrawable = com.briteto.cloudgame.R.styleable.StickerView_controlDrawable;

        public static final int StickerView_editDrawable = com.briteto.cloudgame.R.styleable.StickerView_editDrawable;

        public static final int StickerView_controlLocation = com.briteto.cloudgame.R.styleable.StickerView_controlLocation;

        public static final int StickerView_deleteLocation = com.briteto.cloudgame.R.styleable.StickerView_deleteLocation;

        public static final int StickerView_editLocation = com.briteto.cloudgame.R.styleable.StickerView_editLocation;

        public static final int StickerView_framePadding = com.briteto.cloudgame.R.styleable.StickerView_framePadding;

        public static final int StickerView_frameColor = com.briteto.cloudgame.R.styleable.StickerView_frameColor;

        public static final int StickerView_frameWidth = com.briteto.cloudgame.R.styleable.StickerView_frameWidth;

        public static final int StickerView_editable = com.briteto.cloudgame.R.styleable.StickerView_editable;

        public static final int StickerView_srcBitmap = com.briteto.cloudgame.R.styleable.StickerView_srcBitmap;

        public static final int StickerView_scale = com.briteto.cloudgame.R.styleable.StickerView_scale;

        public static final int StickerView_degree = com.briteto.cloudgame.R.styleable.StickerView_degree;

        public static final int[] SwitchCompat = com.briteto.cloudgame.R.styleable.SwitchCompat;

        public static final int SwitchCompat_android_textOn = com.briteto.cloudgame.R.styleable.SwitchCompat_android_textOn;

        public static final int SwitchCompat_android_textOff = com.briteto.cloudgame.R.styleable.SwitchCompat_android_textOff;

        public static final int SwitchCompat_android_thumb = com.briteto.cloudgame.R.styleable.SwitchCompat_android_thumb;

        public static final int SwitchCompat_showText = com.briteto.cloudgame.R.styleable.SwitchCompat_showText;

        public static final int SwitchCompat_splitTrack = com.briteto.cloudgame.R.styleable.SwitchCompat_splitTrack;

        public static final int SwitchCompat_switchMinWidth = com.briteto.cloudgame.R.styleable.SwitchCompat_switchMinWidth;

        public static final int SwitchCompat_switchPadding = com.briteto.cloudgame.R.styleable.SwitchCompat_switchPadding;

        public static final int SwitchCompat_switchTextAppearance = com.briteto.cloudgame.R.styleable.SwitchCompat_switchTextAppearance;

        public static final int SwitchCompat_thumbTextPadding = com.briteto.cloudgame.R.styleable.SwitchCompat_thumbTextPadding;

        public static final int SwitchCompat_thumbTint = com.briteto.cloudgame.R.styleable.SwitchCompat_thumbTint;
		public static final int SwitchCompat_thumbTintMode =
				com.briteto.cloudgame.R.styleable.SwitchCompat_thumbTintMode;
		public static final int SwitchCompat_track =
				com.briteto.cloudgame.R.styleable.SwitchCompat_track;
		public static final int SwitchCompat_trackTint =
				com.briteto.cloudgame.R.styleable.SwitchCompat_trackTint;
		public static final int SwitchCompat_trackTintMode =
				com.briteto.cloudgame.R.styleable.SwitchCompat_trackTintMode;
		public static final int[] TabItem =
				com.briteto.cloudgame.R.styleable.TabItem;
		public static final int TabItem_android_icon =
				com.briteto.cloudgame.R.styleable.TabItem_android_icon;
		public static final int TabItem_android_layout =
				com.briteto.cloudgame.R.styleable.TabItem_android_layout;
		public static final int TabItem_android_text =
				com.briteto.cloudgame.R.styleable.TabItem_android_text;
		public static final int[] TabLayout =
				com.briteto.cloudgame.R.styleable.TabLayout;
		public static final int TabLayout_tabBackground =
				com.briteto.cloudgame.R.styleable.TabLayout_tabBackground;
		public static final int TabLayout_tabContentStart =
				com.briteto.cloudgame.R.styleable.TabLayout_tabContentStart;
		public static final int TabLayout_tabGravity =
				com.briteto.cloudgame.R.styleable.TabLayout_tabGravity;
		public static final int TabLayout_tabIconTint =
				com.briteto.cloudgame.R.styleable.TabLayout_tabIconTint;
		public static final int TabLayout_tabIconTintMode =
				com.briteto.cloudgame.R.styleable.TabLayout_tabIconTintMode;
		public static final int TabLayout_tabIndicator =
				com.briteto.cloudgame.R.styleable.TabLayout_tabIndicator;
		public static final int TabLayout_tabIndicatorAnimationDuration =
				com.briteto.cloudgame.R.styleable.TabLayout_tabIndicatorAnimationDuration;
		public static final int TabLayout_tabIndicatorColor =
				com.briteto.cloudgame.R.styleable.TabLayout_tabIndicatorColor;
		public static final int TabLayout_tabIndicatorFullWidth =
				com.briteto.cloudgame.R.styleable.TabLayout_tabIndicatorFullWidth;
		public static final int TabLayout_tabIndicatorGravity =
				com.briteto.cloudgame.R.styleable.TabLayout_tabIndicatorGravity;
		public static final int TabLayout_tabIndicatorHeight =
				com.briteto.cloudgame.R.styleable.TabLayout_tabIndicatorHeight;
		public static final int TabLayout_tabInlineLabel =
				com.briteto.cloudgame.R.styleable.TabLayout_tabInlineLabel;
		public static final int TabLayout_tabMaxWidth =
				com.briteto.cloudgame.R.styleable.TabLayout_tabMaxWidth;
		public static final int TabLayout_tabMinWidth =
				com.briteto.cloudgame.R.styleable.TabLayout_tabMinWidth;
		public static final int TabLayout_tabMode =
				com.briteto.cloudgame.R.styleable.TabLayout_tabMode;
		public static final int TabLayout_tabPadding =
				com.briteto.cloudgame.R.styleable.TabLayout_tabPadding;
		public static final int TabLayout_tabPaddingBottom =
				com.briteto.cloudgame.R.styleable.TabLayout_tabPaddingBottom;
		public static final int TabLayout_tabPaddingEnd =
				com.briteto.cloudgame.R.styleable.TabLayout_tabPaddingEnd;
		public static final int TabLayout_tabPaddingStart =
				com.briteto.cloudgame.R.styleable.TabLayout_tabPaddingStart;
		public static final int TabLayout_tabPaddingTop =
				com.briteto.cloudgame.R.styleable.TabLayout_tabPaddingTop;
		public static final int TabLayout_tabRippleColor =
				com.briteto.cloudgame.R.styleable.TabLayout_tabRippleColor;
		public static final int TabLayout_tabSelectedTextColor =
				com.briteto.cloudgame.R.styleable.TabLayout_tabSelectedTextColor;
		public static final int TabLayout_tabTextAppearance =
				com.briteto.cloudgame.R.styleable.TabLayout_tabTextAppearance;
		public static final int TabLayout_tabTextColor =
				com.briteto.cloudgame.R.styleable.TabLayout_tabTextColor;
		public static final int TabLayout_tabUnboundedRipple =
				com.briteto.cloudgame.R.styleable.TabLayout_tabUnboundedRipple;
		public static final int[] TextAppearance =
				com.briteto.cloudgame.R.styleable.TextAppearance;
		public static final int TextAppearance_android_fontFamily =
				com.briteto.cloudgame.R.styleable.TextAppearance_android_fontFamily;
		public static final int TextAppearance_android_shadowColor =
				com.briteto.cloudgame.R.styleable.TextAppearance_android_shadowColor;
		public static final int TextAppearance_android_shadowDx =
				com.briteto.cloudgame.R.styleable.TextAppearance_android_shadowDx;
		public static final int TextAppearance_android_shadowDy =
				com.briteto.cloudgame.R.styleable.TextAppearance_android_shadowDy;
		public static final int TextAppearance_android_shadowRadius =
				com.briteto.cloudgame.R.styleable.TextAppearance_android_shadowRadius;
		public static final int TextAppearance_android_textColor =
				com.briteto.cloudgame.R.styleable.TextAppearance_android_textColor;
		public static final int TextAppearance_android_textColorHint =
				com.briteto.cloudgame.R.styleable.TextAppearance_android_textColorHint;
		public static final int TextAppearance_android_textColorLink =
				com.briteto.cloudgame.R.styleable.TextAppearance_android_textColorLink;
		public static final int TextAppearance_android_textSize =
				com.briteto.cloudgame.R.styleable.TextAppearance_android_textSize;
		public static final int TextAppearance_android_textStyle =
				com.briteto.cloudgame.R.styleable.TextAppearance_android_textStyle;
		public static final int TextAppearance_android_typeface =
				com.briteto.cloudgame.R.styleable.TextAppearance_android_typeface;
		public static final int TextAppearance_fontFamily =
				com.briteto.cloudgame.R.styleable.TextAppearance_fontFamily;
		public static final int TextAppearance_textAllCaps =
				com.briteto.cloudgame.R.styleable.TextAppearance_textAllCaps;
		public static final int[] TextInputLayout =
				com.briteto.cloudgame.R.styleable.TextInputLayout;
		public static final int TextInputLayout_android_hint =
				com.briteto.cloudgame.R.styleable.TextInputLayout_android_hint;
		public static final int TextInputLayout_android_textColorHint =
				com.briteto.cloudgame.R.styleable.TextInputLayout_android_textColorHint;
		public static final int TextInputLayout_boxBackgroundColor =
				com.briteto.cloudgame.R.styleable.TextInputLayout_boxBackgroundColor;
		public static final int TextInputLayout_boxBackgroundMode =
				com.briteto.cloudgame.R.styleable.TextInputLayout_boxBackgroundMode;
		public static final int TextInputLayout_boxCollapsedPaddingTop =
				com.briteto.cloudgame.R.styleable.TextInputLayout_boxCollapsedPaddingTop;
		public static final int TextInputLayout_boxCornerRadiusBottomEnd =
				com.briteto.cloudgame.R.styleable.TextInputLayout_boxCornerRadiusBottomEnd;
		public static final int TextInputLayout_boxCornerRadiusBottomStart =
				com.briteto.cloudgame.R.styleable.TextInputLayout_boxCornerRadiusBottomStart;
		public static final int TextInputLayout_boxCornerRadiusTopEnd =
				com.briteto.cloudgame.R.styleable.TextInputLayout_boxCornerRadiusTopEnd;
		public static final int TextInputLayout_boxCornerRadiusTopStart =
				com.briteto.cloudgame.R.styleable.TextInputLayout_boxCornerRadiusTopStart;
		public static final int TextInputLayout_boxStrokeColor =
				com.briteto.cloudgame.R.styleable.TextInputLayout_boxStrokeColor;
		public static final int TextInputLayout_boxStrokeWidth =
				com.briteto.cloudgame.R.styleable.TextInputLayout_boxStrokeWidth;
		public static final int TextInputLayout_counterEnabled =
				com.briteto.cloudgame.R.styleable.TextInputLayout_counterEnabled;
		public static final int TextInputLayout_counterMaxLength =
				com.briteto.cloudgame.R.styleable.TextInputLayout_counterMaxLength;
		public static final int TextInputLayout_counterOverflowTextAppearance =
				com.briteto.cloudgame.R.styleable.TextInputLayout_counterOverflowTextAppearance;
		public static final int TextInputLayout_counterTextAppearance =
				com.briteto.cloudgame.R.styleable.TextInputLayout_counterTextAppearance;
		public static final int TextInputLayout_errorEnabled =
				com.briteto.cloudgame.R.styleable.TextInputLayout_errorEnabled;
		public static final int TextInputLayout_errorTextAppearance =
				com.briteto.cloudgame.R.styleable.TextInputLayout_errorTextAppearance;
		public static final int TextInputLayout_helperText =
				com.briteto.cloudgame.R.styleable.TextInputLayout_helperText;
		public static final int TextInputLayout_helperTextEnabled =
				com.briteto.cloudgame.R.styleable.TextInputLayout_helperTextEnabled;
		public static final int TextInputLayout_helperTextTextAppearance =
				com.briteto.cloudgame.R.styleable.TextInputLayout_helperTextTextAppearance;
		public static final int TextInputLayout_hintAnimationEnabled =
				com.briteto.cloudgame.R.styleable.TextInputLayout_hintAnimationEnabled;
		public static final int TextInputLayout_hintEnabled =
				com.briteto.cloudgame.R.styleable.TextInputLayout_hintEnabled;
		public static final int TextInputLayout_hintTextAppearance =
				com.briteto.cloudgame.R.styleable.TextInputLayout_hintTextAppearance;
		public static final int TextInputLayout_passwordToggleContentDescription =
				com.briteto.cloudgame.R.styleable.TextInputLayout_passwordToggleContentDescription;
		public static final int TextInputLayout_passwordToggleDrawable =
				com.briteto.cloudgame.R.styleable.TextInputLayout_passwordToggleDrawable;
		public static final int TextInputLayout_passwordToggleEnabled =
				com.briteto.cloudgame.R.styleable.TextInputLayout_passwordToggleEnabled;
		public static final int TextInputLayout_passwordToggleTint =
				com.briteto.cloudgame.R.styleable.TextInputLayout_passwordToggleTint;
		public static final int TextInputLayout_passwordToggleTintMode =
				com.briteto.cloudgame.R.styleable.TextInputLayout_passwordToggleTintMode;
		public static final int[] ThemeEnforcement =
				com.briteto.cloudgame.R.styleable.ThemeEnforcement;
		public static final int ThemeEnforcement_android_textAppearance =
				com.briteto.cloudgame.R.styleable.ThemeEnforcement_android_textAppearance;
		public static final int ThemeEnforcement_enforceMaterialTheme =
				com.briteto.cloudgame.R.styleable.ThemeEnforcement_enforceMaterialTheme;
		public static final int ThemeEnforcement_enforceTextAppearance =
				com.briteto.cloudgame.R.styleable.ThemeEnforcement_enforceTextAppearance;
		public static final int[] Toolbar =
				com.briteto.cloudgame.R.styleable.Toolbar;
		public static final int Toolbar_android_gravity =
				com.briteto.cloudgame.R.styleable.Toolbar_android_gravity;
		public static final int Toolbar_android_minHeight =
				com.briteto.cloudgame.R.styleable.Toolbar_android_minHeight;
		public static final int Toolbar_buttonGravity =
				com.briteto.cloudgame.R.styleable.Toolbar_buttonGravity;
		public static final int Toolbar_collapseContentDescription =
				com.briteto.cloudgame.R.styleable.Toolbar_collapseContentDescription;
		public static final int Toolbar_collapseIcon =
				com.briteto.cloudgame.R.styleable.Toolbar_collapseIcon;
		public static final int Toolbar_contentInsetEnd =
				com.briteto.cloudgame.R.styleable.Toolbar_contentInsetEnd;
		public static final int Toolbar_contentInsetEndWithActions =
				com.briteto.cloudgame.R.styleable.Toolbar_contentInsetEndWithActions;
		public static final int Toolbar_contentInsetLeft =
				com.briteto.cloudgame.R.styleable.Toolbar_contentInsetLeft;
		public static final int Toolbar_contentInsetRight =
				com.briteto.cloudgame.R.styleable.Toolbar_contentInsetRight;
		public static final int Toolbar_contentInsetStart =
				com.briteto.cloudgame.R.styleable.Toolbar_contentInsetStart;
		public static final int Toolbar_contentInsetStartWithNavigation =
				com.briteto.cloudgame.R.styleable.Toolbar_contentInsetStartWithNavigation;
		public static final int Toolbar_logo =
				com.briteto.cloudgame.R.styleable.Toolbar_logo;
		public static final int Toolbar_logoDescription =
				com.briteto.cloudgame.R.styleable.Toolbar_logoDescription;
		public static final int Toolbar_maxButtonHeight =
				com.briteto.cloudgame.R.styleable.Toolbar_maxButtonHeight;
		public static final int Toolbar_navigationContentDescription =
				com.briteto.cloudgame.R.styleable.Toolbar_navigationContentDescription;
		public static final int Toolbar_navigationIcon =
				com.briteto.cloudgame.R.styleable.Toolbar_navigationIcon;
		public static final int Toolbar_popupTheme =
				com.briteto.cloudgame.R.styleable.Toolbar_popupTheme;
		public static final int Toolbar_subtitle =
				com.briteto.cloudgame.R.styleable.Toolbar_subtitle;
		public static final int Toolbar_subtitleTextAppearance =
				com.briteto.cloudgame.R.styleable.Toolbar_subtitleTextAppearance;
		public static final int Toolbar_subtitleTextColor =
				com.briteto.cloudgame.R.styleable.Toolbar_subtitleTextColor;
		public static final int Toolbar_title =
				com.briteto.cloudgame.R.styleable.Toolbar_title;
		public static final int Toolbar_titleMargin =
				com.briteto.cloudgame.R.styleable.Toolbar_titleMargin;
		public static final int Toolbar_titleMarginBottom =
				com.briteto.cloudgame.R.styleable.Toolbar_titleMarginBottom;
		public static final int Toolbar_titleMarginEnd =
				com.briteto.cloudgame.R.styleable.Toolbar_titleMarginEnd;
		public static final int Toolbar_titleMarginStart =
				com.briteto.cloudgame.R.styleable.Toolbar_titleMarginStart;
		public static final int Toolbar_titleMarginTop =
				com.briteto.cloudgame.R.styleable.Toolbar_titleMarginTop;
		public static final int Toolbar_titleMargins =
				com.briteto.cloudgame.R.styleable.Toolbar_titleMargins;
		public static final int Toolbar_titleTextAppearance =
				com.briteto.cloudgame.R.styleable.Toolbar_titleTextAppearance;
		public static final int Toolbar_titleTextColor =
				com.briteto.cloudgame.R.styleable.Toolbar_titleTextColor;
		public static final int[] View =
				com.briteto.cloudgame.R.styleable.View;
		public static final int View_android_focusable =
				com.briteto.cloudgame.R.styleable.View_android_focusable;
		public static final int View_android_theme =
				com.briteto.cloudgame.R.styleable.View_android_theme;
		public static final int View_paddingEnd =
				com.briteto.cloudgame.R.styleable.View_paddingEnd;
		public static final int View_paddingStart =
				com.briteto.cloudgame.R.styleable.View_paddingStart;
		public static final int View_theme =
				com.briteto.cloudgame.R.styleable.View_theme;
		public static final int[] ViewBackgroundHelper =
				com.briteto.cloudgame.R.styleable.ViewBackgroundHelper;
		public static final int ViewBackgroundHelper_android_background =
				com.briteto.cloudgame.R.styleable.ViewBackgroundHelper_android_background;
		public static final int ViewBackgroundHelper_backgroundTint =
				com.briteto.cloudgame.R.styleable.ViewBackgroundHelper_backgroundTint;
		public static final int ViewBackgroundHelper_backgroundTintMode =
				com.briteto.cloudgame.R.styleable.ViewBackgroundHelper_backgroundTintMode;
		public static final int[] ViewStubCompat =
				com.briteto.cloudgame.R.styleable.ViewStubCompat;
		public static final int ViewStubCompat_android_id =
				com.briteto.cloudgame.R.styleable.ViewStubCompat_android_id;
		public static final int ViewStubCompat_android_inflatedId =
				com.briteto.cloudgame.R.styleable.ViewStubCompat_android_inflatedId;
		public static final int ViewStubCompat_android_layout =
				com.briteto.cloudgame.R.styleable.ViewStubCompat_android_layout;
    }

/*
 * Resource references, each forwarding its constant to the matching entry in
 * the cloud game resource class.
 */
	public static final class style {
		public static final int AlertDialog_AppCompat =
				com.briteto.cloudgame.R.style.AlertDialog_AppCompat;
		public static final int AlertDialog_AppCompat_Light =
				com.briteto.cloudgame.R.style.AlertDialog_AppCompat_Light;
		public static final int Animation_AppCompat_Dialog =
				com.briteto.cloudgame.R.style.Animation_AppCompat_Dialog;
		public static final int Animation_AppCompat_DropDownUp =
				com.briteto.cloudgame.R.style.Animation_AppCompat_DropDownUp;
		public static final int Animation_AppCompat_Tooltip =
				com.briteto.cloudgame.R.style.Animation_AppCompat_Tooltip;
		public static final int Animation_Design_BottomSheetDialog =
				com.briteto.cloudgame.R.style.Animation_Design_BottomSheetDialog;
		public static final int AppThemeFullscreen =
				com.briteto.cloudgame.R.style.AppThemeFullscreen;
		public static final int Base_AlertDialog_AppCompat =
				com.briteto.cloudgame.R.style.Base_AlertDialog_AppCompat;
		public static final int Base_AlertDialog_AppCompat_Light =
				com.briteto.cloudgame.R.style.Base_AlertDialog_AppCompat_Light;
		public static final int Base_Animation_AppCompat_Dialog =
				com.briteto.cloudgame.R.style.Base_Animation_AppCompat_Dialog;
		public static final int Base_Animation_AppCompat_DropDownUp =
				com.briteto.cloudgame.R.style.Base_Animation_AppCompat_DropDownUp;
		public static final int Base_Animation_AppCompat_Tooltip =
				com.briteto.cloudgame.R.style.Base_Animation_AppCompat_Tooltip;
		public static final int Base_CardView =
				com.briteto.cloudgame.R.style.Base_CardView;
		public static final int Base_DialogWindowTitleBackground_AppCompat =
				com.briteto.cloudgame.R.style.Base_DialogWindowTitleBackground_AppCompat;
		public static final int Base_DialogWindowTitle_AppCompat =
				com.briteto.cloudgame.R.style.Base_DialogWindowTitle_AppCompat;
		public static final int Base_TextAppearance_AppCompat =
				com.briteto.cloudgame.R.style.Base_TextAppearance_AppCompat;
		public static final int Base_TextAppearance_AppCompat_Body1 =
				com.briteto.cloudgame.R.style.Base_TextAppearance_AppCompat_Body1;
		public static final int Base_TextAppearance_AppCompat_Body2 =
				com.briteto.cloudgame.R.style.Base_TextAppearance_AppCompat_Body2;
		public static final int Base_TextAppearance_AppCompat_Button =
				com.briteto.cloudgame.R.style.Base_TextAppearance_AppCompat_Button;
		public static final int Base_TextAppearance_AppCompat_Caption =
				com.briteto.cloudgame.R.style.Base_TextAppearance_AppCompat_Caption;
		public static final int Base_TextAppearance_AppCompat_Display1 =
				com.briteto.cloudgame.R.style.Base_TextAppearance_AppCompat_Display1;
		public static final int Base_TextAppearance_AppCompat_Display2 =
				com.briteto.cloudgame.R.style.Base_TextAppearance_AppCompat_Display2;
		public static final int Base_TextAppearance_AppCompat_Display3 =
				com.briteto.cloudgame.R.style.Base_TextAppearance_AppCompat_Display3;
		public static final int Base_TextAppearance_AppCompat_Display4 =
				com.briteto.cloudgame.R.style.Base_TextAppearance_AppCompat_Display4;
		public static final int Base_TextAppearance_AppCompat_Headline =
				com.briteto.cloudgame.R.style.Base_TextAppearance_AppCompat_Headline;
		public static final int Base_TextAppearance_AppCompat_Inverse =
				com.briteto.cloudgame.R.style.Base_TextAppearance_AppCompat_Inverse;
		public static final int Base_TextAppearance_AppCompat_Large =
				com.briteto.cloudgame.R.style.Base_TextAppearance_AppCompat_Large;
		public static final int Base_TextAppearance_AppCompat_Large_Inverse =
				com.briteto.cloudgame.R.style.Base_TextAppearance_AppCompat_Large_Inverse;
		public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large =
				com.briteto.cloudgame.R.style.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large;
		public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small =
				com.briteto.cloudgame.R.style.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small;
		public static final int Base_TextAppearance_AppCompat_Medium =
				com.briteto.cloudgame.R.style.Base_TextAppearance_AppCompat_Medium;
		public static final int Base_TextAppearance_AppCompat_Medium_Inverse =
				com.briteto.cloudgame.R.style.Base_TextAppearance_AppCompat_Medium_Inverse;
		public static final int Base_TextAppearance_AppCompat_Menu =
				com.briteto.cloudgame.R.style.Base_TextAppearance_AppCompat_Menu;
		public static final int Base_TextAppearance_AppCompat_SearchResult =
				com.briteto.cloudgame.R.style.Base_TextAppearance_AppCompat_SearchResult;
		public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle =
				com.briteto.cloudgame.R.style.Base_TextAppearance_AppCompat_SearchResult_Subtitle;
		public static final int Base_TextAppearance_AppCompat_SearchResult_Title =
				com.briteto.cloudgame.R.style.Base_TextAppearance_AppCompat_SearchResult_Title;
		public static final int Base_TextAppearance_AppCompat_Small =
				com.briteto.cloudgame.R.style.Base_TextAppearance_AppCompat_Small;
		public static final int Base_TextAppearance_AppCompat_Small_Inverse =
				com.briteto.cloudgame.R.style.Base_TextAppearance_AppCompat_Small_Inverse;
		public static final int Base_TextAppearance_AppCompat_Subhead =
				com.briteto.cloudgame.R.style.Base_TextAppearance_AppCompat_Subhead;
		public static final int Base_TextAppearance_AppCompat_Subhead_Inverse =
				com.briteto.cloudgame.R.style.Base_TextAppearance_AppCompat_Subhead_Inverse;
	}

    public static final class interpolator {
        public static final int mtrl_fast_out_linear_in = com.briteto.cloudgame.R.interpolator.mtrl_fast_out_linear_in;
        public static final int mtrl_fast_out_slow_in = com.briteto.cloudgame.R.interpolator.mtrl_fast_out_slow_in;
        public static final int mtrl_linear = com.briteto.cloudgame.R.interpolator.mtrl_linear;
        public static final int mtrl_linear_out_slow_in = com.briteto.cloudgame.R.interpolator.mtrl_linear_out_slow_in;
    }

    public static final class integer {
        public static final int abc_config_activityDefaultDur = com.briteto.cloudgame.R.integer.abc_config_activityDefaultDur;
        public static final int abc_config_activityShortDur = com.briteto.cloudgame.R.integer.abc_config_activityShortDur;
        public static final int app_bar_elevation_anim_duration = com.briteto.cloudgame.R.integer.app_bar_elevation_anim_duration;
        public static final int bottom_sheet_slide_duration = com.briteto.cloudgame.R.integer.bottom_sheet_slide_duration;
        public static final int cancel_button_image_alpha = com.briteto.cloudgame.R.integer.cancel_button_image_alpha;
        public static final int config_tooltipAnimTime = com.briteto.cloudgame.R.integer.config_tooltipAnimTime;
        public static final int design_snackbar_text_max_lines = com.briteto.cloudgame.R.integer.design_snackbar_text_max_lines;
        public static final int design_tab_indicator_anim_duration_ms = com.briteto.cloudgame.R.integer.design_tab_indicator_anim_duration_ms;
        public static final int hide_password_duration = com.briteto.cloudgame.R.integer.hide_password_duration;
        public static final int mtrl_btn_anim_delay_ms = com.briteto.cloudgame.R.integer.mtrl_btn_anim_delay_ms;
        public static final int mtrl_btn_anim_duration_ms = com.briteto.cloudgame.R.integer.mtrl_btn_anim_duration_ms;
        public static final int mtrl_chip_anim_duration = com.briteto.cloudgame.R.integer.mtrl_chip_anim_duration;
        public static final int mtrl_tab_indicator_anim_duration_ms = com.briteto.cloudgame.R.integer.mtrl_tab_indicator_anim_duration_ms;
        public static final int show_password_duration = com.briteto.cloudgame.R.integer.show_password_duration;
        public static final int status_bar_notification_info_maxnum = com.briteto.cloudgame.R.integer.status_bar_notification_info_maxnum;
    }

    public static final class id {
        public static final int AudioChannelNumSpinner = com.briteto.cloudgame.R.id.AudioChannelNumSpinner;
        public static final int AudioFileTextView = com.briteto.cloudgame.R.id.AudioFileTextView;
        public static final int AudioParams = com.briteto.cloudgame.R.id.AudioParams;
        public static final int EditDuration = com.briteto.cloudgame.R.id.EditDuration;
        public static final int EditTransitionTime = com.briteto.cloudgame.R.id.EditTransitionTime;
        public static final int EncodingBitrateLevelSpinner = com.briteto.cloudgame.R.id.EncodingBitrateLevelSpinner;
        public static final int EncodingModeLevelSpinner = com.briteto.cloudgame.R.id.EncodingModeLevelSpinner;
        public static final int EncodingSizeLevelSpinner = com.briteto.cloudgame.R.id.EncodingSizeLevelSpinner;
        public static final int ImageDuration = com.briteto.cloudgame.R.id.ImageDuration;
        public static final int ImageListView = com.briteto.cloudgame.R.id.ImageListView;
        public static final int ImageName = com.briteto.cloudgame.R.id.ImageName;
        public static final int ImageParams = com.briteto.cloudgame.R.id.ImageParams;
        public static final int ImageThumbnail = com.briteto.cloudgame.R.id.ImageThumbnail;
        public static final int ImageTransTime = com.briteto.cloudgame.R.id.ImageTransTime;
        public static final int PreviewSizeLevelSpinner = com.briteto.cloudgame.R.id.PreviewSizeLevelSpinner;
        public static final int PreviewSizeRatioSpinner = com.briteto.cloudgame.R.id.PreviewSizeRatioSpinner;
        public static final int SrcVideoBitrateText = com.briteto.cloudgame.R.id.SrcVideoBitrateText;
        public static final int SrcVideoPathText = com.briteto.cloudgame.R.id.SrcVideoPathText;
        public static final int SrcVideoRotationText = com.briteto.cloudgame.R.id.SrcVideoRotationText;
        public static final int SrcVideoSizeRotatedText = com.briteto.cloudgame.R.id.SrcVideoSizeRotatedText;
        public static final int SrcVideoSizeText = com.briteto.cloudgame.R.id.SrcVideoSizeText;
        public static final int TextView = com.briteto.cloudgame.R.id.TextView;
        public static final int TranscodingBitrate = com.briteto.cloudgame.R.id.TranscodingBitrate;
        public static final int TranscodingClipHeight = com.briteto.cloudgame.R.id.TranscodingClipHeight;
        public static final int TranscodingClipWidth = com.briteto.cloudgame.R.id.TranscodingClipWidth;
        public static final int TranscodingClipX = com.briteto.cloudgame.R.id.TranscodingClipX;
        public static final int TranscodingClipY = com.briteto.cloudgame.R.id.TranscodingClipY;
        public static final int TranscodingHeight = com.briteto.cloudgame.R.id.TranscodingHeight;
        public static final int TranscodingMaxFPS = com.briteto.cloudgame.R.id.TranscodingMaxFPS;
        public static final int TranscodingRotationSpinner = com.briteto.cloudgame.R.id.TranscodingRotationSpinner;
        public static final int TranscodingWidth = com.briteto.cloudgame.R.id.TranscodingWidth;
        public static final int VideoListView = com.briteto.cloudgame.R.id.VideoListView;
        public static final int VideoName = com.briteto.cloudgame.R.id.VideoName;
        public static final int VideoParams = com.briteto.cloudgame.R.id.VideoParams;
        public static final int VideoThumbnail = com.briteto.cloudgame.R.id.VideoThumbnail;
        public static final int action0 = com.briteto.cloudgame.R.id.action0;
        public static final int action_bar = com.briteto.cloudgame.R.id.action_bar;
        public static final int action_bar_activity_content = com.briteto.cloudgame.R.id.action_bar_activity_content;
        public static final int action_bar_container = com.briteto.cloudgame.R.id.action_bar_container;
        public static final int action_bar_root = com.briteto.cloudgame.R.id.action_bar_root;
        public static final int action_bar_spinner = com.briteto.cloudgame.R.id.action_bar_spinner;
        public static final int action_bar_subtitle = com.briteto.cloudgame.R.id.action_bar_subtitle;
        public static final int action_bar_title = com.briteto.cloudgame.R.id.action_bar_title;
        public static final int action_container = com.briteto.cloudgame.R.id.action_container;
        public static final int action_context_bar = com.briteto.cloudgame.R.id.action_context_bar;
        public static final int action_divider = com.briteto.cloudgame.R.id.action_divider;
        public static final int action_image = com.briteto.cloudgame.R.id.action_image;
        public static final int action_menu_divider = com.briteto.cloudgame.R.id.action_menu_divider;
        public static final int action_menu_presenter = com.briteto.cloudgame.R.id.action_menu_presenter;
        public static final int action_mode_bar = com.briteto.cloudgame.R.id.action_mode_bar;
        public static final int action_mode_bar_stub = com.briteto.cloudgame.R.id.action_mode_bar_stub;
        public static final int action_mode_close_button = com.briteto.cloudgame.R.id.action_mode_close_button;
        public static final int action_text = com.briteto.cloudgame.R.id.action_text;
        public static final int actions = com.briteto.cloudgame.R.id.actions;
        public static final int activity_chooser_view_content = com.briteto.cloudgame.R.id.activity_chooser_view_content;
        public static final int activity_web_view = com.briteto.cloudgame.R.id.activity_web_view;
        public static final int add = com.briteto.cloudgame.R.id.add;
        public static final int add_music_button = com.briteto.cloudgame.R.id.add_music_button;
        public static final int add_transition_text = com.briteto.cloudgame.R.id.add_transition_text;
        public static final int add_video_button = com.briteto.cloudgame.R.id.add_video_button;
        public static final int add_video_image = com.briteto.cloudgame.R.id.add_video_image;
        public static final int add_video_text = com.briteto.cloudgame.R.id.add_video_text;
        public static final int adjust_brightness = com.briteto.cloudgame.R.id.adjust_brightness;
        public static final int adjust_brightness_button = com.briteto.cloudgame.R.id.adjust_brightness_button;
        public static final int alertTitle = com.briteto.cloudgame.R.id.alertTitle;
        public static final int always = com.briteto.cloudgame.R.id.always;
        public static final int ar_record = com.briteto.cloudgame.R.id.ar_record;
        public static final int async = com.briteto.cloudgame.R.id.async;
        public static final int audio_dub_button = com.briteto.cloudgame.R.id.audio_dub_button;
        public static final int audio_mix_button = com.briteto.cloudgame.R.id.audio_mix_button;
        public static final int audio_panel = com.briteto.cloudgame.R.id.audio_panel;
        public static final int auto = com.briteto.cloudgame.R.id.auto;
        public static final int back_button = com.briteto.cloudgame.R.id.back_button;
        public static final int beginning = com.briteto.cloudgame.R.id.beginning;
        public static final int bg_volume = com.briteto.cloudgame.R.id.bg_volume;
        public static final int blocking = com.briteto.cloudgame.R.id.blocking;
        public static final int bottom = com.briteto.cloudgame.R.id.bottom;
        public static final int bottom_control_panel = com.briteto.cloudgame.R.id.bottom_control_panel;
        public static final int brightness_panel = com.briteto.cloudgame.R.id.brightness_panel;
        public static final int btnPlayOneByOne = com.briteto.cloudgame.R.id.btnPlayOneByOne;
        public static final int btnPlayTogether = com.briteto.cloudgame.R.id.btnPlayTogether;
        public static final int btn_mix_audio = com.briteto.cloudgame.R.id.btn_mix_audio;
        public static final int btns = com.briteto.cloudgame.R.id.btns;
        public static final int buttonPanel = com.briteto.cloudgame.R.id.buttonPanel;
        public static final int camera_above_sample_mix_btn = com.briteto.cloudgame.R.id.camera_above_sample_mix_btn;
        public static final int cancel_action = com.briteto.cloudgame.R.id.cancel_action;
        public static final int capture_frame_button = com.briteto.cloudgame.R.id.capture_frame_button;
        public static final int cb_add_watermark = com.briteto.cloudgame.R.id.cb_add_watermark;
        public static final int center = com.briteto.cloudgame.R.id.center;
        public static final int checkbox = com.briteto.cloudgame.R.id.checkbox;
        public static final int chronometer = com.briteto.cloudgame.R.id.chronometer;
        public static final int close_btn = com.briteto.cloudgame.R.id.close_btn;
        public static final int collapseActionView = com.briteto.cloudgame.R.id.collapseActionView;
        public static final int color_group = com.briteto.cloudgame.R.id.color_group;
        public static final int compose_button = com.briteto.cloudgame.R.id.compose_button;
        public static final int concat = com.briteto.cloudgame.R.id.concat;
        public static final int container = com.briteto.cloudgame.R.id.container;
        public static final int content = com.briteto.cloudgame.R.id.content;
        public static final int contentPanel = com.briteto.cloudgame.R.id.contentPanel;
        public static final int coordinator = com.briteto.cloudgame.R.id.coordinator;
        public static final int cover1 = com.briteto.cloudgame.R.id.cover1;
        public static final int cover2 = com.briteto.cloudgame.R.id.cover2;
        public static final int custom = com.briteto.cloudgame.R.id.custom;
        public static final int customPanel = com.briteto.cloudgame.R.id.customPanel;
        public static final int decor_content_parent = com.briteto.cloudgame.R.id.decor_content_parent;
        public static final int default_activity_button = com.briteto.cloudgame.R.id.default_activity_button;
        public static final int delete = com.briteto.cloudgame.R.id.delete;
        public static final int design_bottom_sheet = com.briteto.cloudgame.R.id.design_bottom_sheet;
        public static final int design_menu_item_action_area = com.briteto.cloudgame.R.id.design_menu_item_action_area;
        public static final int design_menu_item_action_area_stub = com.briteto.cloudgame.R.id.design_menu_item_action_area_stub;
        public static final int design_menu_item_text = com.briteto.cloudgame.R.id.design_menu_item_text;
        public static final int design_navigation_view = com.briteto.cloudgame.R.id.design_navigation_view;
        public static final int disableHome = com.briteto.cloudgame.R.id.disableHome;
        public static final int display_radio_group = com.briteto.cloudgame.R.id.display_radio_group;
        public static final int draft_list = com.briteto.cloudgame.R.id.draft_list;
        public static final int draft_tag = com.briteto.cloudgame.R.id.draft_tag;
        public static final int draft_thumbnail = com.briteto.cloudgame.R.id.draft_thumbnail;
        public static final int duration = com.briteto.cloudgame.R.id.duration;
        public static final int earphone_mode = com.briteto.cloudgame.R.id.earphone_mode;
        public static final int edit_query = com.briteto.cloudgame.R.id.edit_query;
        public static final int editing_panel = com.briteto.cloudgame.R.id.editing_panel;
        public static final int end = com.briteto.cloudgame.R.id.end;
        public static final int end_padder = com.briteto.cloudgame.R.id.end_padder;
        public static final int end_time = com.briteto.cloudgame.R.id.end_time;
        public static final int expand_activities_button = com.briteto.cloudgame.R.id.expand_activities_button;
        public static final int expanded_menu = com.briteto.cloudgame.R.id.expanded_menu;
        public static final int external_media_record = com.briteto.cloudgame.R.id.external_media_record;
        public static final int extract_gif_cover = com.briteto.cloudgame.R.id.extract_gif_cover;
        public static final int fab_play = com.briteto.cloudgame.R.id.fab_play;
        public static final int fab_rec = com.briteto.cloudgame.R.id.fab_rec;
        public static final int fast_speed_text = com.briteto.cloudgame.R.id.fast_speed_text;
        public static final int fg_volume = com.briteto.cloudgame.R.id.fg_volume;
        public static final int fill = com.briteto.cloudgame.R.id.fill;
        public static final int filled = com.briteto.cloudgame.R.id.filled;
        public static final int filters_text = com.briteto.cloudgame.R.id.filters_text;
        public static final int fit_radio_btn = com.briteto.cloudgame.R.id.fit_radio_btn;
        public static final int fixed = com.briteto.cloudgame.R.id.fixed;
        public static final int focus_indicator = com.briteto.cloudgame.R.id.focus_indicator;
        public static final int forever = com.briteto.cloudgame.R.id.forever;
        public static final int framePreviewParent = com.briteto.cloudgame.R.id.framePreviewParent;
        public static final int frame_list_view = com.briteto.cloudgame.R.id.frame_list_view;
        public static final int full_radio_btn = com.briteto.cloudgame.R.id.full_radio_btn;
        public static final int ghost_view = com.briteto.cloudgame.R.id.ghost_view;
        public static final int gif_framerate = com.briteto.cloudgame.R.id.gif_framerate;
        public static final int gif_generate_button = com.briteto.cloudgame.R.id.gif_generate_button;
        public static final int gif_image_view = com.briteto.cloudgame.R.id.gif_image_view;
        public static final int gif_make_button = com.briteto.cloudgame.R.id.gif_make_button;
        public static final int gif_selector_panel = com.briteto.cloudgame.R.id.gif_selector_panel;
        public static final int gif_watermark = com.briteto.cloudgame.R.id.gif_watermark;
        public static final int glide_custom_view_target_tag = com.briteto.cloudgame.R.id.glide_custom_view_target_tag;
        public static final int group_divider = com.briteto.cloudgame.R.id.group_divider;
        public static final int handler_body = com.briteto.cloudgame.R.id.handler_body;
        public static final int handler_group = com.briteto.cloudgame.R.id.handler_group;
        public static final int handler_left = com.briteto.cloudgame.R.id.handler_left;
        public static final int handler_right = com.briteto.cloudgame.R.id.handler_right;
        public static final int home = com.briteto.cloudgame.R.id.home;
        public static final int homeAsUp = com.briteto.cloudgame.R.id.homeAsUp;
        public static final int icon = com.briteto.cloudgame.R.id.icon;
        public static final int icon_group = com.briteto.cloudgame.R.id.icon_group;
        public static final int ifRoom = com.briteto.cloudgame.R.id.ifRoom;
        public static final int image = com.briteto.cloudgame.R.id.image;
        public static final int image_add_button = com.briteto.cloudgame.R.id.image_add_button;
        public static final int image_compose_button = com.briteto.cloudgame.R.id.image_compose_button;
        public static final int image_selector_panel = com.briteto.cloudgame.R.id.image_selector_panel;
        public static final int image_text = com.briteto.cloudgame.R.id.image_text;
        public static final int info = com.briteto.cloudgame.R.id.info;
        public static final int italic = com.briteto.cloudgame.R.id.italic;
        public static final int item_touch_helper_previous_elevation = com.briteto.cloudgame.R.id.item_touch_helper_previous_elevation;
        public static final int iv_anim = com.briteto.cloudgame.R.id.iv_anim;
        public static final int key_frame_grid = com.briteto.cloudgame.R.id.key_frame_grid;
        public static final int labeled = com.briteto.cloudgame.R.id.labeled;
        public static final int largeLabel = com.briteto.cloudgame.R.id.largeLabel;
        public static final int left = com.briteto.cloudgame.R.id.left;
        public static final int leftBottom = com.briteto.cloudgame.R.id.leftBottom;
        public static final int leftTop = com.briteto.cloudgame.R.id.leftTop;
        public static final int line1 = com.briteto.cloudgame.R.id.line1;
        public static final int line3 = com.briteto.cloudgame.R.id.line3;
        public static final int linearPreviewParent = com.briteto.cloudgame.R.id.linearPreviewParent;
        public static final int listMode = com.briteto.cloudgame.R.id.listMode;
        public static final int list_item = com.briteto.cloudgame.R.id.list_item;
        public static final int ll_speed = com.briteto.cloudgame.R.id.ll_speed;
        public static final int masked = com.briteto.cloudgame.R.id.masked;
        public static final int media_actions = com.briteto.cloudgame.R.id.media_actions;
        public static final int message = com.briteto.cloudgame.R.id.message;
        public static final int middle = com.briteto.cloudgame.R.id.middle;
        public static final int middle_line_image = com.briteto.cloudgame.R.id.middle_line_image;
        public static final int mini = com.briteto.cloudgame.R.id.mini;
        public static final int mix_audio_button = com.briteto.cloudgame.R.id.mix_audio_button;
        public static final int mix_audio_setting_button = com.briteto.cloudgame.R.id.mix_audio_setting_button;
        public static final int mix_panel = com.briteto.cloudgame.R.id.mix_panel;
        public static final int mix_position = com.briteto.cloudgame.R.id.mix_position;
        public static final int mix_record = com.briteto.cloudgame.R.id.mix_record;
        public static final int mode_accurate = com.briteto.cloudgame.R.id.mode_accurate;
        public static final int mode_fast = com.briteto.cloudgame.R.id.mode_fast;
        public static final int mode_group = com.briteto.cloudgame.R.id.mode_group;
        public static final int mtrl_child_content_container = com.briteto.cloudgame.R.id.mtrl_child_content_container;
        public static final int mtrl_internal_children_alpha_tag = com.briteto.cloudgame.R.id.mtrl_internal_children_alpha_tag;
        public static final int multiple_audio_mixing_text = com.briteto.cloudgame.R.id.multiple_audio_mixing_text;
        public static final int multiple_compose_button = com.briteto.cloudgame.R.id.multiple_compose_button;
        public static final int multiply = com.briteto.cloudgame.R.id.multiply;
        public static final int music_add_button = com.briteto.cloudgame.R.id.music_add_button;
        public static final int mute_button = com.briteto.cloudgame.R.id.mute_button;
        public static final int mute_microphone = com.briteto.cloudgame.R.id.mute_microphone;
        public static final int mute_sample = com.briteto.cloudgame.R.id.mute_sample;
        public static final int mvs_text = com.briteto.cloudgame.R.id.mvs_text;
        public static final int name = com.briteto.cloudgame.R.id.name;
        public static final int navigation_header_container = com.briteto.cloudgame.R.id.navigation_header_container;
        public static final int never = com.briteto.cloudgame.R.id.never;
        public static final int none = com.briteto.cloudgame.R.id.none;
        public static final int normal = com.briteto.cloudgame.R.id.normal;
        public static final int normal_speed_text = com.briteto.cloudgame.R.id.normal_speed_text;
        public static final int notification_background = com.briteto.cloudgame.R.id.notification_background;
        public static final int notification_main_column = com.briteto.cloudgame.R.id.notification_main_column;
        public static final int notification_main_column_container = com.briteto.cloudgame.R.id.notification_main_column_container;
        public static final int number_picker = com.briteto.cloudgame.R.id.number_picker;
        public static final int number_picker_group = com.briteto.cloudgame.R.id.number_picker_group;
        public static final int outline = com.briteto.cloudgame.R.id.outline;
        public static final int overlay_touch_view = com.briteto.cloudgame.R.id.overlay_touch_view;
        public static final int paint_clear_text = com.briteto.cloudgame.R.id.paint_clear_text;
        public static final int paint_color_view = com.briteto.cloudgame.R.id.paint_color_view;
        public static final int paint_selector_panel = com.briteto.cloudgame.R.id.paint_selector_panel;
        public static final int paint_size_image = com.briteto.cloudgame.R.id.paint_size_image;
        public static final int paint_size_seek = com.briteto.cloudgame.R.id.paint_size_seek;
        public static final int paint_text = com.briteto.cloudgame.R.id.paint_text;
        public static final int paint_undo_text = com.briteto.cloudgame.R.id.paint_undo_text;
        public static final int parallax = com.briteto.cloudgame.R.id.parallax;
        public static final int parentGroup = com.briteto.cloudgame.R.id.parentGroup;
    }

/**
 * Resource mapping with nested classes for attr, animator and anim that
 * point to constants in the shared resource class.
 */
    public static final class attr {
        
        public static final int textAppearanceSubtitle2=com.briteto.cloudgame.R.attr.textAppearanceSubtitle2;
        public static final int textColorAlertDialogListItem=com.briteto.cloudgame.R.attr.textColorAlertDialogListItem;
        public static final int textColorSearchUrl=com.briteto.cloudgame.R.attr.textColorSearchUrl;
        public static final int textEndPadding=com.briteto.cloudgame.R.attr.textEndPadding;
        public static final int textInputStyle=com.briteto.cloudgame.R.attr.textInputStyle;
        public static final int textStartPadding=com.briteto.cloudgame.R.attr.textStartPadding;
        public static final int theme=com.briteto.cloudgame.R.attr.theme;
        public static final int thickness=com.briteto.cloudgame.R.attr.thickness;
        public static final int thumbTextPadding=com.briteto.cloudgame.R.attr.thumbTextPadding;
        public static final int thumbTint=com.briteto.cloudgame.R.attr.thumbTint;
        public static final int thumbTintMode=com.briteto.cloudgame.R.attr.thumbTintMode;
        public static final int tickMark=com.briteto.cloudgame.R.attr.tickMark;
        public static final int tickMarkTint=com.briteto.cloudgame.R.attr.tickMarkTint;
        public static final int tickMarkTintMode=com.briteto.cloudgame.R.attr.tickMarkTintMode;
        public static final int tint=com.briteto.cloudgame.R.attr.tint;
        public static final int tintMode=com.briteto.cloudgame.R.attr.tintMode;
        public static final int title=com.briteto.cloudgame.R.attr.title;
        public static final int titleEnabled=com.briteto.cloudgame.R.attr.titleEnabled;
        public static final int titleMargin=com.briteto.cloudgame.R.attr.titleMargin;
        public static final int titleMarginBottom=com.briteto.cloudgame.R.attr.titleMarginBottom;
        public static final int titleMarginEnd=com.briteto.cloudgame.R.attr.titleMarginEnd;
        public static final int titleMarginStart=com.briteto.cloudgame.R.attr.titleMarginStart;
        public static final int titleMarginTop=com.briteto.cloudgame.R.attr.titleMarginTop;
        public static final int titleMargins=com.briteto.cloudgame.R.attr.titleMargins;
        public static final int titleTextAppearance=com.briteto.cloudgame.R.attr.titleTextAppearance;
        public static final int titleTextColor=com.briteto.cloudgame.R.attr.titleTextColor;
        public static final int titleTextStyle=com.briteto.cloudgame.R.attr.titleTextStyle;
        public static final int toolbarId=com.briteto.cloudgame.R.attr.toolbarId;
        public static final int toolbarNavigationButtonStyle=com.briteto.cloudgame.R.attr.toolbarNavigationButtonStyle;
        public static final int toolbarStyle=com.briteto.cloudgame.R.attr.toolbarStyle;
        public static final int tooltipForegroundColor=com.briteto.cloudgame.R.attr.tooltipForegroundColor;
        public static final int tooltipFrameBackground=com.briteto.cloudgame.R.attr.tooltipFrameBackground;
        public static final int tooltipText=com.briteto.cloudgame.R.attr.tooltipText;
        public static final int track=com.briteto.cloudgame.R.attr.track;
        public static final int trackTint=com.briteto.cloudgame.R.attr.trackTint;
        public static final int trackTintMode=com.briteto.cloudgame.R.attr.trackTintMode;
        public static final int ttcIndex=com.briteto.cloudgame.R.attr.ttcIndex;
        public static final int useCompatPadding=com.briteto.cloudgame.R.attr.useCompatPadding;
        public static final int viewInflaterClass=com.briteto.cloudgame.R.attr.viewInflaterClass;
        public static final int voiceIcon=com.briteto.cloudgame.R.attr.voiceIcon;
        public static final int windowActionBar=com.briteto.cloudgame.R.attr.windowActionBar;
        public static final int windowActionBarOverlay=com.briteto.cloudgame.R.attr.windowActionBarOverlay;
        public static final int windowActionModeOverlay=com.briteto.cloudgame.R.attr.windowActionModeOverlay;
        public static final int windowFixedHeightMajor=com.briteto.cloudgame.R.attr.windowFixedHeightMajor;
        public static final int windowFixedHeightMinor=com.briteto.cloudgame.R.attr.windowFixedHeightMinor;
        public static final int windowFixedWidthMajor=com.briteto.cloudgame.R.attr.windowFixedWidthMajor;
        public static final int windowFixedWidthMinor=com.briteto.cloudgame.R.attr.windowFixedWidthMinor;
        public static final int windowMinWidthMajor=com.briteto.cloudgame.R.attr.windowMinWidthMajor;
        public static final int windowMinWidthMinor=com.briteto.cloudgame.R.attr.windowMinWidthMinor;
        public static final int windowNoTitle=com.briteto.cloudgame.R.attr.windowNoTitle;
    }

    /**
     *  Animator resource ids
     */
    public static final class animator {
        public static final int design_appbar_state_list_animator=com.briteto.cloudgame.R.animator.design_appbar_state_list_animator;
        public static final int design_fab_hide_motion_spec=com.briteto.cloudgame.R.animator.design_fab_hide_motion_spec;
        public static final int design_fab_show_motion_spec=com.briteto.cloudgame.R.animator.design_fab_show_motion_spec;
        public static final int mtrl_btn_state_list_anim=com.briteto.cloudgame.R.animator.mtrl_btn_state_list_anim;
        public static final int mtrl_btn_unelevated_state_list_anim=com.briteto.cloudgame.R.animator.mtrl_btn_unelevated_state_list_anim;
        public static final int mtrl_chip_state_list_anim=com.briteto.cloudgame.R.animator.mtrl_chip_state_list_anim;
        public static final int mtrl_fab_hide_motion_spec=com.briteto.cloudgame.R.animator.mtrl_fab_hide_motion_spec;
        public static final int mtrl_fab_show_motion_spec=com.briteto.cloudgame.R.animator.mtrl_fab_show_motion_spec;
        public static final int mtrl_fab_transformation_sheet_collapse_spec=com.briteto.cloudgame.R.animator.mtrl_fab_transformation_sheet_collapse_spec;
        public static final int mtrl_fab_transformation_sheet_expand_spec=com.briteto.cloudgame.R.animator.mtrl_fab_transformation_sheet_expand_spec;
    }

    /**
     * Animation resource ids
     */
    public static final class anim {
        public static final int abc_fade_in=com.briteto.cloudgame.R.anim.abc_fade_in;
        public static final int abc_fade_out=com.briteto.cloudgame.R.anim.abc_fade_out;
        public static final int abc_grow_fade_in_from_bottom=com.briteto.cloudgame.R.anim.abc_grow_fade_in_from_bottom;
        public static final int abc_popup_enter=com.briteto.cloudgame.R.anim.abc_popup_enter;
        public static final int abc_popup_exit=com.briteto.cloudgame.R.anim.abc_popup_exit;
        public static final int abc_shrink_fade_out_from_bottom=com.briteto.cloudgame.R.anim.abc_shrink_fade_out_from_bottom;
        public static final int abc_slide_in_bottom=com.briteto.cloudgame.R.anim.abc_slide_in_bottom;
        public static final int abc_slide_in_top=com.briteto.cloudgame.R.anim.abc_slide_in_top;
        public static final int abc_slide_out_bottom=com.briteto.cloudgame.R.anim.abc_slide_out_bottom;
        public static final int abc_slide_out_top=com.briteto.cloudgame.R.anim.abc_slide_out_top;
        public static final int abc_tooltip_enter=com.briteto.cloudgame.R.anim.abc_tooltip_enter;
        public static final int abc_tooltip_exit=com.briteto.cloudgame.R.anim.abc_tooltip_exit;
        public static final int anim=com.briteto.cloudgame.R.anim.anim;
        public static final int dcloud_slide_in_from_top=com.briteto.cloudgame.R.anim.dcloud_slide_in_from_top;
        public static final int dcloud_slide_out_to_top=com.briteto.cloudgame.R.anim.dcloud_slide_out_to_top;
        public static final int design_bottom_sheet_slide_in=com.briteto.cloudgame.R.anim.design_bottom_sheet_slide_in;
        public static final int design_bottom_sheet_slide_out=com.briteto.cloudgame.R.anim.design_bottom_sheet_slide_out;
        public static final int design_snackbar_in=com.briteto.cloudgame.R.anim.design_snackbar_in;
        public static final int design_snackbar_out=com.briteto.cloudgame.R.anim.design_snackbar_out;
        public static final int scannint_line=com.briteto.cloudgame.R.anim.scannint_line;
    }
}
