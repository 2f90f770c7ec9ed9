/*
 * Shows the online lobby for one game as a three-column TV grid of rooms, with four tabs to create
 * a room, search by room id, auto-match or leave. The room list loads page by page through the
 * presenter. getRoomList builds each request from gameId, nextId and searchId, and listResult or
 * listError apply the reply, update the cursor and reset loadingMore, which stops a second
 * next-page request while one is pending. Room actions also go through the presenter, and their
 * success callbacks open the owner or client room screen carrying the returned room entity.
 */
package com.briteto.jingyun.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.owen.tab.TvTabLayout;
import com.owen.tvrecyclerview.widget.SpacingItemDecoration;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briteto.common.config.CommonConstant;
import com.briteto.common.glide.GlideUtil;
import com.briteto.common.util.CommonUtil;
import com.briteto.common.util.LogUtil;
import com.briteto.jingyun.R;
import com.briteto.jingyun.adapter.OnlineRoomAdapter;
import com.briteto.jingyun.base.BaseActivity;
import com.briteto.jingyun.contract.OnlineRoomListContract;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.entity.OnlineRoomEntity;
import com.briteto.jingyun.entity.OnlineRoomListEntity;
import com.briteto.jingyun.presenter.OnlineRoomListPresenter;
import com.briteto.jingyun.utils.AnimatorUtil;
import com.briteto.jingyun.utils.ApplicationUtil;
import com.briteto.jingyun.utils.ExceptionHandle;
import com.briteto.jingyun.widget.CreateRoomDialog;
import com.briteto.jingyun.widget.GridRecyclerView;
import com.briteto.jingyun.widget.LoadingView;
import com.briteto.jingyun.widget.RadiusImageView;
import com.briteto.jingyun.widget.RoomPwdDialog;
import com.briteto.jingyun.widget.RoomSearchDialog;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OnlineHallActivity extends BaseActivity<OnlineRoomListContract.View,OnlineRoomListContract.Presenter>
        implements OnlineRoomListContract.View{




    @BindView(R.id.recyclerView)
    GridRecyclerView mRecyclerView;
    @BindView(R.id.tablayout1)
    TvTabLayout mTabLayout;
    @BindView(R.id.user_avatar)
    RadiusImageView userAvatar;
    @BindView(R.id.user_name)
    TextView userName;
    /**
     * loadView and refreshLayout take turns: the refresh layout holding the grid is hidden while
     * loadView shows the loading, empty or failed state, and is shown again once rooms exist.
     */
    @BindView(R.id.loading_view)
    LoadingView loadView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private OnlineRoomAdapter mAdapter;
    /**
     * Rooms currently shown; listResult clears or appends to it before notifying mAdapter, and
     * item clicks read it by adapter position, so it must stay in step with what the grid
     * displays.
     */
    private ArrayList<OnlineRoomListEntity.OnlineRoom> dataList=new ArrayList<>();

    /**
     * Paging cursor from the last list reply: empty or null means no further page, and a
     * first-page load resets it to empty.
     */
    String nextId="";
    /**
     * Sent as room_id and kept after a search, so later refreshes and pages keep the same filter
     * until another search replaces it.
     */
    String searchId="";
    /** True while a load-more request is on its way, so the next page is asked for once. */
    boolean loadingMore;

    /**
     * Read from the GAME_ID extra in init, -1 when absent, and sent as a string with list, create
     * and auto-join requests.
     */
    int gameId;



    @Override
    public int getLayoutId() {
        return R.layout.activity_online_hall;
    }

    @Override
    public OnlineRoomListPresenter createPresenter() {
        return new OnlineRoomListPresenter(this);
    }

    @Override
    public OnlineRoomListContract.View createView() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so a login or profile change made on another screen shows when
        // the user comes back.
        refreshUserInfo();
        LogUtil.d("..hall_onResume");
    }

    private void refreshUserInfo() {

        // The user counts as not logged in when there is no user info, no id, or the id is the
        // string "0"; the placeholder name and default avatar are shown then.
        if(ApplicationUtil.getUserInfo()==null||ApplicationUtil.getUserInfo().getSn_user_id()==null
                ||ApplicationUtil.getUserInfo().getSn_user_id().equals("0")){

            userName.setText("未登录");
            userAvatar.setImageResource(R.drawable.avator_small);
        }else {

            // Each part is updated only when present, so a null nickname or avatar URL leaves
            // whatever the view already showed.
            if(ApplicationUtil.getUserInfo().getNickname()!=null){
                userName.setText(ApplicationUtil.getUserInfo().getNickname().trim());
            }

            if(ApplicationUtil.getUserInfo().getHeadimgurl() !=null){
                GlideUtil.getInstance().loadAvatar(this, ApplicationUtil.getUserInfo().getHeadimgurl(),userAvatar);
            }

        }

    }

    @Override
    public void init() {

        gameId=getIntent().getIntExtra("GAME_ID",-1);

        // Each of the four tabs gets a minimum width of a quarter of the screen after a 384 dp
        // margin, capped at 120 dp. Example: on a 1920 px screen where 384 dp comes to 576 px and
        // 120 dp to 180 px, width is (1920 - 576) / 4 = 336, above the cap, so 180 is used.
        int width=(CommonUtil.getScreenWidth(this)- CommonUtil.dip2px(this,384))/4;

        int maxWidth= CommonUtil.dip2px(this,120);
        LogUtil.d("maxWidth="+maxWidth+  "width="+width);
        if(width>maxWidth){
            mTabLayout.setMinWidth(maxWidth);
        }else {
            mTabLayout.setMinWidth(width);
        }
        // Tab order matters: the click switch below maps positions 0 to 3 to create, search,
        // auto-match and leave, in this order.
        mTabLayout.addTab(mTabLayout.newTab().setText("创建房间"));
        mTabLayout.addTab(mTabLayout.newTab().setText("查找房间"));
        mTabLayout.addTab(mTabLayout.newTab().setText("自动匹配"));
        mTabLayout.addTab(mTabLayout.newTab().setText("退出大厅"));

        // Actions run on click rather than on selection, so moving focus across tabs with the
        // remote triggers nothing until a tab is clicked.
        mTabLayout.addOnTabClickListener(new TvTabLayout.OnTabClickListener() {

            @Override
            public void onTabClick(int position) {
                switch (position){
                    case 0:
                        showCreateRoomDialog();
                        break;
                    case 1:
                        showSearchRoomDialog();
                        break;

                    case 2:
                        autoJoin();
                        break;
                    case 3:
                        finish();
                        break;
                }
            }
        });

        mTabLayout.addOnTabSelectedListener(new TvTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TvTabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TvTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TvTabLayout.Tab tab) {

            }
        });

        mAdapter=new OnlineRoomAdapter(this, R.layout.online_room_item,dataList);

        // Three columns with 20 dp spacing both ways between items.
        mRecyclerView.setColumnNum(3);
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(CommonUtil.dip2px(OnlineHallActivity.this, 20f),
                CommonUtil.dip2px(OnlineHallActivity.this, 20f)));

        mRecyclerView.setAdapter(mAdapter);

        // On box builds the grid also asks for the next page when scrolled to its end, in addition
        // to the pull-up load-more of the refresh layout.
        if(CommonConstant.IS_BOX) {

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // The last attached child is taken as the bottom item; a next page is requested
                // only when its bottom edge sits exactly on the grid's inner bottom and it is the
                // final adapter item. Since onScrolled fires repeatedly, the loadingMore and
                // nextId checks in getRoomList keep this from sending duplicate requests.
                final View lastView = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount()-1);
                final int contentBottom = lastView.getBottom();
                final int recyclerViewBottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();
                int lastItemPosition = recyclerView.getLayoutManager().getPosition(lastView);
                if (contentBottom == recyclerViewBottom && lastItemPosition == recyclerView.getLayoutManager().getItemCount()-1){

                    getRoomList(false);
                }
            }
        });

        }

        mRecyclerView.setOnItemListener(new TvRecyclerView.OnItemListener() {
            @Override
            public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
                // The item losing selection gets the lost-focus animation and its select_view
                // highlight hidden; the holder can be null when that row is not laid out, hence
                // the check.
                AnimatorUtil.lostFocus(itemView);
                if(parent!=null){
                    BaseViewHolder holder=(BaseViewHolder)parent.findViewHolderForLayoutPosition(position);
                    if(holder!=null){
                        holder.setVisible(R.id.select_view,false);
                    }

                }

            }

            @Override
            public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
                // The newly selected item gets the focus animation and shows its select_view
                // highlight, with the same null checks as above.
                AnimatorUtil.hasFocus(itemView);

                if(parent!=null){
                    BaseViewHolder holder=(BaseViewHolder)parent.findViewHolderForLayoutPosition(position);
                    if(holder!=null){
                        holder.setVisible(R.id.select_view,true);
                    }
                }
            }

            @Override
            public void onItemClick(TvRecyclerView parent, View itemView, final int position) {

                // Rooms flagged with has_password "1" ask for a password first; any other value
                // joins straight away with an empty password.
                if(dataList.get(position).getHas_password().equals("1")){
                    RoomPwdDialog roomPwdDialog=new RoomPwdDialog(OnlineHallActivity.this, "请输入房间密码", new RoomPwdDialog.OnRoomPwdListenr() {
                        @Override
                        public void onConfirm(String password) {
                            joinRoom(dataList.get(position).getRoom_id(),password);
                        }

                        @Override
                        public void oncancle() {

                        }
                    });
                    roomPwdDialog.show();

                }else {
                    joinRoom(dataList.get(position).getRoom_id(),"");
                }

            }
        });

        // Both the retry and the refresh action of the loading view restart from the first page.
        loadView.setLoadListener(new LoadingView.OnLoadListener() {
            @Override
            public void onReload() {
                getRoomList(true);
            }

            @Override
            public void onRefresh() {
                getRoomList(true);
            }
        });

        //不足一页时也可以触发加载更多
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        //开启加载更多
        refreshLayout.setEnableLoadMore(true);
        //上拉加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout1) {
                getRoomList(false);
            }
        });
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout1) {
                getRoomList(true);
            }
        });

    }

    @Override
    public void initData() {

        // Starts with a first-page load, which keeps the loading view up until listResult or
        // listError answers.
        getRoomList(true);

    }

    private void showCreateRoomDialog(){

        CreateRoomDialog createRoomDialog=new CreateRoomDialog(this, new CreateRoomDialog.OnCreateRoomListenr() {
            @Override
            public void onConfirm(boolean isSecretRoom, String password) {
                // Only the returned password is passed on; createRoom turns a null password into
                // an empty string.
                createRoom(password);
            }
            @Override
            public void oncancle() {

            }
        });

        createRoomDialog.show();
    }
    private void showSearchRoomDialog(){

        RoomSearchDialog searchRoomDialog=new RoomSearchDialog(this, new RoomSearchDialog.OnRoomSearchListenr() {
            @Override
            public void onConfirm(String id) {
                // The searched id is stored before reloading, so it filters this and every later
                // list request.
                searchId=id;
                getRoomList(true);
            }
            @Override
            public void oncancle() {

            }
        });

        searchRoomDialog.show();
    }

    //获取房间列表
    private void getRoomList(boolean first) {

        // A first-page load shows the loading view, hides the list, clears the cursor and turns
        // load-more back on.
        if(first){
            loadView.loading();
            refreshLayout.setVisibility(View.GONE);
            nextId="";
            refreshLayout.setEnableLoadMore(true);
        }else {
            // Next-page loads are dropped while one is pending, and end with a no-more toast when
            // the cursor is empty; finishLoadMore(500) still closes the pull-up indicator after
            // 500 ms.
            if(loadingMore){
                return;
            }

            if(nextId==null||nextId.equals("")){
                showToast("暂无更多");
                refreshLayout.finishLoadMore(500);
                return;
            }
        }

        HashMap<String,String> map=new HashMap<>();
        map.put("game_id",gameId+"");
        map.put("next_id",nextId);
        map.put("room_id",searchId);

        // Set just before the request, so only next-page loads block further next-page loads;
        // listResult and listError clear it again.
        loadingMore=!first;
        getPresenter().onlineRoomList( first,map,false,false);

    }

    //创建房间
    private void createRoom(String password) {

        HashMap<String,String> map=new HashMap<>();
        map.put("game_id",gameId+"");
        // A null password is sent as an empty string, the same rule joinRoom applies.
        map.put("room_password",password==null?"":password);
        getPresenter().onlineCreateRoom(map, true,false);
    }
    //加入房间
    private void joinRoom(String roomId,String password){

        HashMap<String,String> map=new HashMap<>();
        map.put("room_id",roomId+"");
        map.put("room_password",password==null?"":password);
        getPresenter().onlineJoinRoom(map, true,false);

    }

    //自动匹配加入房间
    private void autoJoin() {

        HashMap<String,String> map=new HashMap<>();
        map.put("game_id",gameId+"");
        // Auto-match sends only the game id, with no room id or password.
        getPresenter().onlineAutoJoin(map, true,false);
    }



    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BUTTON_L2:
            {

                if (event.getAction() == KeyEvent.ACTION_DOWN) {

                }
                break;
            }
            case KeyEvent.KEYCODE_BUTTON_R2:
            {

                if (event.getAction() == KeyEvent.ACTION_DOWN) {

                }
                break;
            }
        }
        // Every key, including L2 and R2, is passed on to the superclass, so normal remote and
        // focus handling is kept.
        return super.dispatchKeyEvent(event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }




    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Lets the presenter compose its observables with this activity's lifecycle transformer
        // from bindToLifecycle.
        return this.bindToLifecycle();
    }

    @Override
    public void listResult(boolean first,BaseResponse<OnlineRoomListEntity> data) {
        // Clearing the flag here re-allows next-page requests once any reply has arrived.
        loadingMore=false;

        if(first){
            // The 500 ms delay keeps the refresh or load-more indicator visible briefly before it
            // closes.
            refreshLayout.finishRefresh(500);
        }else {
            refreshLayout.finishLoadMore(500);
        }
//获取成功
        if(first)
            dataList.clear();

        // A null room array adds nothing, so a first load with no rooms leaves the list empty and
        // shows the no-result view.
        if(data.getData().getData()!=null){
            dataList.addAll(data.getData().getData());
        }

        if(dataList.size()>0){
            refreshLayout.setVisibility(View.VISIBLE);
            loadView.finish();

        }else {

            refreshLayout.setVisibility(View.GONE);
            loadView.noResultWithRefresh();
        }

        mAdapter.notifyDataSetChanged();

        // Saved last, so the next getRoomList(false) asks for the page after this one; an empty or
        // null next_id makes it show the no-more toast instead. Example: a reply with next_id "42"
        // makes the next page request send next_id=42.
        nextId=data.getData().getNext_id();
        LogUtil.d("next_id="+nextId);

    }

    @Override
    public void listError(boolean first, ExceptionHandle.ResponeThrowable e) {
        loadingMore=false;


        if(first){
            // Passing false marks the refresh or load-more as failed; rooms already loaded stay on
            // screen, and only an empty list switches to the failure view, whose reload starts
            // again from page one.
            refreshLayout.finishRefresh(false);
        }else {
            refreshLayout.finishLoadMore(false);
        }

        if(dataList.size()==0){
            refreshLayout.setVisibility(View.GONE);
            loadView.fail();
        }else {
            refreshLayout.setVisibility(View.VISIBLE);
            loadView.finish();
        }


    }

    @Override
    public void createRoomResult(BaseResponse<OnlineRoomEntity> data) {

        showToast("创建房间成功");

        // The created room entity is passed under ONLINE_ROOM to the owner screen.
        Intent intent=new Intent(OnlineHallActivity.this, OnlineRoomOwnerActivity.class);
        intent.putExtra("ONLINE_ROOM",data.getData());
        startActivity(intent);

    }

    @Override
    public void createRoomError(ExceptionHandle.ResponeThrowable e) {
    }

    @Override
    public void joinRoomResult(BaseResponse<OnlineRoomEntity> data) {
        //加入房间成功

        Intent intent=new Intent(OnlineHallActivity.this, OnlineRoomClientActivity.class);
        // A successful join, by click or after a password, opens the client screen with the joined
        // room under ONLINE_ROOM.
        intent.putExtra("ONLINE_ROOM",data.getData());
        startActivity(intent);

    }

    @Override
    public void joinRoomError(ExceptionHandle.ResponeThrowable e) {
    }

    @Override
    public void autoJoinResult(BaseResponse<OnlineRoomEntity> data) {

        //加入房间成功
        Intent intent=new Intent(OnlineHallActivity.this, OnlineRoomClientActivity.class);
        // Auto-match success takes the same path as a normal join and opens the client screen.
        intent.putExtra("ONLINE_ROOM",data.getData());
        startActivity(intent);
    }

    @Override
    public void autoJoinError(ExceptionHandle.ResponeThrowable e) {
    }

}
