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

    }

}
