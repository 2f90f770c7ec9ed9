/*
 * Shows one game's details. It reads the game id from the intent and shows the loading view while
 * it asks the presenter for the detail. The result fills the name, texts, icon, collect state and
 * a vertical list of images; selecting an image swaps the large picture. Play requires a logged-in
 * user. Unless the application's float-window queue takes the click, it caches the detail under
 * "NEAR_GAME" and starts the game through ApiRequest; a start result with data then triggers an ad
 * request. gameDetail is assigned only in getDetResult, which play and the cache rely on.
 */
package com.briteto.jingyun.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.owen.tvrecyclerview.TwoWayLayoutManager;
import com.owen.tvrecyclerview.widget.ListLayoutManager;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.briteto.common.util.LogUtil;
import com.briteto.jingyun.R;
import com.briteto.jingyun.adapter.GameSmallImgAdapter;
import com.briteto.jingyun.base.BaseActivity;
import com.briteto.jingyun.contract.GameDetailContract;
import com.briteto.jingyun.entity.AdEntity;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.entity.CollectGameEntity;
import com.briteto.jingyun.entity.GameDetailEntity;
import com.briteto.jingyun.entity.PlayGameEntity;
import com.briteto.common.glide.GlideUtil;
import com.briteto.jingyun.presenter.GameDetailPresenter;
import com.briteto.jingyun.utils.ACache;
import com.briteto.jingyun.utils.AnimatorUtil;
import com.briteto.jingyun.utils.ApplicationUtil;
import com.briteto.jingyun.utils.ExceptionHandle;
import com.briteto.jingyun.utils.FloatWindowApp;
import com.briteto.jingyun.widget.LoadingView;
import com.briteto.jingyun.widget.VerticalRecyclerView;
import com.briteto.jingyun.zjvinson.interfaces.GameCallback;
import com.briteto.jingyun.zjvinson.newsdkapi.ApiRequest;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GameDetailActivity extends BaseActivity<GameDetailContract.View, GameDetailContract.Presenter>
        implements GameDetailContract.View {
    @BindView(R.id.content_lay)
    RelativeLayout contentLay;
    @BindView(R.id.loading_view)
    LoadingView loadView;
    @BindView(R.id.main_lay)
    RelativeLayout mainLay;
    @BindView(R.id.play)
    LinearLayout play;
    @BindView(R.id.collect)
    LinearLayout collect;
    @BindView(R.id.setting)
    TextView setting;
    @BindView(R.id.img_recyclerview)
    VerticalRecyclerView mRecyclerView;
    @BindView(R.id.main_img)
    ImageView mainImg;
    @BindView(R.id.explain_img)
    ImageView explainImg;
    @BindView(R.id.er_code_img)
    ImageView erCodeImg;
    @BindView(R.id.play_tv)
    TextView playTv;
    @BindView(R.id.game_name)
    TextView gameName;
    @BindView(R.id.game_icon)
    ImageView gameIcon;
    @BindView(R.id.game_describe)
    TextView gameDescribe;
    @BindView(R.id.collect_tv)
    TextView collectTv;
    @BindView(R.id.collect_icon)
    ImageView collectIcon;
    /**
     * Built over imgList itself, so getDetResult changes that list and then calls
     * notifyDataSetChanged.
     */
    private GameSmallImgAdapter mAdapter;
    private List<GameDetailEntity.GameImg> imgList = new ArrayList<>();

    @Override
    public void init() {
        // Falls back to -1 when the extra is missing, and that value is sent as "-1".
        gameId = getIntent().getIntExtra(GAME_ID, -1);
        mCache = ACache.get(this);
        // Both retry and refresh re-run the full detail request.
        loadView.setLoadListener(new LoadingView.OnLoadListener() {
            @Override
            public void onReload() {
                getGameDetail();
            }

            @Override
            public void onRefresh() {
                getGameDetail();
            }
        });
        mAdapter = new GameSmallImgAdapter(this, R.layout.game_small_img_item, imgList);
        mRecyclerView.setLayoutManager(new ListLayoutManager(this, TwoWayLayoutManager.Orientation.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnItemListener(new TvRecyclerView.OnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                GlideUtil.getInstance().load(GameDetailActivity.this,
                        imgList.get(position).getImg_url(), mainImg, true);
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {

            }
        });
        // Watches the focus of the whole tree under mainLay. The newly focused view is animated in
        // before the old one is animated out, and only the three button ids react. For example,
        // moving from play to collect calls hasFocus(collect) and then lostFocus(play).
        mainLay.getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {
            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                if (newFocus != null) {
                    switch (newFocus.getId()) {
                        case R.id.play:
                            AnimatorUtil.hasFocus(play);
                            break;
                        case R.id.collect:
                            AnimatorUtil.hasFocus(collect);
                            break;
                        case R.id.setting:
                            AnimatorUtil.hasFocus(setting);
                            break;
                    }
                }
                if (oldFocus != null) {
                    switch (oldFocus.getId()) {
                        case R.id.play:
                            AnimatorUtil.lostFocus(play);
                            break;
                        case R.id.collect:
                            AnimatorUtil.lostFocus(collect);
                            break;
                        case R.id.setting:
                            AnimatorUtil.lostFocus(setting);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Intent extra key that init reads the game id from.
     */
    private static final String GAME_ID = "GAME_ID";
    private int gameId;
    private ACache mCache;

    @Override
    public void initData() {
        getGameDetail();
    }


    /**
     * Shows the loading state and hides the content before each request, so a retry does not leave
     * stale content visible. The response ends in getDetResult or getDetError.
     */
    private void getGameDetail() {
        loadView.loading();
        contentLay.setVisibility(View.GONE);
        HashMap<String, String> map = new HashMap<>();
        map.put("game_id", gameId + "");
        getPresenter().getGameDetail(map, false, false);
    }

    /**
     * Requests ads with type "2". Its callbacks are getAdResult and getAdError.
     */
    private void getAdvs() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "2");
        getPresenter().getAdvs(map, false, false);
    }

    /**
     * Sends only the game id. The collect_status in the response decides whether collectResult
     * shows the collected or the uncollected state, so the same button serves both ways.
     */
    private void collectGame() {
        HashMap<String, String> map = new HashMap<>();
        map.put("game_id", gameId + "");
        getPresenter().collectGame(map, true, true);
    }


    /**
     * With no login, play opens LoginActivity instead of starting the game. When
     * performClickFwQueue returns true the click is taken there, and nothing is cached or started
     * here.
     */
    @OnClick({R.id.play, R.id.collect, R.id.setting})
    public void playGame(View view) {
        switch (view.getId()) {
            case R.id.play:
                if (ApplicationUtil.isLogin() == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    if (!((FloatWindowApp) getApplication()).performClickFwQueue()) {
                        // The detail is cached before the start request, so it is stored even if
                        // starting later fails.
                        mCache.put("NEAR_GAME", gameDetail);
                        startGame();
                    }
                }
                break;
            case R.id.collect:
                collectGame();
                break;
            case R.id.setting:
                startActivity(new Intent(this, HandleListActivity.class));
                break;

        }
    }

    @Override
    protected void onDestroy() {
        LogUtil.d("GD_onDestroy");
        super.onDestroy();
    }

    private GameDetailEntity gameDetail;
    PlayGameEntity gameEntity;

    /**
     * Uses the game key from the loaded detail. GameCallback receives this activity.
     */
    private void startGame() {
        ApiRequest.getInstance().startGame(gameDetail.getGame_key(), new GameCallback(this));
    }


    @Override
    public void getDetError(ExceptionHandle.ResponeThrowable throwable) {
        loadView.fail();
        contentLay.setVisibility(View.GONE);
    }

    /**
     * A null result or null data shows the fail state. A collect_status of 1 shows the collected
     * icon and text; any other value shows the plain ones.
     */
    @Override
    public void getDetResult(BaseResponse<GameDetailEntity> result) {
        if (result != null && result.getData() != null) {
            gameDetail = result.getData();
            if (gameDetail.getCollect_status() == 1) {
                collectIcon.setImageResource(R.drawable.youxijieshao_shoucang_true);
                collectTv.setText("已收藏");
            } else {
                collectIcon.setImageResource(R.drawable.youxijieshao_shoucang);
                collectTv.setText("收藏");
            }
            gameName.setText(gameDetail.getGame_name());
            gameDescribe.setText(gameDetail.getGame_explain());
            playTv.setText(gameDetail.getPlay_text());
            GlideUtil.getInstance().load(this, gameDetail.getLogo(), gameIcon, true);
            GlideUtil.getInstance().load(this, gameDetail.getManul_img(), explainImg, false);
            if (gameDetail.getGame_img_list() != null) {
                // The list is refilled in place, so a reload or refresh shows each image once.
                imgList.clear();
                imgList.addAll(gameDetail.getGame_img_list());
                mAdapter.notifyDataSetChanged();
                // Loads the first image into mainImg so the large picture is filled before the
                // user selects any item.
                if (imgList.size() > 0) {
                    GlideUtil.getInstance().load(this, imgList.get(0).getImg_url(), mainImg, true);
                }
            }
            loadView.finish();
            contentLay.setVisibility(View.VISIBLE);
        } else {
            loadView.fail();
            contentLay.setVisibility(View.GONE);
        }
    }

    @Override
    public void startGameError(ExceptionHandle.ResponeThrowable throwable) {

    }

    /**
     * The ad request is made only when the start response carries data.
     */
    @Override
    public void startGameResult(BaseResponse<PlayGameEntity> response) {
        gameEntity = response.getData();
        if (gameEntity != null) {
            getAdvs();
        }
    }

    @Override
    public void collectResult(BaseResponse<CollectGameEntity> response) {
        // Status 1 means collected. Any other value is shown as not collected. Without data the
        // state is left as it was, as on a collect error.
        if (response.getData() == null) {
            return;
        }
        if (response.getData().getCollect_status() == 1) {
            collectIcon.setImageResource(R.drawable.youxijieshao_shoucang_true);
            collectTv.setText("已收藏");
            showToast("已收藏");
        } else {
            collectIcon.setImageResource(R.drawable.youxijieshao_shoucang);
            collectTv.setText("收藏");
            showToast("已取消收藏");
        }
    }

    @Override
    public void collectError(ExceptionHandle.ResponeThrowable throwable) {

    }


    @Override
    public void getAdResult(BaseResponse<AdEntity> result) {
    }

    @Override
    public void getAdError(ExceptionHandle.ResponeThrowable throwable) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_detail;
    }

    @Override
    public GameDetailContract.Presenter createPresenter() {
        return new GameDetailPresenter(this);
    }

    @Override
    public GameDetailContract.View createView() {
        return this;
    }

    /**
     * Returns the base activity's bindToLifecycle transformer through the View contract.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.<T>bindToLifecycle();
    }
}
