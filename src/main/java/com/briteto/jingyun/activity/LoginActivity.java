/*
 * Runs the sign-in screen and offers three routes. Each route hands a parameter map to the
 * presenter, and once the presenter reports success the screen finishes with a USER_INFO result.
 * Phone login needs an SMS code first: sendSms locks the button, sendSmsResult starts a Timer
 * whose ticks go through the Handler to relabel the button, and the lock lifts on error or when
 * the count ends. WeChat first fetches a ticket, then signs in through the installed app (the code
 * arrives as an EventBus event) or through a QR dialog. QQ signs in through the Tencent SDK, then
 * looks up a union id before calling the presenter. Responses whose act is not login_success open
 * BindPhoneActivity, and a successful bind result is passed on to the caller.
 */
package com.briteto.jingyun.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.connect.UnionInfo;
import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory;
import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.briteto.common.util.CommonUtil;
import com.briteto.common.util.LogUtil;
import com.briteto.jingyun.R;
import com.briteto.jingyun.base.BaseActivity;
import com.briteto.jingyun.contract.LoginContract;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.entity.UserInfoEntity;
import com.briteto.jingyun.entity.WxTicketEntity;
import com.briteto.jingyun.eventbus.WeChatLoginEvent;
import com.briteto.jingyun.presenter.LoginPresenter;
import com.briteto.jingyun.utils.AnimatorUtil;
import com.briteto.jingyun.utils.ApplicationUtil;
import com.briteto.jingyun.utils.ExceptionHandle;
import com.briteto.jingyun.utils.WechatUtil;
import com.briteto.jingyun.miretix.dialog.LoadingDialog;
import com.briteto.jingyun.widget.WxQrCodeDialog;
import com.briteto.jingyun.zjvinson.DataCacheManager;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The activity is its own presenter view: createView returns this, so the presenter's Result and
 * Error callbacks land on the methods below.
 */
public class LoginActivity extends BaseActivity<LoginContract.View, LoginContract.Presenter> implements LoginContract.View {


    @BindView(R.id.main_lay)
    RelativeLayout mainLay;
    @BindView(R.id.wechat)
    RelativeLayout wechat;
    @BindView(R.id.qq)
    RelativeLayout qq;
    @BindView(R.id.select_wechat)
    View selectWechat;
    @BindView(R.id.select_qq)
    View selectqq;
    @BindView(R.id.get_code)
    Button getCodeBtn;
    @BindView(R.id.login)
    Button loginBtn;
    @BindView(R.id.phone_ed)
    EditText phoneEd;
    @BindView(R.id.verification_ed)
    EditText verEd;
    /**
     * Shown while a QQ union-id lookup or a WeChat QR request is pending; their completion
     * callbacks cancel it, and onDestroy cancels it too.
     */
    private LoadingDialog loadingDialog;
    /**
     * Created lazily by isWxInstall or wxAppLogin, whichever runs first, and then reused by the
     * other.
     */
    IWXAPI api;
    /**
     * Replaced on every requestQQ call; initOpenidAndToken and getUnionId work on the latest
     * instance.
     */
    private static Tencent mTencent;

    /**
     * Guards sendSms against repeat requests: cleared as soon as a request is sent, and set again
     * by sendSmsError or when the countdown reaches -1.
     */
    private boolean canGetValid = true;


