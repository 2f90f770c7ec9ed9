/*
 * Shows the user's profile card and rows for account, favorites and shop, with TV-style focus
 * effects. init registers the fragment on the default EventBus and installs a global focus
 * listener on the root layout. That listener shows the focus frame and runs the focus animation
 * for the row gaining focus, and hides and reverses them for the row losing it. The profile is
 * redrawn from ApplicationUtil.isLogin() on every resume and whenever a UserInfoRefreshEvent
 * arrives. Clicking the account row opens a logout confirmation when logged in or the login screen
 * otherwise; a successful logout clears the cached user and cookies and posts the refresh event.
 */
package com.briteto.jingyun.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.briteto.jingyun.R;
import com.briteto.jingyun.activity.LoginActivity;
import com.briteto.jingyun.activity.MineCollectActivity;
import com.briteto.jingyun.base.BaseFragment;
import com.briteto.jingyun.contract.MineContract;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.entity.UserInfoEntity;
import com.briteto.jingyun.eventbus.UserInfoRefreshEvent;
import com.briteto.common.glide.GlideUtil;
import com.briteto.jingyun.presenter.MinePresenter;
import com.briteto.jingyun.utils.AnimatorUtil;
import com.briteto.jingyun.utils.ApplicationUtil;
import com.briteto.jingyun.utils.ExceptionHandle;
import com.briteto.jingyun.widget.ConfirmDialog;
import com.briteto.jingyun.widget.RadiusImageView;
import com.briteto.jingyun.zjvinson.DataCacheManager;
import com.briteto.jyengine.utils.SharePreUtil;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<MineContract.View, MineContract.Presenter> implements MineContract.View {


    @BindView(R.id.main_lay)
    RelativeLayout mainLay;
    @BindView(R.id.user_key)
    TextView userKey;
    @BindView(R.id.vip_layout)
    LinearLayout vipLay;
    @BindView(R.id.vip_tv)
    TextView vipTv;
    @BindView(R.id.user_avatar)
    RadiusImageView userAvatar;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.mine_user)
    RelativeLayout mineUser;
    @BindView(R.id.mine_collect)
    RelativeLayout mineCollect;
    @BindView(R.id.mine_shop)
    RelativeLayout mineShop;

    @BindView(R.id.user_focus_view)
    View userFocus;
    @BindView(R.id.collect_focus_view)
    View collectFocus;
    @BindView(R.id.shop_focus_view)
    View shopFocus;


    //微信
    private IWXAPI api;

    /**
     * Read from the fragment arguments in init, so the fragment must be created with an arguments
     * bundle or init throws NullPointerException.
     */
    private String tag;
    /**
     * Kept as a field so onDestroyView can remove the same listener instance that init added.
     */
    private ViewTreeObserver.OnGlobalFocusChangeListener focusListener;

    @Override
    public MineContract.Presenter createPresenter() {
        return new MinePresenter(getActivity());
    }

    @Override
    public void onDestroyView() {
        // Detaches the global focus listener from the view tree before the view is destroyed, so
        // the tree no longer holds a callback into this fragment.
        mainLay.getViewTreeObserver().removeOnGlobalFocusChangeListener(focusListener);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void init() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        tag = getArguments().getString("tag");
        mainLay.getViewTreeObserver().addOnGlobalFocusChangeListener(focusListener = new ViewTreeObserver.OnGlobalFocusChangeListener() {
            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                // The view gaining focus is handled before the one losing it. Ids other than the
                // three rows match no case, so focus moving between other views changes nothing.
                if(newFocus!=null){
                    switch (newFocus.getId()){
                        case R.id.mine_user:
                            userFocus.setVisibility(View.VISIBLE);
                            AnimatorUtil.hasFocus(mineUser);
                            break;
                        case R.id.mine_collect:
                            collectFocus.setVisibility(View.VISIBLE);
                            AnimatorUtil.hasFocus(mineCollect);
                            break;
                        case R.id.mine_shop:
                            shopFocus.setVisibility(View.VISIBLE);
                            AnimatorUtil.hasFocus(mineShop);
                            break;
                    }
                }
                if(oldFocus!=null){
                    switch (oldFocus.getId()){
                        case R.id.mine_user:
                            userFocus.setVisibility(View.GONE);
                            AnimatorUtil.lostFocus(mineUser);
                            break;
                        case R.id.mine_collect:
                            collectFocus.setVisibility(View.GONE);
                            AnimatorUtil.lostFocus(mineCollect);
                            break;
                        case R.id.mine_shop:
                            shopFocus.setVisibility(View.GONE);
                            AnimatorUtil.lostFocus(mineShop);
                            break;
                    }
                }
            }
        });
    }

    /**
     * A non-null user from isLogin counts as logged in. Nickname, avatar and key are set only when
     * non-null, so a null nickname leaves the previous name text on screen. Only is_member == 1
     * shows the expiry date; any other value hides the VIP row. With no user, every field is reset
     * to its logged-out default.
     */
    private void refreshUserInfo(){
        //已登录
        UserInfoEntity user = ApplicationUtil.isLogin();
        if(user!=null){

            if(user.getNickname()!=null){
                userName.setText(user.getNickname().trim());
            }
            if(user.getHeadimgurl()!=null){
                GlideUtil.getInstance().loadAvatar(getActivity(),user.getHeadimgurl(),userAvatar);
            }
            if(user.getIs_member()==1){
                vipLay.setVisibility(View.VISIBLE);
                vipTv.setText("会员到期日:"+user.getMember_date());
            }else{
                vipLay.setVisibility(View.GONE);
                vipTv.setText("");
            }
            if(user.getUser_key()!=null) {
                // For example, a key of " 42 " is trimmed and shown as "ID:42".
                userKey.setText(String.format("ID:%s", user.getUser_key().trim()));
            }
        }else{
            userName.setText("未登录");
            userAvatar.setImageResource(R.drawable.avator_big);
            vipLay.setVisibility(View.GONE);
            vipTv.setText("");
            userKey.setText("");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws on each resume, so a login made in another screen shows up when the user comes
        // back.
        refreshUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the account and favorites rows are bound to this handler; the shop row has no click
     * here.
     */
    @OnClick({R.id.mine_user, R.id.mine_collect})
    public void onClick(View v){
        switch (v.getId()){
            //个人中心
            case R.id.mine_user:
                //已登录
                if(ApplicationUtil.isLogin()!=null){
                    showLoginOutDialog();
                }else{
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.mine_collect:
                Intent collectIntent = new Intent(getActivity(), MineCollectActivity.class);
                startActivity(collectIntent);
                break;
        }
    }

    private void showLoginOutDialog(){
        // Confirming starts the logout request; cancel takes no action in this listener.
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), "是否退出登录？", new ConfirmDialog.onConfirmClickListenr() {
            @Override
            public void onConfirm() {
                loginOut();
            }
            @Override
            public void onCancel() {

            }
        });
        confirmDialog.show();
    }

    private void loginOut(){
        HashMap<String, String> params = new HashMap<>();
        // The outcome arrives in loginOutResult or loginOutError.
        getPresenter().loginOut(params,true,false);
    }

    @Override
    public void loginOutResult(BaseResponse<UserInfoEntity> entity) {
        // Clears the cached user and stored cookies first, then posts the event that makes
        // onUserInfoRefresh redraw the profile.
        DataCacheManager.setUserInfo(null);
        SharePreUtil.getInstance(getActivity()).setCookies(null);
        sendRefreshEvent();
    }

    @Override
    public void loginOutError(ExceptionHandle.ResponeThrowable e) {
    }

    private void sendRefreshEvent(){
        UserInfoRefreshEvent event = new UserInfoRefreshEvent();
        EventBus.getDefault().post(event);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    /**
     * Main-thread delivery lets refreshUserInfo touch views even when the event is posted from
     * another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoRefresh(UserInfoRefreshEvent event) {
        refreshUserInfo();
    }

    @Override
    public MineContract.View createView() {
        return this;
    }
}
