/*
 * Base screen for a model-view-presenter setup. onCreate makes the window full screen and
 * title-less, inflates the subclass layout and binds ButterKnife fields. It then builds the
 * presenter and view through the subclass factories, attaches them, and runs init and initData;
 * onDestroy detaches the view again. The other helpers drive a shared title bar found by fixed
 * view ids, show toasts, send the hardware volume keys to the music stream, and pass resources
 * through AutoSize density conversion.
 */
package com.briteto.jingyun.base;

import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.briteto.jingyun.R;

import me.jessyan.autosize.AutoSizeCompat;

/**
 * P must be a presenter typed to the same V, so attachView takes the created view without casts.
 */
public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>> extends RxAppCompatActivity {
    private P presenter;
    private V view;

    public P getPresenter() {
        return presenter;
    }

    /**
     * Called once from onCreate, after the layout and ButterKnife bindings exist. Returning null
     * leaves the screen without a presenter, and getPresenter then returns null.
     */
    public abstract P createPresenter();

    /**
     * If this returns null, the presenter is still created but never gets a view, so its getView
     * stays null.
     */
    public abstract V createView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, because Android rejects window
        // features requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(getLayoutId());
        // Binding needs the inflated layout, so it has to follow setContentView.
        ButterKnife.bind(this);
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (view == null) {
            view = createView();
        }

        // Attaching happens before init, so subclasses can call the presenter from init or
        // initData.
        if (presenter != null && view != null) {
            presenter.attachView(view);
        }
        init();
        initData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the view reference makes the presenter's getView return null once the activity
        // is destroyed.
        if (presenter != null) {
            presenter.detachView();
        }

    }

    public abstract int getLayoutId();

    public abstract void init();

    public void initData() {
    }

    /**
     * The layout must contain left_back and left_image, or findViewById yields null and the call
     * throws. The two views share the left slot, so each left-side helper shows one and hides the
     * other.
     */
    public void showBack() {
        ImageView iv_back = findViewById(R.id.left_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        iv_back.setVisibility(View.VISIBLE);
        ImageView iv_image = findViewById(R.id.left_image);
        iv_image.setVisibility(View.GONE);
    }

    /**
     * Same as showBack(), but the caller supplies the click action instead of finish().
     */
    public void showBack(View.OnClickListener onClickListener) {
        ImageView iv_back = findViewById(R.id.left_back);
        iv_back.setOnClickListener(onClickListener);
        iv_back.setVisibility(View.VISIBLE);
        ImageView iv_image = findViewById(R.id.left_image);
        iv_image.setVisibility(View.GONE);
    }

    public void showLeft(int resId, View.OnClickListener onClickListener) {
        ImageView iv_image = findViewById(R.id.left_image);
        iv_image.setImageResource(resId);
        iv_image.setOnClickListener(onClickListener);
        iv_image.setVisibility(View.VISIBLE);
        ImageView iv_back = findViewById(R.id.left_back);
        iv_back.setVisibility(View.GONE);
    }

    public void showLeft(int resId) {
        ImageView iv_image = findViewById(R.id.left_image);
        iv_image.setImageResource(resId);
        iv_image.setVisibility(View.VISIBLE);
        ImageView iv_back = findViewById(R.id.left_back);
        iv_back.setVisibility(View.GONE);
    }

    /**
     * Unlike the left slot, the right-side helpers never hide one another; each one only makes its
     * own view visible.
     */
    public void showRightTv(String str, View.OnClickListener onClickListener) {
        TextView tv_right = findViewById(R.id.right_tv);
        tv_right.setText(str);
        tv_right.setOnClickListener(onClickListener);
        tv_right.setVisibility(View.VISIBLE);

    }

    public void showRight(int resId, View.OnClickListener onClickListener) {
        ImageView iv_image = findViewById(R.id.right_image);
        iv_image.setImageResource(resId);
        iv_image.setOnClickListener(onClickListener);
        iv_image.setVisibility(View.VISIBLE);
    }

    public void showRight(View.OnClickListener onClickListener) {
        ImageView iv_image = findViewById(R.id.right_image);
        iv_image.setOnClickListener(onClickListener);
        iv_image.setVisibility(View.VISIBLE);
    }

    public void showRightSecond(int resId) {
        ImageView iv_image = findViewById(R.id.right_image2);
        iv_image.setImageResource(resId);
        iv_image.setVisibility(View.VISIBLE);
    }

    public void showRightSecond(int resId, View.OnClickListener onClickListener) {
        ImageView iv_image = findViewById(R.id.right_image2);
        iv_image.setImageResource(resId);
        iv_image.setOnClickListener(onClickListener);
        iv_image.setVisibility(View.VISIBLE);
    }

    public void showRightthred(int resId, View.OnClickListener onClickListener) {
        ImageView iv_image = findViewById(R.id.right_image3);
        iv_image.setImageResource(resId);
        iv_image.setOnClickListener(onClickListener);
        iv_image.setVisibility(View.VISIBLE);
    }

    public void showRightSecond(View.OnClickListener onClickListener) {
        ImageView iv_image = findViewById(R.id.right_image2);
        iv_image.setOnClickListener(onClickListener);
        iv_image.setVisibility(View.VISIBLE);
    }

    public void showRight(int resId) {
        ImageView iv_image = findViewById(R.id.right_image);
        iv_image.setImageResource(resId);
        iv_image.setVisibility(View.VISIBLE);
    }

    /**
     * 设置标题
     */
    public void showTitle(String str) {
        TextView tv_title = findViewById(R.id.center_title);
        tv_title.setText(str);
    }

    /**
     * 设置标题（字体加粗）
     */
    public void showTitleBold(String str) {
        TextView tv_title = findViewById(R.id.center_title);
        // Fake bold is set on the TextView's own paint, so the title stays bold if showTitle is
        // called later on this screen.
        TextPaint tp = tv_title.getPaint();
        tp.setFakeBoldText(true);
        tv_title.setText(str);
    }


    public void showToast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String str, int time) {
        Toast.makeText(this, str, time).show();
    }

    /**
     * Audio service handle, fetched on the first volume change and reused afterwards.
     */
    AudioManager am;

    //音量加
    public void volumeUp() {
        if (am == null) {
            am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }
        // Raises the music stream by one step and shows the system volume panel.
        am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
    }

    //音量减
    public void volumeDown() {
        if (am == null) {
            am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }
        am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key so the default handler does not run, which makes the
        // change target the music stream.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {//增大音量键
            volumeUp();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {//减小音量键
            volumeDown();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public Resources getResources() {
        // AutoSize applies its adapted density on each lookup, so dimensions read through this
        // activity use the scaled values.
        AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources()));
        return super.getResources();

    }
}
