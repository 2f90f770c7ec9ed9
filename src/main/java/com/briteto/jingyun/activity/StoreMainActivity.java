/*
 * Hosts a four-page store screen where a tab strip and a ViewPager of fragments stay in step, with
 * a header showing the logged-in user's name and avatar. init() reads notices and version info
 * from the launching intent, may show an update dialog, builds the tabs and pages, and starts a
 * rotating notice marquee after a delay. The `position` field mirrors the current page so the
 * L2/R2 gamepad keys can step between pages. EventBus delivers user-info refresh events between
 * the registration in init() and the unregistration in onDestroy().
 */
package com.briteto.jingyun.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.owen.tab.TvTabLayout;
import com.briteto.common.util.CommonUtil;
import com.briteto.common.util.LogUtil;
import com.briteto.jingyun.R;
import com.briteto.jingyun.adapter.ViewPagerAdapter;
import com.briteto.jingyun.base.BaseActivity;
import com.briteto.jingyun.base.BaseFragment;
import com.briteto.jingyun.base.BasePresenter;
import com.briteto.jingyun.base.BaseView;
import com.briteto.jingyun.entity.UserInfoEntity;
import com.briteto.jingyun.entity.VersionEntity;
import com.briteto.jingyun.eventbus.UserInfoRefreshEvent;
import com.briteto.jingyun.fragment.CategoryFragment;
import com.briteto.jingyun.fragment.MineFragment;
import com.briteto.jingyun.fragment.RecommFragment;
import com.briteto.jingyun.fragment.SettingFragment;
import com.briteto.common.glide.GlideUtil;
import com.briteto.jingyun.utils.ApplicationUtil;
import com.briteto.jingyun.miretix.dialog.AppUpdateDialog;
import com.briteto.jingyun.miretix.util.PermissionUtil;
import com.briteto.jingyun.widget.ConfirmDialog;
import com.briteto.jingyun.widget.MyMarqueeTextView;
import com.briteto.jingyun.widget.RadiusImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreMainActivity extends BaseActivity {


    @BindView(R.id.user_avatar)
    RadiusImageView userAvatar;
    @BindView(R.id.user_name)
    TextView userName;

    /**
     * Filled in init(), one fragment per entry of mPageDatas and in the same order, so a tab index
     * is also a page index.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    @BindView(R.id.tablayout1)
    TvTabLayout mTabLayout;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    ViewPagerAdapter mAdapter;

    /**
     * Tab titles; their order fixes the tab order, and each title also selects the fragment class
     * in init().
     */
    private List<String> mPageDatas = Arrays.asList("精品推荐", "游戏分类", "个人中心", "设置");
    /**
     * Notice texts from the "NOTICES" extra; may be null, and then no marquee is created.
     */
    private ArrayList<String> notices;
    private VersionEntity versionEntity;

    @Override
    protected void onResume() {
        super.onResume();
        refreshUserInfo();
        if (marqueeTextView != null) {
            marqueeTextView.resumeScroll();
        }

    }

    /**
     * ApplicationUtil.isLogin() returns the user entity, or null when logged out, and null gets
     * the placeholder name and the default avatar.
     */
    private void refreshUserInfo() {
        UserInfoEntity info = ApplicationUtil.isLogin();
        if (info != null) {
            if (info.getNickname() != null)
                userName.setText(info.getNickname().trim());
            if (info.getHeadimgurl() != null) {
                GlideUtil.getInstance().loadAvatar(this
                        , info.getHeadimgurl(), userAvatar);
            }
        } else {
            userName.setText("未登录");
            userAvatar.setImageResource(R.drawable.avator_small);
        }
    }

    @Override
    public void init() {
        // Registers for EventBus here, paired with the unregister in onDestroy().
        PermissionUtil.requestPermission(this);
        EventBus.getDefault().register(this);
        notices = (ArrayList<String>) getIntent().getSerializableExtra("NOTICES");
        versionEntity = (VersionEntity) getIntent().getSerializableExtra("VERSION");
        checkVersion();
        //自动计算自定义tab长度
        int width = (CommonUtil.getScreenWidth(this) - CommonUtil.dip2px(this, 384)) / mPageDatas.size();
        int maxWidth = CommonUtil.dip2px(this, 120);
        LogUtil.d("maxWidth=" + maxWidth + "width=" + width);
        if (width > maxWidth) {
            mTabLayout.setMinWidth(maxWidth);
        } else
            mTabLayout.setMinWidth(width);
        mTabLayout.addTab(mTabLayout.newTab().setText(mPageDatas.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(mPageDatas.get(1)));
        mTabLayout.addTab(mTabLayout.newTab().setText(mPageDatas.get(2)));
        mTabLayout.addTab(mTabLayout.newTab().setText(mPageDatas.get(3)));


        // Tab-to-page half of the sync; onPageSelected below does the page-to-tab half.
        mTabLayout.addOnTabSelectedListener(new TvTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TvTabLayout.Tab tab) {
                mViewPager.setCurrentItem(mTabLayout.getSelectedTabPosition());
            }

            @Override
            public void onTabUnselected(TvTabLayout.Tab tab) {


            }

            @Override
            public void onTabReselected(TvTabLayout.Tab tab) {

            }
        });
        BaseFragment fragment = null;
        // Each title gets its own fragment with the title passed as the "tag" argument.
        for (int i = 0; i < mPageDatas.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("tag", mPageDatas.get(i));
            switch (mPageDatas.get(i)) {
                case "精品推荐":
                    fragment = new RecommFragment();
                    break;
                case "游戏分类":
                    fragment = new CategoryFragment();
                    break;
                case "个人中心":
                    fragment = new MineFragment();
                    break;
                case "设置":
                    fragment = new SettingFragment();
                    break;
            }
            if (fragment != null) {
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
            }
        }
        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(mAdapter);
        // A limit equal to the page count keeps all four fragments alive instead of recreating
        // them when swiped away.
        mViewPager.setOffscreenPageLimit(mPageDatas.size());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.selectTab(position);

                // Keeps the page index used by CurrentItem() in step with swipes and tab
                // selections.
                StoreMainActivity.this.position = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The marquee starts 2000 ms after init() on the main looper, and only when at least one
        // notice exists.
        if (notices != null && notices.size() > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    initMarquee();
                }
            }, 2000);

        }
        // Tapping the name or avatar selects index 2 of mPageDatas, the third tab.
        View.OnClickListener listener = v -> {
            mTabLayout.selectTab(2);
        };
        userName.setOnClickListener(listener);
        userAvatar.setOnClickListener(listener);
    }

    private void showLoginOutDialog() {
        if (ApplicationUtil.isLogin() != null) {
            new ConfirmDialog(this, "是否退出登录？", new ConfirmDialog.onConfirmClickListenr() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(StoreMainActivity.this, LoginActivity.class);
                    startActivity(intent);

                }

                @Override
                public void onCancel() {

                }
            }).show();
        }
    }


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_main;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (marqueeTextView != null) {
            marqueeTextView.pauseScroll();
        }

    }

    /**
     * Null until the first delayed initMarquee() call; each rotation replaces it with a new view.
     */
    MyMarqueeTextView marqueeTextView;
    /**
     * Index into notices of the text now scrolling; wraps to 0 after the last one.
     */
    int noticePos;

    /**
     * Builds a fresh marquee view for notices[noticePos] and adds it to `layout`; once the view
     * reports its scroll is done, it removes itself, advances the index (with 3 notices, 2 wraps
     * to 0) and calls initMarquee() again, so the notices cycle.
     */
    private void initMarquee() {
        LogUtil.d("noticePos=" + noticePos);
        marqueeTextView = new MyMarqueeTextView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(CommonUtil.dip2px(this, 30), CommonUtil.dip2px(this, 8), CommonUtil.dip2px(this, 30), 0);
        marqueeTextView.setLayoutParams(params);
        marqueeTextView.setText(notices.get(noticePos));
        marqueeTextView.setTextColor(getResources().getColor(R.color.text_white));
        marqueeTextView.setTextSize(CommonUtil.px2dip(this, getResources().getDimension(R.dimen.text_normal)));
        marqueeTextView.setOnComputeScrollListener(count -> {
            LogUtil.d("onCompute=" + count);
            layout.removeView(marqueeTextView);
            if ((noticePos + 1) >= notices.size())
                noticePos = 0;
            else
                noticePos += 1;
            initMarquee();
        });
        layout.addView(marqueeTextView);
        marqueeTextView.startScroll();
    }

    /**
     * Returns early when there is no version info or its version_code is at most the fixed value
     * 49. Past that check, version_code > 49 holds, so the three-way condition is always true and
     * the dialog is shown.
     */
    private void checkVersion() {
        if (versionEntity == null) {
            return;
        }
        int currentVersionCode = 49;
        if (versionEntity.getVersion_code() <= currentVersionCode) {
            return;
        }
        if (versionEntity.getIs_tip() == 1 || versionEntity.getIs_force_upgrade() == 1 || versionEntity.getVersion_code() > currentVersionCode) {
            boolean isForceUpgrade = false;
            //强制升级
            if (versionEntity.getIs_force_upgrade() == 1) {
                isForceUpgrade = true;
            } else {
                if (currentVersionCode < versionEntity.getMin_version_code()) {
                    isForceUpgrade = true;
                }
            }

            AppUpdateDialog.create(this).show(isForceUpgrade, versionEntity.getContent(), versionEntity.getVersion_url());
        }
    }


    /**
     * direction 1 steps back one page and any other value steps forward, clamped to
     * 0..fragmentList.size()-1; with 4 pages at position 3 a forward step does nothing.
     */
    private void CurrentItem(int direction) {
        if (direction == 1) {
            if (this.position > 0) {
                this.position--;
                mViewPager.setCurrentItem(this.position);
            }
        } else {
            if (this.position < fragmentList.size()-1) {
                this.position++;
                mViewPager.setCurrentItem(this.position);
            }
        }
    }

    /**
     * Current page index, updated by onPageSelected and by CurrentItem(); starts at 0, matching
     * the ViewPager's initial page.
     */
    int position;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN moves the page, so one press turns one page; every event still goes on
        // to super so normal focus handling runs.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BUTTON_L2:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    CurrentItem(1);
                }

                break;
            case KeyEvent.KEYCODE_BUTTON_R2:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    CurrentItem(2);
                }

                break;
        }
        return super.dispatchKeyEvent(event);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For back, super is not called and false is returned, so the default back handling does
        // not run; leaving happens only through the dialog's confirm.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new ConfirmDialog(this, "确定要退出" + getResources().getString(R.string.app_name_cn) + "?", new ConfirmDialog.onConfirmClickListenr() {
                @Override
                public void onConfirm() {
                    exit();
                }

                @Override
                public void onCancel() {

                }
            }).show();

            return false;
        }

        return super.onKeyDown(keyCode, event);

    }

    /**
     * Finishes the activity and then ends the whole process with System.exit(0).
     */
    public void exit() {
        StoreMainActivity.this.finish();
        System.exit(0);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because refreshUserInfo() touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoRefresh(UserInfoRefreshEvent event) {
        refreshUserInfo();
    }

    class CustomReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getIntArrayExtra("DEVICE_IDS");

        }

    }
}
