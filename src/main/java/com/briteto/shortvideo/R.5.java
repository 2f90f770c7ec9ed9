package com.briteto.shortvideo;

/**
 * Resource mapping with nested classes for attr, animator and anim that
 * point to constants in the shared resource class.
 */
public final class R {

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
