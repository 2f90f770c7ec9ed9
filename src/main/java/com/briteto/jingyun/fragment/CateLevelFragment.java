/*
 * Loads the games of one category tag and shows them in three vertical lists (hot, up, news), each
 * with its own adapter over a backing list that the fragment owns. init reads the tag from the
 * fragment arguments and wires adapters, focus listeners and the loading view, and getGameList
 * depends on both the tag and those adapters. getGameList asks the presenter for the tag's games,
 * and the presenter answers through result or error. Those callbacks refill the backing lists,
 * switch the lists' visibility and set the loading view's state. A click uses the list's type to
 * look up the game id and opens the game detail page.
 */
package com.briteto.jingyun.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.owen.tvrecyclerview.TwoWayLayoutManager;
import com.owen.tvrecyclerview.widget.ListLayoutManager;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.briteto.jingyun.R;
import com.briteto.jingyun.activity.GameDetailActivity;
import com.briteto.jingyun.adapter.CateLevelListAdapter;
import com.briteto.jingyun.base.BaseFragment;
import com.briteto.jingyun.contract.LevelGameListContract;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.entity.CateTagsEntity;
import com.briteto.jingyun.entity.GameEntity;
import com.briteto.jingyun.entity.LevelGameListEntity;
import com.briteto.jingyun.presenter.LevelGameListPresenter;
import com.briteto.jingyun.utils.AnimatorUtil;
import com.briteto.jingyun.utils.ExceptionHandle;
import com.briteto.jingyun.widget.LoadingView;
import com.briteto.jingyun.widget.VerticalRecyclerView;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 热门分类二级菜单页
 *
 */
public class CateLevelFragment extends BaseFragment<LevelGameListContract.View, LevelGameListContract.Presenter> implements LevelGameListContract.View {


    @BindView(R.id.main_lay)
    RelativeLayout mainLay;
    @BindView(R.id.loading_view)
    LoadingView loadView;
    @BindView(R.id.hot_recyclerview)
    VerticalRecyclerView mHotRecyclerView;
    @BindView(R.id.up_recyclerview)
    VerticalRecyclerView mUpRecyclerView;
    @BindView(R.id.news_recyclerview)
    VerticalRecyclerView mNewsRecyclerView;
    @BindView(R.id.hot_title)
    TextView hotTitle;
    @BindView(R.id.up_title)
    TextView upTitle;
    @BindView(R.id.news_title)
    TextView newsTitle;

    /**
     * Each adapter wraps one of the lists below, which result fills in place and then notifies, so
     * the adapters are never rebuilt.
     */
    private CateLevelListAdapter mHotAdapter, mUpAdapter, mNewsAdapter;
    private CateTagsEntity.CateTag cateTag;
    private ArrayList<GameEntity> hotList = new ArrayList<>();
    private ArrayList<GameEntity> upList = new ArrayList<>();
    private ArrayList<GameEntity> newsList = new ArrayList<>();
    /**
     * Type tags passed to OnItemFocusListener so that a click knows which of the three lists its
     * position indexes.
     */
    public final int LEVEL_HOT = 1;
    public final int LEVEL_UP = 2;
    public final int LEVEL_NEWS = 3;

    @Override
    public LevelGameListContract.Presenter createPresenter() {
        return new LevelGameListPresenter(getActivity());
    }

