/*
 * Collects a feedback text and a contact number, rejects either when blank after trimming, and
 * sends both to the presenter as a string map; any result shows a success toast and closes the
 * screen. It also holds a QQ login flow built on the Tencent SDK. qqLogin stores a Tencent
 * instance in the static mTencent and starts login with loginListener. onActivityResult passes the
 * SDK result back to that same listener. The listener copies the token and openid onto mTencent,
 * then asks for the union id. initOpenidAndToken, getUnionId and updateUserInfo all read mTencent,
 * so they depend on qqLogin having run first.
 */
package com.briteto.jingyun.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.connect.UnionInfo;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.briteto.jingyun.R;
import com.briteto.jingyun.base.BaseActivity;
import com.briteto.jingyun.contract.FeedBackContract;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.presenter.FeedBackPresenter;
import com.briteto.jingyun.utils.AnimatorUtil;
import com.briteto.jingyun.utils.ExceptionHandle;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

import org.json.JSONObject;

public class FeedBackActivity extends BaseActivity<FeedBackContract.View, FeedBackContract.Presenter>
        implements FeedBackContract.View {
    @BindView(R.id.feed_submit)
    Button submit;
    @BindView(R.id.content_edit)
    EditText contentEdit;
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.title)
    TextView title;


    @Override
    public void init() {
        // Draws the title with synthetic bold through its Paint, leaving the view's typeface as it
        // is.
        title.getPaint().setFakeBoldText(true);
        // Runs AnimatorUtil.hasFocus on the button when it gains focus and lostFocus when it loses
        // it, so each gain is matched by a loss.
        submit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    AnimatorUtil.hasFocus(submit);
                }else {
                    AnimatorUtil.lostFocus(submit);
                }
            }
        });
    }



    /**
     * ButterKnife calls this through the generated binding. Both fields are trimmed before the
     * check, so input of only spaces counts as empty and sends nothing. Content is checked first,
     * so when both fields are blank only the content prompt appears.
     */
    @OnClick(R.id.feed_submit)
    public void onClick(View view) {
        if (contentEdit.getText().toString().trim().equals("")) {
            showToast("请填写意见内容");
            return;
        }
        if (phoneEdit.getText().toString().trim().equals("")) {
            showToast("请填写联系方式");
            return;
        }
        // Passes the trimmed values, so the request never carries leading or trailing spaces. For
        // example, " hi " is sent as "hi".
        submit(contentEdit.getText().toString().trim(), phoneEdit.getText().toString().trim());
    }

    /**
     * Builds the request body with the keys "content" and "phone" and passes it to the presenter's
     * feedBack together with two true flags.
     */
    private void submit(String content, String phone) {
        HashMap<String, String> map = new HashMap<>();
        map.put("content", content);
        map.put("phone", phone);
        getPresenter().feedBack(map, true, true);
    }

    /**
     * Does not inspect the response: reaching this callback counts as success, and the activity
     * finishes.
     */
    @Override
    public void result(BaseResponse response) {
        showToast("提交成功");
        finish();
    }

    @Override
    public void error(ExceptionHandle.ResponeThrowable throwable) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public FeedBackContract.Presenter createPresenter() {
        return new FeedBackPresenter(this);
    }

    @Override
    public FeedBackContract.View createView() {
        return this;
    }

    /**
     * Returns the base activity's bindToLifecycle transformer through the View contract, so
     * callers can compose it onto their observables.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.<T>bindToLifecycle();
    }
    //----------------------- QQ-----------------------------
    private static Tencent mTencent;
    /**
     * Assigned only in updateUserInfo, from the token of the current mTencent.
     */
    private UserInfo mInfo;
    /**
     * The same instance is passed to login and to onActivityResultData, so both routes end in
     * doComplete. It first stores the credentials on mTencent and only then requests the union id,
     * because getUnionId needs a valid session.
     */
    IUiListener loginListener = new BaseUiListener() {
        @Override
        protected void doComplete(JSONObject values) {
            initOpenidAndToken(values);
            getUnionId();
        }
    };
    /**
     * Creates a new Tencent instance on every call and replaces the static one. Login starts only
     * when that instance reports no valid session.
     */
    public void qqLogin() {
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        if (!mTencent.isSessionValid()) {
            mTencent.login(this, "all", loginListener,true);
        }
    }
    /**
     * Applies the token only when access_token, expires_in and openid are all non-empty. A missing
     * key makes getString throw, and the catch drops it, leaving mTencent unchanged. The catch
     * also takes the exception if mTencent was never created.
     */
    public static void initOpenidAndToken(JSONObject jsonObject) {
        try {
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
            }
        } catch (Exception e) {
        }
    }
    /**
     * Gives the Tencent callbacks one shared filter: only a non-null, non-empty JSON response
     * reaches doComplete, which subclasses override.
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            if (null == response) {
                return ;
            }
            JSONObject jsonResponse = (JSONObject) response;
            // An empty object such as {} counts as no data, so doComplete is not called for it.
            if (null != jsonResponse && jsonResponse.length() == 0) {
                return ;
            }
            doComplete(jsonResponse);
        }
        protected void doComplete(JSONObject values) {
        }
        @Override
        public void onError(UiError e) {
        }

        @Override
        public void onCancel() {
        }
    }
    /**
     * Requests the profile only while mTencent exists and holds a valid session. It builds a new
     * UserInfo from the current QQ token each time.
     */
    private void updateUserInfo() {
        if (mTencent != null && mTencent.isSessionValid()) {
            IUiListener listener = new IUiListener() {
                @Override
                public void onError(UiError e) {

                }
                @Override
                public void onComplete(final Object response) {
                }
                @Override
                public void onCancel() {
                }
            };
            mInfo = new UserInfo(this, mTencent.getQQToken());
            mInfo.getUserInfo(listener);
        }
    }
    /**
     * Only the two listed request codes go to the SDK with loginListener. Super runs for every
     * code, so the base class still sees all results.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 11101: QQ login request, 10102: app bar request
        if (requestCode == 11101 ||
                requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Without a valid session it only shows a login prompt. Otherwise it requests the union id,
     * and each callback (error, cancel, no response, missing key) shows its own long toast.
     */
    private void getUnionId() {
        if (mTencent != null && mTencent.isSessionValid()) {
            IUiListener listener = new IUiListener() {
                @Override
                public void onError(UiError e) {
                    Toast.makeText(FeedBackActivity.this, "onError", Toast.LENGTH_LONG).show();
                }
                @Override
                public void onComplete(final Object response) {
                    if (response != null) {
                        JSONObject json = (JSONObject) response;
                        try {
                            // getString throws when "unionid" is absent, and that exception sends
                            // control to the "no unionid" toast.
                            json.getString("unionid");
                        } catch (Exception e) {
                            Toast.makeText(FeedBackActivity.this, "no unionid", Toast.LENGTH_LONG).show();
                        }
                    }else {
                        Toast.makeText(FeedBackActivity.this,"no unionid", Toast.LENGTH_LONG).show();
                    }

                }
                @Override
                public void onCancel() {
                    Toast.makeText(FeedBackActivity.this, "onCancel", Toast.LENGTH_LONG).show();
                }
            };
            // Built from the QQ token that initOpenidAndToken set on mTencent.
            UnionInfo unionInfo = new UnionInfo(this, mTencent.getQQToken());
            unionInfo.getUnionId(listener);

        } else {
            Toast.makeText(this, "please login frist!", Toast.LENGTH_LONG).show();
        }
    }


}
