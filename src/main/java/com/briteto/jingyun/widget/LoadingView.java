/*
 * Overlay that shows one of three states over content: a progress spinner, a load-failure panel
 * with a reload button, or an empty-result panel with an optional refresh or add button. Each
 * constructor inflates the layout into this view and caches its children in initView; the state
 * methods then toggle those children. Each state method calls super.setVisibility on the container
 * itself, so a view hidden by finish reappears when any other state is chosen. Reload and refresh
 * clicks go to the OnLoadListener set through setLoadListener.
 */
package com.briteto.jingyun.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.briteto.jingyun.R;

public class LoadingView extends LinearLayout {

    private ProgressBar progressBar;
    private OnLoadListener mListener;
    private Context mContext;
    private LinearLayout loadFail;
    private TextView reload;
    private LinearLayout noResult;
    private TextView refresh;
    private TextView noResultTv;
    /**
     * Resource ids read from the XML attributes; 0 means no attribute was given, and initView then
     * keeps what the layout defines.
     */
    private int color,noDataImg;
    private TextView add;
    private ImageView noData;

    public LoadingView(Context context) {
        super(context);
        mContext=context;
        initView();
    }
    /**
     * Each text is replaced only when its string is non-null and non-empty, so passing null for
     * one argument changes just the other.
     */
    public void setNoResultToast(String noResultToast,String refreshStr){
        if(noResultToast!=null&&!noResultToast.equals("")){
            noResultTv.setText(noResultToast);
        }
        if(refreshStr!=null&&!refreshStr.equals("")){
            refresh.setText(refreshStr);
        }
    }
    public void setNoResultImg(int resId){
        noData.setImageResource(resId);
    }
    public void setLoadListener(OnLoadListener l){
        mListener=l;
    }
    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        // Only this constructor reads the styled attributes, and it must do so before initView,
        // which applies color and noDataImg.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.loading_view);

        color = typedArray.getResourceId(R.styleable.loading_view_lv_background, 0);
        noDataImg = typedArray.getResourceId(R.styleable.loading_view_lv_no_data_img, 0);

        // The TypedArray is recycled once both ids are copied out, since its values are not used
        // afterwards.
        typedArray.recycle();
        initView();
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        initView();
    }

    private void initView() {
        inflate(mContext, R.layout.loading_view_layout, this);
        progressBar = findViewById(R.id.progress_bar);
        loadFail = findViewById(R.id.load_fail);
        reload = findViewById(R.id.reload);
        noResult = findViewById(R.id.no_result);
        noResultTv = findViewById(R.id.no_result_toast);
        refresh = findViewById(R.id.refresh);
        add=findViewById(R.id.add);
        noData=findViewById(R.id.no_data);


        if(noDataImg!=0){
            noData.setImageResource(noDataImg);
        }
        // A background is set only when a resource id came from XML, so a plain LoadingView keeps
        // the layout's background.
        if(color!=0)
        findViewById(R.id.main_lay).setBackgroundResource(color);
        // consume clicks so they do not reach the views underneath
        findViewById(R.id.main_lay).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // With no listener set, a reload click does nothing; with one, the view first switches to
        // the spinner and then asks the listener to load again.
        reload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener!=null){
                    loading();
                    mListener.onReload();
                }

            }
        });
        // Same pattern as reload: a refresh click is ignored until a listener is set, otherwise it
        // shows the spinner before calling onRefresh.
        refresh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener!=null){
                    loading();
                    mListener.onRefresh();
                }
            }
        });

        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the spinner and hides both panels, making the whole container visible again even if
     * finish hid it.
     */
    public void loading(){
        super.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        loadFail.setVisibility(View.GONE);
        noResult.setVisibility(View.GONE);
    }

    /**
     * Hides the container only; the children keep their last visibility until the next state
     * method sets them.
     */
    public void finish(){
        super.setVisibility(View.GONE);
    }

    public void fail(){
        super.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        loadFail.setVisibility(View.VISIBLE);
        noResult.setVisibility(View.GONE);
    }

    /**
     * Empty state with no buttons: both refresh and add are hidden.
     */
    public void noResult(){
        super.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        loadFail.setVisibility(View.GONE);
        noResult.setVisibility(View.VISIBLE);
        refresh.setVisibility(View.GONE);
        add.setVisibility(View.GONE);
    }

    /**
     * Empty state that offers the refresh button, whose click calls onRefresh through the
     * listener.
     */
    public void noResultWithRefresh(){
        super.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        loadFail.setVisibility(View.GONE);
        noResult.setVisibility(View.VISIBLE);
        refresh.setVisibility(View.VISIBLE);
        add.setVisibility(View.GONE);
    }

    /**
     * Replaces the empty image with img and gives the add button its text and click handler;
     * noResult and noResultWithRefresh do not reset that image afterwards.
     */
    public void noResultWithAdd(String str, int img, OnClickListener listener){
        super.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        noData.setImageResource(img);
        loadFail.setVisibility(View.GONE);
        noResult.setVisibility(View.VISIBLE);
        refresh.setVisibility(View.GONE);
        add.setVisibility(View.VISIBLE);
        add.setText(str);
        add.setOnClickListener(listener);
    }

    public interface OnLoadListener{
        void onRefresh();
        void onReload();
    }
}
