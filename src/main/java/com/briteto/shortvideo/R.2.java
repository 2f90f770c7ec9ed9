package com.briteto.shortvideo;

// Styleable index constants that alias the matching entries of the cloudgame resource class.
public final class R {

    public static final class styleable {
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
    }
}
