/*
 * Binds a ranked list of GameEntity rows through BaseQuickAdapter. Each row shows the game's name
 * and its image loaded through GlideUtil. Each row also gets a rank marker chosen only by the
 * holder's adapter position, so the order of the data list is the ranking.
 */
package com.briteto.jingyun.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.jingyun.R;
import com.briteto.jingyun.entity.GameEntity;
import com.briteto.common.glide.GlideUtil;

import java.util.List;

public class CateLevelListAdapter extends BaseQuickAdapter<GameEntity, BaseViewHolder> {
    /**
     * Kept only so convert can pass it to GlideUtil when loading each game image.
     */
    private Context mContext;


    public CateLevelListAdapter(Context context, int layoutResId, @Nullable List<GameEntity> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GameEntity item) {
        // Positions 0 to 2 show the youxifenlei_paihangbang_1 to _3 icons and later positions show
        // a number. Both views are toggled on every bind because a recycled holder may still carry
        // the other state.
        if (helper.getAdapterPosition() <= 2) {
            helper.setVisible(R.id.level_icon, true);
            helper.setVisible(R.id.level_num, false);
            switch (helper.getAdapterPosition()) {
                case 0:
                    helper.setImageResource(R.id.level_icon, R.drawable.youxifenlei_paihangbang_1);
                    break;
                case 1:
                    helper.setImageResource(R.id.level_icon, R.drawable.youxifenlei_paihangbang_2);
                    break;
                case 2:
                    helper.setImageResource(R.id.level_icon, R.drawable.youxifenlei_paihangbang_3);
                    break;
            }
        } else {
            helper.setVisible(R.id.level_icon, false);
            helper.setVisible(R.id.level_num, true);
            // The shown rank is one-based, so position 3 displays "4" and continues the count
            // after the three icon rows.
            helper.setText(R.id.level_num, (helper.getAdapterPosition() + 1) + "");
        }
        helper.setText(R.id.game_name, item.getGame_name());

        GlideUtil.getInstance().load(mContext, item.getImg(), helper.getView(R.id.game_img), true);
    }

}
