/*
 * Runs a guest's screen for an online game room. init reads the room from the intent, builds a
 * three-tab bar (room number, leave, ready), shows the game and the two player slots, then opens a
 * WebSocket room client with this activity as its listener. The connection runs in order:
 * connectToMS, then onConnectedToMS signs in, then onSignInToMS starts a ping timer. The leave and
 * ready tabs go through the presenter, whose result callbacks finish the activity or flip
 * isStandBy and the tab label. Pushed user lists redraw the slots, a room close or kick finishes
 * the activity, and onDestroy disconnects and cancels the timer.
 */
package com.briteto.jingyun.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.owen.tab.TvTabLayout;
import com.briteto.common.glide.GlideUtil;
import com.briteto.common.util.CommonUtil;
import com.briteto.common.util.LogUtil;
import com.briteto.jingyun.R;
import com.briteto.jingyun.base.BaseActivity;
import com.briteto.jingyun.contract.OnlineRoomClientContract;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.entity.OnlineRoomEntity;
import com.briteto.jingyun.entity.OnlineUserEntity;
import com.briteto.jingyun.entity.RoomUser;
import com.briteto.jingyun.net.IOnlineClient;
import com.briteto.jingyun.net.OnlinePrefs;
import com.briteto.jingyun.net.WebSocketRoomClient;
import com.briteto.jingyun.presenter.OnlineRoomClientPresenter;
import com.briteto.jingyun.utils.ApplicationUtil;
import com.briteto.jingyun.utils.ExceptionHandle;
import com.briteto.jingyun.widget.ConfirmDialog;
import com.briteto.jingyun.widget.RadiusImageView;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

