/*
 * Binds GameEntity items to a grid cell showing the name and the image loaded through GlideUtil.
 * Every cell's main_lay is forced to one fixed size, computed once in the constructor from the
 * screen width.
 */
package com.briteto.jingyun.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.common.util.CommonUtil;
import com.briteto.jingyun.R;
import com.briteto.jingyun.entity.GameEntity;
import com.briteto.common.glide.GlideUtil;

import java.util.List;

public class CateNormalListAdapter extends BaseQuickAdapter<GameEntity, BaseViewHolder> {
    private Context mContext;
    private int itemWidth;
    private int itemHeight;
    private RelativeLayout.LayoutParams lp;


    public CateNormalListAdapter(Context context, int layoutResId, @Nullable List<GameEntity> data) {
        super(layoutResId, data);
        this.mContext = context;
        // Screen width minus 280dp is split into three columns. For example, a 1920px screen where
        // dip2px returns 560 gives (1920 - 560) / 3 = 453.
        itemWidth = (CommonUtil.getScreenWidth(context) - CommonUtil.dip2px(context, 280)) / 3;
        // Height keeps a 1.6:1 ratio and is truncated by the int cast, so 453 / 1.6 = 283.125
        // becomes 283.
        itemHeight = (int) (itemWidth / 1.6);
        lp = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GameEntity item) {
        helper.setText(R.id.name, item.getGame_name());
        GlideUtil.getInstance().load(mContext, item.getImg(), helper.getView(R.id.game_img), true);
        // The params are RelativeLayout's type, so main_lay's parent must be a RelativeLayout for
        // the size to apply.
        helper.getView(R.id.main_lay).setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, itemHeight));
    }

}
