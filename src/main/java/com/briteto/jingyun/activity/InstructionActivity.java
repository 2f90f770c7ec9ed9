package com.briteto.jingyun.activity;

import android.widget.TextView;

import com.briteto.jingyun.R;
import com.briteto.jingyun.base.BaseActivity;
import com.briteto.jingyun.contract.InstrucContract;
import com.briteto.jingyun.entity.BaseResponse;
import com.briteto.jingyun.entity.InstrucEntity;
import com.briteto.jingyun.presenter.InstrucPresenter;
import com.briteto.jingyun.utils.ExceptionHandle;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * 组装说明: shows the server's instructions for setting up the box and the gamepad.
 */
public class InstructionActivity extends BaseActivity<InstrucContract.View, InstrucContract.Presenter>
        implements InstrucContract.View {
    private TextView content;

    @Override
    public int getLayoutId() {
        return R.layout.activity_instruction;
    }

    @Override
    public InstrucContract.Presenter createPresenter() {
        return new InstrucPresenter(this);
    }

    @Override
    public InstrucContract.View createView() {
        return this;
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.title)).getPaint().setFakeBoldText(true);
        content = findViewById(R.id.content);
    }

    @Override
    public void initData() {
        getPresenter().getInstruc(new HashMap<String, String>(), true, true);
    }

    @Override
    public void result(BaseResponse<InstrucEntity> response) {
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