    @Override
    public LoginContract.Presenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void init() {
        //广播监听登录状态
        EventBus.getDefault().register(this);

        // Created here, so init must run before anything that shows or cancels the dialog,
        // onDestroy included.
        loadingDialog = LoadingDialog.build(this, R.drawable.icon_loading);
        // Focus changes anywhere in the layout drive the highlight. The control gaining focus gets
        // its marker shown (WeChat and QQ only) and a focus animation, the control losing focus is
        // reversed, and other views are ignored.
        mainLay.getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {
            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                if (newFocus != null) {
                    switch (newFocus.getId()) {
                        case R.id.wechat:
                            selectWechat.setVisibility(View.VISIBLE);
                            AnimatorUtil.hasFocus(wechat);
                            break;
                        case R.id.qq:
                            selectqq.setVisibility(View.VISIBLE);
                            AnimatorUtil.hasFocus(qq);
                            break;
                        case R.id.get_code:
                            AnimatorUtil.hasFocus(getCodeBtn);
                            break;
                        case R.id.login:
                            AnimatorUtil.hasFocus(loginBtn);
                            break;
                    }
                }
                if (oldFocus != null) {
                    switch (oldFocus.getId()) {
                        case R.id.wechat:
                            selectWechat.setVisibility(View.GONE);
                            AnimatorUtil.lostFocus(wechat);
                            break;
                        case R.id.qq:
                            selectqq.setVisibility(View.GONE);
                            AnimatorUtil.lostFocus(qq);
                            break;
                        case R.id.get_code:
                            AnimatorUtil.lostFocus(getCodeBtn);
                            break;
                        case R.id.login:
                            AnimatorUtil.lostFocus(loginBtn);
                            break;
                    }
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }

    @Override
    public LoginContract.View createView() {
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ SDK login request codes
        if (requestCode == 11101 ||
                requestCode == 10102) {
            try {
                Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Request codes 1 and 2 are the BindPhoneActivity launches from wechatLoginResult and
        // qqLoginResult. A successful bind is handed straight back to this screen's caller; any
        // other result leaves the screen open.
        if (requestCode == 1 || requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                Intent intent = new Intent();
                intent.putExtra("USER_INFO", data.getSerializableExtra("USER_INFO"));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * LoginActivity_ViewBinding wraps each of these four views in a debouncing listener that
     * forwards here.
     */
    @OnClick({R.id.wechat, R.id.qq, R.id.get_code, R.id.login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                sendSms();
                break;
            case R.id.login:
                phoneLogin();
                break;
            case R.id.wechat: {
                getWxTicket();
                break;
            }
            case R.id.qq: {
                // false keeps the normal SDK login and does not set the QR-only flag.
                requestQQ(false);
                break;
            }
        }
    }


    /**
     * 手机号登录
     */
    private void phoneLogin() {
        // Checks run in order and stop at the first failure, e.g. an empty phone field shows the
        // empty-phone toast even when the code field is also empty.
        if (phoneEd.getText().toString().trim().equals("")) {
            showToast("手机号不能为空");
            return;
        }
        if (!CommonUtil.isPhoneNum(phoneEd.getText().toString().trim())) {
            showToast("请输入正确的手机号");
            return;
        }
        if (verEd.getText().toString().trim().equals("")) {
            showToast("验证码不能为空");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phoneEd.getText().toString().trim());
        map.put("code", verEd.getText().toString().trim());
        getPresenter().phoneLogin(map, true, false);
    }

    /**
     * 发送验证码
     */
    private void sendSms() {
        // Returns silently while a request or a countdown is in progress.
        if (!canGetValid) return;
        if (phoneEd.getText().toString().trim().equals("")) {
            showToast("手机号不能为空");
            return;
        }
        if (!CommonUtil.isPhoneNum(phoneEd.getText().toString().trim())) {
            showToast("请输入正确的手机号");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phoneEd.getText().toString().trim());
        map.put("type", "login");
        getPresenter().sendSms(map, true, true);
        // Set right after the request is handed to the presenter, so a second tap before the reply
        // is ignored; sendSmsResult then starts the countdown and sendSmsError undoes this.
        canGetValid = false;
        getCodeBtn.setText("正在获取验证码");
    }

    /**
     * 获取微信的二维码ticket
     */
    private void getWxTicket() {
        // The request map is empty; the returned ticket is needed only on the QR path.
        HashMap<String, String> map = new HashMap<>();
        getPresenter().wechatTicket(map, true, false);
    }

    /**
     * 微信登录code
     */
    private void wxLogin(String code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("code", code);
        getPresenter().wechatLogin(map, true, false);
    }

    /**
     * qq登录
     */
    private void qqLogin(String accessToken, String openId, String unionid) {
        // The token and open id come from the SDK login and the union id from the later lookup,
        // all three passed in by UnionIdUiListener.
        HashMap<String, String> map = new HashMap<>();
        map.put("access_token", accessToken);
        map.put("openid", openId);
        map.put("unionid", unionid);
        getPresenter().qqLogin(map, true, false);
    }

    /**
     * 判断是否安装了微信客户端
     */
    private boolean isWxInstall() {
        // Lazy creation shared with wxAppLogin, so both methods use one api object.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        }
        return api.isWXAppInstalled();
    }


    /**
     * 手机号登录结果
     */
    @Override
    public void phoneLoginResult(BaseResponse<UserInfoEntity> response) {
        // The user is cached in DataCacheManager and also returned under USER_INFO, the same key
        // onActivityResult forwards from BindPhoneActivity.
        DataCacheManager.setUserInfo(response.getData());
        showToast("登录成功");
        Intent intent = new Intent();
        intent.putExtra("USER_INFO", response.getData());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void phoneLoginError(ExceptionHandle.ResponeThrowable e) {

    }

    @Override
    public void sendSmsResult(BaseResponse data) {
        showToast("验证码已发送");
        // The button stays locked; countDown takes over its label and unlocks it after about 60
        // seconds.
        countDown();
    }

    @Override
    public void sendSmsError(ExceptionHandle.ResponeThrowable throwable) {
        // Restores the state sendSms set so the user can retry at once.
        canGetValid = true;
        getCodeBtn.setText("获取验证码");
    }

    @Override
    public void wechatTicketResult(BaseResponse<WxTicketEntity> result) {
        // A null ticket ends the flow with no message. An installed app takes priority, and the
        // ticket is used only for the QR fallback.
        if (result.getData().getTicket() != null) {
            if (isWxInstall()) {
                wxAppLogin();
            } else {
                wxQrCodeLogin(result.getData().getTicket());
            }
        }
    }

    @Override
    public void wechatTicketError(ExceptionHandle.ResponeThrowable e) {

    }

    @Override
    public void wechatLoginResult(BaseResponse<UserInfoEntity> response) {
        // Any act other than login_success sends the user to bind a phone number; TYPE 2 with
        // request code 1 marks the WeChat route, and onActivityResult relays the bound user.
        if (response.getData().getAct().equals("login_success")) {
            DataCacheManager.setUserInfo(response.getData());
            showToast("登录成功");
            Intent intent = new Intent();
            intent.putExtra("USER_INFO", response.getData());
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            Intent intent = new Intent(ApplicationUtil.getContext(), BindPhoneActivity.class);
            intent.putExtra("USER_INFO", response.getData());
            intent.putExtra("TYPE", 2);
            startActivityForResult(intent, 1);
            showToast("请绑定手机号");
        }
    }

    @Override
    public void wechatLoginError(ExceptionHandle.ResponeThrowable e) {

    }

    @Override
    public void qqLoginResult(BaseResponse<UserInfoEntity> response) {
        // Same handling as wechatLoginResult, but TYPE 1 with request code 2 marks the QQ route.
        if (response.getData().getAct().equals("login_success")) {
            DataCacheManager.setUserInfo(response.getData());
            showToast("登录成功");
            Intent intent = new Intent();
            intent.putExtra("USER_INFO", response.getData());
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            Intent intent = new Intent(ApplicationUtil.getContext(), BindPhoneActivity.class);
            intent.putExtra("USER_INFO", response.getData());
            intent.putExtra("TYPE", 1);
            startActivityForResult(intent, 2);
            showToast("请绑定手机号");
        }
    }

    @Override
    public void qqLoginError(ExceptionHandle.ResponeThrowable e) {

    }

    /**
     * -1 means no countdown is running; countDown sets it to 60 and the timer thread decrements
     * it.
     */
    private int timeCount = -1;

    public void countDown() {
        // Tick 0 fires at once and shows 59, and tick k shows 59 - k. The 61st tick, 60 seconds
        // in, sends -1, which resets the button and ends the task.
        timeCount = 60;
        // Cancelling an older timer keeps two tasks from decrementing the same counter.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timeCount--;
                // The Timer runs on its own thread, so the label change is posted to the Handler
                // instead of touching the button here.
                handler.sendEmptyMessage(timeCount);

                if (timeCount == -1) {
                    cancel();
                }
            }
        }, 0, 1000);

    }


    /**
     * msg.what carries the remaining seconds; -1 restores the original label and unlocks sendSms.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == -1) {
                getCodeBtn.setText("获取验证码");
                canGetValid = true;
            } else {
                getCodeBtn.setText("重新获取(" + msg.what + ")秒");
            }
        }
    };

    private Timer timer;


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销广播监听
        EventBus.getDefault().unregister(this);
        // Stops pending ticks and any running QR authorisation so that their callbacks do not
        // reach torn-down views.
        if (timer != null) {
            timer.cancel();
        }
        if (oauth != null) {
            oauth.stopAuth();
            oauth.detach();
        }
        loadingDialog.cancel();
    }


    /**
     * On the app route the authorisation code does not come back here; it arrives as a
     * WeChatLoginEvent handled by onWxAppLogin.
     */
    private void wxAppLogin() {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The current time in milliseconds is sent as the request state.
        req.state = System.currentTimeMillis() + "";
        api.sendReq(req);
    }

    /**
     * 微信登录监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxAppLogin(WeChatLoginEvent event) {
        // Events without a code are ignored.
        if (event != null && event.getCode() != null) {
            wxLogin(event.getCode());
        }
    }

    IDiffDevOAuth oauth;
    WxQrCodeDialog codeDialog;

    /**
     * Shows the QR image the SDK produces and, when authorisation ends, passes the code to wxLogin
     * just as the app route does.
     */
    class WxQrOAuthListener implements OAuthListener {
        @Override
        public void onAuthFinish(final OAuthErrCode code, String authCode) {
            LogUtil.d("onAuthFinish:code=" + code);
            loadingDialog.cancel();
            // codeDialog is still null if the image never decoded.
            if (codeDialog != null) {
                codeDialog.dismiss();
            }
            if (authCode != null) {
                wxLogin(authCode);
            }
        }

        @Override
        public void onAuthGotQrcode(final String qrcodeImgPath, final byte[] bytes) {
            // A failed decode yields null; then only the loading dialog is closed and no QR is
            // shown.
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            loadingDialog.cancel();
            if (bitmap != null) {
                codeDialog = new WxQrCodeDialog(LoginActivity.this, bitmap);
                codeDialog.show();
            }
        }

        @Override
        public void onQrcodeScanned() {
        }
    }


    private void wxQrCodeLogin(String ticket) {
        // Seconds since the epoch, zero-padded to ten digits (1234 would become 0000001234); the
        // same string serves as both nonce and timestamp, in the signed map and in auth.
        String timeStamp = String.format("%010d", System.currentTimeMillis() / 1000);
        Map<String, String> signParamsList = new HashMap<>();
        signParamsList.put("appid", "YOUR_WECHAT_APP_ID");
        signParamsList.put("noncestr", timeStamp);
        signParamsList.put("sdk_ticket", ticket);
        signParamsList.put("timestamp", timeStamp);
        // Any earlier session is stopped and detached first, so only one listener is live.
        if (oauth != null) {
            oauth.stopAuth();
            oauth.detach();
        }
        oauth = DiffDevOAuthFactory.getDiffDevOAuth();
        boolean auth = oauth.auth("YOUR_WECHAT_APP_ID", "snsapi_userinfo", timeStamp, timeStamp, WechatUtil.sign(signParamsList), new WxQrOAuthListener());
        // The loading dialog waits for onAuthGotQrcode or onAuthFinish to close it; if auth
        // returns false nothing is shown.
        if (auth) {
            loadingDialog.show();
        }
    }

    // QQ 登录
    private LoginUiListener loginListener = new LoginUiListener();


    public void requestQQ(boolean force_qr_login) {
        // A fresh instance is made on each call, and logout drops any stored session before the
        // session check.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        mTencent.logout(this);
        if (!mTencent.isSessionValid()) {
            if (force_qr_login) {
                // Set only when a QR-only login is requested; onClick always passes false.
                getIntent().putExtra("KEY_FORCE_QR_LOGIN", true);
            }
            mTencent.login(this, "all", loginListener, true);
        }
    }

    private class LoginUiListener implements IUiListener {

        @Override
        public void onCancel() {
        }

        @Override
        public void onComplete(Object response) {

            // A null or empty JSON response ends the flow quietly.
            if (null == response) {
                return;
            }
            JSONObject jsonResponse = (JSONObject) response;
            if (null != jsonResponse && jsonResponse.length() == 0) {
                return;
            }
            initOpenidAndToken(jsonResponse);
        }

        @Override
        public void onError(UiError e) {
        }

    }

    public void initOpenidAndToken(JSONObject jsonObject) {
        try {
            // getString throws if a key is missing, and the catch below then ends the QQ flow with
            // no message.
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");

            // The session is filled only if all three values are non-empty; getUnionId then checks
            // the session this produces.
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
            }


            getUnionId(token, openId);
        } catch (Exception e) {

        }
    }

    /**
     * Shows the loading dialog, which UnionIdUiListener cancels in each of its callbacks; without
     * a valid session only a toast is shown.
     */
    private void getUnionId(String token, String openId) {

        if (null != mTencent && mTencent.isSessionValid()) {
            UnionInfo unionInfo = new UnionInfo(this, mTencent.getQQToken());
            unionInfo.getUnionId(new UnionIdUiListener(token, openId));
            loadingDialog.show();
        } else {
            Toast.makeText(this, "please login frist!", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Carries the token and open id from the first login step so they can be sent together with
     * the union id.
     */
    private class UnionIdUiListener implements IUiListener {
        private String accessToken;
        private String openId;

        public UnionIdUiListener(String token, String openid) {
            accessToken = token;
            openId = openid;
        }

        @Override
        public void onComplete(Object response) {
            if (null != response) {
                JSONObject jsonResponse = (JSONObject) response;
                try {
                    // A missing unionid throws and lands in the catch, which shows the same toast
                    // as a null response.
                    String unionid = jsonResponse.getString("unionid");
                    if (accessToken != null && openId != null && unionid != null) {
                        qqLogin(accessToken, openId, unionid);
                    }
                } catch (Exception e) {
                    Toast.makeText(LoginActivity.this, "no unionid", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(LoginActivity.this, "no unionid", Toast.LENGTH_LONG).show();
            }
            loadingDialog.cancel();
        }

        @Override
        public void onError(UiError e) {
            loadingDialog.cancel();
            Toast.makeText(LoginActivity.this, "onError", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel() {
            loadingDialog.cancel();
            Toast.makeText(LoginActivity.this, "onCancel", Toast.LENGTH_LONG).show();
        }
    }
}
