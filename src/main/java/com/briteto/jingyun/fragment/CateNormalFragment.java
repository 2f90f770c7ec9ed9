/*
 * Shows the games of one category tag in a three-column grid. init reads the tag from the fragment
 * arguments and sets up the adapter over dataList, grid spacing, focus handling and the loading
 * view's retry. getGameList asks the presenter for the tag's games, and the presenter answers
 * through result or error, which update dataList, the grid's visibility and the loading view.
 * setUserVisibleHint turns clipping on the root layout off while the page is visible and back on
 * when it is hidden.
 */
package com.briteto.jingyun.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.owen.tvrecyclerview.widget.SpacingItemDecoration;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.briteto.common.util.CommonUtil;
import com.briteto.jingyun.R;
import com.briteto.jingyun.activity.GameDetailActivity;
import com.briteto.jingyun.adapter.CateNormalListAdapter;
import com.briteto.jingyun.base.BaseFragment;
import com.briteto.jingyun.contract.NormalGameListContract;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.entity.CateTagsEntity;
import com.briteto.jingyun.entity.GameEntity;
import com.briteto.jingyun.entity.NormalGameListEntity;
import com.briteto.jingyun.presenter.NormalGameListPresenter;
import com.briteto.jingyun.utils.AnimatorUtil;
import com.briteto.jingyun.utils.ExceptionHandle;
import com.briteto.jingyun.widget.GridRecyclerView;
import com.briteto.jingyun.widget.LoadingView;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 热门分类普通页面
 *
 */
public class CateNormalFragment extends BaseFragment<NormalGameListContract.View, NormalGameListContract.Presenter> implements NormalGameListContract.View {

    @BindView(R.id.main_lay)
    RelativeLayout mainLay;
    @BindView(R.id.loading_view)
    LoadingView loadView;
    @BindView(R.id.cate_child_recyclerview)
    GridRecyclerView mRecyclerView;

    /**
     * The adapter reads dataList directly, and result adds items to it before notifying.
     */
    CateNormalListAdapter mAdapter;
    private List<GameEntity> dataList = new ArrayList<>();
    private CateTagsEntity.CateTag cateTag;

    @Override
    public NormalGameListContract.Presenter createPresenter() {
        return new NormalGameListPresenter(getActivity());
    }

    @Override
    public NormalGameListContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cate_normal;
    }

    @Override
    public void init() {
        // A missing "CATEGORY" argument leaves cateTag null, which makes getGameList show failure
        // instead of requesting.
        cateTag = (CateTagsEntity.CateTag) getArguments().getSerializable("CATEGORY");
        mAdapter = new CateNormalListAdapter(getActivity(), R.layout.cate_game_item, dataList);
        // Three columns, with the same converted 10-unit gap passed to the spacing decoration for
        // both of its arguments.
        mRecyclerView.setColumnNum(3);
        mRecyclerView.addItemDecoration(
                new SpacingItemDecoration(CommonUtil.dip2px(getActivity(), 10), CommonUtil.dip2px(getActivity(), 10)));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnItemListener(new TvRecyclerView.OnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                // The focus animation here acts on the whole item view and runs before the null
                // check on parent; only the selection marker needs the holder.
                AnimatorUtil.lostFocus(itemView);
                if (parent == null) {
                    return;
                }
                BaseViewHolder holder = (BaseViewHolder) parent.findViewHolderForLayoutPosition(position);
                if (holder != null) {
                    holder.setVisible(R.id.select_view,false);
                }
            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                AnimatorUtil.hasFocus(itemView);
                if (parent == null) {
                    return;
                }
                BaseViewHolder holder = (BaseViewHolder) parent.findViewHolderForLayoutPosition(position);
                if (holder != null) {
                    holder.setVisible(R.id.select_view,true);
                }
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                Intent intent = new Intent(getActivity(), GameDetailActivity.class);
                // The position indexes dataList, and that game's id is sent to the detail page as
                // "GAME_ID".
                intent.putExtra("GAME_ID", dataList.get(position).getId());
                startActivity(intent);
            }
        });
        loadView.setLoadListener(new LoadingView.OnLoadListener() {
            @Override
            public void onReload() {
                getGameList();
            }

            @Override
            public void onRefresh() {
                getGameList();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleHint) {
        super.setUserVisibleHint(isVisibleHint);
        if (isVisibleHint) {
            if (mainLay != null) {
                mainLay.setClipChildren(false);
                mainLay.setClipToPadding(false);
            }
        } else {
            if (mainLay != null) {
                mainLay.setClipChildren(true);
                mainLay.setClipToPadding(true);
            }
        }
    }

    @Override
    public void initData() {
        getGameList();
    }

    /**
     * 获取游戏列表
     */
    private void getGameList() {
        if (cateTag != null) {
            HashMap<String, String> map = new HashMap<>();
            // The request is keyed by the tag id as a string, e.g. id 12 gives "tags_id" = "12".
            map.put("tags_id", cateTag.getId() + "");
            getPresenter().getGameList(map, false, false);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            loadView.fail();
        }
    }

    @Override
    public void result(BaseResponse<NormalGameListEntity> data) {
        // New games are appended to whatever dataList already holds, since nothing clears it
        // first, and a null section adds nothing.
        if (data.getData() != null) {
            if (data.getData().getGame_list() != null) {
                dataList.addAll(data.getData().getGame_list());
            }
        }
        // The grid is shown if dataList has any item; otherwise the loading view offers a refresh.
        // The adapter is notified in both cases.
        if (dataList.size() != 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            loadView.finish();
        } else {
            mRecyclerView.setVisibility(View.GONE);
            loadView.noResultWithRefresh();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void error(ExceptionHandle.ResponeThrowable e) {
        // On error the grid is hidden and dataList is left as it was.
        mRecyclerView.setVisibility(View.GONE);
        loadView.fail();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

}