    @Override
    public void init() {
        hotTitle.getPaint().setFakeBoldText(true);
        upTitle.getPaint().setFakeBoldText(true);
        newsTitle.getPaint().setFakeBoldText(true);
        // The list views themselves are kept out of focus, by keys and by touch; item selection is
        // handled through the OnItemListener set below.
        mHotRecyclerView.setFocusable(false);
        mHotRecyclerView.setFocusableInTouchMode(false);
        mUpRecyclerView.setFocusable(false);
        mUpRecyclerView.setFocusableInTouchMode(false);
        mNewsRecyclerView.setFocusable(false);
        mNewsRecyclerView.setFocusableInTouchMode(false);
        // The tag comes from the "CATEGORY" argument; when it is absent, getGameList shows the
        // failure state instead of sending a request.
        cateTag = (CateTagsEntity.CateTag) getArguments().getSerializable("CATEGORY");
        mHotAdapter = new CateLevelListAdapter(getActivity(), R.layout.level_game_list_item, hotList);
        mHotRecyclerView.setLayoutManager(
                new ListLayoutManager(getActivity(), TwoWayLayoutManager.Orientation.VERTICAL));
        mHotRecyclerView.setAdapter(mHotAdapter);
        mHotRecyclerView.setOnItemListener(new OnItemFocusListener(LEVEL_HOT));

        mUpAdapter = new CateLevelListAdapter(getActivity(), R.layout.level_game_list_item, upList);
        mUpRecyclerView.setLayoutManager(
                new ListLayoutManager(getActivity(), TwoWayLayoutManager.Orientation.VERTICAL));
        mUpRecyclerView.setAdapter(mUpAdapter);
        mUpRecyclerView.setOnItemListener(new OnItemFocusListener(LEVEL_UP));

        mNewsAdapter = new CateLevelListAdapter(getActivity(), R.layout.level_game_list_item, newsList);
        mNewsRecyclerView.setLayoutManager(
                new ListLayoutManager(getActivity(), TwoWayLayoutManager.Orientation.VERTICAL));
        mNewsRecyclerView.setAdapter(mNewsAdapter);
        mNewsRecyclerView.setOnItemListener(new OnItemFocusListener(LEVEL_NEWS));
        // Reload and refresh from the loading view both repeat the same request, so a retry after
        // an error or an empty result goes through getGameList again.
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
    public void initData() {
        getGameList();
    }

    /**
     * 获取游戏列表信息
     */
    private void getGameList() {
        // The request is keyed by the tag id as a decimal string, e.g. id 7 gives "tags_id" = "7".
        if (cateTag != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("tags_id", cateTag.getId() + "");
            getPresenter().getGameList(map, false, false);
        } else {
            // With no tag there is nothing to ask for, so all three lists are hidden and the
            // loading view shows failure.
            mHotRecyclerView.setVisibility(View.GONE);
            mUpRecyclerView.setVisibility(View.GONE);
            mNewsRecyclerView.setVisibility(View.GONE);
            loadView.fail();
        }
    }

    @Override
    public void result(BaseResponse<LevelGameListEntity> data) {
        // A list is replaced only when its section in the reply is non-null, and a null section
        // keeps the earlier items. For example, hot null, up with 2 games and news empty leave hot
        // unchanged, put 2 games in up and clear news.
        if (data.getData() != null) {
            if (data.getData().getHot() != null) {
                hotList.clear();
                hotList.addAll(data.getData().getHot());
            }
            if (data.getData().getUp() != null) {
                upList.clear();
                upList.addAll(data.getData().getUp());
            }
            if (data.getData().getNews() != null) {
                newsList.clear();
                newsList.addAll(data.getData().getNews());
            }
        }
        // All three lists are shown together if any of them has items; only when all three are
        // empty does the loading view offer a refresh.
        if (hotList.size() != 0 || upList.size() != 0 || newsList.size() != 0) {
            mHotRecyclerView.setVisibility(View.VISIBLE);
            mUpRecyclerView.setVisibility(View.VISIBLE);
            mNewsRecyclerView.setVisibility(View.VISIBLE);

            loadView.finish();
        } else {
            mHotRecyclerView.setVisibility(View.GONE);
            mUpRecyclerView.setVisibility(View.GONE);
            mNewsRecyclerView.setVisibility(View.GONE);

            loadView.noResultWithRefresh();
        }
        // The adapters are notified in both branches, so an emptied list is redrawn as well.
        mHotAdapter.notifyDataSetChanged();
        mUpAdapter.notifyDataSetChanged();
        mNewsAdapter.notifyDataSetChanged();
    }

    @Override
    public void error(ExceptionHandle.ResponeThrowable e) {
        // On error the lists are hidden, but their contents are kept for the next successful
        // result.
        mHotRecyclerView.setVisibility(View.GONE);
        mUpRecyclerView.setVisibility(View.GONE);
        mNewsRecyclerView.setVisibility(View.GONE);

        loadView.fail();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public LevelGameListContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cate_level;
    }

    /**
     * One instance per list; type selects the backing list that onItemClick reads.
     */
    class OnItemFocusListener implements TvRecyclerView.OnItemListener {
        private int type;

        public OnItemFocusListener(int type) {
            this.type = type;
        }

        @Override
        public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
            if (parent == null) {
                return;
            }
            // The holder is looked up by layout position and is null when none is laid out there,
            // in which case nothing is animated.
            BaseViewHolder holder = (BaseViewHolder) parent.findViewHolderForLayoutPosition(position);
            if (holder != null) {
                // The pre-selected item is the one losing selection, so its image container is
                // animated back and its selection marker hidden.
                AnimatorUtil.lostFocus(holder.getView(R.id.game_img_lay));
                holder.setVisible(R.id.select_view, false);
            }
        }

        @Override
        public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
            if (parent == null) {
                return;
            }
            BaseViewHolder holder = (BaseViewHolder) parent.findViewHolderForLayoutPosition(position);
            if (holder != null) {
                // The newly selected item gets the focus animation on its image container and
                // shows its selection marker.
                AnimatorUtil.hasFocus(holder.getView(R.id.game_img_lay));
                holder.setVisible(R.id.select_view, true);
            }
        }

        @Override
        public void onItemClick(TvRecyclerView parent, View itemView, int position) {
            // Position indexes the list matching this listener's type, and that game's id travels
            // to the detail page as "GAME_ID".
            Intent intent = new Intent(getActivity(), GameDetailActivity.class);
            if (type == LEVEL_HOT) {
                intent.putExtra("GAME_ID", hotList.get(position).getId());
            } else if (type == LEVEL_UP) {
                intent.putExtra("GAME_ID", upList.get(position).getId());
            } else if (type == LEVEL_NEWS) {
                intent.putExtra("GAME_ID", newsList.get(position).getId());
            }
            startActivity(intent);
        }
    }


}
