package com.briteto.jingyun.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.briteto.common.util.CommonUtil;
import com.briteto.jingyun.R;
import com.briteto.jingyun.base.BaseActivity;
import com.briteto.jingyun.contract.LoginBindContract;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.entity.UserInfoEntity;
import com.briteto.jingyun.presenter.LoginBindPresenter;
import com.briteto.jingyun.utils.ExceptionHandle;
import com.briteto.jingyun.zjvinson.DataCacheManager;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * 绑定手机号: a QQ (TYPE 1) or WeChat (TYPE 2) sign-in that the server has not tied to a phone yet,
 * its qq_key or wechat_key in "USER_INFO". The user asks for an SMS code and binds the phone; the
 * bound user is cached and handed back under "USER_INFO" with RESULT_OK.
 */
public class BindPhoneActivity extends BaseActivity<LoginBindContract.View, LoginBindContract.Presenter>
        implements LoginBindContract.View, View.OnClickListener {
    private EditText phoneEd;
    private EditText verEd;
    private Button getCodeBtn;
    private UserInfoEntity userInfo;
    private int type;
    private boolean canGetValid = true;
    private CountDownTimer timer;

    @Override
    public LoginBindContract.Presenter createPresenter() {
        return new LoginBindPresenter(this);
    }

    @Override
    public LoginBindContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.<T>bindToLifecycle();
    }

    @Override
    public void init() {
        userInfo = (UserInfoEntity) getIntent().getSerializableExtra("USER_INFO");
        type = getIntent().getIntExtra("TYPE", 1);
        phoneEd = findViewById(R.id.phone_ed);
        verEd = findViewById(R.id.verification_ed);
        getCodeBtn = findViewById(R.id.get_code);
        getCodeBtn.setOnClickListener(this);
        findViewById(R.id.bind).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                sendSms();
                break;
            case R.id.bind:
                bind();
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendSms() {
        if (!canGetValid) return;
        String phone = phoneEd.getText().toString().trim();
        if (phone.equals("")) {
            showToast("手机号不能为空");
            return;
        }
        if (!CommonUtil.isPhoneNum(phone)) {
            showToast("请输入正确的手机号");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", "bind");
        getPresenter().sendSms(map, true, true);
        canGetValid = false;
        getCodeBtn.setText("正在获取验证码");
    }

    /**
     * 绑定手机号: QQ through qqBindPhone, WeChat through wechatBindPhone.
     */
    private void bind() {
        String phone = phoneEd.getText().toString().trim();
        if (phone.equals("")) {
            showToast("手机号不能为空");
            return;
        }
        if (!CommonUtil.isPhoneNum(phone)) {
            showToast("请输入正确的手机号");
            return;
        }
        if (verEd.getText().toString().trim().equals("")) {
            showToast("验证码不能为空");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", verEd.getText().toString().trim());
        if (type == 1) {
            map.put("qq_key", userInfo.getQq_key());
            getPresenter().qqBind(map, true, false);
        } else {
            map.put("wechat_key", userInfo.getWechat_key());
            getPresenter().wxBind(map, true, false);
        }
    }

    private void bound(UserInfoEntity user) {
        DataCacheManager.setUserInfo(user);
        showToast("绑定成功");
        Intent intent = new Intent();
        intent.putExtra("USER_INFO", user);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void wxBindResult(BaseResponse<UserInfoEntity> response) {
        bound(response.getData());
    }

    @Override
    public void wxBindError(ExceptionHandle.ResponeThrowable e) {
    }

    @Override
    public void qqBindResult(BaseResponse<UserInfoEntity> response) {
        bound(response.getData());
    }

    @Override
    public void qqBindError(ExceptionHandle.ResponeThrowable e) {
    }

    @Override
    public void sendSmsResult(BaseResponse response) {
        showToast("验证码已发送");
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getCodeBtn.setText("重新获取(" + millisUntilFinished / 1000 + ")秒");
            }

            @Override
            public void onFinish() {
                getCodeBtn.setText("获取验证码");
                canGetValid = true;
            }
        }.start();
    }

    @Override
    public void sendSmsError(ExceptionHandle.ResponeThrowable e) {
        canGetValid = true;
        getCodeBtn.setText("获取验证码");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }
}
