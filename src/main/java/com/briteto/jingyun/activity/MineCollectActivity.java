/*
 * Shows the user's collected games as a horizontal, focus-driven list and lets them open one in
 * the detail screen. Each onResume asks the presenter for the collection, and the presenter
 * answers through result or error. Those callbacks switch between the list and the loading view's
 * empty or failure state. itemList is shared by the adapter and the click handler, so a clicked
 * position indexes the same data the list shows.
 */
package com.briteto.jingyun.activity;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.briteto.common.util.LogUtil;
import com.briteto.jingyun.R;
import com.briteto.jingyun.adapter.RecommAdapter;
import com.briteto.jingyun.base.BaseActivity;
import com.briteto.jingyun.contract.MineCollectContract;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.entity.GameEntity;
import com.briteto.jingyun.entity.MineCollectEntity;
import com.briteto.jingyun.presenter.MineCollectPresenter;
import com.briteto.jingyun.utils.AnimatorUtil;
import com.briteto.jingyun.utils.ExceptionHandle;
import com.briteto.jingyun.widget.HorizontalRecyclerView;
import com.briteto.jingyun.widget.LoadingView;
import com.briteto.jingyun.widget.SimplePaddingDecoration;

import io.reactivex.ObservableTransformer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineCollectActivity extends BaseActivity<MineCollectContract.View, MineCollectContract.Presenter> implements MineCollectContract.View {
    /**
     * Refilled in place by result and handed to each new adapter; click positions index into it,
     * so it must keep the order the adapter displays.
     */
    private List<GameEntity> itemList = new ArrayList<>();

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.loading_view)
    LoadingView loadView;
    @BindView(R.id.list)
    HorizontalRecyclerView mRecyclerView;

    private RecommAdapter mAdapter;

    @Override
    public MineCollectContract.View createView() {
        // The activity is its own contract view, so presenter callbacks land on result and error
        // below.
        return this;
    }

    @Override
    public MineCollectContract.Presenter createPresenter() {
        return new MineCollectPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_collect;
    }

    @Override
    protected void onDestroy() {
        LogUtil.d("MC_onDestroy");

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, not only on first creation, so returning from a detail screen
        // shows the current collection.
        getMineCollect();
    }

    public void tinker() {
        // 补丁所在路径
        String patchPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/patch_signed_7zip.apk";
        File file = new File(patchPath);
        if (file.exists()) {
            Toast.makeText(this, "补丁已经存在", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "补丁已经不存在", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void init() {
        title.getPaint().setFakeBoldText(true);
        // Reload and refresh both issue the same request; which one fires is up to the loading
        // view.
        loadView.setLoadListener(new LoadingView.OnLoadListener() {
            @Override
            public void onReload() {
                getMineCollect();
            }

            @Override
            public void onRefresh() {
                getMineCollect();
            }
        });

        mRecyclerView.addItemDecoration(new SimplePaddingDecoration(this));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        mRecyclerView.setOnItemListener(new SimpleOnItemListener() {

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                //水平动画
                AnimatorUtil.hasFocus(itemView);
                //显示选中框
                if (parent != null) {
                    // The lookup returns null when the row at that position is not currently laid
                    // out, so the select frame is only toggled on attached rows.
                    RecommAdapter.ViewHolder holder = (RecommAdapter.ViewHolder) parent.findViewHolderForLayoutPosition(position);
                    if (holder != null) {
                        holder.select.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                //水平动画
                AnimatorUtil.lostFocus(itemView);
                //隐藏选中框
                if (parent != null) {
                    // Mirrors onItemSelected: the row losing focus shrinks back and hides its
                    // frame, again only if its holder is attached.
                    RecommAdapter.ViewHolder holder = (RecommAdapter.ViewHolder) parent.findViewHolderForLayoutPosition(position);
                    if (holder != null) {
                        holder.select.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
                super.onItemClick(parent, itemView, position);
                //跳转到游戏详情页
                Intent intent = new Intent(MineCollectActivity.this, GameDetailActivity.class);
                // For example, position 2 opens the third game of the last successful result; the
                // id travels under the key GAME_ID.
                intent.putExtra("GAME_ID", itemList.get(position).getId());
                startActivity(intent);
            }
        });

    }

    private void getMineCollect() {
        HashMap<String, String> map = new HashMap<>();
        // Sends an empty parameter map; the answer comes back through result or error.
        getPresenter().getMyCollect(map, false, false);
    }

    @Override
    public void result(BaseResponse<MineCollectEntity> response) {
        // Clearing before adding makes a reload replace the list rather than append to it.
        itemList.clear();
        itemList.addAll(response.getData().getGame_list());
        // A fresh adapter is set on each result, so earlier view holders and their select frames
        // are discarded.
        mAdapter = new RecommAdapter(this);
        mAdapter.setData(itemList);
        mRecyclerView.setAdapter(mAdapter);

        // With zero games the list is hidden and the loading view shows its empty state; otherwise
        // the list is shown and the loader dismissed.
        if (itemList.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            loadView.noResult();
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            loadView.finish();
        }
    }

    @Override
    public void error(ExceptionHandle.ResponeThrowable throwable) {
        // On failure the list is hidden even if it held earlier data, leaving only the loading
        // view's failure state, from which onReload retries.
        mRecyclerView.setVisibility(View.GONE);
        loadView.fail();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Returns the activity's lifecycle transformer so observables bound with it stop with this
        // activity.
        return this.bindToLifecycle();
    }


}
