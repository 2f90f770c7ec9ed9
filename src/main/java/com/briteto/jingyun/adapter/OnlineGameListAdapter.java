package com.briteto.jingyun.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.common.glide.GlideUtil;
import com.briteto.jingyun.R;
import com.briteto.jingyun.entity.GameEntity;

import java.util.List;

/**
 * Binds each GameEntity to an item view: the game name into R.id.name and the cover image into
 * R.id.game_img through GlideUtil.
 */
public class OnlineGameListAdapter extends BaseQuickAdapter<GameEntity, BaseViewHolder> {
    private Context mContext;

    public OnlineGameListAdapter(Context context,int layoutResId, List<GameEntity> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GameEntity item) {
        helper.setText(R.id.name,item.getGame_name());
        // The context passed to the constructor is the one used for image loading; getView
        // assumes R.id.game_img is an ImageView in the item layout.
        GlideUtil.getInstance().load(mContext,item.getImg(),helper.getView(R.id.game_img),true);
    }

}
