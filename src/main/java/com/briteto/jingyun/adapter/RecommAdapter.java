/*
 * Recommended-games list built on HeadRecycleAdapter. It inflates R.layout.recommend_item for body
 * rows and binds each GameEntity's name and image. Header handling and the position offset come
 * from the base class, so onBindView receives the data index.
 */
package com.briteto.jingyun.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briteto.jingyun.R;
import com.briteto.jingyun.entity.GameEntity;
import com.briteto.common.glide.GlideUtil;

public class RecommAdapter extends HeadRecycleAdapter<GameEntity, RecommAdapter.ViewHolder> {
    private Context mContext;

    public RecommAdapter(Context context) {
        // Used only for GlideUtil image loads during binding.
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recommend_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindView(final ViewHolder holder, GameEntity data, int pos) {
        holder.name.setText(data.getGame_name());
        GlideUtil.getInstance().load(mContext, data.getImg(), holder.iv, true);
    }

    /**
     * Looks up the four child views once per inflated row. onBindView writes only name and iv.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public RelativeLayout linLay;
        public View select;
        public ImageView iv;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            linLay = itemView.findViewById(R.id.lin_lay);
            select = itemView.findViewById(R.id.select_view);
            iv = itemView.findViewById(R.id.game_img);
        }
    }

    /**
     * On gaining focus, the view scales to 1.3 and raises translationZ to 1 over 500 ms. On losing
     * focus, it returns to scale 1 and translationZ 0 over 300 ms. translationZ needs API 21,
     * which is why RequiresApi is present.
     */
    class CustomOnFocusListener implements View.OnFocusChangeListener {
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onFocusChange(View v, boolean isFocus) {
            if (isFocus) {
                v.animate().scaleX(1.3f).scaleY(1.3f).translationZ(1f).setDuration(500).start();
            } else {
                v.animate().scaleX(1f).scaleY(1f).translationZ(0f).setDuration(300).start();
            }
        }
    }


    @Override
    public long getItemId(int position) {
        // Ids equal adapter positions, so a row's id changes whenever a header is added or rows
        // move.
        return position;
    }
}
