/*
 * Settings page with four entries, each of which opens its own activity when clicked. A
 * window-wide focus listener added in init shows each entry's focus view and plays the scale
 * animation while that entry has focus, and onDestroyView removes the listener. The page has no
 * presenter or view contract: createPresenter and createView both return null.
 */
package com.briteto.jingyun.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.briteto.jingyun.R;
import com.briteto.jingyun.activity.AboutUsActivity;
import com.briteto.jingyun.activity.FeedBackActivity;
import com.briteto.jingyun.activity.HandleListActivity;
import com.briteto.jingyun.activity.InstructionActivity;
import com.briteto.jingyun.base.BaseFragment;
import com.briteto.jingyun.base.BasePresenter;
import com.briteto.jingyun.base.BaseView;
import com.briteto.jingyun.utils.AnimatorUtil;

public class SettingFragment extends BaseFragment {


    @BindView(R.id.setting_handle)
    RelativeLayout setHandle;
    @BindView(R.id.setting_explain)
    RelativeLayout setExplain;
    @BindView(R.id.setting_feedback)
    RelativeLayout setFeedBack;
    @BindView(R.id.setting_about)
    RelativeLayout setAbout;
    @BindView(R.id.main_lay)
    RelativeLayout mainLay;
    @BindView(R.id.handle_focus_view)
    View handleFocus;
    @BindView(R.id.explain_focus_view)
    View explainFocus;
    @BindView(R.id.feedback_focus_view)
    View feedBackFocus;
    @BindView(R.id.about_focus_view)
    View aboutFocus;

    /**
     * Read from the "tag" argument in init, so the fragment's arguments bundle must be set before
     * init runs.
     */
    private String tag;
    private ViewTreeObserver.OnGlobalFocusChangeListener focusListener;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void init() {
        tag = getArguments().getString("tag");
        // Each entry has a separate focus view that is shown while the entry has focus and hidden
        // when focus leaves, along with the scale animation. The listener is on the window, so it
        // is removed with the page's views in onDestroyView.
        mainLay.getViewTreeObserver().addOnGlobalFocusChangeListener(focusListener = new ViewTreeObserver.OnGlobalFocusChangeListener() {
            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                // Gaining focus is handled before losing it, so one move between entries runs both
                // branches: moving from setting_handle to setting_explain shows explainFocus and
                // hides handleFocus.
                if (newFocus != null){
                    switch (newFocus.getId()){
                        case R.id.setting_handle:
                            handleFocus.setVisibility(View.VISIBLE);
                            AnimatorUtil.hasFocus(setHandle);
                            break;
                        case R.id.setting_explain:
                            explainFocus.setVisibility(View.VISIBLE);
                            AnimatorUtil.hasFocus(setExplain);
                            break;
                        case R.id.setting_feedback:
                            feedBackFocus.setVisibility(View.VISIBLE);
                            AnimatorUtil.hasFocus(setFeedBack);
                            break;
                        case R.id.setting_about:
                            aboutFocus.setVisibility(View.VISIBLE);
                            AnimatorUtil.hasFocus(setAbout);
                            break;
                            // Any other focused view leaves the four entries unchanged.
                            default:
                                break;
                    }
                }
                if (oldFocus != null){
                    switch (oldFocus.getId()){
                        case R.id.setting_handle:
                            handleFocus.setVisibility(View.GONE);
                            AnimatorUtil.lostFocus(setHandle);
                            break;
                        case R.id.setting_explain:
                            explainFocus.setVisibility(View.GONE);
                            AnimatorUtil.lostFocus(setExplain);
                            break;
                        case R.id.setting_feedback:
                            feedBackFocus.setVisibility(View.GONE);
                            AnimatorUtil.lostFocus(setFeedBack);
                            break;
                        case R.id.setting_about:
                            aboutFocus.setVisibility(View.GONE);
                            AnimatorUtil.lostFocus(setAbout);
                            break;
                            default:
                                break;
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Removed before the superclass teardown, while mainLay still refers to the bound layout;
        // otherwise the listener would stay on the window after the views are gone.
        mainLay.getViewTreeObserver().removeOnGlobalFocusChangeListener(focusListener);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    /**
     * The binding class wires each of the four entries to this handler; any other id falls through
     * without action.
     */
    @OnClick({R.id.setting_about, R.id.setting_feedback, R.id.setting_handle, R.id.setting_explain})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_about:
                //关于我们
                Intent about = new Intent(getActivity(), AboutUsActivity.class);
                startActivity(about);
                break;
            case R.id.setting_feedback:
                //反馈
                Intent feed = new Intent(getActivity(), FeedBackActivity.class);
                startActivity(feed);
                break;
            case R.id.setting_handle:
                //操作说明
                startActivity(new Intent(getActivity(), HandleListActivity.class));
                break;
            case R.id.setting_explain:
                //组装说明
                startActivity(new Intent(getActivity(), InstructionActivity.class));
                break;
        }
    }

    @Override
    public BaseView createView() {
        return null;
    }
}
