package com.briteto.jingyun.activity;

import android.widget.TextView;

import com.briteto.jingyun.R;
import com.briteto.jingyun.base.BaseActivity;
import com.briteto.jingyun.contract.AboutUsContract;
import com.briteto.jingyun.entity.AboutUsEntity;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.presenter.AboutUsPresenter;
import com.briteto.jingyun.utils.ExceptionHandle;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * 关于我们: shows the text the server keeps about the company and the app.
 */
public class AboutUsActivity extends BaseActivity<AboutUsContract.View, AboutUsContract.Presenter>
        implements AboutUsContract.View {
    private TextView content;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public AboutUsContract.Presenter createPresenter() {
        return new AboutUsPresenter(this);
    }

    @Override
    public AboutUsContract.View createView() {
        return this;
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.title)).getPaint().setFakeBoldText(true);
        content = findViewById(R.id.content);
    }

    @Override
    public void initData() {
        getPresenter().aboutUs(new HashMap<String, String>(), true, true);
    }

    @Override
    public void result(BaseResponse<AboutUsEntity> response) {
        if (response.getData() != null) {
            content.setText(response.getData().getContent());
        }
    }

    @Override
    public void error(ExceptionHandle.ResponeThrowable responeThrowable) {
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }
}
