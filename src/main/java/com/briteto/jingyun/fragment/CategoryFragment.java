/*
 * Shows a vertical list of category tags next to a non-swiping pager that holds one child fragment
 * per tag. initData calls getTags, which shows the loading view, hides both panes and asks the
 * presenter for tags; the presenter answers through result or error. result refills parentList,
 * the list shared by the tag adapter and initPage, marks the first tag selected and builds one
 * page per tag. Focus and selection callbacks from the tag list switch the pager page and restyle
 * item labels, and `last` keeps the most recently selected position so its label can be tinted
 * orange when the list loses focus.
 */
package com.briteto.jingyun.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.briteto.jingyun.R;
import com.briteto.jingyun.adapter.CateTagAdapter;
import com.briteto.jingyun.adapter.ViewPagerAdapter;
import com.briteto.jingyun.base.BaseFragment;
import com.briteto.jingyun.contract.CateTagsContract;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.entity.CateTagsEntity;
import com.briteto.jingyun.presenter.CateTagsPresenter;
import com.briteto.jingyun.utils.ExceptionHandle;
import com.briteto.jingyun.widget.LoadingView;
import com.briteto.jingyun.widget.NoScrollViewPager;
import com.briteto.jingyun.widget.VerticalRecyclerView;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CategoryFragment extends BaseFragment<CateTagsContract.View, CateTagsContract.Presenter> implements CateTagsContract.View {

    /**
     * Replaced by a new adapter on every successful result, in initPage.
     */
    ViewPagerAdapter  mAdapter;

    @BindView(R.id.main_lay)
    RelativeLayout mainLay;
    @BindView(R.id.loading_view)
    LoadingView loadView;
    @BindView(R.id.cate_parent_recyclerview)
    VerticalRecyclerView mParentRecycler;
    @BindView(R.id.vp)
    NoScrollViewPager mViewPager;

    private CateTagAdapter mParentAdapter;
    /**
     * Index m here always holds the page for the tag at index m of parentList, so pager page i
     * belongs to tag i.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * The same list instance is handed to mParentAdapter, so it is cleared and refilled in place
     * and followed by notifyDataSetChanged instead of building a new adapter.
     */
    private List<CateTagsEntity.CateTag> parentList = new ArrayList<>();

    /**
     * Layout position of the last item reported by onItemSelected; starts at 0 and is read by the
     * focus listener below.
     */
    private int last;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    public CateTagsContract.Presenter createPresenter() {
        return new CateTagsPresenter(getActivity());
    }

    @Override
    public void init() {
        // Reload and refresh both repeat the same tag request.
        loadView.setLoadListener(new LoadingView.OnLoadListener() {
            @Override
            public void onReload() {
                getTags();
            }
            @Override
            public void onRefresh() {
                getTags();
            }
        });
        mParentAdapter = new CateTagAdapter(getActivity(), R.layout.cate_parent_item, parentList);
        mParentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                itemSelectChange(position);
            }
        });
        mParentRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mParentRecycler.setAdapter(mParentAdapter);
        mParentRecycler.setMemoryFocus(true);
        mParentRecycler.setOnItemListener(new TvRecyclerView.OnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                itemPreSelecte(parent,position);
            }
            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                itemSelected(parent,position);
            }
            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, int position) {
            }
        });
        // On gaining focus every tag's select flag is cleared, with no adapter notify, so rows
        // keep their current look until rebound. On losing focus the name of the last selected row
        // turns orange so the current category stays marked. The holder is null when that row is
        // not laid out, and then nothing is tinted.
        mParentRecycler.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    for(int i=0;i<parentList.size();i++) {
                        parentList.get(i).setSelect(false);
                    }
                }else{
                    if(mParentRecycler!=null) {
                        BaseViewHolder holder1 = (BaseViewHolder) mParentRecycler.findViewHolderForLayoutPosition(last);
                        if(holder1!=null) {
                            holder1.setTextColor(R.id.name,getResources().getColor(R.color.orange));
                        }
                    }
                }
            }
        });

    }

    /**
     * Switches to the page at position and flags exactly one tag, then rebinds every row; for
     * example position 2 among four tags gives flags false, false, true, false.
     */
    private void itemSelectChange(int position){
        mViewPager.setCurrentItem(position);
        for (int j=0;j<parentList.size();j++) {
            if(position==j){
                parentList.get(j).setSelect(true);
            }else{
                parentList.get(j).setSelect(false);
            }
        }
        mParentAdapter.notifyDataSetChanged();
    }

    /**
     * Called for the row that is about to lose selection: its label goes back to white text on a
     * transparent background. findViewHolderForLayoutPosition returns null for rows not laid out,
     * so such rows are skipped.
     */
    private void itemPreSelecte(TvRecyclerView parent, int position){
        if (parent != null) {
            //上一个未选中的，设置为原色
            BaseViewHolder holder1 = (BaseViewHolder) parent.findViewHolderForLayoutPosition(
                    position);
            if (holder1 != null) {
                holder1.setTextColor(R.id.name, getResources().getColor(R.color.text_white));
                holder1.setBackgroundRes(R.id.name, R.color.transparent);
            }
        }
        // The flag is cleared only for positions 1 through size-1; position 0 keeps its flag here.
        if(position>0 && position<parentList.size()) {
            parentList.get(position).setSelect(false);
        }
    }

    /**
     * Records the position for the focus listener, shows the matching page and draws the label as
     * white text on the orange rounded background. position goes straight into parentList.get, so
     * it must lie inside the list.
     */
    private void itemSelected(TvRecyclerView parent, int position){
        last = position;
        //切换对应page
        mViewPager.setCurrentItem(position);
        if (parent != null) {
            BaseViewHolder holder1 = (BaseViewHolder) parent.findViewHolderForLayoutPosition(position);
            if (holder1 != null) {
                holder1.setTextColor(R.id.name,getResources().getColor(R.color.text_white));
                holder1.setBackgroundRes(R.id.name, R.drawable.button_orange_radius15);
            }
        }
        parentList.get(position).setSelect(false);
    }

    @Override
    public void initData() {
        getTags();
    }

    /**
     * Both panes stay hidden until result or error decides what to show. The request is sent with
     * an empty parameter map.
     */
    private void getTags(){
        loadView.loading();
        mParentRecycler.setVisibility(View.GONE);
        mViewPager.setVisibility(View.GONE);
        HashMap<String, String> params = new HashMap<>();
        getPresenter().getCateTags(params,false,false);
    }

    //加载tab
    private void initPage() {
        // Old fragments are dropped before the rebuild, so repeated results never stack pages. A
        // tag whose type equals "level" gets a CateLevelFragment and any other type gets a
        // CateNormalFragment; each receives its tag under the "CATEGORY" key.
        fragmentList.clear();
        for (int m = 0; m < parentList.size(); m++) {
            Bundle args = new Bundle();
            args.putSerializable("CATEGORY", parentList.get(m));
            if(parentList.get(m).getType().equals("level")){
                CateLevelFragment fragment = new CateLevelFragment();
                fragment.setArguments(args);
                fragmentList.add(fragment);
            }else{
                CateNormalFragment fragment = new CateNormalFragment();
                fragment.setArguments(args);
                fragmentList.add(fragment);
            }
        }
        mAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragmentList);
        mViewPager.setAdapter(mAdapter);
        // The offscreen limit equals the tag count, so all pages stay created; with 5 tags, all 5
        // fragments are kept.
        mViewPager.setOffscreenPageLimit(parentList.size());
    }

    @Override
    public void result(BaseResponse<CateTagsEntity> entity) {
        // When data or tags_list is null, the earlier parentList is left as it was, so tags from a
        // previous load stay shown; with no earlier tags the empty-result branch runs.
        if(entity.getData()!=null && entity.getData().getTags_list()!=null) {
            parentList.clear();
            parentList.addAll(entity.getData().getTags_list());
        }
        if (parentList.size()==0){
            mParentRecycler.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
            loadView.noResultWithRefresh();
        }else{
            // The first tag is flagged selected so the list highlights the first category when the
            // new pages are built.
            parentList.get(0).setSelect(true);
            mParentRecycler.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
            loadView.finish();
            mParentAdapter.notifyDataSetChanged();
            initPage();
        }
    }

    @Override
    public void error(ExceptionHandle.ResponeThrowable e) {
        // The failure state lets the user retry through onReload, which calls getTags again.
        loadView.fail();
        mParentRecycler.setVisibility(View.GONE);
        mViewPager.setVisibility(View.GONE);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public CateTagsContract.View createView() {
        return this;
    }

}
