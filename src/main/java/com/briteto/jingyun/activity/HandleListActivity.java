package com.briteto.jingyun.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briteto.cloudgame.handle.GameHandleBind;
import com.briteto.cloudgame.handle.GamePlayer;
import com.briteto.common.eventbus.HandleStatusEvent;
import com.briteto.jingyun.R;
import com.briteto.jingyun.base.BaseActivity;
import com.briteto.jingyun.base.BasePresenter;
import com.briteto.jingyun.base.BaseView;
import com.briteto.jingyun.widget.HandleChoseDialog;
import com.briteto.jyengine.input.handle.GameHandle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the gamepads plugged in, one line per player. Choosing one opens HandleChoseDialog: check
 * tests the pad, repair remaps its keys, default restores its default mapping. The list follows
 * pads being plugged in and out.
 */
public class HandleListActivity extends BaseActivity {
    private LinearLayout handleList;
    private TextView emptyTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_handle_list;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public void init() {
        showTitleBold("手柄设置");
        handleList = findViewById(R.id.handle_list);
        emptyTv = findViewById(R.id.handle_empty);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleStatusMessage(HandleStatusEvent event) {
        refresh();
    }

    private void refresh() {
        handleList.removeAllViews();
        for (final GameHandle handle : GameHandleBind.getInstance(this).getDevices()) {
            if (handle == null) {
                continue;
            }
            TextView item = (TextView) LayoutInflater.from(this).inflate(R.layout.item_handle, handleList, false);
            item.setText(handle.getPlayer() + "  " + handle.getName());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showChose(handle);
                }
            });
            handleList.addView(item);
        }
        emptyTv.setVisibility(handleList.getChildCount() == 0 ? View.VISIBLE : View.GONE);
        if (handleList.getChildCount() > 0) {
            handleList.getChildAt(0).requestFocus();
        }
    }

    private void showChose(GameHandle handle) {
        new HandleChoseDialog(this, handle, new HandleChoseDialog.onChoseClickListenr() {
            @Override
            public void onCheck(GameHandle handle) {
                Intent intent = new Intent(HandleListActivity.this, HandleCheckActivity.class);
                intent.putExtra("GAME_HANDLE", handle);
                intent.putExtra("GAME_PLAYER", GameHandleBind.getInstance(HandleListActivity.this).getGamepLayer(handle.getDevicedId()));
                startActivity(intent);
            }

            @Override
            public void onRepair(GameHandle handle) {
                Intent intent = new Intent(HandleListActivity.this, HandleRepairActivity.class);
                intent.putExtra("GAME_HANDLE", handle);
                startActivity(intent);
            }

            @Override
            public void onDefault(GameHandle handle) {
                if (GameHandleBind.getInstance(HandleListActivity.this).save(new GamePlayer(), handle.getDevicedId())) {
                    showToast("已恢复默认按键");
                } else {
                    showToast("恢复失败");
                }
            }
        }).show();
    }
}
