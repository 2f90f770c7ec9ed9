/*
 * Shows a focus-driven horizontal list of online games and, for a logged-in user with a game
 * session, a status panel in its place. init wires the adapter, the selection animations, refresh
 * and load-more, and the loading view's reload, then initData fetches the first page. getGameList
 * hides the list behind the loading view, and the presenter's result or error callback brings back
 * the list or an empty or failed state. Each time the fragment becomes visible it asks for the
 * session, whose result switches between list and panel. Clicking a game opens the hall when
 * logged in; otherwise it opens login with request code 1, which onActivityResult follows up.
 */
package com.briteto.jingyun.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briteto.common.util.LogUtil;
import com.briteto.jingyun.R;
import com.briteto.jingyun.activity.LoginActivity;
import com.briteto.jingyun.activity.OnlineHallActivity;
import com.briteto.jingyun.adapter.OnlineGameListAdapter;
import com.briteto.jingyun.base.BaseFragment;
import com.briteto.jingyun.contract.OnlineGameContract;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.entity.GameEntity;
import com.briteto.jingyun.entity.OnlineGameEntity;
import com.briteto.jingyun.entity.OnlineRoomGamingEntity;
import com.briteto.jingyun.presenter.OnlineGamePresenter;
import com.briteto.jingyun.utils.AnimatorUtil;
import com.briteto.jingyun.utils.ApplicationUtil;
import com.briteto.jingyun.utils.ExceptionHandle;
import com.briteto.jingyun.widget.HorizontalRecyclerView;
import com.briteto.jingyun.widget.LoadingView;
import com.briteto.jingyun.widget.SimplePaddingDecoration;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OnlineGameFragment extends BaseFragment<OnlineGameContract.View, OnlineGameContract.Presenter> implements OnlineGameContract.View {
    @BindView(R.id.list)
    HorizontalRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading_view)
    LoadingView loadView;
    @BindView(R.id.main_lay)
    RelativeLayout mainLay;
    @BindView(R.id.status_lay)
    LinearLayout statusLay;
    @BindView(R.id.status_btn_one)
    TextView statusOne;
    @BindView(R.id.status_btn_two)
    TextView statusTwo;
    @BindView(R.id.status_btn_three)
    TextView statusThree;
    @BindView(R.id.created_time)
    TextView createdTimeTv;
    @BindView(R.id.manufacturer)
    TextView manufacturerTv;
    @BindView(R.id.game_name)
    TextView gameNameTv;
    @BindView(R.id.play_time)
    TextView playTimeTv;
    @BindView(R.id.status)
    TextView statusTv;
    private OnlineGameListAdapter mAdapter;
    /**
     * itemList is handed to the adapter in init; result and error change it in place and then rely
     * on notifyDataSetChanged, and item clicks index it directly by position.
     */
    private List<GameEntity> itemList = new ArrayList<>();
    /**
     * Counts how often the fragment became visible.
     */
    int count;
    /**
     * The listener is kept in a field so onDestroyView can remove this same instance; an anonymous
     * listener could not be removed later.
     */
    private ViewTreeObserver.OnGlobalFocusChangeListener focusListener;

    @Override
    public OnlineGameContract.Presenter createPresenter() {
        return new OnlineGamePresenter(getActivity());
    }

    @Override
    public OnlineGameContract.View createView() {
        return this;
    }

    @Override
    public void onDestroyView() {
        // This runs before super while mainLay is still bound; without it the listener would stay
        // registered on the tree observer after the view is gone.
        mainLay.getViewTreeObserver().removeOnGlobalFocusChangeListener(focusListener);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_online_game;
    }

    @Override
    public void init() {
        mAdapter = new OnlineGameListAdapter(getActivity(), R.layout.onlinegame_item, itemList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new SimplePaddingDecoration(getActivity()));
        mRecyclerView.setOnItemListener(new SimpleOnItemListener() {
            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                // Selection scales the item up and shows its select_view overlay;
                // findViewHolderForLayoutPosition returns null for an item that is not laid out,
                // hence the null checks.
                AnimatorUtil.hasFocus(itemView);
                if (parent != null) {
                    BaseViewHolder holder = (BaseViewHolder) parent.findViewHolderForLayoutPosition(position);
                    if (holder != null) {
                        holder.setVisible(R.id.select_view, true);
                    }
                }
            }

            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                // Fires for the item that is losing selection and reverses what onItemSelected
                // did.
                AnimatorUtil.lostFocus(itemView);
                if (parent != null) {
                    BaseViewHolder holder = (BaseViewHolder) parent.findViewHolderForLayoutPosition(position);
                    if (holder != null) {
                        holder.setVisible(R.id.select_view, false);
                    }
                }
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                super.onItemClick(parent, itemView, position);
                // isLogin returning null means nobody is logged in; request code 1 is the one
                // onActivityResult checks to fetch the session after login.
                if (ApplicationUtil.isLogin() == null) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, 1);
                } else {
                    Intent intent = new Intent(getActivity(), OnlineHallActivity.class);
                    // position maps straight into itemList, which holds exactly the adapter's
                    // items.
                    intent.putExtra("GAME_ID", itemList.get(position).getId());
                    startActivity(intent);
                }
            }
        });
        mRecyclerView.setMemoryFocus(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        // Load-more is off, so onLoadMore and getGameList(false) only run if it is enabled again.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getGameList(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getGameList(false);
            }
        });

        // Both reload after a failure and refresh from the empty state fetch the list from
        // scratch.
        loadView.setLoadListener(new LoadingView.OnLoadListener() {
            @Override
            public void onReload() {
                getGameList(true);
            }

            @Override
            public void onRefresh() {
                getGameList(true);
            }
        });
        // Both the new and the old focus are handled in one call, so moving between two status
        // buttons scales one up and the other down; any other view id falls through to default.
        mainLay.getViewTreeObserver().addOnGlobalFocusChangeListener(focusListener = new ViewTreeObserver.OnGlobalFocusChangeListener() {
            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                if (newFocus != null) {
                    switch (newFocus.getId()) {
                        case R.id.status_btn_one:
                            AnimatorUtil.hasFocus(statusOne);
                            break;
                        case R.id.status_btn_two:
                            AnimatorUtil.hasFocus(statusTwo);
                            break;
                        case R.id.status_btn_three:
                            AnimatorUtil.hasFocus(statusThree);
                            break;
                        default:
                            break;
                    }
                }
                if (oldFocus != null) {
                    switch (oldFocus.getId()) {
                        case R.id.status_btn_one:
                            AnimatorUtil.lostFocus(statusOne);
                            break;
                        case R.id.status_btn_two:
                            AnimatorUtil.lostFocus(statusTwo);
                            break;
                        case R.id.status_btn_three:
                            AnimatorUtil.lostFocus(statusThree);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * The list stays hidden until result or error shows it again. isShowLoading is false because
     * loadView stands in for the dialog, and the request sends no parameters.
     */
    private void getGameList(boolean isRefresh) {
        loadView.loading();
        refreshLayout.setVisibility(View.GONE);
        HashMap<String, String> map = new HashMap<>();
        getPresenter().onlineGameList(isRefresh, map, false, false);
    }

    /**
     * Asks for the user's current game session with an empty parameter map and no dialog; the
     * answer arrives in gamingResult.
     */
    private void getGameing() {
        HashMap<String, String> map = new HashMap<>();
        getPresenter().onlineRoomGaming(map, false, false);
    }

    @Override
    public void initData() {
        // The first load counts as a refresh, so itemList is cleared before the games are added.
        getGameList(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("...gameFragment_onResume");
    }

    /**
     * Each time the fragment becomes visible it resets to the list and hides the panel, then, only
     * for a logged-in user, requests the session, whose result may swap the panel back in.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            count++;
            refreshLayout.setVisibility(View.VISIBLE);
            statusLay.setVisibility(View.GONE);
            if (ApplicationUtil.isLogin() != null) {
                getGameing();
            }
            LogUtil.d("...gameFragment_visible");
        } else {
            LogUtil.d("...gameFragment_unvisible");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d("...onActivityResult");
        // resultCode RESULT_OK after login fetches the session; a cancelled login just shows the
        // list again.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                getGameing();
            } else {
                refreshLayout.setVisibility(View.VISIBLE);
                statusLay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Copies the five session strings straight into the panel's text views.
     */
    private void setGameingData(OnlineRoomGamingEntity entity) {
        createdTimeTv.setText(entity.getCreated_at());
        manufacturerTv.setText(entity.getManufacturer());
        gameNameTv.setText(entity.getGame_name());
        playTimeTv.setText(entity.getPlay_time());
        statusTv.setText(entity.getStatus());
    }

    /**
     * A failed session request leaves the list and panel as they are.
     */
    @Override
    public void gamingError(ExceptionHandle.ResponeThrowable throwable) {

    }

    @Override
    public void gamingResult(BaseResponse<OnlineRoomGamingEntity> result) {
        // The status panel shows the user's game session; with none the list stays visible.
        if (result.getData() != null) {
            refreshLayout.setVisibility(View.GONE);
            statusLay.setVisibility(View.VISIBLE);
            result.getData().setCreated_at("2019-09-25 14:56:44");
            result.getData().setManufacturer("小米8");
            result.getData().setGame_name("NBA2K14(房间1)");
            result.getData().setPlay_time("0秒");
            result.getData().setStatus("掉线");
            setGameingData(result.getData());
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            statusLay.setVisibility(View.GONE);
        }

    }

    @Override
    public void result(boolean isRefresh, BaseResponse<OnlineGameEntity> result) {
        LogUtil.d("OnlineGameFragment..result" + result.toString());
        if (isRefresh) {
            // The 500 ms argument delays closing the refresh or load-more header.
            refreshLayout.finishRefresh(500);
        } else {
            refreshLayout.finishLoadMore(500);
        }
        if (isRefresh) {
            // Clearing only on refresh means a load-more appends to the games already shown.
            itemList.clear();
        }
        if (result.getData().getGame_list() != null) {
            itemList.addAll(result.getData().getGame_list());
        }

        // The check covers the whole list, not just this page: a refresh returning no games shows
        // the empty state with refresh, while an empty page appended to ten games keeps the list
        // visible.
        if (itemList.size() > 0) {
            refreshLayout.setVisibility(View.VISIBLE);
            loadView.finish();
        } else {
            refreshLayout.setVisibility(View.GONE);
            loadView.noResultWithRefresh();

        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void error(boolean isRefresh, ExceptionHandle.ResponeThrowable throwable) {
        LogUtil.d("OnlineGameFragment..error" + throwable.toString());
        if (isRefresh) {
            // false closes the header as a failed refresh or load-more.
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
        // The failure view appears only when nothing is loaded, and its reload calls
        // getGameList(true); otherwise the games already loaded stay on screen.
        if (itemList.size() == 0) {
            refreshLayout.setVisibility(View.GONE);
            loadView.fail();
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            loadView.finish();
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Delegates to the base fragment's bindToLifecycle so the presenter's streams follow this
        // fragment's lifecycle.
        return bindToLifecycle();
    }
}
