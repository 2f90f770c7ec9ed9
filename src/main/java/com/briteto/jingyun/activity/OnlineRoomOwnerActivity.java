/*
 * Runs the room owner's screen for an online two-player room. It reads the room passed in the
 * launch intent, fills the owner and game views, builds a four-tab action bar and opens a
 * WebSocket room client to the room's message server. Sign-in, user-list pushes and room-close or
 * removal events arrive through the SignalingEvents callbacks. The owner's actions (dissolve,
 * start, lock or unlock, remove player 2) go to the presenter as requests keyed by room_id, and
 * the presenter's result callbacks update the view or finish the screen. clientUser, the second
 * entry of the latest user list, gates both starting and removing. A successful start response
 * becomes stream settings handed to Play.startRtcActivity.
 */
package com.briteto.jingyun.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.owen.tab.TvTabLayout;
import com.briteto.jyengine.Play;
import com.briteto.jyengine.input.handle.GameHandle;
import com.briteto.cloudgame.handle.GameHandleBind;
import com.briteto.cloudgame.handle.GamePlayer;
import com.briteto.common.config.CommonConstant;
import com.briteto.common.glide.GlideUtil;
import com.briteto.common.util.CommonUtil;
import com.briteto.common.util.LogUtil;
import com.briteto.common.util.MD5;
import com.briteto.jingyun.R;
import com.briteto.jingyun.base.BaseActivity;
import com.briteto.jingyun.contract.OnlineRoomOwnerContract;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.entity.OnlineRoomEntity;
import com.briteto.jingyun.entity.OnlineUserEntity;
import com.briteto.jingyun.entity.PlayGameEntity;
import com.briteto.jingyun.entity.RoomUser;
import com.briteto.jingyun.net.IOnlineClient;
import com.briteto.jingyun.net.OnlinePrefs;
import com.briteto.jingyun.net.WebSocketRoomClient;
import com.briteto.jingyun.presenter.OnlineRoomOwnerPresenter;
import com.briteto.jingyun.utils.AnimatorUtil;
import com.briteto.jingyun.utils.ApplicationUtil;
import com.briteto.jingyun.utils.ExceptionHandle;
import com.briteto.jingyun.widget.ConfirmDialog;
import com.briteto.jingyun.widget.RadiusImageView;
import com.briteto.jingyun.widget.RoomPwdDialog;
import com.briteto.sg.StreamGamePrefs;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

public class OnlineRoomOwnerActivity extends BaseActivity<OnlineRoomOwnerContract.View, OnlineRoomOwnerContract.Presenter> implements OnlineRoomOwnerContract.View, IOnlineClient.SignalingEvents {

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
    @BindView(R.id.main_lay)
    RelativeLayout mainLay;
    @BindView(R.id.layout_1p)
    RelativeLayout layout1p;
    @BindView(R.id.layout_2p)
    RelativeLayout layout2p;
    @BindView(R.id.select_view_1p)
    View selectView1p;
    @BindView(R.id.select_view_2p)
    View selectView2p;