public class OnlineRoomClientActivity extends BaseActivity<OnlineRoomClientContract.View, OnlineRoomClientContract.Presenter>
        implements OnlineRoomClientContract.View, IOnlineClient.SignalingEvents {
    @BindView(R.id.user_avatar)
    RadiusImageView userAvatar;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.avatar_1p)
    RadiusImageView avatar1p;
    @BindView(R.id.avatar_2p)
    RadiusImageView avatar2p;
    @BindView(R.id.username_1p)
    TextView username1p;
    @BindView(R.id.username_2p)
    TextView username2p;
    @BindView(R.id.game_name)
    TextView gameName;
    @BindView(R.id.game_img)
    ImageView gameImg;
    @BindView(R.id.tablayout1)
    TvTabLayout mTabLayout;
    @BindView(R.id.standby_tag)
    ImageView standbyTag;

    private Timer timer;

    private OnlineRoomEntity roomEntity;
    private boolean isStandBy;
    private WebSocketRoomClient ws_client;
    private OnlinePrefs prefs;

    @Override
    public OnlineRoomClientContract.Presenter createPresenter() {
        return new OnlineRoomClientPresenter(this);
    }

    @Override
    public OnlineRoomClientContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_room_client;
    }

    @Override
    public void init() {
        // Precondition: the intent must carry an "ONLINE_ROOM" extra; without it roomEntity is
        // null and the lines below throw.
        roomEntity = (OnlineRoomEntity) getIntent().getSerializableExtra("ONLINE_ROOM");

        // width left for the three tabs after the fixed-size parts of the layout
        int screenWidth = CommonUtil.getScreenWidth(this);
        // The fixed parts add up to 384 dp. At 1.5 px per dp that is 576 px, so a 1920 px screen
        // leaves (1920 - 576) / 3 = 448 px per tab, against a 180 px standard.
        int contWidth = CommonUtil.dip2px(this, (48 + 80 + 32 + 128 + 64 + 32));
        int item_width = (screenWidth - contWidth) / 3;
        int item_standWidth = CommonUtil.dip2px(this, 120);
        LogUtil.d("maxWidth=" + item_standWidth + "width=" + item_width);
        // Clamps the tab minimum width to at most 120 dp; in the example above the tabs get 180
        // px.
        if (item_width > item_standWidth) {
            mTabLayout.setMinWidth(item_standWidth);
        } else {
            mTabLayout.setMinWidth(item_width);
        }
        mTabLayout.addTab(mTabLayout.newTab().setText("房号" + roomEntity.getRoom_id()));
        mTabLayout.addTab(mTabLayout.newTab().setText("退出房间"));
        mTabLayout.addTab(mTabLayout.newTab().setText("准备好了"));
        // Positions follow the addTab order above; position 0, the room number, has no case, so
        // tapping it does nothing.
        mTabLayout.addOnTabClickListener(new TvTabLayout.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                switch (position) {
                    case 1:
                        quite();
                        break;
                    case 2:
                        standBy();
                        break;
                }
            }
        });
        GlideUtil.getInstance().load(this, roomEntity.getGame_logo(), gameImg, true);
        gameName.setText(roomEntity.getGame_name());

        // The first draw uses the user list carried in the intent; later lists come from
        // onUserList.
        reSetUser(roomEntity.getUser_list());
        // Unlike refreshUserInfo, this dereferences getUserInfo() without a null check, so a
        // logged-in user is required here.
        prefs = new OnlinePrefs(this,
                roomEntity.getMessage_server().getUrl(),
                roomEntity.getRoom_id(),
                ApplicationUtil.getUserInfo().getSn_user_id());
        ws_client = new WebSocketRoomClient(prefs, this);
        ws_client.connectToMS();
    }

    /**
     * Both slots are cleared first, so an empty or one-entry list leaves the missing slots blank.
     * The ready tag is shown only when a second user exists, and it follows that user's (this
     * guest's) status.
     */
    private void reSetUser(ArrayList<RoomUser> user_list) {
        avatar1p.setImageResource(R.drawable.unknow);
        avatar2p.setImageResource(R.drawable.unknow);
        username1p.setText("");
        username2p.setText("");
        standbyTag.setVisibility(View.GONE);
        if (user_list.size() >= 1) {
            GlideUtil.getInstance().load(this, user_list.get(0).getHeadimgurl(), avatar1p, true);
            username1p.setText(user_list.get(0).getNickname());
        }
        if (user_list.size() >= 2) {
            GlideUtil.getInstance().load(this, user_list.get(1).getHeadimgurl(), avatar2p, true);
            username2p.setText(user_list.get(1).getNickname());
            // Throws if the second user's status is null.
            if (user_list.get(1).getStatus().equals("ready")) {
                standbyTag.setVisibility(View.VISIBLE);
            } else {
                standbyTag.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the header picks up login changes made while the activity was
        // in the background.
        refreshUserInfo();
    }

    private void refreshUserInfo() {
        // A null user, a null id and the id "0" are all treated as not logged in.
        if (ApplicationUtil.getUserInfo() == null
                || ApplicationUtil.getUserInfo().getSn_user_id() == null
                || ApplicationUtil.getUserInfo().getSn_user_id().equals("0")) {
            userName.setText("未登录");
            userAvatar.setImageResource(R.drawable.avator_small);
        } else {
            if (ApplicationUtil.getUserInfo().getNickname() != null)
                userName.setText(ApplicationUtil.getUserInfo().getNickname().trim());
            if (ApplicationUtil.getUserInfo().getHeadimgurl() != null)
                GlideUtil.getInstance().loadAvatar(this, ApplicationUtil.getUserInfo().getHeadimgurl(), userAvatar);
        }
    }

    @Override
    public void initData() {

    }


    /**
     * Requests the opposite of the current state. isStandBy only changes in statusUserResult, so
     * taps made before the reply arrives all send the same status.
     */
    private void standBy() {
        HashMap<String, String> map = new HashMap<>();
        map.put("room_id", roomEntity.getRoom_id());
        if (isStandBy)
            map.put("status", "wait");
        else
            map.put("status", "ready");
        getPresenter().statusUser(map, true, false);
    }

    private void quite() {
        new ConfirmDialog(this, "确定退出房间吗？", new ConfirmDialog.onConfirmClickListenr() {
            @Override
            public void onConfirm() {
                quiteRoom();
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }

    private void quiteRoom() {
        HashMap<String, String> map = new HashMap<>();
        map.put("room_id", roomEntity.getRoom_id());
        getPresenter().quitRoom(map, true, false);
    }

    @Override //准备好了
    public void statusUserResult(BaseResponse<OnlineRoomEntity> res) {
        // Toggles the local flag without reading res, so the UI assumes the server applied the
        // status that standBy requested.
        isStandBy = !isStandBy;
        if (isStandBy) {
            standbyTag.setVisibility(View.VISIBLE);
            mTabLayout.getTabAt(2).setText("取消准备");
        } else {
            standbyTag.setVisibility(View.GONE);
            mTabLayout.getTabAt(2).setText("准备好了");
        }
    }

    /**
     * On failure isStandBy and the tab label stay as they were.
     */
    @Override
    public void statusUserError(ExceptionHandle.ResponeThrowable e) {
    }

    @Override //退出房间
    public void quitRoomdResult(BaseResponse response) {
        finish();
    }

    /**
     * Leaves the screen even when the server-side quit failed.
     */
    @Override
    public void quitRoomError(ExceptionHandle.ResponeThrowable e) {
        finish();
    }


    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through the leave-confirm dialog. super.onKeyDown is skipped, so the
        // activity closes only through the dialog's quit request.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            quite();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onConnectedToMS() {
        LogUtil.d("client_onConnectedToMS: ");
        // Sign-in is sent only after the connection is reported, which is why the two steps are
        // separate callbacks.
        ws_client.signInToMS();
    }

    @Override
    public void onSignInToMS() {
        // Cancels any earlier timer so that a repeated sign-in does not stack a second ping task.
        if (timer != null)
            timer.cancel();
        // keep-alive ping every 10 seconds
        timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                // Runs on the Timer thread and reads the client once and checks it for null because
                // disconnect() may clear it concurrently.
                WebSocketRoomClient client = ws_client;
                if (client != null)
                    client.ping();
            }
        }, 10000, 10000);
    }

    /**
     * The WebRTC signalling callbacks are left empty; this screen only uses the room and user
     * events.
     */
    @Override
    public void onRemoteDescription(final SessionDescription sdp) {

    }

    @Override
    public void onRemoteIceCandidate(final IceCandidate candidate) {


    }

    @Override
    public void onRemoteIceCandidatesRemoved(final IceCandidate[] candidates) {

    }

    @Override
    protected void onDestroy() {
        // Disconnects before cancelling the timer. A ping tick that overlaps this sees a null
        // ws_client and skips the ping.
        disconnect();
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void disconnect() {
        if (ws_client != null) {
            ws_client.disconnectFromMS();
            // Clearing the field is what the timer task's null check relies on.
            ws_client = null;
        }
    }

    @Override
    public void onChannelClose() {
        LogUtil.d("..client_onChannelClose");
    }

    @Override
    public void onChannelError(String description) {
        LogUtil.d("..client_onChannelError");
    }

    @Override
    public void onUserList(OnlineUserEntity user) {
        LogUtil.d("..client_user=" + user.toString());
        // The list is applied on the UI thread because reSetUser updates views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                reSetUser(user.getBody().getUser_list());
            }
        });
    }

    @Override
    public void onRoomClose() {
        // Both close and kick finish without sending quitRoom, since the server side has already
        // removed this guest.
        showToast("房主已解散房间");
        finish();
    }

    @Override
    public void onUserOut() {
        showToast("您已被房主踢出房间");
        finish();
    }
}
