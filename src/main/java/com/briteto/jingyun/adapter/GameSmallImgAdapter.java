/*
 * Shows a strip of game thumbnails by loading each GameDetailEntity.GameImg's thumbnail URL into
 * game_img through GlideUtil. Loading uses the Context kept from the constructor.
 */
package com.briteto.jingyun.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.jingyun.R;
import com.briteto.jingyun.entity.GameDetailEntity;
import com.briteto.common.glide.GlideUtil;

import java.util.List;

public class GameSmallImgAdapter extends BaseQuickAdapter<GameDetailEntity.GameImg, BaseViewHolder> {

    private Context mContext;
    public GameSmallImgAdapter(Context context, int layoutResId, @Nullable List<GameDetailEntity.GameImg> data) {
        super(layoutResId, data);
        this.mContext=context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GameDetailEntity.GameImg item) {
        GlideUtil.getInstance().load(mContext, item.getThumbnail_url(), helper.getView(R.id.game_img), true);
    }
}
