/*
 * Binds online room entries into fixed-size grid cells, each showing the room number, up to two
 * player avatars with nicknames, and a lock icon when the room has a password. Cell and avatar
 * sizes are computed once in the constructor from the screen width, and the same LayoutParams
 * objects are reapplied to every bound cell.
 */
package com.briteto.jingyun.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briteto.common.glide.GlideUtil;
import com.briteto.common.util.CommonUtil;
import com.briteto.common.util.LogUtil;
import com.briteto.jingyun.R;
import com.briteto.jingyun.entity.OnlineRoomListEntity;

import java.util.List;

public class OnlineRoomAdapter extends BaseQuickAdapter<OnlineRoomListEntity.OnlineRoom, BaseViewHolder> {
    private int itemHeight, itemWidth;
    private RelativeLayout.LayoutParams lp;
    private LinearLayout.LayoutParams avatorLp;
    private Context mContext;
    public OnlineRoomAdapter(Context context, int layoutResId, List<OnlineRoomListEntity.OnlineRoom> data) {
        super(layoutResId, data);
        this.mContext = context;
        // The width is what remains of the screen after dip2px(mContext, 200) pixels, split three
        // ways; with a 1920 px screen and dip2px returning 300, itemWidth is (1920 - 300) / 3 =
        // 540, itemHeight is (int) (540 / 1.5) = 360, and each avatar is 120 by 120.
        itemWidth = (CommonUtil.getScreenWidth(mContext) - CommonUtil.dip2px(mContext, 200)) / 3;
        itemHeight = (int) (itemWidth/1.5);
        lp = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        avatorLp = new LinearLayout.LayoutParams(itemHeight / 3, itemHeight / 3);
        LogUtil.d("...OnlineRoomAdapter itemWidth="+itemWidth+",itemHeight="+itemHeight);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineRoomListEntity.OnlineRoom item) {
        helper.setImageResource(R.id.bg_img,R.drawable.online_room_bg);
        helper.setText(R.id.room_name,"房号"+item.getRoom_id());
        // A null or empty user list puts the placeholder in both slots, one user fills only the
        // first slot, and from two users on only the first two are shown. Every branch sets both
        // slots, so a recycled holder never keeps the previous room's players.
        if (item.getRoom_users()!=null&& item.getRoom_users().size()>=1) {
            GlideUtil.getInstance().load(mContext, item.getRoom_users().get(0).getHeadimgurl(), helper.getView(R.id.one_iv), true);
            helper.setText(R.id.one_tv, item.getRoom_users().get(0).getNickname());
            if (item.getRoom_users().size()>=2) {
                GlideUtil.getInstance().load(mContext, item.getRoom_users().get(1).getHeadimgurl(), helper.getView(R.id.two_iv), true);
                helper.setText(R.id.two_tv, item.getRoom_users().get(1).getNickname());
            }else{
                helper.setImageResource(R.id.two_iv, R.drawable.unknow);
                helper.setText(R.id.two_tv, "虚位以待");
            }

        } else {
            helper.setImageResource(R.id.one_iv, R.drawable.unknow);
            helper.setText(R.id.one_tv, "虚位以待");
            helper.setImageResource(R.id.two_iv, R.drawable.unknow);
            helper.setText(R.id.two_tv, "虚位以待");
        }

        // Only the exact value "0" hides the lock; any other value shows it.
        if (item.getHas_password().equals("0")){
            helper.setVisible(R.id.lock,false);
        }else{
            helper.setVisible(R.id.lock,true);
            helper.setImageResource(R.id.lock,R.drawable.lock);
        }


        // These run on every bind because holders are recycled; all cells share these LayoutParams
        // instances, so changing one resizes every cell.
        helper.getView(R.id.one_iv).setLayoutParams(avatorLp);
        helper.getView(R.id.two_iv).setLayoutParams(avatorLp);
        helper.getView(R.id.main_lay).setLayoutParams(lp);
    }


}
