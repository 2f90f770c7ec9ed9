package com.briteto.shortvideo;

/*
 * Resource references, each forwarding its constant to the matching entry in
 * the cloud game resource class.
 */
public final class R {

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

	public static final class styleable {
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
}
