/*
 * Shows a TV-style horizontal list of recommended games, headed by a row with a featured game, a
 * favorites entry and a recently-used entry. init wires the header, list, refresh layout, focus
 * listener and loading view. initData then calls getRecomm, which hides the list, shows loading
 * and asks the presenter for data. The presenter answers through result or error, which update
 * itemList and firstGame, choose between the list, empty and failure states, and redraw. The
 * recently-used tile is refilled from the ACache entry "NEAR_GAME" on resume and whenever the page
 * becomes visible to the user.
 */
package com.briteto.jingyun.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briteto.jingyun.R;
import com.briteto.jingyun.activity.GameDetailActivity;
import com.briteto.jingyun.activity.MineCollectActivity;
import com.briteto.jingyun.adapter.RecommAdapter;
import com.briteto.jingyun.base.BaseFragment;
import com.briteto.jingyun.contract.RecommContract;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.entity.GameDetailEntity;
import com.briteto.jingyun.entity.GameEntity;
import com.briteto.jingyun.entity.RecommGameEntity;
import com.briteto.common.glide.GlideUtil;
import com.briteto.jingyun.presenter.RecommPresenter;
import com.briteto.jingyun.utils.ACache;
import com.briteto.jingyun.utils.AnimatorUtil;
import com.briteto.jingyun.utils.ExceptionHandle;
import com.briteto.jingyun.widget.HorizontalRecyclerView;
import com.briteto.jingyun.widget.LoadingView;
import com.briteto.jingyun.widget.SimplePaddingDecoration;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecommFragment extends BaseFragment<RecommContract.View,RecommContract.Presenter> implements RecommContract.View{


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading_view)
    LoadingView loadView;
    @BindView(R.id.list)
    HorizontalRecyclerView mRecyclerView;
    @BindView(R.id.main_lay)
    RelativeLayout mainLay;

    /**
     * Header layout inflated in init and added as the adapter's first row, so list rows sit one
     * position after their index in itemList.
     */
    private View headView;
    private View selectTop;
    private View selectCollect;
    private View selectUsed;
    RelativeLayout collect;
    RelativeLayout used;
    RelativeLayout topLay;
    ImageView topImg;
    ImageView usedImg;
    ImageView usedIcon;
    TextView hotName;
    private RecommAdapter mAdapter;
    /**
     * Handed to the adapter through setData; result clears and refills this same instance before
     * calling notifyDataSetChanged.
     */
    private List<GameEntity> itemList = new ArrayList<>();

    private String tag;
    /**
     * Kept so onDestroyView can remove the exact listener instance that init added.
     */
    private ViewTreeObserver.OnGlobalFocusChangeListener focusListener;
    private ACache mCache;
    /**
     * Game read from the cache under "NEAR_GAME"; null when nothing is cached, and then clicking
     * the recently-used tile does nothing.
     */
    private GameDetailEntity nearGame;
    /**
     * Featured game from the latest response; it also counts as content when choosing between the
     * empty or failure view and the list.
     */
    private GameEntity firstGame;

    @Override
    public RecommContract.Presenter createPresenter() {
        return new RecommPresenter(getActivity());
    }
    /**
     * Set in init; setUserVisibleHint can arrive before the views and mCache exist, and this flag
     * keeps refreshNearGame from running then.
     */
    private boolean viewCreated;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            if (!viewCreated){
                return;
            }
            //刷新最近使用
            refreshNearGame();
        }
    }
    /**
     * When a game is cached, its recent_img is loaded into the tile and the placeholder icon is
     * hidden; otherwise the default image is shown with the icon visible.
     */
    private void refreshNearGame() {
        GameDetailEntity entity = (GameDetailEntity)mCache.getAsObject("NEAR_GAME");
        nearGame = entity;
        if (entity != null){
            GlideUtil.getInstance().load(getActivity(),entity.getRecent_img(),usedImg,true);
            usedIcon.setVisibility(View.GONE);
        }else {
            usedImg.setImageResource(R.drawable.zuijinshiyong);
            usedIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshNearGame();
    }

    @Override
    public void init() {
       viewCreated = true;
        mCache = ACache.get(getActivity());
        headView = getLayoutInflater().inflate(R.layout.head_view, null);
        selectTop = headView.findViewById(R.id.select_top);
        selectCollect = headView.findViewById(R.id.select_collect);
        selectUsed = headView.findViewById(R.id.select_used);
        hotName = headView.findViewById(R.id.hot_name);
        topImg = headView.findViewById(R.id.hot_img);
        topLay = headView.findViewById(R.id.hot_img_lay);
        // Clicks before the first response arrives are ignored, because firstGame is still null.
        topLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (firstGame == null){
                    return;
                }
                Intent intent = new Intent(getActivity(), GameDetailActivity.class);
                intent.putExtra("GAME_ID",firstGame.getId());
                startActivity(intent);
            }
        });
        collect = headView.findViewById(R.id.collect);
        used = headView.findViewById(R.id.used);
        usedImg = headView.findViewById(R.id.used_img);
        usedIcon = headView.findViewById(R.id.used_icon);
        collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //我的收藏
                Intent intent = new Intent(getActivity(), MineCollectActivity.class);
                startActivity(intent);
            }
        });
        used.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (nearGame != null){
                    Intent intent = new Intent(getActivity(), GameDetailActivity.class);
                    intent.putExtra("GAME_ID",nearGame.getGame_id());
                    startActivity(intent);
                }
            }
        });
        mAdapter = new RecommAdapter(getActivity());
        // With the header at position 0, adapter position p shows itemList[p-1].
        mAdapter.addHeaderView(headView);
        mAdapter.setData(itemList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new SimplePaddingDecoration(getActivity()));
        // Selection shows the item's select overlay and plays the focus animation; pre-selection
        // removes both from the item that is losing selection.
        mRecyclerView.setOnItemListener(new SimpleOnItemListener() {
            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                AnimatorUtil.hasFocus(itemView);
                if (parent != null){
                    RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(position);
                    // The instanceof check skips any holder of another type, such as a header
                    // row's.
                    if (holder instanceof RecommAdapter.ViewHolder){
                        RecommAdapter.ViewHolder viewHolder = (RecommAdapter.ViewHolder)holder;
                        viewHolder.select.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                AnimatorUtil.lostFocus(itemView);
                if (parent != null){
                    RecommAdapter.ViewHolder holder = (RecommAdapter.ViewHolder) parent.findViewHolderForLayoutPosition(position);
                    if (holder != null){
                        holder.select.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                super.onItemClick(parent, itemView, position);
                Intent intent = new Intent(getActivity(), GameDetailActivity.class);
                // Subtracts one for the header row: clicking position 3 opens itemList.get(2).
                intent.putExtra("GAME_ID",itemList.get(position-1).getId());
                startActivity(intent);
            }
        });
        mRecyclerView.setMemoryFocus(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        // Load-more is switched off here, so onLoadMore and its getRecomm(false) run only if it is
        // enabled again; pull-to-refresh always reloads from scratch.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getRecomm(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getRecomm(false);
            }
        });
        // A single listener on the layout's tree sees every focus change in the window. It shows
        // the matching select overlay and scale animation on the header tile that gains focus, and
        // reverses both on the tile that loses it. List rows fall into the default branches
        // because the item listener handles them.
        mainLay.getViewTreeObserver().addOnGlobalFocusChangeListener(focusListener = new ViewTreeObserver.OnGlobalFocusChangeListener() {
            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                if (newFocus != null){
                    switch (newFocus.getId()){
                        case R.id.hot_img_lay:
                            //最热换的
                            selectTop.setVisibility(View.VISIBLE);
                            AnimatorUtil.hasFocus(topLay);
                            break;
                        case R.id.collect:
                            //我的收藏
                            selectCollect.setVisibility(View.VISIBLE);
                            AnimatorUtil.hasFocus(collect);
                            break;
                        case R.id.used:
                            //最近使用
                            selectUsed.setVisibility(View.VISIBLE);
                            AnimatorUtil.hasFocus(used);
                            break;
                        default:
                            break;
                    }
                }
                if (oldFocus != null){
                    switch (oldFocus.getId()){
                        case R.id.hot_img_lay:
                            //最热换的
                            selectTop.setVisibility(View.GONE);
                            AnimatorUtil.lostFocus(topLay);
                            break;
                        case R.id.collect:
                            //我的收藏
                            selectCollect.setVisibility(View.GONE);
                            AnimatorUtil.lostFocus(collect);
                            break;
                        case R.id.used:
                            //最近使用
                            selectUsed.setVisibility(View.GONE);
                            AnimatorUtil.lostFocus(used);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        // Both reload and refresh from the loading view restart from the first page.
        loadView.setLoadListener(new LoadingView.OnLoadListener() {
            @Override
            public void onReload() {
                getRecomm(true);
            }

            @Override
            public void onRefresh() {
                getRecomm(true);
            }
        });
    }

    /**
     * Hides the list and shows loading until result or error restores one of them; the map is
     * passed empty and both trailing flags as false.
     */
    private void getRecomm(boolean isRefresh) {
        loadView.loading();
        refreshLayout.setVisibility(View.GONE);
        getPresenter().recommGameList(isRefresh,new HashMap<String,String>(),false,false);
    }

    @Override
    public void initData() {
        getRecomm(true);
    }

    @Override
    public void result(boolean isRefresh,  BaseResponse<RecommGameEntity> response) {
        // Closes whichever indicator matches the request kind, after a 500 ms delay.
        if (isRefresh){
            refreshLayout.finishRefresh(500);
        }else {
            refreshLayout.finishLoadMore(500);
        }
        firstGame = response.getData().getFirst_game();
        // A refresh replaces the rows and a load-more appends to them: with 10 rows and 5 new
        // ones, a refresh leaves 5 and a load-more leaves 15.
        if (isRefresh){
            itemList.clear();
        }
        if (response.getData().getGame_list() != null){
            itemList.addAll(response.getData().getGame_list());
        }
        // The page counts as empty only when there are no rows and no featured game; a featured
        // game alone still shows the list with its header.
        if (itemList.size() <= 0 && firstGame == null){
            refreshLayout.setVisibility(View.GONE);
            loadView.noResultWithRefresh();
        }else {
            refreshLayout.setVisibility(View.VISIBLE);
            loadView.finish();
        }
        // The header views are set directly, and notifyDataSetChanged then rebinds the rows from
        // itemList.
        setFirstGame();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the featured tile from firstGame, or resets it to the default image and an empty name
     * so that a previous game is not left showing.
     */
    private void setFirstGame() {
        if (firstGame != null){
            GlideUtil.getInstance().load(getActivity(),firstGame.getImg(),topImg,true);
            hotName.setText(firstGame.getGame_name());
        }else {
            topImg.setImageResource(R.drawable.img_default);
            hotName.setText("");
        }
    }

    @Override
    public void error(boolean isRefresh, ExceptionHandle.ResponeThrowable throwable) {
        if (isRefresh){
            // Passing false marks the refresh or load-more as failed in the layout.
            refreshLayout.finishRefresh(false);
        }else {
            refreshLayout.finishLoadMore(false);
        }
        // firstGame and itemList are left unchanged on failure, so earlier content stays on
        // screen; the failure view appears only when nothing has loaded.
        if (itemList.size() == 0 && firstGame == null){
            refreshLayout.setVisibility(View.GONE);
            loadView.fail();
        }else {
            refreshLayout.setVisibility(View.VISIBLE);
            loadView.finish();
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Hands the presenter this fragment's lifecycle transformer so that its streams can be
        // bound to the fragment.
        return bindToLifecycle();
    }

    @Override
    public RecommContract.View createView() {
        return this;
    }

    @Override
    public void onDestroyView() {
        // Removes the window-wide listener, which would otherwise keep referring to this page's
        // views after they are gone; it runs before the superclass teardown, while mainLay is
        // still set.
        mainLay.getViewTreeObserver().removeOnGlobalFocusChangeListener(focusListener);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend;
    }


}