    /**
     * Room read from the ONLINE_ROOM intent extra in init; its room_id keys every presenter
     * request, and later steps dereference it without a null check.
     */
    private OnlineRoomEntity roomEntity;
    private OnlinePrefs prefs;
    /**
     * Whether the room is locked: set from has_password equal to "1" and flipped on each
     * successful setPassword response, which also picks the label of tab 3.
     */
    private boolean hasPwd;
    /**
     * Set in init and nulled by disconnect in onDestroy; every use outside init checks for null or
     * runs before that point.
     */
    private WebSocketRoomClient ws_client;
    /**
     * Keep-alive timer built on each sign-in; the previous one is cancelled before replacement,
     * and onDestroy cancels the current one.
     */
    private Timer timer;
    /**
     * Second user of the last user list, or null when fewer than two users are present; starting
     * the game and removing a player both require it.
     */
    private RoomUser clientUser;

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_room_owner;
    }

    @Override
    public OnlineRoomOwnerContract.Presenter createPresenter() {
        return new OnlineRoomOwnerPresenter(this);
    }

    @Override
    public OnlineRoomOwnerContract.View createView() {
        return this;
    }

    @Override
    public void initData() {

    }

    @Override
    public void init() {
        roomEntity = (OnlineRoomEntity) getIntent().getSerializableExtra("ONLINE_ROOM");
        // Tab minimum width is the screen width less 384 dp (four 96 dp tabs) split four ways,
        // capped at 120 dp. For example, at 1920 px and a density of 1.5, 384 dp is 576 px, (1920
        // - 576) / 4 = 336 px, which exceeds the 180 px cap, so 180 px is used.
        int freeWidth = CommonUtil.getScreenWidth(this) - CommonUtil.dip2px(this, 96 * 4);
        int minWidth = freeWidth / 4;
        int maxWidth = CommonUtil.dip2px(this, 120);
        LogUtil.d("maxWidth=" + maxWidth + "width=" + minWidth);
        if (minWidth > maxWidth) {
            mTabLayout.setMinWidth(maxWidth);
        } else {
            mTabLayout.setMinWidth(minWidth);
        }

        // Tab order matters: the click handler switches on positions 0 to 3 and setPasswordResult
        // relabels index 3, so the tabs must be added in this order.
        mTabLayout.addTab(mTabLayout.newTab().setText("房号" + roomEntity.getRoom_id()));
        mTabLayout.addTab(mTabLayout.newTab().setText("解散房间"));
        mTabLayout.addTab(mTabLayout.newTab().setText("启动游戏"));
        // Only the exact string "1" counts as locked; a null has_password would throw here.
        hasPwd = roomEntity.getHas_password().equals("1");
        if (hasPwd) {
            mTabLayout.addTab(mTabLayout.newTab().setText("房间解锁"));
        } else {
            mTabLayout.addTab(mTabLayout.newTab().setText("房间上锁"));
        }
        mTabLayout.addOnTabClickListener(new TvTabLayout.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                // Position 0 only shows the room number and does nothing on click.
                switch (position) {
                    case 0:
                        break;
                    case 1:
                        close();
                        break;
                    case 2:
                        // Starting needs a second player whose status is exactly "ready";
                        // confirming then calls playGame, and the response arrives in
                        // playGameResult.
                        if (clientUser == null) {
                            showToast("请等待玩家加入");
                        } else {
                            if (clientUser.getStatus().equals("ready")) {
                                ConfirmDialog startDialog = new ConfirmDialog(OnlineRoomOwnerActivity.this, "确定开始游戏？", new ConfirmDialog.onConfirmClickListenr() {
                                    @Override
                                    public void onConfirm() {
                                        playGame();
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                                startDialog.show();
                            } else {
                                showToast("玩家还未准备好");
                            }
                        }
                        break;
                    case 3:
                        // A locked room is unlocked by sending an empty password, while an
                        // unlocked room first asks for one. hasPwd is not changed here, only when
                        // setPasswordResult reports success.
                        if (hasPwd) {
                            ConfirmDialog dialog = new ConfirmDialog(OnlineRoomOwnerActivity.this, "确定要解锁房间吗？", new ConfirmDialog.onConfirmClickListenr() {
                                @Override
                                public void onConfirm() {
                                    setPassword("");
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                            dialog.show();
                        } else {
                            RoomPwdDialog pwdDialog = new RoomPwdDialog(OnlineRoomOwnerActivity.this, "设置房间密码", new RoomPwdDialog.OnRoomPwdListenr() {
                                @Override
                                public void onConfirm(String pwd) {
                                    setPassword(pwd);
                                }

                                @Override
                                public void oncancle() {

                                }
                            });
                            pwdDialog.show();
                        }
                        break;

                }
            }
        });

        // Focus highlight for the two player slots: the slot gaining focus shows its selection
        // view and runs the focus animation, and the slot losing it hides the view and runs the
        // reverse. New focus is handled before old focus, and any other view is ignored.
        mainLay.getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {
            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                if (newFocus != null) {
                    switch (newFocus.getId()) {
                        case R.id.layout_1p:
                            selectView1p.setVisibility(View.VISIBLE);
                            AnimatorUtil.hasFocus(layout1p);
                            break;
                        case R.id.layout_2p:
                            selectView2p.setVisibility(View.VISIBLE);
                            AnimatorUtil.hasFocus(layout2p);
                            break;
                        default:
                            break;
                    }
                }

                if (oldFocus != null) {
                    switch (oldFocus.getId()) {
                        case R.id.layout_1p:
                            selectView1p.setVisibility(View.GONE);
                            AnimatorUtil.lostFocus(layout1p);
                            break;
                        case R.id.layout_2p:
                            selectView2p.setVisibility(View.GONE);
                            AnimatorUtil.lostFocus(layout2p);
                            break;
                        default:
                            break;

                    }
                }
            }
        });

        // The initial fill takes player 1 from the room's owner data; reSetUser replaces it once a
        // user list arrives.
        GlideUtil.getInstance().load(this, roomEntity.getGame_logo(), gameImg,true);
        gameName.setText(roomEntity.getGame_name());
        GlideUtil.getInstance().load(this, roomEntity.getOwner_info().getHeadimgurl(), avatar1p,true);
        username1p.setText(roomEntity.getOwner_info().getNickname());

        // The client is bound to this room and the owner's id. connectToMS leads to
        // onConnectedToMS, which signs in, and onSignInToMS then starts the keep-alive timer.
        prefs = new OnlinePrefs(this, roomEntity.getMessage_server().getUrl(), roomEntity.getRoom_id(), roomEntity.getOwner_info().getSn_user_id());
        ws_client = new WebSocketRoomClient(prefs, this);
        ws_client.connectToMS();
    }

    /**
     * Rebuilds both player slots from a user list. It first blanks them and clears clientUser,
     * then fills slot 1 from index 0 and slot 2 from index 1. With one user, slot 2 stays blank
     * and clientUser stays null; an empty list leaves both blank, and entries past the second are
     * ignored. The standby tag shows only when the second user's status is "ready".
     */
    private void reSetUser(ArrayList<RoomUser> users) {
        clientUser = null;
        avatar1p.setImageResource(R.drawable.unknow);
        avatar2p.setImageResource(R.drawable.unknow);
        username1p.setText("");
        username2p.setText("");
        standbyTag.setVisibility(View.GONE);
        if (users.size() >= 1) {
            GlideUtil.getInstance().load(this, users.get(0).getHeadimgurl(), avatar1p,true);
            username1p.setText(users.get(0).getNickname());
        }
        if (users.size() >= 2) {
            clientUser = users.get(1);
            GlideUtil.getInstance().load(this, users.get(1).getHeadimgurl(), avatar2p,true);
            username2p.setText(users.get(1).getNickname());
            if (users.get(1).getStatus().equals("ready")) {
                standbyTag.setVisibility(View.VISIBLE);
            } else {
                standbyTag.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The header is refreshed on every resume, not just on first start, so it shows the currently
     * stored user each time the screen returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshUserInfo();
    }

    /**
     * Only slot 2 is clickable. With a second player present, it asks for confirmation and then
     * requests that user's removal; outUserResult redraws the slots from the returned list.
     */
    @OnClick(R.id.layout_2p)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_2p:
                if (clientUser != null) {
                    ConfirmDialog dialog = new ConfirmDialog(OnlineRoomOwnerActivity.this, "确定将此用户踢出房间？", new ConfirmDialog.onConfirmClickListenr() {
                        @Override
                        public void onConfirm() {
                            outUser(clientUser.getSn_user_id());
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    dialog.show();
                }
                break;
        }
    }

    /**
     * A missing user, a missing id or an id of "0" counts as not logged in and shows the
     * placeholder name and avatar. Otherwise the nickname and avatar are each set only when
     * non-null.
     */
    private void refreshUserInfo() {
        if (ApplicationUtil.getUserInfo() != null && ApplicationUtil.getUserInfo().getSn_user_id() != null && !ApplicationUtil.getUserInfo().getSn_user_id().equals("0")) {
            if (ApplicationUtil.getUserInfo().getNickname() != null)
                userName.setText(ApplicationUtil.getUserInfo().getNickname().trim());
            if (ApplicationUtil.getUserInfo().getHeadimgurl() != null)
                GlideUtil.getInstance().loadAvatar(this, ApplicationUtil.getUserInfo().getHeadimgurl(), userAvatar);
        } else {
            userName.setText("未登录");
            userAvatar.setImageResource(R.drawable.avator_small);
        }
    }

    /**
     * Asks for confirmation before dissolving; both success and error of the close request finish
     * the screen.
     */
    private void close() {
        ConfirmDialog dialog = new ConfirmDialog(this, "确定解散房间吗？", new ConfirmDialog.onConfirmClickListenr() {
            @Override
            public void onConfirm() {
                closeRoom();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    /**
     * Only a game_type of "cloud_game" launches anything, and other types are ignored. The
     * settings carry the message and TURN server details from the response, an MD5 of the device
     * IMEI as sn, the app version, an OS label chosen by IS_BOX, and the controller ids and key
     * map built from the current handle bindings.
     */
    private void startPlay(PlayGameEntity entity) {

        if (entity.getGame_type().equals("cloud_game")) {
            StreamGamePrefs prefs;
            prefs = new StreamGamePrefs();
            prefs.play_type = 1;
            prefs.play_config = entity.getPlay_config();
            prefs.msUrl = entity.getMessage_server().getUrl();
            prefs.sn = MD5.getMD5Str(CommonUtil.getIMEI(this));
            prefs.gl_key = entity.getGl_key();
            prefs.gl_ip = entity.getGl_ip();
            prefs.turnUrl = entity.getTurn_server().getUrl();
            prefs.turnUsr = entity.getTurn_server().getUser();
            prefs.turnPsw = entity.getTurn_server().getPassword();
            prefs.game = entity.getEn_game_name();
            prefs.sc_id = "" + entity.getSc_id();
            prefs.channel_token = CommonConstant.CHANNEL_TOKEN;
            prefs.version_code = CommonUtil.getVersionCode(OnlineRoomOwnerActivity.this);
            prefs.version_name = CommonUtil.getVersionName(OnlineRoomOwnerActivity.this);
            if (CommonConstant.IS_BOX) {
                prefs.os = "box";
            } else {
                prefs.os = "android";
            }
            prefs.game_id = "" + entity.getGame_id();
            prefs.force_res = entity.getForce_res();
            prefs.force_soft_dec = entity.getForce_soft_dec();
            prefs.sn_user_id = entity.getSn_user_id();
            prefs.players = getDeviceIds();
            prefs.keyMap = getKeyMap(true);
            Play.startRtcActivity(this, prefs);
        }

    }

    /**
     * Joins every player's mapped key codes, player by player, with ':' between them and none
     * after the last. With isDefault false, keys whose default code is the left or right thumb
     * button are skipped. For example, two players with keys 96, 97 and 99, 100 give
     * "96:97:99:100".
     */
    private String getKeyMap(boolean isDefault) {
        StringBuffer sb = new StringBuffer();
        GamePlayer[] players = GameHandleBind.getInstance(this).getPlayers();
        for (int i = 0; i < players.length; i++) {
            for (int j = 0; j < players[i].getHandleKeys().size(); j++) {
                if (!isDefault) {
                    if (players[i].getHandleKeys().get(j).getDefaultKeyCode() == KeyEvent.KEYCODE_BUTTON_THUMBL || players[i].getHandleKeys().get(j).getDefaultKeyCode() == KeyEvent.KEYCODE_BUTTON_THUMBR)
                        continue;
                }
                sb.append(players[i].getHandleKeys().get(j).getMappingKeyCode());
                if (i != players.length - 1 || j != players[i].getHandleKeys().size() - 1) {
                    sb.append(":");
                }
            }
        }
        return sb.toString();
    }

    /**
     * Colon-joins the device id of each handle slot, writing -99 for an empty slot; a null array
     * gives an empty string. For example, slots {A, null, B} give "A:-99:B".
     */
    private String getDeviceIds() {
        StringBuffer sb = new StringBuffer();
        GameHandle[] devices = GameHandleBind.getInstance(this).getDevices();
        if (devices == null) return "";
        for (int i = 0; i < devices.length; i++) {
            if (devices[i] == null) {
                sb.append("-99");
            } else {
                sb.append(devices[i].getDevicedId());
            }

            if (i != devices.length - 1) {
                sb.append(":");
            }
        }
        return sb.toString();
    }

    /**
     * Asks the presenter to start the game; on success playGameResult passes the returned entity
     * to startPlay.
     */
    private void playGame() {
        HashMap<String, String> params = new HashMap<>();
        params.put("room_id", roomEntity.getRoom_id());
        getPresenter().playGame(params, true, false);
    }

    private void closeRoom() {
        HashMap<String, String> params = new HashMap<>();
        params.put("room_id", roomEntity.getRoom_id());
        getPresenter().closeRoom(params, true, false);
    }

    private void outUser(String sn_user_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("room_id", roomEntity.getRoom_id());
        params.put("sn_user_id", sn_user_id);
        getPresenter().outUser(params, true, false);
    }

    /**
     * An empty string is the unlock request, and any other value locks the room with that
     * password.
     */
    private void setPassword(String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("room_id", roomEntity.getRoom_id());
        params.put("password", password);
        getPresenter().setPassword(params, true, false);
    }

    @Override
    public void playGameError(ExceptionHandle.ResponeThrowable e) {

    }

    @Override
    public void playGameResult(BaseResponse<PlayGameEntity> data) {
        LogUtil.d("playGameResult=" + data.getData().getEn_game_name());
        startPlay(data.getData());
    }

    @Override
    public void closeRoomError(ExceptionHandle.ResponeThrowable e) {
        finish();
    }

    @Override
    public void closeRoomResult(BaseResponse data) {
        finish();
    }

    @Override
    public void setPasswordError(ExceptionHandle.ResponeThrowable e) {

    }

    /**
     * Flips hasPwd rather than reading server state, so each success must match exactly one tab
     * action. Tab 3's label then offers the opposite action.
     */
    @Override
    public void setPasswordResult(BaseResponse data) {
        hasPwd = !hasPwd;
        if (hasPwd) {
            mTabLayout.getTabAt(3).setText("房间解锁");
        } else {
            mTabLayout.getTabAt(3).setText("房间上锁");
        }
    }

    @Override
    public void outUserError(ExceptionHandle.ResponeThrowable e) {

    }

    @Override
    public void outUserResult(BaseResponse<OnlineRoomEntity> data) {
        reSetUser(data.getData().getUser_list());
    }

    /**
     * Set on the first successful sign-in; onConnectedToMS signs in only while it is false.
     */
    boolean isSignSuccess;

    @Override
    public void onConnectedToMS() {
        LogUtil.d("owner_onConnectedToMS: ");
        if (!isSignSuccess) {
            ws_client.signInToMS();
        }
    }

    /**
     * SDP and ICE signals are ignored on this screen.
     */
    @Override
    public void onRemoteDescription(SessionDescription sdp) {
        // nothing
    }

    @Override
    public void onRemoteIceCandidate(IceCandidate candidate) {
        // nothing
    }

    @Override
    public void onRemoteIceCandidatesRemoved(IceCandidate[] candidates) {

    }

    /**
     * Channel close and channel error are only logged; the screen stays open and no reconnect is
     * started.
     */
    @Override
    public void onChannelClose() {
        LogUtil.d("..owner_onChannelClose");
    }

    @Override
    public void onChannelError(String description) {
        LogUtil.d("..owner_onChannelError");
    }

    @Override
    public void onSignInToMS() {
        // A single keep-alive timer pings every 10 s after a 10 s delay. Any earlier timer is
        // cancelled first so repeated sign-ins do not stack pings. The ping runs on the timer
        // thread and reads ws_client once, as onDestroy sets it to null.
        isSignSuccess = true;
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                WebSocketRoomClient client = ws_client;
                if (client != null)
                    client.ping();
            }
        }, 10000, 10000);
    }

    /**
     * Pushes may arrive off the UI thread, so views are updated only through runOnUiThread.
     */
    @Override
    public void onUserList(final OnlineUserEntity userEntity) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                reSetUser(userEntity.getBody().getUser_list());
            }
        });
    }

    /**
     * When the server closes the room or removes this user, the screen ends, and onDestroy then
     * disconnects and stops the pings.
     */
    @Override
    public void onRoomClose() {
        finish();
    }

    @Override
    public void onUserOut() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Once disconnect nulls ws_client, a later run of the ping task finds it null and does
        // nothing; cancelling the timer then stops further runs.
        disconnect();
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }

    private void disconnect() {
        if (ws_client != null) {
            ws_client.disconnectFromMS();
            ws_client = null;
        }
    }

    /**
     * Back opens the dissolve confirmation and is not passed to super, so leaving the screen goes
     * through that flow.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }
}
